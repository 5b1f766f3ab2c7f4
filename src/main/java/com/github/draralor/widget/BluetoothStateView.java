/*
 * Shows an icon for the Bluetooth state. At construction it picks an icon from the default
 * adapter: one for no adapter, one for enabled and one for disabled. When an adapter exists, it
 * then registers on the default EventBus and switches icons as BluetoothEvents.StateEvent messages
 * arrive. Owners must call destroy() to unregister, since registration happens in the constructor
 * and lasts until then.
 */
package com.github.draralor.widget;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.DrawableIds;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class BluetoothStateView
        extends AppCompatImageView
        implements WidgetMarker {
    final private static String TAG = "BluetoothStateView";
    private BluetoothAdapter mBluetoothAdapter;
    private Context mContext;

    public BluetoothStateView(Context context) {
        super(context);
        init(context);
    }

    public BluetoothStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BluetoothStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without a Bluetooth adapter returns before registering, so it keeps this icon
        // and never receives events.
        if(mBluetoothAdapter == null){
            setImageResource(DrawableIds.resId2131230951);
            return;
        }else if(mBluetoothAdapter.isEnabled()){
            setImageResource(DrawableIds.resId2131230948);
        }else{
            setImageResource(DrawableIds.resId2131230950);
        }
        // Registration is required for the @Subscribe method below to receive events. Each
        // instance stays registered until destroy().
        EventBus.getDefault().register(this);
    }

    public void destroy(){
        // The check makes destroy() do nothing for instances that never registered, such as those
        // without an adapter, and for a second call.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BluetoothEvents.StateEvent event) {
        String action = event.action;
        Log.i(TAG, "action = " + action);
        // An event with no action is logged and ignored.
        if(action != null){
            switch (action){
                case BluetoothAdapter.ACTION_STATE_CHANGED:{
                    // Transitional states show the icon of the state they lead to: TURNING_OFF
                    // matches OFF and TURNING_ON matches ON. Any other state value leaves the icon
                    // unchanged.
                    switch (event.state){
                        case BluetoothAdapter.STATE_OFF:{
                            setImageResource(DrawableIds.resId2131230950);
                            Log.i(TAG, "STATE_OFF");
                            break;
                        }
                        case BluetoothAdapter.STATE_TURNING_OFF:{
                            setImageResource(DrawableIds.resId2131230950);
                            Log.i(TAG, "STATE_TURNING_OFF");
                            break;
                        }
                        case BluetoothAdapter.STATE_TURNING_ON:{
                            Log.i(TAG, "STATE_TURNING_ON");
                            setImageResource(DrawableIds.resId2131230948);
                            break;
                        }
                        case BluetoothAdapter.STATE_ON:{
                            Log.i(TAG, "STATE_ON");
                            setImageResource(DrawableIds.resId2131230948);
                            break;
                        }
                    }
                    break;
                }
                // A connected device gets its own icon. On disconnect the view falls back to the
                // enabled icon, without checking whether the adapter is still on.
                case BluetoothDevice.ACTION_ACL_CONNECTED:{
                    Log.i(TAG, "ACTION_ACL_CONNECTED");
                    setImageResource(DrawableIds.resId2131230949);
                    break;
                }
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:{
                    Log.i(TAG, "ACTION_ACL_DISCONNECTED");
                    setImageResource(DrawableIds.resId2131230948);
                    break;
                }
            }
        }
    }
}
