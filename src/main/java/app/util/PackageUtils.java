/*
 * Wraps PackageManager and ActivityManager calls for looking up packages, starting activities and
 * clearing app data. The lookups turn NameNotFoundException into fallback values instead of
 * throwing: an empty string for labels, 0 for the version code and false for the checks.
 * BatteryOptimizationUtils and BrowserLauncher call isIntentAvailable before starting activities.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 包管理工具类
 */
public class PackageUtils {
    // 获取应用名称
    public static String getAppLabel(@NonNull Context context, @NonNull String pkg) {
        try {
            PackageManager pm = context.getPackageManager();
            // Reads the label from the package's ApplicationInfo and loads it through the same
            // PackageManager.
            return pm.getPackageInfo(pkg, 0).applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取App版本号
     */
    public static int getVersionCode(@NonNull Context context) {
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // This is the integer version of this app's own package, found by its package name.
            return packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isPackageInstalled(@NonNull Context context, @NonNull String packagename) {
        if (TextUtils.isEmpty(packagename)) {
            return false;
        }
        try {
            // MATCH_UNINSTALLED_PACKAGES also counts packages that were removed but kept their
            // data.
            context.getPackageManager().getApplicationInfo(packagename, PackageManager.MATCH_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSystemApp(@NonNull Context context, @NonNull String packageName) {
        try {
            int flags = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES).applicationInfo.flags;
            // Either bit is enough, so apps preinstalled in the system image return true both as
            // shipped and after an update.
            return ((flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                    || ((flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void startActivityByName(@NonNull Context context, @NonNull String activityName) {
        Intent intent = new Intent();
        // The class name is resolved inside this app's package, so activityName must be a fully
        // qualified class in it.
        intent.setClassName(context, activityName);
        // NEW_TASK allows starting from a non-Activity context, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivityByClass(@NonNull Context context, @NonNull Class clazz) {
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean launchApp(@NonNull Context context, @NonNull String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // A package with no launchable entry activity yields null, which is reported as false.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    public static boolean isIntentAvailable(@NonNull Context context, @NonNull Intent intent) {
        // True when at least one activity resolves the intent; an empty result list means nothing
        // can handle it.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Clears this app's data; the system stops the process afterwards.
     */
    public static void clearAppData(@NonNull Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        manager.clearApplicationUserData();
    }
}
