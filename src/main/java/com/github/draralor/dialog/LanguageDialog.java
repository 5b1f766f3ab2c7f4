/*
 * Centered, title-less dialog that lists languages in a single-column leanback grid.
 * showLanguageDialog reads the parallel name and code string arrays and the saved code.
 * updateLanguage picks the row to select, falling back to English, and passes the data to
 * LanguageAdapter. Focus is then moved to that row once it exists. A tap on a row, handled in the
 * adapter, applies the language and dismisses this dialog.
 */
package com.github.draralor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import app.launcher.SettingsManager;
import app.resources.ArrayIds;
import app.resources.LayoutIds;
import app.resources.ThemeIds;
import app.resources.ViewIds;

public class LanguageDialog extends Dialog {
    private VerticalGridView mVerticalGridView;
    private TextView mTitleTextView;
    private LanguageAdapter mLanguageAdapter;

    public LanguageDialog(Context context) {
        super(context, ThemeIds.dialog);
        init(context);
    }

    /**
     * Rows are laid out after the dialog is shown, so the holder may not exist yet. This polls
     * every 100 ms until it does, then gives that row focus.
     */
    private void focusPosition(final int position) {
        RecyclerView.ViewHolder holder = mVerticalGridView.findViewHolderForAdapterPosition(position);
        if (holder != null && holder.itemView != null) {
            holder.itemView.requestFocus();
            return;
        }
        // the holder may not be laid out yet, so retry shortly
        mVerticalGridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                focusPosition(position);
            }
        }, 100);
    }

    /**
     * On API 24 and above, the first entry of the configuration's locale list is used; older
     * versions expose a single locale field.
     */
    private static Locale getLocale(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        } else {
            return configuration.locale;
        }
    }

    /**
     * Reads the system Resources configuration, so it reports the device language, not an
     * app-level locale set through AppCompatDelegate.
     */
    public static Locale getSystemLanguage() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        return getLocale(configuration);
    }

    /**
     * Inflates the layout, removes the title bar and sizes the window to its content, centered.
     * Touching outside does not close the dialog. The adapter is given this dialog so a row click
     * can dismiss it.
     */
    private void init(Context context) {

        ViewGroup contentView = (ViewGroup) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(LayoutIds.dialogLanguage, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mTitleTextView = contentView.findViewById(ViewIds.title);
        mVerticalGridView = contentView.findViewById(ViewIds.languageList);
        mVerticalGridView.setNumColumns(1);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);

        mLanguageAdapter = new LanguageAdapter(context, LanguageDialog.this);
        mVerticalGridView.setAdapter(mLanguageAdapter);

        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


    }

    /**
     * The dialog is created, filled and then shown; updateLanguage sets the adapter's arrays
     * before show triggers layout.
     */
    public static void showLanguageDialog(Activity activity) {
        LanguageDialog languageDialog = new LanguageDialog(activity);
        String[] languageNames = activity.getResources().getStringArray(ArrayIds.languageNames);
        String[] languageCodes = activity.getResources().getStringArray(ArrayIds.languageCodes);

        SettingsManager languageStore = SettingsManager.getInstance(activity.getApplicationContext());
        String selectedCode = languageStore.getLanguage();
        languageDialog.updateLanguage(languageNames, languageCodes, selectedCode);
        languageDialog.show();

    }


    /**
     * Example: codes {"zh","en","fr"} with a saved code of null or "de". No code matches, so
     * enPosition is 1, row 1 is selected and "en" is marked. If several codes match, the last one
     * wins. If "en" is absent as well, row 0 is selected and no row shows the icon.
     */
    public void updateLanguage(String[] languageNames, String[] languageCodes, String selectedCode) {

        int selectPosition = -1;
        int enPosition = 0;
        for (int i = 0; i < languageCodes.length; i++) {
            if (languageCodes[i].equals(selectedCode)) {
                selectPosition = i;

            }
            if ("en".equals(languageCodes[i])) {
                enPosition = i;
            }
        }
        if (selectPosition < 0) {
            selectPosition = enPosition;
            selectedCode = "en";
        }

        mLanguageAdapter.setLanguages(languageNames, languageCodes, selectedCode);


        if (selectPosition >= 0) {
            // setSelectedPosition moves the grid to the row, and focusPosition then gives the
            // row's view focus for D-pad navigation.
            mVerticalGridView.setSelectedPosition(selectPosition);
            focusPosition(selectPosition);
        }

    }

}
