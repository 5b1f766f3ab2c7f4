/*
 * Empty subclass of BaseClassicLauncherSettingActivity; the Router maps KEY_LAUNCHER_SETTING to
 * it.
 */
package com.github.dorvozo;

import com.github.draralor.function.classicLauncherSetting.BaseClassicLauncherSettingActivity;

public class ClassicLauncherSettingActivity extends BaseClassicLauncherSettingActivity {

}
