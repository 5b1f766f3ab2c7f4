/*
 * Empty subclass of BaseCustomTransmissionActivity; the Router maps KEY_CUSTOM_TRANSMISSION to it.
 */
package com.github.dorvozo;

import com.github.draralor.function.customTransmission.BaseCustomTransmissionActivity;

public class CustomTransmissionActivity extends BaseCustomTransmissionActivity {
}
