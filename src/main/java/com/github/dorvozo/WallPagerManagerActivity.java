/*
 * Empty subclass of BaseWallPagerManagerActivity, reached through the Router as
 * KEY_MAIN_BACKGROUND_MANAGER.
 */
package com.github.dorvozo;

import com.github.draralor.function.wallPagerManager.BaseWallPagerManagerActivity;

public class WallPagerManagerActivity extends BaseWallPagerManagerActivity {
}
