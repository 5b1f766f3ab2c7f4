package com.google.android.gms.measurement.internal;

final class InactivityTask extends OooOOO0_2 {
    final zzjm owner;

    InactivityTask(zzjm appServiceClient, o000OO0O_2 taskScheduler) {
        super(taskScheduler);
        owner = appServiceClient;
    }

    @Override
    public final void OooO0OO() {
        owner.zzg();
        // Disconnects only when a connection exists, so a repeated fire does nothing.
        if (!owner.zzL()) {
            return;
        }
        owner.zzt.zzay().zzj().zza("Inactivity, disconnecting from the service");
        owner.zzs();
    }
}
