/*
 * RecyclerView adapter for a language picker. Each row shows a language name, with an icon on the
 * row whose code equals the selected code. Tapping a row applies that locale app-wide, saves it in
 * SettingsManager and dismisses the owning dialog. setLanguages must run before the list is laid
 * out, because getItemCount reads the names array.
 */
package com.github.draralor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OverlayBinding;

import app.launcher.SettingsManager;

public class LanguageAdapter extends RecyclerView.Adapter {
    private Context context;
    private String[] languageNames;
    private String[] languageCodes;
    private String selectedCode;
    private Dialog dialog;
    private LayoutInflater inflater;
    private SettingsManager languageStore;


    public LanguageAdapter(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
        languageStore = SettingsManager.getInstance(this.context.getApplicationContext());
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Names and codes are parallel arrays read by the same index, so the codes array must be at
     * least as long as the names array. For example, at position 2 the row shows languageNames[2],
     * and its icon is visible only if languageCodes[2] equals selectedCode.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        String languageName = languageNames[position];
        String languageCode = languageCodes[position];
        if (languageCode.equals(selectedCode)) {
            languageViewHolder.binding.icon.setVisibility(View.VISIBLE);
        } else {
            languageViewHolder.binding.icon.setVisibility(View.GONE);
        }
        languageViewHolder.binding.message.setText(languageName);

        languageViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The locale is applied before it is saved, and the dialog is dismissed last.
                // Since the dialog closes right away, the icons are not rebound.
                selectedCode = languageCode;

                LocaleListCompat locales = LocaleListCompat.forLanguageTags( languageCode );
                AppCompatDelegate.setApplicationLocales(locales);
                languageStore.setLanguage(languageCode);
                dialog.dismiss();

            }
        });
    }

    @Override
    public int getItemCount() {
        return languageNames.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(OverlayBinding.inflate(inflater));
    }

    /**
     * The arrays are kept by reference and the adapter is not notified. LanguageDialog therefore
     * calls this before the dialog is shown.
     */
    public void setLanguages(String[] languageNames, String[] languageCodes, String selectedCode) {
        this.languageNames = languageNames;
        this.languageCodes = languageCodes;
        this.selectedCode = selectedCode;
    }

    private static class LanguageViewHolder extends RecyclerView.ViewHolder {
        OverlayBinding binding;

        public LanguageViewHolder(OverlayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

}
