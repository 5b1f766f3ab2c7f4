/*
 * Empty subclass of BaseCommonSettingActivity; the Router maps KEY_COMMON_SETTING to it.
 */
package com.github.dorvozo;

import com.github.draralor.function.commonSetting.BaseCommonSettingActivity;

public class CommonSettingActivity extends BaseCommonSettingActivity {

}
