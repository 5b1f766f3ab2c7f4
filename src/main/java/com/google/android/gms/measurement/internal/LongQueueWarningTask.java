package com.google.android.gms.measurement.internal;

final class LongQueueWarningTask extends OooOOO0_2 {
    final zzjm owner;

    LongQueueWarningTask(zzjm appServiceClient, o000OO0O_2 taskScheduler) {
        super(taskScheduler);
        owner = appServiceClient;
    }

    /**
     * Only logs a warning; the queued tasks are left in place.
     */
    @Override
    public final void OooO0OO() {
        owner.zzt.zzay().zzk().zza("Tasks have been queued for a long time");
    }
}
