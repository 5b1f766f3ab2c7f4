package com.google.android.gms.measurement.internal;

final class SessionTimeoutTask extends OooOOO0_2 {
    final o0O0OOO0 owner;

    SessionTimeoutTask(o0O0OOO0 sessionTracker, o000OO0O_2 taskScheduler) {
        super(taskScheduler);
        owner = sessionTracker;
    }

    @Override
    public final void OooO0OO() {
        owner.OooO0Oo.zzg();
        // Both flags are false and elapsedRealtime is used, so the timestamp ignores wall-clock
        // changes.
        owner.OooO0Oo(false, false, owner.OooO0Oo.zzt.zzav().elapsedRealtime());
        // Reads the clock again rather than reusing the value above, so the two times may differ
        // slightly.
        owner.OooO0Oo.zzt.zzd().zzf(owner.OooO0Oo.zzt.zzav().elapsedRealtime());
    }
}
