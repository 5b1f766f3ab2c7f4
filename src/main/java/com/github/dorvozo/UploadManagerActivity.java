/*
 * Empty subclass of BaseUploadManagerActivity, reached through the Router as
 * KEY_UPLOADED_FILES_MANAGER.
 */
package com.github.dorvozo;

import com.github.draralor.function.uploadManager.BaseUploadManagerActivity;

public class UploadManagerActivity extends BaseUploadManagerActivity {
}
