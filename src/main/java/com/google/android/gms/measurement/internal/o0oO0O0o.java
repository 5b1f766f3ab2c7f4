package com.google.android.gms.measurement.internal;

/**
 * Defers zzkc.OooO0Oo with the captured timestamp until the task runs.
 */
final class o0oO0O0o implements Runnable {

    final zzkc OooO0o;
    final long OooO0o0;

    o0oO0O0o(zzkc timer, long timestamp) {
        this.OooO0o = timer;
        this.OooO0o0 = timestamp;
    }

    @Override
    public final void run() {
        zzkc.OooO0Oo(this.OooO0o, this.OooO0o0);
    }
}
