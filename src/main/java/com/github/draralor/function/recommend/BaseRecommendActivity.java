/*
 * Adds nothing: inherits BaseAudioActivity's key-press sound handling as it is.
 */
package com.github.draralor.function.recommend;

import com.github.draralor.function.BaseAudioActivity;

public class BaseRecommendActivity extends BaseAudioActivity {
}
