package com.google.android.gms.measurement.internal;

final class o0oO0Ooo implements Runnable {

    final zzjl OooO0o0;

    @Override
    public final void run() {
        // The null must be set before OooOOO runs on the same owner.
        zzjm.OooOOO0(this.OooO0o0.OooO0OO, null);
        zzjm.OooOOO(this.OooO0o0.OooO0OO);
    }

    o0oO0Ooo(zzjl listener) {
        this.OooO0o0 = listener;
    }
}
