/*
 * Checks for and requests this app's exemption from battery optimization, only on API 23 and
 * above. Each launcher first checks through PackageUtils.isIntentAvailable that some activity
 * resolves its intent, and returns silently if none does, so neither launcher throws when no
 * settings screen exists.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import app.util.PackageUtils;

public class BatteryOptimizationUtils {

    public static boolean isIgnoringBatteryOptimizations(Context ctx) {
        PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        String packName = ctx.getPackageName();
        // Before API 23 there is no battery optimization check, so the app is reported as already
        // exempt.
        boolean isIgnoring = true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            isIgnoring = pm.isIgnoringBatteryOptimizations(packName);
        }
        return isIgnoring;
    }

    public static void requestIgnoreBatteryOptimization(Context ctx) {
        Intent intent = new Intent();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + ctx.getPackageName()));
            if (!PackageUtils.isIntentAvailable(ctx, intent)) {
                // Falls back to the general optimization list when the per-app request screen
                // cannot be resolved.
                intent = new Intent();
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            }
            // The flag is added after the fallback may have replaced the intent, so either variant
            // carries it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!PackageUtils.isIntentAvailable(ctx, intent)) {
                return;
            }
            ctx.startActivity(intent);
        }
    }

    public static void openBatteryOptimizationSettings(Context ctx) {
        // 跳转到电池优化设置页面
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!PackageUtils.isIntentAvailable(ctx, intent)) {
                return;
            }
            ctx.startActivity(intent);
        }
    }

}
