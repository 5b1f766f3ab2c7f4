/*
 * Empty subclass of BaseItemBackgroundManagerActivity; the Router maps KEY_ITEM_BACKGROUND_MANAGER
 * to it.
 */
package com.github.dorvozo;

import com.github.draralor.function.itemBackgroundManager.BaseItemBackgroundManagerActivity;

public class ItemBackgroundManagerActivity extends BaseItemBackgroundManagerActivity {
}
