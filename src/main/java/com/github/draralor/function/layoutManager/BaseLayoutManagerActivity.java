/*
 * Empty subclass that only inherits BaseAudioActivity's behaviour.
 */
package com.github.draralor.function.layoutManager;

import com.github.draralor.function.BaseAudioActivity;

public class BaseLayoutManagerActivity extends BaseAudioActivity {
}
