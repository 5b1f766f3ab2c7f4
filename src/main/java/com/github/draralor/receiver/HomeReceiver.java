package com.github.draralor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import app.model.ScreenEvent;

/**
 * Posts a ScreenEvent when the system closes its dialogs because the home key was pressed.
 */
public class HomeReceiver extends BroadcastReceiver {
    /**
     * Value of the "reason" extra when the dialogs close because of the home key.
     */
    private static final String REASON_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other reason, or a missing extra, posts nothing.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && REASON_HOME_KEY.equals(intent.getStringExtra("reason"))) {
            EventBus.getDefault().post(new ScreenEvent());
        }
    }
}
