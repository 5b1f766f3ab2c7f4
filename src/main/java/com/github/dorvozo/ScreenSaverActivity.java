/*
 * Empty subclass of BaseScreenSaverActivity, registered under KEY_SCREEN_SAVER with the Router.
 */
package com.github.dorvozo;

import com.github.draralor.function.screensaver.BaseScreenSaverActivity;

public class ScreenSaverActivity extends BaseScreenSaverActivity {
}
