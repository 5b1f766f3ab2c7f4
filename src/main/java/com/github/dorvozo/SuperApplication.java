/*
 * Application entry point that, once the base application's onCreate has returned, maps 29 string
 * keys in the Router to this package's activity classes, with each activity class registered
 * exactly once.
 */
package com.github.dorvozo;

import com.github.draralor.BaseApplication;

import app.navigation.Router;

public class SuperApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        // Android runs Application.onCreate before it creates any activity, so every key below is
        // registered before the first screen can be opened through the Router.
        registerActivities();
    }

    private void registerActivities() {
        // The Application itself is the context handed to Router.getInstance, so the Router is
        // tied to the application rather than to any single activity.
        Router router = Router.getInstance(this);
        // Keys are plain string literals, so a caller must use exactly the same spelling as here
        // to reach an activity.
        router.register("KEY_SPLASH", SplashActivity.class);
        router.register("KEY_MAIN", MainActivity.class);
        router.register("KEY_EDIT", EditActivity.class);
        router.register("KEY_MORE", MoreActivity.class);
        router.register("KEY_RECOMMEND", RecommendActivity.class);
        router.register("KEY_ITEM_BACKGROUND_MANAGER", ItemBackgroundManagerActivity.class);
        router.register("KEY_LAYOUT_MANAGER", LayoutManagerActivity.class);
        // Keys do not always mirror class names: KEY_MAIN_BACKGROUND_MANAGER opens
        // WallPagerManagerActivity, and the next line sends KEY_SELECT_BACKGROUND_MANAGER to
        // FocusSettingsManagerActivity.
        router.register("KEY_MAIN_BACKGROUND_MANAGER", WallPagerManagerActivity.class);
        router.register("KEY_SELECT_BACKGROUND_MANAGER", FocusSettingsManagerActivity.class);
        router.register("KEY_LAUNCHER_SETTING", ClassicLauncherSettingActivity.class);
        router.register("KEY_COMMON_SETTING", CommonSettingActivity.class);
        router.register("KEY_ABOUT", AboutActivity.class);
        router.register("KEY_SETTING", SettingActivity.class);
        router.register("KEY_TOP_BUTTON_MANAGER", TopButtonManagerActivity.class);
        router.register("KEY_CUSTOM_TRANSMISSION", CustomTransmissionActivity.class);
        router.register("KEY_SCREEN_SAVER", ScreenSaverActivity.class);
        router.register("KEY_REMOTE_CONTROL", RemoteControlActivity.class);
        router.register("KEY_TV_LOCK", TVLockActivity.class);
        // Likewise KEY_UPLOADED_FILES_MANAGER resolves to UploadManagerActivity, so check this
        // table rather than deriving a key from a class name.
        router.register("KEY_UPLOADED_FILES_MANAGER", UploadManagerActivity.class);
        router.register("KEY_CUSTOM_WALL_PAGER_MANAGER", CustomWallPagerActivity.class);
        router.register("KEY_AUDIO_MANAGER", AudioManagerActivity.class);
        router.register("KEY_UPGRADE", UpgradeActivity.class);
        router.register("KEY_MODE_SWITCH", ModeSwitchActivity.class);
        router.register("KEY_PHOTO_MANAGER", PhotoManagerActivity.class);
        router.register("KEY_CHILD_MODE", ChildModeActivity.class);
        router.register("KEY_CHILD_MODE_EDITER", ChildModeEditerActivity.class);
        router.register("KEY_CHILD_MODE_PASSWORD", ChildModePasswordActivity.class);
        router.register("KEY_CHILD_MODE_SETTINGS", ChildModeSettingsActivity.class);
        router.register("KEY_COPYRIGHT", CopyrightDialogActivity.class);
    }
}
