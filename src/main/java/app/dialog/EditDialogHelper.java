/*
 * Shows a text-entry dialog for renaming home, prefilled from SettingsManager, and saves the typed
 * text back on the positive button. The dialog is shown before it is returned, so callers receive
 * it already visible.
 */
package app.dialog;

import android.app.Activity;

import com.github.jallalia.dialog.Standard2ButtonDialog;
import com.github.jallalia.dialog.StandardEditDialog;

import app.launcher.SettingsManager;

import app.resources.StringIds;

public class EditDialogHelper {
    public static StandardEditDialog showEditDialog(final Activity activity){
        StandardEditDialog  dialog;
        SettingsManager prefs = SettingsManager.getInstance(activity.getApplicationContext());
        dialog = new StandardEditDialog(activity);
        dialog.setTitle(activity.getString(StringIds.homeNameTitle));
        dialog.setPositiveText(activity.getString(StringIds.positiveButton));
        dialog.setNegativeText(activity.getString(StringIds.negativeButton));
        dialog.setHint(activity.getString(StringIds.homeNameHint));
        dialog.setEditTextDefaultFocus();
        String name = prefs.getHomeName();
        dialog.setDefaultEditText(name);
        // Puts the cursor after the last character, so typing appends; a saved name "Home" gives
        // selection 4.
        dialog.setEditTextSelection(name.length( ));
        dialog.setOnClickListener(new Standard2ButtonDialog.TwoButtonListener() {
            @Override
            public void onPositive() {

                // The text is saved exactly as typed, empty included; the negative button saves
                // nothing.
                prefs.setHomeName(dialog.getEditTextText( ));
                dialog.dismiss();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

}
