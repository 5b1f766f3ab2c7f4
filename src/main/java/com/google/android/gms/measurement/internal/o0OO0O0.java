package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/**
 * Callback taking an origin, an event name and its parameters.
 */
interface o0OO0O0 {
    void OooO00o(String origin, String name, Bundle params);
}
