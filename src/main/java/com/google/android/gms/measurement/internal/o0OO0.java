package com.google.android.gms.measurement.internal;

final class o0OO0 implements Runnable {
    final AppMeasurementDynamiteService OooO0o;
    final o0OO0o OooO0o0;
    @Override
    public final void run() {
        // Hands the stored task to the service's zzq() object on whatever thread runs this.
        OooO0o.OooO00o.zzq().zzT(OooO0o0);
    }

    o0OO0(AppMeasurementDynamiteService service, o0OO0o task) {
        this.OooO0o = service;
        this.OooO0o0 = task;
    }
}
