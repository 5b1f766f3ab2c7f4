/*
 * Connects the view to the package and settings managers and to EventBus. The constructor
 * registers itself with the view through setPresenter; start pushes the row count with type 2, the
 * hidden packages and the update flag, then registers on the default EventBus, which destroy
 * undoes. The subscribers run on the main thread and push the hidden packages, the grid shape or
 * the update flag again when matching events arrive.
 */
package com.github.draralor.function.more;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.github.draralor.database.entity.PackageEntity;

import app.model.PauseEvent;
import app.model.CodeEvent;
import app.model.StatusEvent;

import app.launcher.SettingsManager;
import app.launcher.PackageConfigManager;

import app.event.FetchStatusEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

/**
 * presenter
 */
public class MorePresenterImpl implements MorePresenter {

    private Activity activity;
    private MoreView view;

    private PackageConfigManager packageManager;
    private SettingsManager settings;

    /**
     * Hands itself to the view at once, so the view's mPresenter is set before start runs.
     */
    MorePresenterImpl(Activity activity, MoreView view) {
        this.activity = activity;
        this.view = view;
        this.view.setPresenter(this);
        this.packageManager = PackageConfigManager.getInstance(activity);
        this.settings = SettingsManager.getInstance(activity);

    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void uninstall(PackageEntity entity) {
        Intent intent = new Intent(Intent.ACTION_DELETE);
        // ACTION_DELETE with a package: URI opens the system uninstall prompt for that package,
        // launched with NEW_TASK.
        intent.setData(Uri.parse("package:" + entity.packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void moveToTop(PackageEntity entity) {
        packageManager.moveShownToTop(entity);
    }

    public void start() {
        // The stored rows value is cast to Integer; setType runs before updatePackageEntities
        // because it replaces the adapter.
        view.setType((Integer) settings.getRowsItem(activity).value, 2);
        view.updatePackageEntities(packageManager.getHiddenPackages());
        // Registration happens only after the first push, so events cannot arrive before the
        // adapter exists.
        EventBus.getDefault().register(this);
        view.setUpgrade(SettingsManager.isVersionUpdated(activity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeEvent event) {
        // 接受内容
        if (event.code == 1) {
            // Only code 1 reloads the list; other codes are ignored.
            view.updatePackageEntities(packageManager.getHiddenPackages());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PauseEvent event) {
        // 接受内容
        view.updatePackageEntities(packageManager.getHiddenPackages());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FetchStatusEvent event) {
        // Every status except 2 rechecks the update flag.
        if (event.status != 2) {
            // 获取是否有更新
            view.setUpgrade(SettingsManager.isVersionUpdated(activity));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StatusEvent event) {
        // Code 1 reapplies the grid shape and reloads the list, in the same order as start.
        if (event.code == 1) {
            view.setType((Integer) settings.getRowsItem(activity).value, 2);
            view.updatePackageEntities(packageManager.getHiddenPackages());
        }
    }


}
