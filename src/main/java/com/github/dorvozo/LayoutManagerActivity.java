/*
 * Empty subclass of BaseLayoutManagerActivity, registered under KEY_LAYOUT_MANAGER with the
 * Router.
 */
package com.github.dorvozo;

import com.github.draralor.function.layoutManager.BaseLayoutManagerActivity;

public class LayoutManagerActivity extends BaseLayoutManagerActivity {
}
