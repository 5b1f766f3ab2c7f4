package com.github.draralor.function;

import com.github.brisarex.base.BaseActivity;

/**
 * Base of the app's screens.
 */
public class BaseAudioActivity extends BaseActivity {
}
