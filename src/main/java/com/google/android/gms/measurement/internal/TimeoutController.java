package com.google.android.gms.measurement.internal;

final class TimeoutController {
    private o0O0oo0o timerTask;
    final zzkc owner;

    TimeoutController(zzkc sessionTimer) {
        owner = sessionTimer;
    }

    final void start(long timeoutMillis) {
        // Records the wall-clock start so the task can measure elapsed time against timeoutMillis.
        timerTask = new o0O0oo0o(this, owner.zzt.zzav().currentTimeMillis(), timeoutMillis);
        // The post is always 2000 ms later; timeoutMillis only travels inside the task.
        zzkc.OooO0O0(owner).postDelayed(timerTask, 2000L);
    }

    final void cancel() {
        owner.zzg();
        // Null when start was never called; the flag below is cleared either way.
        if (timerTask != null) {
            zzkc.OooO0O0(owner).removeCallbacks(timerTask);
        }
        owner.zzt.zzm().OooOOo0.zza(false);
    }
}
