/*
 * Drives premium through the app's billing code under Robolectric. Play is simulated by
 * broadcasting a purchase report, and connection failures are observed as BillingStateEvents.
 * playReports fakes the report. clickHomeThirdButton and upgradeScreenAfterBuyPressed reset the
 * start queue and toasts and then act. onBillingState counts disconnects, but only in tests that
 * register the instance on the EventBus. newProcess clears the four singletons by reflection
 * before the class runs and again after each test, so premium state and bus subscribers do not
 * carry over between tests.
 */
package com.github.dorvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import app.billing.BillingManager;
import app.billing.BillingStateEvent;
import app.launcher.SettingsManager;
import app.resources.StringIds;
import app.resources.ViewIds;
import com.github.draralor.function.upgrade.PremiumState;
import com.github.draralor.function.upgrade.UpgradeManager;
import res.R;

/**
 * Premium: unpaid by default; Play's purchase report (the PURCHASES_UPDATED broadcast that the
 * billing library's ProxyBillingActivity sends, which the library turns into a Purchase for
 * BillingManager's listener) is the only way premium turns on. The host has no Play billing
 * service, so every connection attempt ends BILLING_UNAVAILABLE.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class PremiumTest {
    /**
     * The one product id that turns premium on; a report for any other id leaves it off and shows
     * no toast.
     */
    private static final String SKU = "premium_edition";

    private final Application app = RuntimeEnvironment.getApplication();
    /** BillingStateEvents with state 2 (disconnected): one per failed connection to Play billing. */
    private int billingUnavailable;

    /** Each test starts as a new process: no premium, no billing client, an empty event bus. */
    @BeforeClass
    public static void newProcess() throws Exception {
        // EventBus keeps its default in the field defaultInstance and the other three classes in
        // instance. Nulling them makes the next lookup through each class start from null, and a
        // renamed field fails the run with NoSuchFieldException.
        for (Class<?> c : new Class<?>[]{EventBus.class, PremiumState.class, UpgradeManager.class, BillingManager.class}) {
            Field f = c.getDeclaredField(c == EventBus.class ? "defaultInstance" : "instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @After
    public void tearDown() throws Exception {
        newProcess();
    }

    @Subscribe
    public void onBillingState(BillingStateEvent event) {
        // Other states are ignored; the count is only the number of failed connections seen since
        // this instance registered.
        if (event.state == 2) {
            billingUnavailable++;
        }
    }

    private void idle(long ms) {
        // idleFor advances the main looper's clock by ms and runs every task that becomes due, so
        // delayed retries fire; idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Play reports a purchase of {@code sku} to the app; purchaseState 4 = pending. */
    private void playReports(String sku, int purchaseState, boolean acknowledged) {
        // Setting the package keeps the broadcast inside this app. The JSON carries the fields the
        // billing library reads from INAPP_PURCHASE_DATA, with productId, purchaseState and
        // acknowledged taken from the arguments.
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(app.getPackageName());
        update.putExtra("RESPONSE_CODE", 0);
        update.putExtra("INAPP_PURCHASE_DATA", "{\"orderId\":\"GPA.1\",\"packageName\":\"" + app.getPackageName()
                + "\",\"productId\":\"" + sku + "\",\"purchaseTime\":1,\"purchaseState\":" + purchaseState
                + ",\"purchaseToken\":\"token\",\"acknowledged\":" + acknowledged + "}");
        update.putExtra("INAPP_DATA_SIGNATURE", "signature");
        app.sendBroadcast(update);
        // The broadcast is only delivered when the main looper runs, so the asserts after a call
        // already see its effect.
        idle(0);
    }

    private void clickHomeThirdButton(MainActivity main) {
        // Earlier starts and toasts are cleared so the asserts after the click see only what the
        // click did.
        shadowOf(app).clearNextStartedActivities();
        ShadowToast.reset();
        main.findViewById(ViewIds.thirdImageButton).performClick();
        idle(0);
    }

    private UpgradeActivity upgradeScreenAfterBuyPressed() {
        // Registering before the screen is built means every disconnect event from here on is
        // counted; the tests then see exactly one, from the buy press.
        EventBus.getDefault().register(this);
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        upgrade.findViewById(ViewIds.section1).performClick();
        idle(0);
        return upgrade;
    }

    @Test
    public void homeOffersTheUpgradeUntilPlayReportsThePremiumSku() throws Exception {
        TvApps.awaitLoaded(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(PremiumState.isPremium(app));
        clickHomeThirdButton(main);
        // While unpaid, the home button opens the upgrade screen.
        assertEquals(UpgradeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        playReports("some_other_item", 0, true);
        assertFalse(PremiumState.isPremium(app));
        assertNull(ShadowToast.getTextOfLatestToast());

        playReports(SKU, 0, true);
        assertTrue(PremiumState.isPremium(app));
        assertEquals(app.getString(R.string.Upgrade_title), ShadowToast.getTextOfLatestToast());
        // Once premium, the same button starts nothing and shows the welcome toast instead.
        clickHomeThirdButton(main);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(StringIds.welcome_to_premium), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeScreenListsFeaturesOpensThePaidAppAndClosesOnPurchase() {
        UpgradeActivity upgrade = upgradeScreenAfterBuyPressed();
        // The buy button asked Play; with no billing service it fails, and no purchase flow starts.
        assertEquals(1, billingUnavailable);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(upgrade.isFinishing());

        RecyclerView rows = upgrade.findViewById(ViewIds.verticalList);
        // Twelve feature rows. Row 0 starts nothing, row 1 opens the child-mode settings, and row
        // 11 is checked by title only.
        assertEquals(12, rows.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.Component_Home), title(row(rows, 0)));
        assertEquals(app.getString(R.string.Component_Child_Mode_Settings), title(row(rows, 1)));
        assertEquals(app.getString(R.string.Component_Other_Feature_Manager), title(row(rows, 11)));
        row(rows, 0).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        row(rows, 1).performClick();
        assertEquals(ChildModeSettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        upgrade.findViewById(ViewIds.section2).performClick();
        // The second section opens the paid app's store page, with the intent restricted to the
        // Play Store package.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.github.albumtvlauncherpro", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        // A premium report arriving while the upgrade screen is open closes that screen.
        playReports(SKU, 0, true);
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void childModeKeepsTheFeatureRowsShut() {
        SettingsManager settings = SettingsManager.getInstance(app);
        // Mode 3 is child mode (see SettingsTest's card). The finally block puts mode 1 back even
        // when an assertion fails.
        settings.setSwitchMode(3);
        try {
            UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
            shadowOf(app).clearNextStartedActivities();
            row(upgrade.findViewById(ViewIds.verticalList), 1).performClick();
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            settings.setSwitchMode(1);
        }
    }

    @Test
    public void premiumIsAskedForAgainWhenTheNetworkComesBackAndOnResume() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(connectivity);
        // The default network info is kept so it can be restored after the device is made to look
        // offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        EventBus.getDefault().register(this);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1300);
        // Asked at start, then twice more (500 and 1250 ms later).
        assertEquals(3, billingUnavailable);

        // With no active network, the connectivity broadcast leads to no new attempt and the count
        // stays at 3. Restoring the network repeats the three timed attempts (3 to 6), and a pause
        // followed by a resume does the same again (6 to 9).
        network.setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(1300);
        assertEquals(3, billingUnavailable);
        network.setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(1300);
        assertEquals(6, billingUnavailable);

        main.pause().resume();
        idle(1300);
        assertEquals(9, billingUnavailable);
    }

    @Test
    public void purchaseNotYetAcknowledgedOrStillPendingGrantsNothing() {
        UpgradeActivity upgrade = upgradeScreenAfterBuyPressed();
        // Bought but not acknowledged: the acknowledgement cannot reach Play here, so after the
        // retries nothing is granted.
        playReports(SKU, 0, false);
        assertFalse(PremiumState.isPremium(app));
        // A pending report (state 4) grants nothing either; the screen stays open and no toast
        // appears.
        playReports(SKU, 4, false);
        assertFalse(PremiumState.isPremium(app));
        assertFalse(upgrade.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a fresh holder and binds it directly instead of reading laid-out children, so rows
     * outside the visible area, such as row 11, can be checked. Every position is assumed to use
     * view type 0. The holder is never attached; clicks work only through listeners set while
     * binding.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(ViewIds.titleText)).getText().toString();
    }
}
