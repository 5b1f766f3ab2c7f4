/*
 * Empty activity that inherits all of its behaviour from BaseAudioActivity.
 */
package com.github.draralor.function.customTransmission;

import com.github.draralor.function.BaseAudioActivity;

public class BaseCustomTransmissionActivity extends BaseAudioActivity {
}
