package com.google.android.gms.measurement.internal;

final class DelayedStartTask implements Runnable {
    final zzkc owner;
    final long timeout;

    DelayedStartTask(zzkc sessionTimer, long time) {
        owner = sessionTimer;
        timeout = time;
    }

    @Override
    public final void run() {
        // Delegates to the owner with the timeout captured when the task was created.
        zzkc.OooO0o0(owner, timeout);
    }
}
