package app.util;

import android.util.Log;

public class StubUtils {
    public static void handle(String tag, String message) {
        Log.d(tag, message);
    }
}
