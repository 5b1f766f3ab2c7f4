package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

final class o0OO000o implements Runnable {
    final oo0oO0 OooO0oo;
    final String OooO0o0;
    final String OooO0o;
    final Bundle OooO0oO;

    @Override
    public final void run() {
        // Built with origin "auto" and the current wall-clock time, then passed on with the event
        // name as its second argument.
        zzaw event = OooO0oo.OooO00o.zzv().OoooO0O(OooO0o0, OooO0o, OooO0oO, "auto", OooO0oo.OooO00o.zzav().currentTimeMillis(), false, true);
        OooO0oo.OooO00o.OooO0o(Preconditions.checkNotNull(event), OooO0o0);
    }

    /**
     * errorDescription is never stored.
     */
    o0OO000o(oo0oO0 owner, String eventName, String errorDescription, Bundle params) {
        this.OooO0oo = owner;
        this.OooO0o0 = eventName;
        // The passed name is ignored; the event is always logged as "_err".
        OooO0o = "_err";
        this.OooO0oO = params;
    }
}
