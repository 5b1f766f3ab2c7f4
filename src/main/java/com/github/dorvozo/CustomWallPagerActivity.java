/*
 * Empty subclass of BaseCustomWallPagerV2Activity, reached through the Router as
 * KEY_CUSTOM_WALL_PAGER_MANAGER.
 */
package com.github.dorvozo;

import com.github.draralor.function.customWallpaper.BaseCustomWallPagerV2Activity;

public class CustomWallPagerActivity extends BaseCustomWallPagerV2Activity {
}
