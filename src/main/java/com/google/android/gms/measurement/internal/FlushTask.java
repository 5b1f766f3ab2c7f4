package com.google.android.gms.measurement.internal;

final class FlushTask implements Runnable {
    final zzkt service;
    final Runnable task;

    /**
     * The scheduler argument is accepted but not kept.
     */
    FlushTask(zzjt scheduler, zzkt delegate, Runnable task) {
        service = delegate;
        this.task = task;
    }

    @Override
    public final void run() {
        // Order matters: prepare, run the task, then the final step that is also used to start
        // uploads.
        service.OooO00o();
        service.OoooO0O(task);
        service.OooOo0O();
    }

}
