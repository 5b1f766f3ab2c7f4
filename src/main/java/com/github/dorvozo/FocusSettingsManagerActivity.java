/*
 * Empty subclass of BaseFocusSettingsManagerActivity, reached through the Router as
 * KEY_SELECT_BACKGROUND_MANAGER.
 */
package com.github.dorvozo;

import com.github.draralor.function.focusSettingsManager.BaseFocusSettingsManagerActivity;

public class FocusSettingsManagerActivity extends BaseFocusSettingsManagerActivity {
}
