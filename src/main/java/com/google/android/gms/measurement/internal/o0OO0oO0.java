package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzci;

final class o0OO0oO0 implements zzgs {
    final AppMeasurementDynamiteService OooO0O0;
    public final zzci OooO00o;
    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            OooO00o.zze(origin, name, params, timestamp);
        } catch (RemoteException e) {
            zzfr host = OooO0O0.OooO00o;
            if (host != null) {
                host.zzay().zzk().zzb("Event listener threw exception", e);
            }
        }
    }

    o0OO0oO0(AppMeasurementDynamiteService service, zzci listener) {
        this.OooO0O0 = service;
        this.OooO00o = listener;
    }
}
