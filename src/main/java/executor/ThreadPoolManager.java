/*
 * Process-wide, lazily created holder of a fixed pool of two threads, so at most two submitted
 * tasks run at once and the rest wait in the pool's queue.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work.
 */
public class ThreadPoolManager {
    private static volatile ThreadPoolManager sInstance;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Double-checked creation under the class lock on a volatile field.
     */
    public static ThreadPoolManager getInstance() {
        if (sInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPoolManager();
                }
            }
        }
        return sInstance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
