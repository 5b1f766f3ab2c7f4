package com.google.android.gms.measurement.internal;

/**
 * Captures a name, an origin and a callback so the dispatch can run later on an executor.
 */
final class EventDispatchTask implements Runnable {
    final AppMeasurementDynamiteService service;
    final com.google.android.gms.internal.measurement.zzcf callback;
    final String name;
    final String origin;
    final boolean internal;

    @Override
    public final void run() {
        // The internal flag is passed through unchanged; the call happens on whichever thread runs
        // this task.
        service.OooO00o.zzt().zzy(callback, name, origin, internal);
    }

    EventDispatchTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.zzcf callback,
            String name, String origin, boolean internal) {
        this.service = service;
        this.callback = callback;
        this.name = name;
        this.origin = origin;
        this.internal = internal;
    }

}
