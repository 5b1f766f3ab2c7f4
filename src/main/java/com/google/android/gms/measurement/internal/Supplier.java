package com.google.android.gms.measurement.internal;

/**
 * Supplies a value on demand; callers cast the returned Object themselves.
 */
interface Supplier {
    Object get();
}
