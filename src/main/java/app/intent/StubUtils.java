package app.intent;

import android.util.Log;

public class StubUtils {
    public static void handle(String tag, String message) {
        Log.d(tag, message);
    }
}
