package backgrounddata;

import android.content.Context;

import app.util.LogUtils;

/**
 * Start-up step for background data. The code states no work for it beyond being created and
 * started after the background configuration is loaded.
 */
public class BackgroundDataInitializer {
    /**
     * volatile lets the double-checked creation below publish a fully built instance.
     */
    private static volatile BackgroundDataInitializer instance;

    private BackgroundDataInitializer() {
    }

    /**
     * The context is neither used nor kept. Every call returns the same instance.
     */
    public static BackgroundDataInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (BackgroundDataInitializer.class) {
                if (instance == null) {
                    instance = new BackgroundDataInitializer();
                }
            }
        }
        return instance;
    }

    public void initialize() {
        LogUtils.d("BackgroundDataInitializer", "initialize");
    }
}
