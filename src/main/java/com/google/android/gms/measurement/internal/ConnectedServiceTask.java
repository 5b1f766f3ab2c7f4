package com.google.android.gms.measurement.internal;

final class ConnectedServiceTask implements Runnable {
    final zzjl connection;
    final zzdx service;

    ConnectedServiceTask(zzjl serviceConnection, zzdx msi) {
        connection = serviceConnection;
        service = msi;
    }

    @Override
    public final void run() {
        // Holding the connection lock keeps the flag reset and the connected check atomic against
        // other callbacks on the same connection.
        synchronized (connection) {
            zzjl.OooO00o(connection, false);
            // Skips the handoff if the client already reports a connection, so a late callback
            // cannot replace it.
            if (!connection.OooO0OO.zzL()) {
                connection.OooO0OO.zzt.zzay().zzj().zza("Connected to service");
                connection.OooO0OO.zzJ(service);
            }
        }
    }

}
