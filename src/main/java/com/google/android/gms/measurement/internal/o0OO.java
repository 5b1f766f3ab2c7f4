package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzfo;
import com.google.android.gms.internal.measurement.zzfp;
import com.google.android.gms.internal.measurement.zzfq;
import com.google.android.gms.internal.measurement.zzfr;
import com.google.android.gms.internal.measurement.zzgh;
import com.google.android.gms.internal.measurement.zzgi;
import com.google.android.gms.internal.measurement.zzgj;
import com.google.android.gms.internal.measurement.zzgk;
import com.google.android.gms.internal.measurement.zznz;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Accumulates per-audience filter results for one app and builds them into a zzfp.
 */
final class o0OO {
    final OooO0O0_2 OooO0oo;
    private boolean OooO0O0;
    private BitSet OooO0o0;
    private BitSet OooO0Oo;
    private Map OooO0o;
    private Map OooO0oO;
    private zzgi OooO0OO;
    private String OooO00o;

    o0OO(OooO0O0_2 owner, String appId, zzt settings) {
        this.OooO0oo = owner;
        this.OooO00o = appId;
        // True only for the fresh-state constructor; the restoring constructor sets it false.
        OooO0O0 = true;
        OooO0Oo = new BitSet();
        OooO0o0 = new BitSet();
        OooO0o = new OooOOO0.OooO00o_2();
        OooO0oO = new OooOOO0.OooO00o_2();
    }

    /**
     * Builds the result for one audience; the bit sets are always written, the maps only when
     * non-null.
     */
    final zzfp OooO00o(int audienceId) {
        List list;
        List list2;
        zzfo builder = zzfp.zzb();
        builder.zza(audienceId);
        builder.zzc(OooO0O0);
        zzgi state = OooO0OO;
        if (state != null) {
            builder.zzd(state);
        }
        zzgh resultBuilder = zzgi.zzf();
        resultBuilder.zzb(zzkv.OooOo0o(OooO0Oo));
        resultBuilder.zzd(zzkv.OooOo0o(OooO0o0));
        Map map = OooO0o;
        if (map != null) {
            list = new ArrayList<>(map.size());
            for (Integer integer : (Set<Integer>) OooO0o.keySet()) {
                int intValue = integer;
                Long value = (Long) OooO0o.get(intValue);
                // Keys with a null value are skipped, so no entry is emitted for them.
                if (value != null) {
                    zzfq entry = zzfr.zzc();
                    entry.zzb(intValue);
                    entry.zza(value);
                    list.add((zzfr) entry.zzaC());
                }
            }
        } else {
            list = null;
        }
        if (list != null) {
            resultBuilder.zza(list);
        }
        Map map1 = OooO0oO;
        // A null map still yields an empty list, so the repeated field is always set.
        if (map1 == null) {
            list2 = Collections.emptyList();
        } else {
            ArrayList list3 = new ArrayList<>(map1.size());
            for (Integer integer : (Set<Integer>) OooO0oO.keySet()) {
                zzgj entry = zzgk.zzd();
                entry.zzb(integer);
                List values = (List) OooO0oO.get(integer);
                if (values != null) {
                    // Sorts the stored list in place, so later calls see it in ascending order.
                    Collections.sort(values);
                    entry.zza(values);
                }
                list3.add((zzgk) entry.zzaC());
            }
            list2 = list3;
        }
        resultBuilder.zzc(list2);
        builder.zzb(resultBuilder);
        return (zzfp) builder.zzaC();
    }

    /**
     * Merges one filter outcome; each field is applied only when the filter supplies it, otherwise
     * earlier state stays.
     */
    final void OooO0OO(o0OOO0OO filter) {
        int audienceId = filter.OooO00o();
        Boolean value = filter.OooO0OO;
        if (value != null) {
            OooO0o0.set(audienceId, value.booleanValue());
        }
        Boolean negatedValue = filter.OooO0Oo;
        if (negatedValue != null) {
            OooO0Oo.set(audienceId, negatedValue.booleanValue());
        }
        // Timestamps are stored in seconds.
        if (filter.OooO0o0 != null) {
            Map map = OooO0o;
            Integer integer = audienceId;
            Long lastTimestamp = (Long) map.get(integer);
            // Integer division truncates toward zero, e.g. 1999 ms becomes 1 s.
            long timestamp = filter.OooO0o0 / 1000L;
            // Keeps only the largest seconds value seen for the audience; an equal value is not
            // rewritten.
            if (lastTimestamp == null || timestamp > lastTimestamp) {
                OooO0o.put(integer, timestamp);
            }
        }
        if (filter.OooO0o != null) {
            Map map = OooO0oO;
            Integer integer = audienceId;
            List list = (List) map.get(integer);
            if (list == null) {
                list = new ArrayList<>();
                OooO0oO.put(integer, list);
            }
            // Either condition empties the list before the new timestamp is added, leaving it with
            // one entry.
            if (filter.OooO0OO()) {
                list.clear();
            }
            zznz.zzc();
            zzag config = OooO0oo.zzt.zzf();
            String s = OooO00o;
            zzdt key = zzdu.zzW;
            if (config.zzs(s, key) && filter.OooO0O0()) {
                list.clear();
            }
            zznz.zzc();
            // Without the zzW setting duplicates are appended; with it a seconds value already
            // present is not added again.
            if (!OooO0oo.zzt.zzf().zzs(OooO00o, key)) {
                list.add(Long.valueOf(filter.OooO0o.longValue() / 1000L));
                return;
            }
            Long timestamp = filter.OooO0o / 1000L;
            if (list.contains(timestamp)) {
                return;
            }
            list.add(timestamp);
        }
    }

    /**
     * Restores saved state; every entry of lastTimestamps becomes a one-element list so later
     * merges can append.
     */
    o0OO(OooO0O0_2 owner, String appId, zzgi audienceState, BitSet valueBits, BitSet presenceBits, Map maxTimestamps, Map lastTimestamps, zzt settings) {
        this.OooO0oo = owner;
        this.OooO00o = appId;
        // The passed bit sets and maxTimestamps map are stored as given, so later merges change
        // the caller's objects.
        this.OooO0Oo = valueBits;
        this.OooO0o0 = presenceBits;
        this.OooO0o = maxTimestamps;
        OooO0oO = new OooOOO0.OooO00o_2();
        for (Integer integer : (Set<Integer>) lastTimestamps.keySet()) {
            List list = new ArrayList<>();
            list.add((Long) lastTimestamps.get(integer));
            OooO0oO.put(integer, list);
        }
        OooO0O0 = false;
        this.OooO0OO = audienceState;
    }

    static BitSet OooO0O0(o0OO state) {
        return state.OooO0Oo;
    }
}
