/*
 * Wraps a single Play Billing client that turns purchase requests into asynchronous query,
 * acknowledge and purchase-flow calls, reporting outcomes as EventBus events instead of return
 * values. A caller builds a PurchaseRequest with createRequest and passes it to launchPurchase.
 * runWhenConnected opens the connection if needed, and routeRequest then sends the request to a
 * purchase-history query or an owned-purchases query according to its state. Owned purchases go
 * through handleOwnedPurchases and processPurchase, which acknowledges them before broadcasting
 * PurchaseEvents, while unowned ones may fall through to querySkuDetails and launchPurchaseFlow.
 * Purchases finished in the billing UI come back through purchasesUpdatedListener, and connection
 * changes are kept in connectionState and announced as BillingStateEvent.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * google play billing api.
 */
public class BillingManager {
    /**
     * Product kinds; PurchaseRequest.getSkuType maps TYPE_INAPP to the in-app SKU type and any
     * other value to subscriptions.
     */
    public static final Integer TYPE_INAPP = 1;
    public static final Integer TYPE_SUBS = 2;
    /**
     * Connection states; these are also the values carried by BillingStateEvent.
     */
    private static final int CONNECTION_CONNECTED = 1;
    private static final int CONNECTION_DISCONNECTED = 2;
    private BillingClient billingClient;
    private Context context;
    /**
     * Starts disconnected so the first request opens the connection; only the setup and disconnect
     * callbacks change it.
     */
    private int connectionState = CONNECTION_DISCONNECTED;
    private static BillingManager instance;


