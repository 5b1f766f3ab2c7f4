/*
 * Picks a unit from days down to seconds by comparing the duration with each unit's length in
 * milliseconds, then appends that unit's string from StringIds.
 */
package app.util;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import app.resources.StringIds;

public class TimeFormatter {
    // 将毫秒时长格式化为最大的整单位（天、小时、分钟或秒）
    public static String formatDuration(Activity activity, int duration) {
        // Widening to long matches the long millisecond thresholds. Each branch truncates, so
        // 5,400,000 ms gives 1 hour and 59,999 ms gives 59 seconds.
        long tt = duration;
        if (tt >= TimeUnit.DAYS.toMillis(1)) {
            long i = tt / TimeUnit.DAYS.toMillis(1);
            return i + " " + activity.getString(StringIds.dayUnit);
        } else if (tt >= TimeUnit.HOURS.toMillis(1)) {
            long i = tt / TimeUnit.HOURS.toMillis(1);
            return i + " " + activity.getString(StringIds.hourUnit);
        } else if (tt >= TimeUnit.MINUTES.toMillis(1)) {
            long i = tt / TimeUnit.MINUTES.toMillis(1);
            return i + " " + activity.getString(StringIds.minuteUnit);
        } else {
            long i = tt / TimeUnit.SECONDS.toMillis(1);
            return i + " " + activity.getString(StringIds.secondUnit);
        }
    }
}
