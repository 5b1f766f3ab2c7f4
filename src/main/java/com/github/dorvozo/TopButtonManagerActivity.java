/*
 * Empty subclass of BaseTopButtonManagerActivity, registered under KEY_TOP_BUTTON_MANAGER with the
 * Router.
 */
package com.github.dorvozo;

import com.github.draralor.function.topButtonManager.BaseTopButtonManagerActivity;

public class TopButtonManagerActivity extends BaseTopButtonManagerActivity {
}
