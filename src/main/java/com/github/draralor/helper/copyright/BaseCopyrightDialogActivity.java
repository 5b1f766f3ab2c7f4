package com.github.draralor.helper.copyright;

import android.os.Bundle;
import android.view.View;

import com.github.draralor.function.BaseAudioActivity;

import app.launcher.SettingsManager;
import app.navigation.Router;
import app.ui.binding.ScrollViewBinding;

/**
 * Copyright consent (KEY_COPYRIGHT), shown by the splash screen on a Chinese-language system until
 * it is accepted. text3 accepts: the consent is stored and the splash screen starts again. text2
 * declines and, like Back, only closes the screen.
 */
public class BaseCopyrightDialogActivity extends BaseAudioActivity {
    private ScrollViewBinding mBinding;

    @Override
    public void initView() {
        super.initView();
        mBinding = ScrollViewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRootView());

        mBinding.textThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is stored before the splash screen starts again, so the splash screen
                // finds it set and goes on.
                SettingsManager.getInstance(getApplicationContext()).setCpy(true);
                Router.navigate(getApplicationContext(), "KEY_SPLASH");
                // Closing here keeps this screen off the back stack behind the restarted splash
                // screen.
                finish();
            }
        });
        mBinding.textTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is stored, so the splash screen asks again on its next start.
                finish();
            }
        });
        // Focus starts on the notice so a long text can be scrolled before choosing.
        mBinding.scrollView.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }
}
