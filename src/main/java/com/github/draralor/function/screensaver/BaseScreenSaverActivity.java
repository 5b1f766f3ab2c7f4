/*
 * Adds nothing: BaseAudioActivity's key-press sound handling applies unchanged here.
 */
package com.github.draralor.function.screensaver;

import com.github.draralor.function.BaseAudioActivity;

public class BaseScreenSaverActivity extends BaseAudioActivity {
}
