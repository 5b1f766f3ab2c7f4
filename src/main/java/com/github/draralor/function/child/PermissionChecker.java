/*
 * Guides the user through the permissions child mode relies on. A dialog offers overlay access, a
 * battery-optimization exemption and an explanatory tip, and each choice leads to the matching
 * system screen or notice. Every method is static and takes an Activity, used for the dialogs and
 * to start the settings screens.
 */
package com.github.draralor.function.child;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.github.jallalia.dialog.Standard1ButtonDialog;

import app.util.PackageUtils;

import app.launcher.SettingsManager;

import app.util.BatteryOptimizationUtils;

import app.resources.StringIds;

public class PermissionChecker {

    /**
     * Returns false as soon as the dialog is shown, before the user picks anything; each choice is
     * handled in its callback.
     */
    public static boolean showPermissionDialog(Activity activity) {
        final PermissionDialog permissionDialog = new PermissionDialog(activity);
        permissionDialog.setTitle(activity.getString(StringIds.child_mode_kids_mode_seting));
        permissionDialog.setOnClickListener(new PermissionDialog.PermissionClickListener() {
            @Override
            public void onPermission2Click() {
                android.util.Log.i("PermissionCheckerUtils", "onPermission2Clicked");
                requestOverlayPermission(activity);
            }

            @Override
            public void onCancel() {
                permissionDialog.dismiss();
            }

            @Override
            public void onDoNotRemind() {
                permissionDialog.dismiss();
                SettingsManager.getInstance(activity.getApplicationContext()).setDoNotRemindMe(false);
            }

            @Override
            public void onPermission3Click() {
                showOneButtonDialog(activity);
            }

            @Override
            public void onPermission1Click() {
                android.util.Log.i("PermissionCheckerUtils", "onPermission1Clicked");
                showBatteryOptimizationNotice(activity);
            }
        });
        permissionDialog.show();
        return false;
    }

    /**
     * Before API 23 the overlay permission is granted at install time, so this reports true.
     */
    public static boolean canDrawOverlays(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(activity);
        }
        else {
            return true;
        }
    }

    /**
     * The OK button only dismisses the dialog and changes no setting.
     */
    public static void showOneButtonDialog(Activity activity) {
        final Standard1ButtonDialog dialog = new Standard1ButtonDialog(activity);
        dialog.setTitle(activity.getString(StringIds.kids_mode_permission_tip));
        dialog.setOKText(activity.getString(StringIds.ok));
        dialog.setOnClickListener(new Standard1ButtonDialog.OneButtonListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The package: URI opens this app's own entry on the overlay settings screen. When no activity
     * handles the intent, the method returns silently and nothing appears.
     */
    public static void requestOverlayPermission(Activity activity) {
        android.util.Log.i("PermissionCheckerUtils", "showSystemAlertPermissionDialog");
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!PackageUtils.isIntentAvailable(activity, intent)) {
            return;
        }
        activity.startActivityForResult(intent, 0);
    }

    /**
     * An app that is not yet exempt gets the system exemption request; an app that already is
     * exempt gets the battery optimization settings screen instead.
     */
    public static void showBatteryOptimizationNotice(Activity activity) {

        android.util.Log.i("PermissionCheckerUtils", "showBatteryOptimizationsNotice");
        if (!BatteryOptimizationUtils.isIgnoringBatteryOptimizations(activity.getApplicationContext())) {
            BatteryOptimizationUtils.requestIgnoreBatteryOptimization(activity.getApplicationContext());
        } else {
            BatteryOptimizationUtils.openBatteryOptimizationSettings(activity.getApplicationContext());
        }

    }
}
