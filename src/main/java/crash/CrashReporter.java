package crash;

import android.app.Application;
import android.util.Log;

/**
 * Logs every uncaught exception, then hands it on to the handler that was in place before, so the
 * process still ends the way it would have.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashReporter";

    private final String packageName;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashReporter(String packageName, Thread.UncaughtExceptionHandler previous) {
        this.packageName = packageName;
        this.previous = previous;
    }

    /**
     * Installs the reporter as the default handler; a second call (e.g. a new Application in the
     * same process) keeps the one already installed.
     */
    public static void init(Application application) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Installing over itself would chain two reporters and log every crash twice.
        if (current instanceof CrashReporter) {
            return;
        }
        // current may be null; it is kept as is.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(application.getPackageName(), current));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "Crash in " + packageName + ", thread " + thread.getName(), throwable);
        // With no earlier handler, the crash is only logged here.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
