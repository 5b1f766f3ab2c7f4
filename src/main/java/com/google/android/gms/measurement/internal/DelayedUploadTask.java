package com.google.android.gms.measurement.internal;

final class DelayedUploadTask extends OooOOO0_2 {
    final zzkf owner;

    DelayedUploadTask(zzkf uploadService, o000OO0O_2 taskScheduler) {
        super(taskScheduler);
        owner = uploadService;
    }

    @Override
    public final void OooO0OO() {
        // Runs before the log and the upload start; its result is ignored.
        owner.zza();
        owner.zzt.zzay().zzj().zza("Starting upload from DelayedRunnable");
        // Same entry point FlushTask calls last.
        owner.zzf.OooOo0O();
    }


}
