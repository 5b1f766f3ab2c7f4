/*
 * Process-wide entry point to remote configuration, built on FirebaseProxy. init configures the
 * proxy, starts a background thread that refetches every 24 hours, and turns the proxy's fetch
 * callbacks into FetchStatusEvent posts. The event codes are 1 for complete, 2 for failure and 3
 * for success. getLong and setDefaults pass straight through to the proxy, so init must come
 * before them.
 */
package app.remoteconfig;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.event.FetchStatusEvent;

import app.listener.FetchCallback;

import org.greenrobot.eventbus.EventBus;

import app.firebase.FirebaseProxy;

import app.util.LogUtils;

/**
 * Remote config manager
 */
public class RemoteConfigManager {
    private FirebaseProxy proxy;
    private Context context;
    private static RemoteConfigManager instance;
    private Handler handler;

    private RemoteConfigManager(Context context) {
        this.context = context.getApplicationContext();
        proxy = new FirebaseProxy(context);
    }

    public static RemoteConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager(context);

                }
            }
        }
        return instance;
    }

    /**
     * The interval is 24 * 60 * 60 * 1000 = 86,400,000 ms. The first scheduled fetch happens one
     * full interval after init, so an immediate fetch needs an explicit fetch call.
     */
    private void scheduleFetch(){
        int interval = 24 * 60 * 60 * 1000;
        HandlerThread handlerThread = new HandlerThread("RemoteConfigManager");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    fetch();
                    // Clearing before re-posting keeps at most one pending message, so the cycle
                    // stays at one fetch per interval.
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, interval);
                }
            }
        };
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1,interval);
    }

    public void fetch(){
        LogUtils.d("RemoteConfigManager","fetch remote config.");
        proxy.fetch();
    }

    public long getLong(String key){
       return proxy.getLong(key);
    }

    public void init(Context context, boolean isTest) {
        this.context = context.getApplicationContext();
        proxy.init(this.context, isTest);
        scheduleFetch();
        // A successful fetch posts codes 1 and 3, and a failed one posts 1 and 2, because the
        // proxy reports completion on both paths.
        proxy.addListener(new FetchCallback() {
            @Override
            public void onFetchComplete() {
                EventBus.getDefault().post(new FetchStatusEvent(1));
            }

            @Override
            public void onFetchFailure() {
                EventBus.getDefault().post(new FetchStatusEvent(2));
            }

            @Override
            public void onFetchSuccess() {
                EventBus.getDefault().post(new FetchStatusEvent(3));
            }

        });
    }

    public void setDefaults(int resid){
        proxy.setDefaults(resid);
    }
}
