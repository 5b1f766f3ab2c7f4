/*
 * Registers one receiver on the application context for adapter state changes and ACL connects and
 * disconnects, and reposts each broadcast on the default EventBus as a StateEvent holding the
 * intent's action and adapter state. Each call to install registers another receiver, so two calls
 * post every broadcast twice.
 */
package com.github.draralor.widget;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.greenrobot.eventbus.EventBus;

/**
 * Feeds the status widgets: turns the system's Bluetooth broadcasts into
 * {@link BluetoothEvents.StateEvent}s for {@link BluetoothStateView}.
 */
public class WidgetInstaller {
    private final Context context;

    public WidgetInstaller(Context context) {
        // The application context ties the registration to the process rather than to the caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    public void install() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // ACL intents carry no EXTRA_STATE, so for them state falls back to
                // BluetoothAdapter.ERROR; subscribers must check the action before reading state.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                EventBus.getDefault().post(new BluetoothEvents.StateEvent(intent.getAction(), state));
            }
        }, filter);
    }
}
