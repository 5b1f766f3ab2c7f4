package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Callable;

final class o0OO000 implements Callable {
    final zzkt OooO0o;
    final zzq OooO0o0;
    @Override
    public final Object call() throws Exception {
        // Throws if the request carries no app id.
        zzai consentSettings = OooO0o.Oooo0o(Preconditions.checkNotNull(OooO0o0.zza));
        zzah analyticsStorage = zzah.ANALYTICS_STORAGE;
        String appInstanceId;
        // Both the stored consent for the app and the consent string sent with the request must
        // allow analytics storage; otherwise null is returned instead of an id.
        if (consentSettings.zzi(analyticsStorage) && zzai.zzb(OooO0o0.zzv).zzi(analyticsStorage)) {
            appInstanceId = OooO0o.Oooo0o0(OooO0o0).OooooOO();
        } else {
            OooO0o.zzay().zzj().zza("Analytics storage consent denied. Returning null app instance id");
            appInstanceId = null;
        }
        return appInstanceId;
    }

    o0OO000(zzkt owner, zzq request) {
        this.OooO0o = owner;
        this.OooO0o0 = request;
    }
}
