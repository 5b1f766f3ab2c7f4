package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

final class ServiceComponentTask implements Runnable {
    final zzjl connection;
    final ComponentName component;

    ServiceComponentTask(zzjl serviceConnection, ComponentName name) {
        connection = serviceConnection;
        component = name;
    }

    @Override
    public final void run() {
        // Hands the component name to the owning client on the executor thread instead of the
        // binder callback thread.
        zzjm.OooOOOO(connection.OooO0OO, component);
    }
}
