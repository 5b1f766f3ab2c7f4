package com.github.draralor.function.audioManager;

import android.os.Bundle;

import com.github.draralor.function.BaseAudioActivity;

import app.launcher.BackgroundSoundManager;
import app.resources.StringIds;
import app.ui.binding.LinearGridBinding;

/**
 * Screen for the key-click sound: the built-in and the alternative sounds in two rows, the current
 * one ticked. A focused sound is previewed, a clicked one becomes the current sound.
 */
public class BaseAudioManagerActivity extends BaseAudioActivity {

    private LinearGridBinding mBinding;
    private BackgroundSoundManager mSoundManager;
    private SoundAdapter mBuiltinAdapter;
    private SoundAdapter mAltAdapter;

    @Override
    public void init() {
        super.init();
        // Must run before initView, because the adapters built there use this manager.
        mSoundManager = BackgroundSoundManager.getInstance(getApplicationContext());
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = LinearGridBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.textThree.setText(getString(StringIds.audioManagerTitle));
        mBinding.textOne.setText(getString(StringIds.builtinSoundsTitle));
        mBinding.textTwo.setText(getString(StringIds.altSoundsTitle));

        // A pick in one row moves the tick out of the other row too.
        SoundAdapter.OnSoundSelectedListener listener = new SoundAdapter.OnSoundSelectedListener() {
            @Override
            public void onSoundSelected() {
                mBuiltinAdapter.notifyDataSetChanged();
                mAltAdapter.notifyDataSetChanged();
            }
        };
        // The listener reads both adapter fields. Both are set here before any click can reach it.
        mBuiltinAdapter = new SoundAdapter(this, mSoundManager, mSoundManager.getBuiltinSounds());
        mBuiltinAdapter.setListener(listener);
        mBinding.gridOne.setAdapter(mBuiltinAdapter);

        mAltAdapter = new SoundAdapter(this, mSoundManager, mSoundManager.getAltBuiltinSounds());
        mAltAdapter.setListener(listener);
        mBinding.gridTwo.setAdapter(mAltAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs first so that mSoundManager exists when initView builds the adapters.
        init();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a preview or click sound that is still playing when the screen leaves the
        // foreground.
        mSoundManager.stopSound();
    }
}
