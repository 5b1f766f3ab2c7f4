package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;

final class ServiceBindTask implements Runnable {
    final zzjl connection;

    ServiceBindTask(zzjl serviceConnection) {
        this.connection = serviceConnection;
    }

    @Override
    public final void run() {
        zzjm appServiceClient = this.connection.OooO0OO;
        Context context = appServiceClient.zzt.zzau();
        // Return value unused; called for its side effect before the component is built.
        this.connection.OooO0OO.zzt.zzaw();
        // Targets a fixed service class inside this app's own package via the client's context.
        zzjm.OooOOOO(appServiceClient, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
