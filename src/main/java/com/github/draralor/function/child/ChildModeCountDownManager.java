/*
 * Runs a persistent child-mode timer that alternates a watch period with a rest period, and clears
 * the lock and password by itself once a multi-day auto-unlock window ends. Each tick runs on a
 * dedicated handler thread or from the WorkManager worker. It recomputes time left from a stored
 * start time and the wall clock, switches state when a period runs out, saves its fields to the
 * "child" preferences store and re-arms itself five seconds later. Durations come from
 * ChildModeSettings and are reloaded when it posts a settings event. Its lock event restarts or
 * clears the cycle.
 */
package com.github.draralor.function.child;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.github.draralor.function.child.childModePassword.BaseChildModePasswordActivity;

import app.util.SharedPreferencesUtils;

import app.event.CountDownTickEvent;
import app.event.LockStateChangedEvent;
import app.event.TimeSettingsChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildModeCountDownManager {

    private static final String TAG = "ChildModeCountDown";
    private static final int MSG_TICK = 1;
    /**
     * Settings give minutes or days; these factors turn them into milliseconds, the unit of every
     * time field here.
     */
    private static final int MILLI_IN_ONE_MIN = 60 * 1000;
    private static final int MILLI_IN_ONE_DAY = 24 * 60 * 60 * 1000;

    // count-down states, persisted under KEY_STATE
    private static final int UNLOCKED = 1;
    /**
     * Rest period: it begins, with the lock screen, when a watch period ends; when it ends, a new
     * watch period begins.
     */
    private static final int COUNT_DOWN_POWER_OFF = 2;
    /**
     * Watch period: when it ends, tick opens the password lock screen and moves to
     * COUNT_DOWN_POWER_OFF.
     */
    private static final int WATCH_TV_POWER_OFF = 3;

    /**
     * These keys live in the same "child" store as ChildModeSettings, so they must stay distinct
     * from its keys.
     */
    private static final String KEY_LEFT_TIME = "KEY_C_L_T"; 
    private static final String KEY_STATE = "KEY_C_S"; 
    private static final String KEY_AUTO_UNLOCK_LEFT_TIME = "KEY_D_L";  
    private static final String KEY_START_TIME = "KEY_S_T"; 
    /**
     * saveState does not write this key; it is written only when a lock starts or clears, and on
     * each unlocked tick.
     */
    private static final String KEY_AUTO_UNLOCK_START_TIME = "KEY_A_U_S_T";
  
    /**
     * Period lengths in milliseconds, set by loadDurations; a value of zero or below (the -1
     * minute default gives -60000) turns off that period's countdown in tick.
     */
    private int countDownLimit; 
    private int watchTvTimeLimit; 
    private int autoUnlockDuration; 
    /**
     * One of the three state constants; UNLOCKED when nothing is stored.
     */
    private int state;  
    private long leftTime;  
    /**
     * Wall-clock start of the current period; tick derives leftTime from it, so startTime, not
     * leftTime, drives the countdown.
     */
    private long startTime; 
    private long autoUnlockLeftTime;  
    /**
     * Start of the auto-unlock window in epoch milliseconds; 0 while unlocked.
     */
    private long autoUnlockTime;  

    /**
     * Tick messages run on this thread's looper, off the main thread.
     */
    private HandlerThread handlerThread;
    private ChildModeSettings settings;
    private SharedPreferencesUtils preferences;
    private Context context;
    private Handler handler;
    private boolean running = true;
    private static ChildModeCountDownManager instance;


    /**
     * Durations must load before loadState, which rebuilds a watch period's start from
     * watchTvTimeLimit. No tick is scheduled here; the loop starts when startWatchTvCountDown or
     * the worker runs tick.
     */
    private ChildModeCountDownManager(Context context) {
        this.context = context.getApplicationContext();
        this.settings = ChildModeSettings.getInstance(this.context);
        this.preferences = new SharedPreferencesUtils(this.context, "child");
        startHandlerThread();
        loadDurations();
        loadState();

        EventBus.getDefault().register(this);
    }

    private void startHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("ChildStyle");
            handlerThread.start();

            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == MSG_TICK) {
                        tick();
                    }
                }
            };
        }
    }

    /**
     * Example: a rest time of 30 minutes becomes 30 × 60,000 = 1,800,000 ms; an auto-unlock period
     * of 3 days becomes 259,200,000 ms.
     */
    private void loadDurations() {
        countDownLimit = settings.getRestTime() * MILLI_IN_ONE_MIN;
        watchTvTimeLimit =settings.getWatchTime() * MILLI_IN_ONE_MIN;
        autoUnlockDuration = settings.getAutoUnlockPeriod() * MILLI_IN_ONE_DAY;
    }

    /**
     * Pending ticks are removed first, so at most one MSG_TICK is queued and a repeated call
     * resets the delay instead of stacking ticks.
     */
    public void scheduleTick(int time) {
        handler.removeMessages(MSG_TICK);
        handler.sendEmptyMessageDelayed(MSG_TICK, time);
    }

    public void cancelTick() {
        handler.removeMessages(MSG_TICK);
    }

    /**
     * Lets WorkManager drive a tick through the singleton, creating the singleton if needed.
     */
    public static class CountDownWorker extends Worker {

        private Context context;
        private WorkerParameters parameters;

        public CountDownWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
            super(context, workerParams);
            this.context = context.getApplicationContext();
            this.parameters = workerParams;
        }

        @NonNull
        @Override
        public Result doWork() {
            // tick is synchronized, so a run on this worker's thread is serialized with
            // handler-thread ticks.
            ChildModeCountDownManager.getInstance(context).tick();
            return Result.success();
        }
    }

    /**
     * Measures time against the wall clock instead of counting down, so a late tick delays only
     * the update, not the period. Example: startTime 1,000,000, countDownLimit 1,800,000 and now
     * 2,000,000 give needSleep 800,000. From now 2,800,000 on, the state switches and the new
     * period starts at now.
     */
    private synchronized void tick() {
        long now = System.currentTimeMillis();
        switch (state) {
            case COUNT_DOWN_POWER_OFF:
                if (countDownLimit > 0) {
                    long needSleep = (startTime + countDownLimit) - now;
                    if (needSleep > 0) {
                        leftTime = needSleep;
                    } else {
                        state = WATCH_TV_POWER_OFF;
                        leftTime = watchTvTimeLimit;
                        startTime = now;
                    }
                }
                break;
            case WATCH_TV_POWER_OFF:
                if (watchTvTimeLimit > 0) {
                    long needSleep = (startTime + watchTvTimeLimit) - now;
                    if (needSleep > 0) {
                        leftTime = needSleep;
                    } else {
                        state = COUNT_DOWN_POWER_OFF;
                        leftTime = countDownLimit;
                        startTime = now;
                        // The lock screen opens only when a watch period ends, not when a rest
                        // period ends.
                        ChildModeSettings.startPasswordActivity(context, BaseChildModePasswordActivity.TYPE_LOCK_SCREEN);
                    }
                }
                break;
            default:
                break;
        }

        // While unlocked the window stays full and its stored start is cleared, so the next lock
        // starts a fresh window.
        if (state == UNLOCKED) {
            autoUnlockLeftTime = autoUnlockDuration;
            autoUnlockTime = 0;
            preferences.putLong(KEY_AUTO_UNLOCK_START_TIME, autoUnlockTime);
        } else {
            // Example: with window start T and a 259,200,000 ms duration, the value reaches 0 at T
            // + 259,200,000, which triggers the unlock.
            autoUnlockLeftTime = (autoUnlockTime + autoUnlockDuration) - now;
            if (autoUnlockLeftTime <= 0) {
                autoUnlockLeftTime = 0;
                ChildModeSettings settings = ChildModeSettings.getInstance(context);
                // setLocked posts LockStateChangedEvent, whose handler here calls startWatchLock
                // and sets UNLOCKED. The empty password makes isPasswordNotSet true.
                settings.setLocked(false);
                settings.setPassword("");
                Log.i(TAG, "AutoUnlock................");
            }
        }

        Log.i(TAG, "State:" + this.state + ", LeftTime:" + leftTime + ", AutoUnlockLeftTime:" + autoUnlockLeftTime);
        // The save comes before the event so that subscribers calling the getters see current
        // values. Rescheduling keeps the loop alive in every state, UNLOCKED included.
        saveState();
        scheduleTick(5000);
        EventBus.getDefault().post(new CountDownTickEvent());
    }

    /**
     * Created on first call; later calls ignore their context argument.
     */
    public static ChildModeCountDownManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ChildModeCountDownManager.class) {
                if (instance == null) {
                    instance = new ChildModeCountDownManager(context);
                }
            }
        }
        return instance;
    }

    private void saveState() {
        preferences.putLong(KEY_LEFT_TIME, leftTime);
        preferences.putInt(KEY_STATE, state);
        preferences.putLong(KEY_START_TIME, startTime);
        preferences.putLong(KEY_AUTO_UNLOCK_LEFT_TIME, autoUnlockLeftTime);
    }

    /**
     * Share of the current period still left, 0 to 100. Example: leftTime 900,000 of a 3,600,000
     * ms watch period gives 100 × 900,000 / 3,600,000 = 25, computed in long because leftTime is
     * long. UNLOCKED or a turned-off period reports 100; any other stored state reports 0.
     */
    public int getCountDownPercentage() {
        int percent = 100;
        if (state == WATCH_TV_POWER_OFF) {
            if (watchTvTimeLimit > 0) {
                percent = (int) (100 * leftTime / watchTvTimeLimit);
            }
        } else if (state == COUNT_DOWN_POWER_OFF) {
            if (countDownLimit > 0) {
                percent = (int) (100 * leftTime / countDownLimit);
            }
        } else if (state != UNLOCKED) {
            percent = 0;
        }
        Log.i(TAG, "CountDown percentage:" + percent + " mLeftTime:" + leftTime + "  mWatchTVTimeSetting:" + watchTvTimeLimit);
        return percent;
    }

    public long getAutoUnlockLeftTime() {
        return autoUnlockLeftTime;
    }

    public int getState() {
        return state;
    }

    /**
     * A rest period resumes from its saved start, so time spent with the app stopped counts
     * against it. A watch period instead rebuilds startTime to keep the saved leftTime: a limit of
     * 3,600,000 and a saved 600,000 give startTime = now − 3,000,000, so the next tick finds about
     * 600,000 left.
     */
    public synchronized void loadState() {
        leftTime = preferences.getLong(KEY_LEFT_TIME, 0);
        state = preferences.getInt(KEY_STATE, UNLOCKED);
        startTime = preferences.getLong(KEY_START_TIME, 0);
        autoUnlockLeftTime = preferences.getLong(KEY_AUTO_UNLOCK_LEFT_TIME, 0);
        autoUnlockTime = preferences.getLong(KEY_AUTO_UNLOCK_START_TIME, 0);
        Log.i(TAG, "State:" + state + ",leftTime:" + leftTime + ",startTime:" + startTime + ",autoUnlockTime:" + autoUnlockLeftTime);
 
        if (state == WATCH_TV_POWER_OFF) {
            startTime = System.currentTimeMillis() - watchTvTimeLimit + leftTime;
        }
        Log.i(TAG, "State:" + state + ",leftTime:" + leftTime + ",rebuild startTime:" + startTime + ",autoUnlockTime:" + autoUnlockLeftTime);
    }

    /**
     * Starts a full watch period and a new auto-unlock window from now, then ticks at once to
     * save, start the 5-second loop and notify listeners.
     */
    public synchronized void startWatchTvCountDown() {
        state = WATCH_TV_POWER_OFF;
        leftTime = watchTvTimeLimit;
        startTime = System.currentTimeMillis();
        autoUnlockLeftTime = autoUnlockDuration;
        autoUnlockTime = System.currentTimeMillis();
        preferences.putLong(KEY_AUTO_UNLOCK_START_TIME, autoUnlockTime);
        tick();
    }

    /**
     * Sets UNLOCKED and saves directly without ticking; an already scheduled tick keeps looping
     * but counts nothing down.
     */
    public synchronized void startWatchLock() {
        state = UNLOCKED;
        leftTime = watchTvTimeLimit;
        startTime = System.currentTimeMillis();
        autoUnlockLeftTime = autoUnlockDuration;
        autoUnlockTime = System.currentTimeMillis();
        preferences.putLong(KEY_AUTO_UNLOCK_START_TIME, autoUnlockTime);
        saveState();
    }

    /**
     * New limits apply from the next tick; the current period's startTime is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeSettingsChangedEvent event) {
        loadDurations();
    }

    /**
     * Follows the lock flag written by ChildModeSettings.setLocked, including the flag cleared by
     * tick's auto-unlock.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LockStateChangedEvent event) {
        if (settings.isLocked()) {
            startWatchTvCountDown();
        } else {
            startWatchLock();
        }
    }


}
