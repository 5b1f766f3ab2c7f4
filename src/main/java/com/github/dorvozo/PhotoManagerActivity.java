/*
 * Empty subclass of BasePhotoManagerActivity, registered under KEY_PHOTO_MANAGER with the Router.
 */
package com.github.dorvozo;

import com.github.draralor.function.photomanager.BasePhotoManagerActivity;

public class PhotoManagerActivity extends BasePhotoManagerActivity {
}
