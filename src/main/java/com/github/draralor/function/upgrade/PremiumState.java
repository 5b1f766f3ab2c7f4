/*
 * Holds an app-wide premium flag that is updated from purchase events on the default EventBus. The
 * single instance registers itself on creation and keeps the application context, so it stays
 * subscribed for the life of the process.
 */
package com.github.draralor.function.upgrade;

import android.content.Context;
import android.widget.Toast;

import app.billing.BillingManager;
import app.billing.PurchaseEvent;
import res.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class PremiumState {
    private static PremiumState instance;
    private Context context;
    // 默认正常用户
    private boolean premium = false;
    private int state = 1;

    private PremiumState(Context context) {
        this.context = context.getApplicationContext();
        EventBus.getDefault().register(this);
    }

    public static PremiumState getInstance(Context context) {
        if (instance == null) {
            synchronized (PremiumState.class) {
                if (instance == null) {
                    instance = new PremiumState(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static boolean isPremium(Context context) {
        return getInstance(context).hasPremium();
    }

    private void setPremium(boolean premium) {
        this.premium = premium;
    }

    /**
     * Returns true when the state field is 2; otherwise returns the flag set by purchase events.
     */
    public boolean hasPremium() {
        if (state == 2) {
            return true;
        }
        return premium;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PurchaseEvent event) {
        // Ignores events for items BillingManager does not track. The local state below shadows
        // the field, which this method leaves unchanged.
        if (!BillingManager.getInstance(context).hasSkuState(event.sku)) {
            return;
        }
        int state = event.state;
        if (state == 2) {
            setPremium(true);
        } else if (state == 3) {
            setPremium(true);
            Toast.makeText(context, context.getString(R.string.Upgrade_title), Toast.LENGTH_LONG).show();
        } else if (state == 1) {
            // A state 1 event never clears premium once it is set; it only keeps false as false.
            if (hasPremium()) {
                return;
            } else {
                setPremium(false);
            }
        }
    }
}
