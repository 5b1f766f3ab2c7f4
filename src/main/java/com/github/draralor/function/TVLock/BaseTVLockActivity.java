/*
 * Adds nothing: every key press gets BaseAudioActivity's click-sound handling unchanged.
 */
package com.github.draralor.function.TVLock;

import com.github.draralor.function.BaseAudioActivity;

public class BaseTVLockActivity extends BaseAudioActivity {
}
