/*
 * Builds two option rows from BackgroundConfigManager: frame names from getStringOptions and flag
 * names taken from the resName of each fetched focus drawable. Each row gets its own
 * FocusOptionAdapter seeded with the manager's current value, and a click writes the chosen name
 * back through setFocusSelectBg or setFocusBg. The adapters use mBackgroundManager, so init() has
 * to run before initView(), which is the order onCreate uses.
 */
package com.github.draralor.function.focusSettingsManager;

import android.os.Bundle;

import com.github.draralor.entity.ResEntity;
import com.github.draralor.function.BaseAudioActivity;

import java.util.ArrayList;
import java.util.List;

import app.launcher.BackgroundConfigManager;
import app.resources.StringIds;
import app.ui.binding.LinearGridBinding;

/**
 * Screen for the app tiles' focus look: the first row picks the focus frame, the second the focus
 * flag. Tiles read both again on their next focus change.
 */
public class BaseFocusSettingsManagerActivity extends BaseAudioActivity {

    private LinearGridBinding mBinding;
    private BackgroundConfigManager mBackgroundManager;

    @Override
    public void init() {
        super.init();
        mBackgroundManager = BackgroundConfigManager.getInstance(getApplicationContext());
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = LinearGridBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.textThree.setText(getString(StringIds.focusSettingsTitle));
        mBinding.textOne.setText(getString(StringIds.focusFrameTitle));
        mBinding.textTwo.setText(getString(StringIds.focusFlagTitle));

        // true makes this the frame row, whose options are drawn as card backgrounds.
        FocusOptionAdapter frameAdapter = new FocusOptionAdapter(this, true,
                mBackgroundManager.getStringOptions(), mBackgroundManager.getFocusSelectBg());
        frameAdapter.setListener(new FocusOptionAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(String name) {
                mBackgroundManager.setFocusSelectBg(name);
            }
        });
        mBinding.gridOne.setAdapter(frameAdapter);

        // The flag row needs names only, so each ResEntity is reduced to its resName and both
        // adapters take a List of String.
        List<String> flags = new ArrayList<>();
        for (ResEntity entity : mBackgroundManager.fetchFocusDrawables()) {
            flags.add(entity.resName);
        }
        // false makes this the flag row, whose options are drawn as card images; the current flag
        // comes from getFocusBgName.
        FocusOptionAdapter flagAdapter = new FocusOptionAdapter(this, false,
                flags, mBackgroundManager.getFocusBgName());
        flagAdapter.setListener(new FocusOptionAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(String name) {
                mBackgroundManager.setFocusBg(name);
            }
        });
        mBinding.gridTwo.setAdapter(flagAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
    }
}
