/*
 * Empty subclass of BaseAudioManagerActivity, reached through the Router as KEY_AUDIO_MANAGER.
 */
package com.github.dorvozo;

import com.github.draralor.function.audioManager.BaseAudioManagerActivity;

public class AudioManagerActivity extends BaseAudioManagerActivity {
}
