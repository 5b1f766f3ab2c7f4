package com.google.android.gms.measurement.internal;

/**
 * Captures an event, its app id and a callback so the send can be run later as a Runnable.
 */
final class SendEventTask implements Runnable {
    final AppMeasurementDynamiteService service;
    final com.google.android.gms.internal.measurement.zzcf callback;
    final zzaw event;
    final String appId;

    @Override
    public final void run() {
        // Runs when the executor picks the task up, so the callback sees results from that thread,
        // not the caller's.
        service.OooO00o.zzt().zzB(callback, event, appId);
    }

    SendEventTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.zzcf callback,
            zzaw event, String appId) {
        this.service = service;
        this.callback = callback;
        this.event = event;
        this.appId = appId;
    }

}
