/*
 * Runs first-launch setup only while the settings say the style has not been initialized. It picks
 * a switch mode from the app's own package name. It also replaces a missing or "bg_main_1"
 * wallpaper with bg_main_003.
 */
package app.launcher;

import android.content.Context;

import com.github.draralor.entity.ResEntity;

import app.util.LogUtils;

import app.resources.DrawableIds;

public class OneTimeInit {
    public static void initOnce(Context context) {
        SettingsManager manager = SettingsManager.getInstance(context);
        if (!manager.isStyleInitialized()) {
            // The flag is set before the two setup steps run, so a throw in either step means
            // setup is not retried on a later call.
            manager.setInitStyle(true);
            initStyleMode(context);
            initDefaultBackground(context);
        }
    }

    private static void initDefaultBackground(Context context) {
        BackgroundConfigManager manager = BackgroundConfigManager.getInstance(context);
        ResEntity background = manager.getWallpaper();
        if (background == null || "bg_main_1".equals(background.resName)) {
            background = new ResEntity(DrawableIds.bg_main_003,
                    "bg_main_003");
            manager.setWallpaper(background);
        }
    }

    private static void initStyleMode(Context context) {
        SettingsManager manager = SettingsManager.getInstance(context);
        String name = context.getPackageName();
        // Each pair of package names maps to one mode number: 1, 2, 4, then 3 in the order
        // checked, logged as classic, main wallpaper, family album and child.
        if (name.equals("com.github.supertvlauncher")
                || name.equals("com.github.payed.classic.tvlauncher")) {
            manager.setSwitchMode(1);
            LogUtils.d("OneTimeInit","init style MODE_CLASSIC");
        } else if (name.equals("com.github.tvlauncher.appmainwallpaper")
                || name.equals("com.github.tvlauncher.payed.appmainwallpaper")) {
            manager.setSwitchMode(2);
            LogUtils.d("OneTimeInit","init style MODE_MAIN_WALLPAPER");
        } else if (name.equals("com.github.dorvozo")
                || name.equals("com.github.albumtvlauncherpro")) {
            manager.setSwitchMode(4);
            LogUtils.d("OneTimeInit","init style MODE_FAMILY_ALBUM");
        } else if (name.equals("com.github.tvlauncher.appchildlock")
                || name.equals("com.github.tvlauncher.appchildlockpro")) {
            manager.setSwitchMode(3);
            LogUtils.d("OneTimeInit","init style MODE_CHILD");
        } else {
            manager.setSwitchMode(1);
            LogUtils.d("OneTimeInit","init style MODE_CLASSIC");
        }
    }
}
