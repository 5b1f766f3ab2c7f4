package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

final class ConditionalPropertySender implements Runnable {
    final boolean clearPrevious;
    final zzac event;
    final zzac expiredEvent;
    final zzjm owner;
    final zzq property;

    ConditionalPropertySender(zzjm appServiceClient, boolean clearPreviousAndWrite, zzq msg, boolean clearPreviousOnly, zzac event1, zzac event2) {
        owner = appServiceClient;
        clearPrevious = clearPreviousOnly;
        property = msg;
        event = event1;
        expiredEvent = event2;
    }

    @Override
    public final void run() {
        zzjm appServiceClient = owner;
        zzdx mi = zzjm.OooOO0(appServiceClient);
        // With no service interface the property is dropped after a log, never retried from here.
        if (mi == null) {
            owner.zzt.zzay().zzd().zza("Discarding data. Failed to send conditional user property to service");
            return;
        }
        // Checked only after the service lookup, so a null property with no service just logs and
        // returns.
        Preconditions.checkNotNull(property);
        // When clearPrevious is set, null is passed in place of the event. The constructor's
        // clearPreviousAndWrite and expiredEvent are stored or ignored without being read here.
        owner.OooO0O0(mi, clearPrevious ? null : event, property);
        // Called only after a successful send.
        zzjm.OooOOOo(owner);
    }
}