    /**
     * Single event update listener
     */
    private PurchasesUpdatedListener purchasesUpdatedListener
            = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(
                BillingResult billingResult,
                List<Purchase> purchases) {
            // Results of launchBillingFlow arrive here, and each returned purchase is processed as
            // just purchased; error codes, user cancellation and null or empty lists post nothing.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && purchases != null &&
                    purchases.size() != 0) {
                for (Purchase purchase : purchases) {
                    processPurchase(purchase, true);
                }
            }
        }
    };


    /**
     * Private so that instances come only from getInstance, which keeps one client and one
     * connection state for the process.
     */
    private BillingManager(Context context) {
        this.context = context;
        skuStates = new HashMap<>();
        // The purchasesUpdatedListener field initializer runs before this constructor body, so the
        // listener is non-null here; enabling pending purchases lets pending ones be delivered,
        // and processPurchase neither acknowledges nor broadcasts those.
        billingClient = BillingClient.newBuilder(this.context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
    }

    /**
     * Returns the product kind recorded by markSkuInApp, falling back to TYPE_INAPP for SKUs that
     * were never marked.
     */
    private int getSkuState(String productId) {
        if (skuStates.containsKey(productId)) {
            return skuStates.get(productId);
        }
        return TYPE_INAPP;
    }

    /**
     * Acknowledge attempts left; a single counter shared by all purchases, decremented on each
     * failed acknowledgement and reset to 3 when it runs out.
     */
    private int retryCount = 3;

    /**
     * An acknowledged purchase is broadcast at once; an unacknowledged PURCHASED one is
     * acknowledged first and broadcast only after the server confirms. Example: starting at 3,
     * three failed acknowledgements bring the counter to 0, and the next call resets it to 3 and
     * gives up without posting any event.
     */
    private void processPurchase(Purchase purchase, boolean justPurchase) {

        if (purchase.isAcknowledged()) {
            // Grant entitlement to the user.
            broadcastPurchaseStates(purchase, justPurchase);
        } else {
            if (retryCount <= 0) {
                retryCount = 3;
                return;
            }
            // acknowledge
            // If purchase state is PURCHASED and is not Acknowledged
            // then we must acknowledge the purchase
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && !purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(
                        acknowledgePurchaseParams,
                        new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    broadcastPurchaseStates(purchase, justPurchase);
                                } else {
                                    // The recursive call retries with the same purchase; the
                                    // counter check at the top of processPurchase ends the loop.
                                    retryCount--;
                                    processPurchase(purchase, justPurchase);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Handles a non-empty owned-purchases result. Only the first purchase whose SKUs include
     * request.sku (case is ignored) is acted on, and then the method returns. A PURCHASED match is
     * acknowledged and broadcast as already owned. A match in any other state posts
     * STATE_UNPURCHASED, and for an expire request the purchase flow is then reopened.
     */
    private void handleOwnedPurchases(final PurchaseRequest request, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            ArrayList<String> purchasedSkus = purchase.getSkus();
            boolean match = false;
            for (String purchased : purchasedSkus) {
                if (request.sku.equalsIgnoreCase(purchased)) {
                    match = true;
                    break;
                }
            }
            if (match) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    processPurchase(purchase, false);
                } else {
                    PurchaseEvent event = new PurchaseEvent();
                    event.sku = request.sku;
                    event.type = request.type;
                    event.state = PurchaseEvent.STATE_UNPURCHASED;
                    EventBus.getDefault().post(event);
                    if (request.state == PurchaseRequest.STATE_EXPIRE) {
                        querySkuDetails(request);
                    }
                }
                // 自动续费 就不启动 订阅
                if (request.state == PurchaseRequest.STATE_LAUNCH_PURCHASE_SUBS
                        && !purchase.isAutoRenewing()) {
                    // This check runs for any matched state, so a subscribe request on a matched
                    // subscription that is not auto-renewing, whether purchased or pending, still
                    // reaches the purchase screen.
                    querySkuDetails(request);
                }
                // Example: an expire request whose match is PURCHASED only goes through
                // processPurchase, so no purchase flow starts.
                return;
            }
        }
        // No purchase carries the requested SKU, so this is handled like an empty result in
        // queryPurchases. Launch and expire requests go on to SKU details, ownership and
        // auto-renew checks report unpurchased, and any other state posts nothing.
        if (request.state == PurchaseRequest.STATE_LAUNCH_PURCHASE_SUBS
                || request.state == PurchaseRequest.STATE_EXPIRE) {
            querySkuDetails(request);
        } else if (request.state == PurchaseRequest.STATE_QUERY_ISOWNED
                || request.state == PurchaseRequest.STATE_AUTO_RENEW) {
            PurchaseEvent event = new PurchaseEvent();
            event.sku = request.sku;
            event.type = request.type;
            event.state = PurchaseEvent.STATE_UNPURCHASED;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Posts one PurchaseEvent per SKU in the purchase. justPurchase separates purchases that just
     * completed in the billing flow from ones found by a query, and any non-PURCHASED state
     * reports unpurchased.
     */
    private void broadcastPurchaseStates(Purchase purchase, boolean justPurchase) {
        for (String purchased : purchase.getSkus()) {
            PurchaseEvent event = new PurchaseEvent();
            event.sku = purchased;
            // The type is read from skuStates rather than from a request, because the
            // update-listener path has no request to read it from.
            event.type = getSkuState(purchased);
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                Log.i("GPED", "GPED");
                if (justPurchase) {
                    event.state = PurchaseEvent.STATE_JUST_PURCHASED;
                } else {
                    event.state = PurchaseEvent.STATE_PURCHASED;
                }
            } else {
                event.state = PurchaseEvent.STATE_UNPURCHASED;
            }
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Reports purchase history for the request's SKU type. Each record posts one event labelled
     * with request.sku, even when the record belongs to another SKU, so several records yield
     * several events. A null or empty list posts a single STATE_NO_HISTORY, and a failed query
     * posts nothing.
     */
    private void queryPurchaseHistory(final PurchaseRequest request) {
        String skuType = request.getSkuType();
        billingClient.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (list != null && list.size() != 0) {
                        for (PurchaseHistoryRecord history : list) {
                            PurchaseEvent event = new PurchaseEvent();
                            event.sku = request.sku;
                            event.type = request.type;
                            String token = history.getPurchaseToken();
                            long purchaseTime = history.getPurchaseTime();
                            // A record counts as history only when it has a non-empty token and a
                            // positive purchase time.
                            if (!TextUtils.isEmpty(token) && purchaseTime > 0) {
                                event.state = PurchaseEvent.STATE_HAS_HISTORY;
                            } else {
                                event.state = PurchaseEvent.STATE_NO_HISTORY;
                            }
                            EventBus.getDefault().post(event);
                        }
                    } else {
                        PurchaseEvent event = new PurchaseEvent();
                        event.sku = request.sku;
                        event.type = request.type;
                        event.state = PurchaseEvent.STATE_NO_HISTORY;
                        EventBus.getDefault().post(event);
                    }
                }
            }
        });
    }

    /**
     * Queries the currently owned purchases of the request's SKU type; a non-OK response posts
     * nothing, so the caller receives no event.
     */
    private void queryPurchases(final PurchaseRequest request) {
        String skuType = request.getSkuType();
        billingClient.queryPurchasesAsync(skuType, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Null and empty results both mean nothing is owned.
                    if (purchasesList == null || purchasesList.size() == 0) {
                        // Process the result.
                        if (request.state == PurchaseRequest.STATE_LAUNCH_PURCHASE_SUBS
                                || request.state == PurchaseRequest.STATE_EXPIRE) {
                            querySkuDetails(request);
                        } else if (request.state == PurchaseRequest.STATE_QUERY_ISOWNED
                                || request.state == PurchaseRequest.STATE_AUTO_RENEW) {
                            PurchaseEvent event = new PurchaseEvent();
                            event.sku = request.sku;
                            event.type = request.type;
                            event.state = PurchaseEvent.STATE_UNPURCHASED;
                            EventBus.getDefault().post(event);
                        }
                    } else {
                        handleOwnedPurchases(request, purchasesList);
                    }
                }
            }
        });
    }

    /**
     * Fetches details for the single requested SKU so that a purchase flow can be built from them.
     * Only launch and expire requests continue to launchPurchaseFlow, and a failed query ends the
     * request with no event.
     */
    private void querySkuDetails(final PurchaseRequest request) {
        List<String> skuList = new ArrayList<>();
        skuList.add(request.sku);
        SkuDetailsParams.Builder params =
                SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(request.getSkuType());


        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                         List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (request.state == PurchaseRequest.STATE_LAUNCH_PURCHASE_SUBS
                                    || request.state == PurchaseRequest.STATE_EXPIRE) {
                                launchPurchaseFlow(request, skuDetailsList);
                            }
                        }
                    }
                });
    }

    /**
     * Starts the billing UI for the detail whose SKU equals request.sku exactly, case-sensitive
     * unlike the ownership match. A null or empty list, or a null activity, launches nothing, and
     * the outcome of a launch arrives later through purchasesUpdatedListener.
     */
    private void launchPurchaseFlow(PurchaseRequest request, List<SkuDetails> details) {
        if (details != null && details.size() != 0) {
            for (SkuDetails skuDetails : details) {
                if (skuDetails.getSku().equals(request.sku)) {
                    BillingFlowParams purchaseParams =
                            BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .build();
                    if (request.activity == null) {
                        return;
                    }
                    billingClient.launchBillingFlow(request.activity, purchaseParams);
                }
            }
        }
    }

    /**
     * The two history states read purchase history and the other four read owned purchases; a
     * state outside the PurchaseRequest constants is dropped without an event.
     */
    private void routeRequest(PurchaseRequest request) {
        if (request.state == PurchaseRequest.STATE_QUERY_ISSUBS) {
            queryPurchaseHistory(request);
        } else if (request.state == PurchaseRequest.STATE_QUERY_ISOWNED) {
            queryPurchases(request);
        } else if (request.state == PurchaseRequest.STATE_LAUNCH_PURCHASE_SUBS) {
            queryPurchases(request);
        } else if (request.state == PurchaseRequest.STATE_QUERY_HISTORY) {
            queryPurchaseHistory(request);
        } else if (request.state == PurchaseRequest.STATE_AUTO_RENEW) {
            queryPurchases(request);
        } else if (request.state == PurchaseRequest.STATE_EXPIRE) {
            queryPurchases(request);
        }
    }

    /**
     * State picks the route in routeRequest, and the activity is used only when a purchase flow is
     * launched.
     */
    public static PurchaseRequest createRequest(int type, int state, String sku, Activity activity) {
        return new PurchaseRequest(type, state, sku, activity);
    }

    /**
     * Routes immediately when the last known state is connected. Otherwise it starts a connection
     * and routes only after a successful setup, so a request made while setup fails is dropped.
     * Both setup outcomes, and later disconnections, are posted as BillingStateEvent.
     */
    private void runWhenConnected(final PurchaseRequest request) {
        if (connectionState == CONNECTION_CONNECTED) {
            routeRequest(request);
        } else {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        connectionState = CONNECTION_CONNECTED;
                        routeRequest(request);
                    } else {
                        connectionState = CONNECTION_DISCONNECTED;
                    }
                    EventBus.getDefault().post(new BillingStateEvent(connectionState));
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Marking the client disconnected makes the next request call startConnection
                    // again.
                    connectionState = CONNECTION_DISCONNECTED;
                    EventBus.getDefault().post(new BillingStateEvent(connectionState));
                }
            });
        }
    }

    /**
     * Lazily creates the single instance; the context from the first call is kept, and the
     * arguments of later calls are ignored.
     */
    public static BillingManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Product kind per SKU, filled by markSkuInApp and read by broadcastPurchaseStates.
     */
    private HashMap<String, Integer> skuStates;

    public void markSkuInApp(String sku) {
        skuStates.put(sku, TYPE_INAPP);
    }

    /**
     * Public entry point; results arrive only as EventBus events.
     */
    public void launchPurchase(PurchaseRequest request) {
        runWhenConnected(request);
    }

    /**
     * True once markSkuInApp has recorded the SKU.
     */
    public boolean hasSkuState(String sku) {
        return skuStates.containsKey(sku);
    }

    /**
     * Describes one billing operation: the product kind, the SKU, which check or flow to run, and
     * the activity that hosts a purchase screen.
     */
    public static class PurchaseRequest {
        public static final int STATE_QUERY_ISOWNED = 1;
        public static final int STATE_LAUNCH_PURCHASE_SUBS = 2;
        public static final int STATE_QUERY_ISSUBS = 3;
        public static final int STATE_AUTO_RENEW = 4;
        public static final int STATE_EXPIRE = 5;
        public static final int STATE_QUERY_HISTORY = 6;
        public int type;
        public int state;
        public String sku;
        public Activity activity;

        public PurchaseRequest(int type, int state, String sku, Activity activity) {
            this.type = type;
            this.state = state;
            this.sku = sku;
            this.activity = activity;
        }

        /**
         * Example: type 1 gives the in-app type, while 2 or any other value gives subscriptions.
         */
        public String getSkuType() {
            if (type == TYPE_INAPP) {
                return BillingClient.SkuType.INAPP;
            }
            return BillingClient.SkuType.SUBS;
        }
    }
}
