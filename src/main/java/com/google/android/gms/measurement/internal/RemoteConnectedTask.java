package com.google.android.gms.measurement.internal;

final class RemoteConnectedTask implements Runnable {
    final zzjl connection;
    final zzdx service;

    RemoteConnectedTask(zzjl connection, zzdx service) {
        this.connection = connection;
        this.service = service;
    }

    @Override
    public final void run() {
        // Same locked sequence as ConnectedServiceTask; only the log channel and message differ.
        synchronized (connection) {
            zzjl.OooO00o(connection, false);
            // An existing connection wins; the new service reference is ignored in that case.
            if (!connection.OooO0OO.zzL()) {
                connection.OooO0OO.zzt.zzay().zzc().zza("Connected to remote service");
                connection.OooO0OO.zzJ(service);
            }
        }
    }
}
