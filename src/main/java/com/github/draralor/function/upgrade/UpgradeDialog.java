/*
 * Shows a two-button dialog that offers an upgrade, with focus on the upgrade button. Confirming
 * opens the upgrade screen through UpgradeManager, and both buttons dismiss the dialog.
 */
package com.github.draralor.function.upgrade;

import android.app.Activity;

import com.github.jallalia.dialog.Standard2ButtonDialog;

import res.R;

public class UpgradeDialog {
    public static void showUpgradeDialog(final Activity activity) {
        // Uses the stock upgrade message as the dialog title.
        showDialog(activity, activity.getString(R.string.Upgrade_Dialog_Content));
    }

    public static void showDialog(final Activity activity, String text) {
        final Standard2ButtonDialog dialog = new Standard2ButtonDialog(activity);
        dialog.setNegativeText(activity.getString(R.string.Common_Cancel));
        dialog.setPositiveText(activity.getString(R.string.Upgrade));
        dialog.setPositiveDefaultFocus();
        dialog.setTitle(text);
        dialog.setOnClickListener(new Standard2ButtonDialog.TwoButtonListener() {
            @Override
            public void onPositive() {
                // The screen opens before the dialog is dismissed; openUpgradeActivity adds the
                // new-task flag, so any context works.
                UpgradeManager.getInstance(activity.getApplicationContext()).openUpgradeActivity(activity);
                dialog.dismiss();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
