/*
 * Singleton that does nothing until start() is called. start() registers a HomeReceiver for
 * ACTION_CLOSE_SYSTEM_DIALOGS broadcasts on the application context and subscribes this object to
 * EventBus. The ScreenEvent handler runs on the main thread and has an empty body.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.github.draralor.receiver.HomeReceiver;

import app.model.ScreenEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class HomeKeyMonitor {
    private Handler handler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private HomeReceiver receiver;
    private static HomeKeyMonitor instance;
    public static HomeKeyMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (HomeKeyMonitor.class) {
                if (instance == null) {
                    instance = new HomeKeyMonitor(context);
                }
            }
        }
        return instance;
    }
    private HomeKeyMonitor(Context context){
        appContext = context.getApplicationContext();

    }

    private void registerReceiver() {
        receiver = new HomeReceiver();
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        appContext.registerReceiver(receiver, homeFilter);
    }
    /**
     * Call it only once: a second call registers another receiver, and EventBus throws when the
     * same subscriber registers twice.
     */
    public void start(){
        registerReceiver();
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScreenEvent screen) {

    }
}
