/*
 * Singleton over BillingManager that queries and buys the premium_edition in-app item and opens
 * the upgrade screen. refreshPremium sends the same query request three times within 1.25 seconds,
 * while a flag blocks overlapping refreshes; purchase sends a separate request tied to an
 * activity. Network events with state 1 trigger a refresh, but only after release() has registered
 * the instance on the default EventBus.
 */
package com.github.draralor.function.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.billing.BillingManager;
import app.billing.BillingManager.PurchaseRequest;
import app.model.NetworkStateEvent;
import app.navigation.NetworkMonitor;
import app.navigation.Router;

import handler.MainHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class UpgradeManager {
    private static UpgradeManager instance;

    private Context appContext;
    private BillingManager settings;

    private UpgradeManager(Context context) {
        appContext = context.getApplicationContext();
        settings = BillingManager.getInstance(appContext);
    }

    /**
     * Set while a refresh sends its three requests, so overlapping calls do not query again.
     */
    private boolean checking = false;

    public static UpgradeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager(context);
                }
            }
        }
        return instance;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkStateEvent event) {
        if (event.state == 1) {
            refreshPremium();
        }
    }

    /**
     * Returns without setting the flag when offline, so a later call, such as one from a network
     * event, can try again.
     */
    public void refreshPremium() {
        if (checking) {
            return;
        }
        // 检测网络是否连接
        if (!NetworkMonitor.isNetworkAvailable(appContext)) {
            return;
        }

        checking = true;
        final BillingManager billing = BillingManager.getInstance(appContext);
        // Uses request code 4 with no activity, unlike purchase, which uses 5 and passes an
        // activity.
        final PurchaseRequest request = BillingManager.createRequest(
                BillingManager.TYPE_INAPP,
                4,
                "premium_edition", null);
        billing.launchPurchase(request);
        // 延时再次请求
        MainHandler.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                billing.launchPurchase(request);
            }
        }, 500);
        // The flag clears only in this last run, 1250 ms after the first request, so calls in that
        // window return at once.
        MainHandler.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                billing.launchPurchase(request);
                checking = false;
            }
        }, 1250);
    }

    public void release() {
        EventBus.getDefault().register(this);
        // Marks premium_edition as an in-app item in BillingManager.
        settings.markSkuInApp("premium_edition");
    }

    public void purchase(Activity activity) {
        final BillingManager billing = BillingManager.getInstance(appContext);
        final PurchaseRequest request = BillingManager.createRequest(
                BillingManager.TYPE_INAPP,
                5,
                "premium_edition", activity);
        billing.launchPurchase(request);
    }

    /**
     * 打开升级界面
     */
    public void openUpgradeActivity(Context context) {
        Router router = Router.getInstance(context.getApplicationContext());
        Intent intent = new Intent();
        intent.setClass(context, router.getActivityClass("KEY_UPGRADE"));
        // Needed because the context may not be an activity, such as the application context, and
        // starting an activity from a non-activity context requires this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
