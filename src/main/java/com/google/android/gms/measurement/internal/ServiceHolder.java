package com.google.android.gms.measurement.internal;

final class ServiceHolder {

    /**
     * Single shared slot, static and not final, so any code in the package can replace it.
     */
    static zzab instance;
}
