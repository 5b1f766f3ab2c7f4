/*
 * Empty subclass of BaseSettingActivity; the Router maps KEY_SETTING to it.
 */
package com.github.dorvozo;

import com.github.draralor.function.setting.BaseSettingActivity;

public class SettingActivity extends BaseSettingActivity {
}
