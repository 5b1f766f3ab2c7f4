package com.google.android.gms.measurement.internal;

final class o0OO00OO {
    final String OooO00o;
    long OooO0O0;

    o0OO00OO(zzkt host, zzkr ignored) {
        // The zzkr argument is unused; the id comes from the host.
        this(host, host.zzv().OooO0Oo());
    }

    private o0OO00OO(zzkt host, String appInstanceId) {
        this.OooO00o = appInstanceId;
        // Uses elapsed realtime, so the value is monotonic and unaffected by wall-clock changes.
        OooO0O0 = host.zzav().elapsedRealtime();
    }
}
