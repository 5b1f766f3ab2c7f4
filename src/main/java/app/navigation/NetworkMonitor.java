/*
 * Tracks connectivity through the system connectivity broadcast and reports each broadcast on the
 * default EventBus as a NetworkStateEvent. startListening seeds the remembered state and registers
 * a receiver on the application context. Each broadcast recomputes availability with
 * isNetworkAvailable and compares it with the remembered value.
 */
package app.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.model.NetworkStateEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkMonitor {
    /**
     * The last known connection state; startListening seeds it true, the receiver updates it.
     */
    private boolean lastConnected = false;

    // 检测当前网络是否可用
    public static boolean isNetworkAvailable(final Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network the info is null, which counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void startListening(Context context) {
        lastConnected = true;
        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean connected = isNetworkAvailable(context);
                NetworkStateEvent event = new NetworkStateEvent();
                // Example: the state is seeded true, so a first broadcast while offline gives
                // false and state 1. A second offline broadcast then gives state 2.
                if (connected == lastConnected) {
                    event.state = 2;
                } else {
                    event.state = 1;
                }
                lastConnected = connected;
                EventBus.getDefault().post(event);
            }
        };
        // Registering on the application context ties the receiver to the app rather than to the
        // caller.
        context.getApplicationContext().registerReceiver(receiver, intentFilter);
    }

}
