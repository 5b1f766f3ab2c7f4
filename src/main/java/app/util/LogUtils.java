package app.util;

import android.util.Log;

public class LogUtils {
    /**
     * Forwards to Log.d with the same tag and message.
     */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
