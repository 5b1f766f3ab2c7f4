package com.google.android.gms.measurement.internal;

import java.util.Map;

final class o0O0oo00 implements o00Ooo_2 {
    final zzkt OooO0O0;
    final String OooO00o;
    @Override
    public final void OooO00o(String name, int statusCode, Throwable error, byte[] body, Map headers) {
        OooO0O0.OooOO0O(statusCode, error, body, OooO00o);
    }

    o0O0oo00(zzkt owner, String appId) {
        this.OooO0O0 = owner;
        this.OooO00o = appId;
    }
}
