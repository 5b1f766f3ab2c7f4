/*
 * Loads the shown or hidden package list into a MainView and refreshes it in response to EventBus
 * events. initData does the first refreshAll, registers for events and sets the upgrade flag and
 * home name. register and unregister manage the subscription directly. refreshAll pushes the
 * layout settings and then calls loadPackages, and most event handlers end in one of those two.
 * Several paths return early unless the application class passes a name check.
 */
package com.github.draralor.function.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.model.CodeEvent;
import app.model.PauseEvent;
import app.model.RefreshEvent;
import app.model.ResumeEvent;
import app.model.StatusEvent;
import app.launcher.PackageConfigManager;
import app.launcher.SettingsManager;
import app.remoteconfig.RemoteConfigManager;

import com.github.draralor.BaseApplication;
import com.github.draralor.database.entity.PackageEntity;

import java.util.List;

import app.event.FetchStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives the main package list. Pager mode 1 works on shown packages and 2 on hidden ones. Any
 * other value touches neither list.
 */
public class MainPresenterImpl implements MainPresenter {

	private MainView view;
	private Activity activity;
	private PackageConfigManager packageManager;
	private SettingsManager settings;
	private RemoteConfigManager remoteConfig;
	/**
	 * Stays 0 until setPagerMode is called. With 0, click and sort actions do nothing.
	 */
	private int pagerMode;

	public void setPagerMode(int pagerMode) {
		this.pagerMode = pagerMode;
	}

	MainPresenterImpl(Activity activity, MainView view) {
		this.activity = activity;
		this.view = view;
		this.view.setPresenter(this);
		this.packageManager = PackageConfigManager.getInstance(this.activity);
		this.remoteConfig = RemoteConfigManager.getInstance(this.activity);
		this.settings = SettingsManager.getInstance(this.activity);
	}

	private void loadPackages() {
		// chỉ chạy khi lớp cha của application là BaseApplication
		if (!activity.getApplicationContext().getClass().getSuperclass().getName().equals(BaseApplication.class.getName())) {
			return;
		}

		// No list is pushed until the package manager reports it has loaded.
		if (!packageManager.isLoaded()) return;

		List<PackageEntity> availablePackages;
		availablePackages = packageManager.getShownPackages();
		// Shown packages are the default, so any mode other than the hidden-list mode sends the
		// shown list.
		if (pagerMode == BaseMainActivity.PAGER_MODE_MAIN) {
			availablePackages = availablePackages;
		} else if (pagerMode == BaseMainActivity.PAGER_MODE_MORE) {
			availablePackages = packageManager.getHiddenPackages();
		}
		view.updatePackageEntities(availablePackages);
	}

	// refresh tất cả các thứ liên quan đến màn này
	private void refreshAll() {
		// Both setting values are cast, so rows must hold an Integer and mouse mode a Boolean; the
		// package type passed is always 2.
		view.setType((int) settings.getRowsItem(activity).value, 2, (boolean) settings.getMouseModeItem(activity).value);
		loadPackages();
	}

	@Override
	public void register() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void unregister() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void uninstallPackage(PackageEntity packageEntity) {
		if (!activity.getApplicationContext().getClass().getSuperclass().getName().equals(BaseApplication.class.getName())) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_DELETE);
		// For a package named a.b the URI is package:a.b, which ACTION_DELETE uses to open the
		// system uninstall prompt.
		intent.setData(Uri.parse("package:" + packageEntity.packageName));
		// NEW_TASK starts the prompt in a task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	@Override
	public void moveToTop(PackageEntity packageEntity) {
		if (pagerMode == BaseMainActivity.PAGER_MODE_MAIN) {
			packageManager.moveShownToTop(packageEntity);
		} else if (pagerMode == BaseMainActivity.PAGER_MODE_MORE) {
			packageManager.moveHiddenToTop(packageEntity);
		}
	}

	@Override
	public void refresh() {
		refreshAll();
	}

	@Override
	public void sortPackages() {
		if (pagerMode == BaseMainActivity.PAGER_MODE_MAIN) {
			packageManager.sortPackages(true);
		} else if (pagerMode == BaseMainActivity.PAGER_MODE_MORE) {
			packageManager.sortPackages(false);
		}
	}

	public void initData() {
		refreshAll();

		// The isRegistered guard lets initData run after register without registering twice, which
		// EventBus rejects.
		if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
		view.setUpgrade(SettingsManager.isVersionUpdated(activity));
		view.setHomeName(settings.getHomeName());
	}

	/**
	 * All handlers run on the main thread, so they may touch the view directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(RefreshEvent event) {
		view.setHomeName(settings.getHomeName());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(CodeEvent event) {
		// Codes 1 and 2 both reload the list; any other code is ignored.
		if (event.code == 1) {
			loadPackages();
			return;
		}

		if (event.code == 2) {
			loadPackages();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(PauseEvent event) {
		loadPackages();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(FetchStatusEvent event) {
		if (event.status != 2) {
			view.setUpgrade(SettingsManager.isVersionUpdated(activity));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(StatusEvent event) {
		// chỉ làm mới khi application là SuperApplication của gói này
		if (event.code == 1) {
			if (!activity.getApplicationContext().getClass().getName().equals(activity.getPackageName() + ".SuperApplication")) {
				return;
			}
			refreshAll();
			return;
		}

		if (event.code == 2) {
			if (!activity.getApplicationContext().getClass().getName().equals(activity.getPackageName() + ".SuperApplication")) {
				return;
			}
			refreshAll();
			return;
		}

		if (event.code == 3) {
			if (!activity.getApplicationContext().getClass().getName().equals(activity.getPackageName() + ".SuperApplication")) {
				return;
			}
			refreshAll();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(ResumeEvent event) {
		// Switch mode 3 closes the screen instead of refreshing it.
		if (settings.getSwitchMode() != 3) {
			refreshAll();
		} else {
			view.finish();
		}
	}
}
