/*
 * Loads the saved child-mode apps into a ChildModeView and loads them again whenever a
 * PackageListChangedEvent arrives. The constructor hands itself to the view and registers with the
 * default EventBus. destroy must therefore be called to unregister and to cancel the
 * ChildModeCountDownManager tick. Loading only happens when the application class directly extends
 * BaseApplication.
 */
package com.github.draralor.function.child.childMode;

import android.content.Context;

import com.github.draralor.BaseApplication;
import com.github.draralor.database.entity.PackageEntity;
import com.github.draralor.function.child.ChildModeCountDownManager;
import com.github.draralor.function.child.ChildModeSettings;

import app.event.PackageListChangedEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 子模式核心逻辑
 */
public class ChildModePresenterImpl implements ChildModePresenter {
    private Context context;
    private ChildModeView view;
    private ChildModeSettings childModeManager;

    public ChildModePresenterImpl(ChildModeView view, Context context) {
        this.view = view;
        this.context = context;
        this.view.setPresenter(this);
        // From here on, events reach onMessageEvent until destroy unregisters this object.
        EventBus.getDefault().register(this);
        this.childModeManager = ChildModeSettings.getInstance(this.context);
    }

    /**
     * 释放资源
     */
    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        ChildModeCountDownManager.getInstance(context).cancelTick();
    }

    /**
     * 启动入口，初始化数据
     */
    public void start() {
        refreshPackages();
    }

    /**
     * 刷新应用列表
     */
    private void refreshPackages() {
        // Compares the name of the application class's direct superclass with BaseApplication's
        // name. With a deeper subclass or any other class nothing is loaded and the view is left
        // as it was.
        if (!context.getApplicationContext().getClass().getSuperclass().getName().equals(getAppName())) {
            return;
        }
        List<PackageEntity> packages = childModeManager.getSavedPackages();

        // A null list and an empty list both show the add-apps screen; either way the list, even
        // null, is still passed to updatePackages.
        if (packages != null && packages.size() != 0) {
            view.hideAddPackagesUI();
        } else {
            view.showAddPackagesUI();
        }
        view.updatePackages(packages);
    }

    /**
     * 收到事件后刷新应用列表
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PackageListChangedEvent event) {
        // Delivered on the main thread, so the view can be changed directly here.
        refreshPackages();
    }

    /**
     * 获取application类
     *
     * @return 返回application类
     */
    private String getAppName() {
        return BaseApplication.class.getName();
    }
}
