package com.google.android.gms.measurement.internal;

import java.util.Map;

/**
 * Adapter that passes every callback argument unchanged to the target's OooO method.
 */
final class ForwardingCallback implements o00Ooo_2 {
    final zzkt target;

    @Override
    public final void OooO00o(String uri, int statusCode, Throwable throwable, byte[] responseBody, Map map) {
        target.OooO(uri, statusCode, throwable, responseBody, map);
    }

    ForwardingCallback(zzkt target) {
        this.target = target;
    }

}
