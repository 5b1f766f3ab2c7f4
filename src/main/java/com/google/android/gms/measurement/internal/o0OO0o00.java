package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcf;

final class o0OO0o00 implements Runnable {
    final AppMeasurementDynamiteService OooO0o;
    final zzcf OooO0o0;
    @Override
    public final void run() {
        // Sends the value of zzI() back through the zzcf request.
        OooO0o.OooO00o.zzv().zzP(OooO0o0, OooO0o.OooO00o.zzI());
    }

    o0OO0o00(AppMeasurementDynamiteService service, zzcf request) {
        this.OooO0o = service;
        this.OooO0o0 = request;
    }
}
