/*
 * Lazily builds one Handler bound to the main looper, so code on any thread can post work to the
 * UI thread through getInstance().getHandler().
 */
package handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide holder of one Handler on the main looper.
 */
public class MainHandler {
    private static MainHandler instance;
    private Handler handler;

    private MainHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The first caller through the class lock builds the instance; later callers get the same one.
     */
    public static MainHandler getInstance() {
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }
}
