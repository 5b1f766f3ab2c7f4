package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

final class o0OO00o0 {
    final String OooO0O0;
    final Object OooO0o0;
    final String OooO00o;
    final long OooO0Oo;
    final String OooO0OO;

    /**
     * App id and name must be non-empty and value non-null; origin may be null and is not checked.
     */
    o0OO00o0(String appId, String origin, String name, long creationTimestamp, Object value) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotNull(value);
        this.OooO00o = appId;
        this.OooO0O0 = origin;
        this.OooO0OO = name;
        this.OooO0Oo = creationTimestamp;
        this.OooO0o0 = value;
    }
}
