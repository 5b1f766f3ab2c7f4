/*
 * Startup for the launcher process. The application subclass brings up each shared manager once,
 * when the process is created. onCreate calls the parent first. It then applies any stored
 * language, warms the package icon cache and starts network monitoring. After that it installs the
 * widget, reloads background configuration and then initializes the background data built on it.
 * It finishes with package config, the home-key monitor, crash reporting, remote config, upgrade
 * state and, last, the one-time initializer.
 */
package com.github.draralor;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.github.draralor.function.upgrade.PremiumState;
import com.github.draralor.function.upgrade.UpgradeManager;
import com.github.draralor.widget.WidgetInstaller;

import app.launcher.BackgroundConfigManager;
import app.launcher.HomeKeyMonitor;
import app.launcher.OneTimeInit;
import app.launcher.PackageConfigManager;
import app.launcher.PackageIconManager;
import app.launcher.SettingsManager;

import app.navigation.NetworkMonitor;

import backgrounddata.BackgroundDataInitializer;

import crash.CrashReporter;

import app.remoteconfig.RemoteConfigManager;

import app.resources.XmlIds;

/**
 * 应用初始化
 */
public class BaseApplication extends com.github.brisarex.component.BaseApplication {
    private void initHomeKeyMonitor() {
        HomeKeyMonitor.getInstance(getApplicationContext()).start();
    }

    private void initWidget() {
        new WidgetInstaller(this).install();
    }

    private void initCrashReporter() {
        CrashReporter.init(this);
    }

    /**
     * A null or empty stored tag leaves the app on the system locale. Otherwise the tag string,
     * such as "en", is turned into a locale list for every AppCompat activity. It runs before any
     * other setup in onCreate.
     */
    private void applySavedLanguage() {
        SettingsManager store = SettingsManager.getInstance(this);
        String lang = store.getLanguage();
        if (TextUtils.isEmpty(lang)) {
            return;
        }
        LocaleListCompat locales = LocaleListCompat.forLanguageTags(lang);
        AppCompatDelegate.setApplicationLocales(locales);
    }

    private void initUpgrade() {
        // The return value is unused; the call only makes sure the premium state singleton exists
        // before the upgrade manager is obtained.
        PremiumState.getInstance(this);
        UpgradeManager manager = UpgradeManager.getInstance(this);
        manager.release();
    }

    private void initNetworkMonitor() {
        new NetworkMonitor().startListening(this);
    }

    /**
     * Order matters here: the manager is initialized, in-app defaults are installed, and only then
     * is a fetch started, so values can be read before the fetch completes.
     */
    private void initRemoteConfig() {
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance(this);
        remoteConfigManager.init(this, false);
        remoteConfigManager.setDefaults(XmlIds.remoteConfigDefaults);
        remoteConfigManager.fetch();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applySavedLanguage();
        PackageIconManager pkgIcon = PackageIconManager.getInstance(this);
        pkgIcon.initCache();
        initNetworkMonitor();
        initWidget();
        // 背景配置
        BackgroundConfigManager backgroundConfigManager = BackgroundConfigManager.getInstance(this);
        backgroundConfigManager.reload();
        BackgroundDataInitializer backgroundDataInitializer = BackgroundDataInitializer.getInstance(this);
        backgroundDataInitializer.initialize();
        PackageConfigManager.getInstance(this).init();
        initHomeKeyMonitor();
        initCrashReporter();
        initRemoteConfig();
        initUpgrade();
        OneTimeInit.initOnce(this);
    }
}
