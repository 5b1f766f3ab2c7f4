package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Base for helpers bound to one zzkt; the superclass receives what host.Oooo0oo() returns.
 */
class o0O0o00O extends o000O0_2 {
    protected final zzkt zzf;

    o0O0o00O(zzkt host) {
        // The host is dereferenced here before the null check below runs, so a null host fails in
        // this call.
        super(host.Oooo0oo());
        Preconditions.checkNotNull(host);
        this.zzf = host;
    }
}
