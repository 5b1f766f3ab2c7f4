package com.google.android.gms.measurement.internal;

/**
 * Immutable value with its timestamp and an enabled flag; no unit is implied by the code.
 */
final class TimedValue {

    final long timestamp;
    final String value;
    final boolean enabled;

    TimedValue(String value, boolean enable, long timestamp) {
        this.value = value;
        this.enabled = enable;
        this.timestamp = timestamp;
    }
}
