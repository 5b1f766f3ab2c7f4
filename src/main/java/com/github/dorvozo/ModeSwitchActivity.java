/*
 * Empty subclass of BaseModeSwitchActivity; the Router maps KEY_MODE_SWITCH to it.
 */
package com.github.dorvozo;

import com.github.draralor.function.modeSwitch.BaseModeSwitchActivity;

public class ModeSwitchActivity extends BaseModeSwitchActivity {
}
