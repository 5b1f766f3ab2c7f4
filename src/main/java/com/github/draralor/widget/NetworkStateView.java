/*
 * Shows an icon for the current network type. update() asks NetworkUtils for the type and sets the
 * matching drawable and scale. Each constructor calls update() first, so the icon is correct
 * before any event arrives, and then registers on the default EventBus. Every NetworkStateEvent
 * triggers a fresh query, since the event's own contents are not read. destroy() unregisters.
 */
package com.github.draralor.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.NetworkUtils;

import app.model.NetworkStateEvent;

import app.resources.DrawableIds;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class NetworkStateView extends AppCompatImageView implements WidgetMarker {
    public NetworkStateView(Context context) {
        super(context);
        update();
        initNetwork();
    }

    public NetworkStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        update();
        initNetwork();
    }

    public NetworkStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        update();
        initNetwork();
    }

    private void initNetwork(){
        // The view stays registered until destroy() is called.
        EventBus.getDefault().register(this);
    }

    public void destroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkStateEvent event) {
        update();
    }

    public void update(){
        int type = NetworkUtils.getNetworkType(getContext());
        switch (type){
            case ConnectivityManager.TYPE_WIFI:{
                setImageResource(DrawableIds.resId2131231063);
                // Scale is set absolutely together with each icon, so switching types also
                // restores that type's size: 0.88 for Wi-Fi, 0.85 for Ethernet and 0.6 for mobile.
                setScaleX(0.88f);
                setScaleY(0.88f);
                break;
            }
            case ConnectivityManager.TYPE_ETHERNET:{
                setImageResource(DrawableIds.resId2131230961);
                setScaleX(0.85f);
                setScaleY(0.85f);
                break;
            }
            case ConnectivityManager.TYPE_MOBILE:{
                setImageResource(DrawableIds.resId2131231041);
                setScaleX(0.6f);
                setScaleY(0.6f);
                break;
            }
            // Any type value other than Wi-Fi, Ethernet or mobile gets this icon at scale 0.8.
            default: {
                setImageResource(DrawableIds.resId2131231064);
                setScaleX(0.8f);
                setScaleY(0.8f);
            }
        }
    }
}
