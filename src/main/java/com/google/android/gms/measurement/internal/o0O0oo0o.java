package com.google.android.gms.measurement.internal;

final class o0O0oo0o implements Runnable {
    final o0O0O0Oo OooO0oO;
    final long OooO0o0;
    final long OooO0o;
    @Override
    public final void run() {
        // Posts a new zzjw built from this object, so the start time and duration are read on that
        // scheduler.
        OooO0oO.OooO0O0.zzt.zzaz().zzp(new zzjw(this));
    }

    o0O0oo0o(o0O0O0Oo outer, long startTime, long duration) {
        this.OooO0oO = outer;
        this.OooO0o0 = startTime;
        this.OooO0o = duration;
    }
}
