/*
 * Exercises the services the application starts, using Robolectric shadows and a fake clock: a
 * remote-config fetch served by a local HTTP server, plus connectivity and Bluetooth broadcasts
 * and the icons they redraw on the home screen. Each test gets the home screen through home(),
 * which waits for the package lists first. The test then changes shadow state or advances the
 * clock, and idles the main looper so receivers and posted work run before the assertions. The
 * fetch tests poll in short sleeps because the fetch completes off the test thread.
 */
package com.github.dorvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.github.draralor.widget.BluetoothStateView;
import com.github.draralor.widget.NetworkStateView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import app.event.FetchStatusEvent;
import app.remoteconfig.RemoteConfigManager;
import app.resources.DrawableIds;
import app.resources.ViewIds;

/** The services the application starts: remote config, network, Bluetooth and home key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StartupServicesTest {
    /**
     * JUnit creates a new instance for each test and Robolectric gives each test its own
     * application, so this field is that test's application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    /** Records what the app posts on the bus. */
    public static class Recorder {
        /**
         * A thread-safe list, because events may be posted from a worker thread while the test
         * thread polls the list; each entry is a FetchStatusEvent status.
         */
        final List<Integer> fetches = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(FetchStatusEvent event) {
            fetches.add(event.status);
        }
    }

    @Test
    public void dailyRefetchOfAHigherVersionCodeShowsTheSettingsBadges() throws Exception {
        // Port 0 lets the system choose a free port on the loopback address; the chosen port is
        // read back to build the config URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config", exchange -> {
            byte[] body = "{\"versionCode\": 2}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The config URL is passed through a system property. It is set before any screen starts a
        // fetch, and it is cleared in finally so that later tests do not reach the stopped server.
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
        try {
            // The same child id is looked up inside two different parents, the home screen's
            // fourth image button and a view on the more screen; both must start hidden.
            View homeDot = home().findViewById(ViewIds.fourthImageButton).findViewById(ViewIds.resId2131427628);
            View moreDot = Robolectric.buildActivity(MoreActivity.class).setup().get()
                    .findViewById(ViewIds.resId2131427637).findViewById(ViewIds.resId2131427628);
            assertEquals(View.GONE, homeDot.getVisibility());
            assertEquals(View.GONE, moreDot.getVisibility());

            // Moving the fake clock a full day ahead makes the daily refetch due, and that fetch
            // reads the local server's body with versionCode 2.
            ShadowSystemClock.advanceBy(Duration.ofHours(24));
            // Up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
            // results posted back from the fetch reach the views, and polling stops as soon as the
            // home badge shows.
            for (int i = 0; i < 500 && homeDot.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Both badges must now show, on the home screen and on the more screen, which was
            // built before the fetch.
            assertEquals(View.VISIBLE, homeDot.getVisibility());
            assertEquals(View.VISIBLE, moreDot.getVisibility());
        } finally {
            System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY);
            server.stop(0);
        }
    }

    @Test
    public void failedFetchReportsFailureAndKeepsTheDefault() throws Exception {
        // Here no local server is started and the URL property is left unset, so the fetch made
        // after the clock jump has nothing to reach.
        View homeDot = home().findViewById(ViewIds.fourthImageButton).findViewById(ViewIds.resId2131427628);
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        try {
            ShadowSystemClock.advanceBy(Duration.ofHours(24));
            // Polls up to about five seconds, until status 2 has been recorded.
            for (int i = 0; i < 500 && !recorder.fetches.contains(2); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The recorded statuses must include 1 and 2 and must never include 3.
            assertTrue(recorder.fetches.contains(1));
            assertTrue(recorder.fetches.contains(2));
            assertFalse(recorder.fetches.contains(3));
        } finally {
            // Unregistering in finally keeps the recorder off the process-wide default bus even
            // when an assertion fails.
            EventBus.getDefault().unregister(recorder);
        }
        // After the failed fetch, versionCode still reads 0 and the home badge stays hidden.
        assertEquals(0, RemoteConfigManager.getInstance(app).getLong("versionCode"));
        assertEquals(View.GONE, homeDot.getVisibility());
    }

    @Test
    public void connectivityBroadcastRedrawsTheNetworkIcon() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The null active network is set before the screen is built, so the icon's first drawing
        // sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NetworkStateView icon = home().findViewById(ViewIds.networkState);
        assertEquals(DrawableIds.resId2131231064, drawableId(icon));

        // Switches the shadow to a connected Wi-Fi network. The broadcast and the idle that follow
        // let the registered receiver redraw the icon from the new state.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DrawableIds.resId2131231063, drawableId(icon));
    }

    @Test
    public void bluetoothBroadcastsRedrawTheBluetoothIcon() throws Exception {
        // Bluetooth is disabled before the screen is built. The STATE_ON broadcast and then the
        // ACL_CONNECTED broadcast must each change the icon to a different drawable resource.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BluetoothStateView icon = home().findViewById(ViewIds.bluetoothState);
        assertEquals(DrawableIds.resId2131230950, drawableId(icon));

        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DrawableIds.resId2131230948, drawableId(icon));

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DrawableIds.resId2131230949, drawableId(icon));
    }

    /**
     * Waits for the package lists before building the home screen, then idles the main looper so
     * work posted during setup has run; every test here gets its screen this way.
     */
    private MainActivity home() throws InterruptedException {
        TvApps.awaitLoaded(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static int drawableId(ImageView view) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons are
        // compared by resource and not by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
