/*
 * Builds the common settings screen. Its rows open a language dialog, a launcher notice or a
 * clear-data confirmation, and its value rows for mouse mode and time format write the chosen
 * option straight to the settings manager. Unlike the classic launcher screen, onCreate runs init
 * before initView, because initView reads mConfigManager to fill its rows. initContract runs last,
 * and the presenter registers itself through setPresenter.
 */
package com.github.draralor.function.commonSetting;

import android.os.Bundle;

import com.github.draralor.dialog.LanguageDialog;
import com.github.draralor.function.BaseAudioActivity;
import com.github.jallalia.dialog.Standard1ButtonDialog;
import com.github.jallalia.dialog.Standard2ButtonDialog;
import com.github.jallalia.widget.SettingItemView;

import app.ui.binding.SettingsActivityBinding;
import app.util.PackageUtils;
import app.launcher.SettingsManager;
import app.resources.StringIds;

public class BaseCommonSettingActivity extends BaseAudioActivity implements CommonSettingView {
    private SettingsActivityBinding mActivityCommonSettingBinding;
    private CommonSettingPresenter mPresenter;

    /**
     * Set in init; initView reads it immediately to seed the value rows.
     */
    private SettingsManager mConfigManager;

    /**
     * Shows a one-button notice; confirming or touching outside only dismisses it, and no setting
     * changes.
     */
    private void selectLauncher() {
        Standard1ButtonDialog dialog = new Standard1ButtonDialog(this);
        dialog.setTitle(getString(StringIds.select_launcher_title));
        dialog.setOKText(getString(StringIds.ok));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnClickListener(new Standard1ButtonDialog.OneButtonListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void init() {
        super.init();
        mConfigManager = SettingsManager.getInstance(getApplicationContext());
    }

    public void initContract() {
        new CommonSettingPresenterImpl(this, this).start();
    }

    @Override
    public void initView() {
        super.initView();
        mActivityCommonSettingBinding = SettingsActivityBinding.inflate(getLayoutInflater());
        setContentView(mActivityCommonSettingBinding.getRoot());

        // The language row takes focus on open; choosing it ignores the item and shows the
        // language dialog.
        mActivityCommonSettingBinding.itemFour.requestFocus();
        mActivityCommonSettingBinding.itemFour.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                LanguageDialog.showLanguageDialog(BaseCommonSettingActivity.this);
            }
        });

        mActivityCommonSettingBinding.itemTwo.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                selectLauncher();
            }
        });

        // Mouse mode shows its current choice and saves a new one as soon as it is picked.
        mActivityCommonSettingBinding.itemFive.setValues(mConfigManager.getMouseModeItem(this), mConfigManager.getMouseModeItems(this));
        mActivityCommonSettingBinding.itemFive.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                mConfigManager.setMouseModeItem(item);
            }
        });

        mActivityCommonSettingBinding.itemThree.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                // A fresh confirmation dialog is built each time the row is chosen.
                Standard2ButtonDialog dialog = new Standard2ButtonDialog(BaseCommonSettingActivity.this);
                dialog.setTitle(getString(StringIds.clear_data_title));
                dialog.setNegativeText(getString(StringIds.cancel));
                dialog.setPositiveText(getString(StringIds.confirm));
                // Focus starts on cancel, so an immediate press of the select key dismisses rather
                // than clears data.
                dialog.setNegativeDefaultFocus();
                dialog.setOnClickListener(new Standard2ButtonDialog.TwoButtonListener() {
                    @Override
                    public void onPositive() {
                        // Only the positive button reaches this; data is cleared before the dialog
                        // is dismissed.
                        PackageUtils.clearAppData(BaseCommonSettingActivity.this.getApplicationContext());
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // The chosen value is cast to Integer and passed to set24HourTime, so every option in this
        // list must carry an Integer value.
        mActivityCommonSettingBinding.itemOne.setValues(mConfigManager.getTimeFormatItem(this), mConfigManager.getWallpaperSoundItems(this));
        mActivityCommonSettingBinding.itemOne.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                mConfigManager.set24HourTime((Integer) item.value);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView reads mConfigManager for itemFive, so init must come first; swapping them would
        // throw NullPointerException.
        init();
        initView();
        initContract();
    }

    @Override
    public void setPresenter(CommonSettingPresenter presenter) {
        // Called from the presenter's constructor during initContract.
        mPresenter = presenter;
    }
}
