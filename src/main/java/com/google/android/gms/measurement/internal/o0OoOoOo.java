package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

final class o0OoOoOo implements Runnable {

    final boolean OooO0o;
    final zzq OooO0o0;
    final zzaw OooO0oO;
    final String OooO0oo;
    final zzjm OooO;

    /**
     * The second boolean argument is never stored; only the later flag decides whether the event
     * is sent.
     */
    o0OoOoOo(zzjm owner, boolean unusedFlag, zzq appMetadata, boolean isInternal, zzaw event, String eventName) {
        this.OooO = owner;
        this.OooO0o0 = appMetadata;
        this.OooO0o = isInternal;
        this.OooO0oO = event;
        this.OooO0oo = eventName;
    }

    @Override
    public final void run() {
        zzjm client = OooO;
        zzdx service = zzjm.OooOO0(client);
        // With no service connection the event is dropped and logged, not retried.
        if (service == null) {
            client.zzt.zzay().zzd().zza("Discarding data. Failed to send event to service");
            return;
        }
        Preconditions.checkNotNull(OooO0o0);
        // When the flag is set, null is passed in place of the event.
        OooO.OooO0O0(service, OooO0o ? null : OooO0oO, OooO0o0);
        zzjm.OooOOOo(OooO);
    }
}
