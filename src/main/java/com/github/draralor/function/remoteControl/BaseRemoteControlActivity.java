/*
 * Adds nothing; key presses keep BaseAudioActivity's click-sound behaviour unchanged.
 */
package com.github.draralor.function.remoteControl;

import com.github.draralor.function.BaseAudioActivity;

public class BaseRemoteControlActivity extends BaseAudioActivity {
}
