/*
 * Subclass of BaseSplashActivity registered under KEY_SPLASH; its onCreate override adds nothing
 * beyond calling the superclass.
 */
package com.github.dorvozo;

import android.os.Bundle;

import com.github.draralor.function.splash.BaseSplashActivity;

public class SplashActivity extends BaseSplashActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
