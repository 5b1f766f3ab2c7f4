package com.google.android.gms.measurement.internal;

/**
 * Queued task that hands the listener, app id and origin to the service's zzv call when it runs.
 */
final class o0OOooO0 implements Runnable {

    final com.google.android.gms.internal.measurement.zzcf OooO0o0;
    final String OooO0o;
    final String OooO0oO;
    final AppMeasurementDynamiteService OooO0oo;

    o0OOooO0(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.zzcf listener, String appId, String origin) {
        this.OooO0oo = service;
        this.OooO0o0 = listener;
        this.OooO0o = appId;
        this.OooO0oO = origin;
    }

    @Override
    public final void run() {
        this.OooO0oo.OooO00o.zzt().zzv(this.OooO0o0, this.OooO0o, this.OooO0oO);
    }
}
