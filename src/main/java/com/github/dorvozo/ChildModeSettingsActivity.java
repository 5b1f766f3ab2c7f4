/*
 * Empty subclass of BaseChildModeSettingsActivity, registered under KEY_CHILD_MODE_SETTINGS with
 * the Router.
 */
package com.github.dorvozo;

import com.github.draralor.function.child.childModeSettings.BaseChildModeSettingsActivity;

public class ChildModeSettingsActivity extends BaseChildModeSettingsActivity {
}
