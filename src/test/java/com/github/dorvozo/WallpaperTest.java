/*
 * Robolectric tests for the wallpaper, item-background and focus-settings screens. Each test
 * clicks laid-out RecyclerView cells, then checks what BackgroundConfigManager stored and what the
 * home, more and child-mode screens draw. Persistence is checked through restarted(), a fresh
 * manager that reloads, so a value held only in the singleton's memory would fail. Each premium
 * gate is clicked once before buyPremium() and once after it. Every test runs behind a proxy with
 * no listener, and teardown waits for HttpClient threads before the proxy and AppState are put
 * back.
 */
package com.github.dorvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.StateSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.github.draralor.entity.ResEntity;
import com.github.draralor.function.main.BaseMainActivity;
import com.github.draralor.function.upgrade.PremiumState;
import com.github.jallalia.dialog.Standard2ButtonDialog;

import java.io.File;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.util.SharedPreferencesUtils;
import app.launcher.BackgroundConfigManager;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.ui.binding.CardBinding;
import app.ui.binding.HomeGridBinding;
import app.ui.binding.InfoCardBinding;
import app.ui.binding.InfoRowBinding;
import app.ui.binding.PlayerLayoutBinding;

/** Wallpapers, item backgrounds and the focus frame and flag: picked, stored, shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class WallpaperTest {
    /**
     * Must be the list address the app fetches, because the online test names its cache file by
     * this string's SHA-256.
     */
    private static final String ONLINE = "https://backgrounds.example/backgroundConfig2.json";
    /**
     * Grid ids of the wallpaper screen and of the item-background screen.
     */
    private static final int WALLS = ViewIds.headerGrid, ITEMS = ViewIds.optionGrid;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved in setUp and restored in tearDown, so later tests in the same JVM get the selector
     * they started with.
     */
    private ProxySelector systemProxies;

    /** Every request goes to a proxy on a closed 127.0.0.1 port: the online list is unreachable. */
    @Before
    public void setUp() throws Exception {
        int port;
        // Port 0 lets the system pick a free loopback port, and closing the socket when the try
        // block ends leaves nothing listening there, so connections through the proxy are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        systemProxies = ProxySelector.getDefault();
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", port)));
        TvApps.awaitLoaded(app);
    }

    @After
    public void tearDown() throws Exception {
        // Runs before the proxy is restored, so a fetch still in flight ends against the closed
        // port and never reaches the real network.
        awaitFetch();
        ProxySelector.setDefault(systemProxies);
        AppState.reset();
    }

    private static void awaitFetch() throws InterruptedException {
        // Joins each live thread named HttpClient for up to ten seconds, so a thread not yet
        // started when this runs is not waited for.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("HttpClient".equals(thread.getName())) {
                thread.join(10000);
            }
        }
        // Idling the main looper delivers the results those threads posted, so the screen reflects
        // them before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(Activity activity) {
        TvApps.layout(activity.getWindow().getDecorView());
    }

    /** A laid-out cell (the premium gates read the holder's adapter position). */
    private static View cell(Activity activity, int gridId, int position) {
        RecyclerView grid = activity.findViewById(gridId);
        // Scrolling and then laying out makes sure a holder exists for the position;
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and the
        // next line would then throw.
        grid.scrollToPosition(position);
        layout(activity);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Activity activity, int gridId, int... positions) {
        // Clicks run in the given order, and each one meets the selection the one before it left;
        // the limit test depends on this.
        for (int position : positions) {
            cell(activity, gridId, position).performClick();
        }
    }

    private static int count(Activity activity, int gridId) {
        return ((RecyclerView) activity.findViewById(gridId)).getAdapter().getItemCount();
    }

    private static View content(Activity activity) {
        // The first child of the content frame is the root of the activity's inflated layout,
        // which the binding classes bind to.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private int drawable(String name) {
        // The id is looked up at run time, so expected values follow this build's resource ids.
        return app.getResources().getIdentifier(name, "drawable", app.getPackageName());
    }

    private static int res(Drawable drawable) {
        // Robolectric records the resource id a drawable was loaded from.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** What Glide was asked to load into the view. */
    private static Object glideModel(ImageView view) {
        // Reads the private model field of the request Glide stored on the view; for a drawable
        // pick this is the Integer resource id.
        return ReflectionHelpers.getField(new DrawableImageViewTarget(view).getRequest(), "model");
    }

    private BackgroundConfigManager manager() {
        return BackgroundConfigManager.getInstance(app);
    }

    private BackgroundConfigManager restarted() {
        // A new manager rather than the shared instance, so only what was persisted can come back.
        BackgroundConfigManager manager = new BackgroundConfigManager(app);
        manager.reload();
        return manager;
    }

    private Activity openWallpapers() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(WallPagerManagerActivity.class).setup().get();
        // Waits for the attempt to fetch the online list, so the grid count includes whatever that
        // attempt added.
        awaitFetch();
        return screen;
    }

    private MainActivity openMain() {
        // Installs one TV app so the home grid has a first tile to inspect.
        TvApps.install(app, "com.example.tv", "Tv", true);
        Intent intent = new Intent(app, MainActivity.class).putExtra(BaseMainActivity.KEY_PAGER_MODE, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        layout(main);
        return main;
    }

    private static View firstTile(MainActivity main) {
        return ((ViewGroup) main.findViewById(ViewIds.horizontalGrid)).getChildAt(0);
    }

    /** The upgrade screen's buy button, then Play reports the purchase. */
    private void buyPremium() {
        Robolectric.buildActivity(UpgradeActivity.class).setup().get().findViewById(ViewIds.section1).performClick();
        TvApps.playReportsPremium(app);
        // Guards the premium state, so a later pass proves the gate opened and not that the
        // purchase failed.
        assertTrue(PremiumState.isPremium(app));
    }

    @Test
    public void offlineTheBuiltInWallpapersStayAndPastTheTwentyFourthNeedPremium() throws Exception {
        Activity screen = openWallpapers();
        // With the network refused, only the 26 built-in wallpapers are listed.
        assertEquals(26, count(screen, WALLS));
        ResEntity before = manager().getWallpaper();

        // Positions 0 to 23, the first twenty-four, hide the title; position 24 shows it.
        assertEquals(View.INVISIBLE, CardBinding.bind(cell(screen, WALLS, 23)).titleText.getVisibility());
        assertEquals(View.VISIBLE, CardBinding.bind(cell(screen, WALLS, 24)).titleText.getVisibility());
        click(screen, WALLS, 24);
        // Without premium the click opens the two-button dialog and the stored wallpaper stays
        // unchanged.
        assertTrue(ShadowDialog.getLatestDialog() instanceof Standard2ButtonDialog);
        assertEquals(before, manager().getWallpaper());

        buyPremium();
        click(screen, WALLS, 24);
        // After the purchase the same click goes through; position 24 maps to bg_main_24.
        assertEquals("bg_main_24", manager().getWallpaper().resName);
    }

    @Test
    public void aPickedWallpaperShowsOnHomeMoreAndChildModeAndIsMarkedOnReturn() throws Exception {
        click(openWallpapers(), WALLS, 3);
        int picked = drawable("bg_main_3");
        assertEquals(picked, restarted().getWallpaper().resId);

        // The home, more and child-mode screens all ask Glide for the picked resource id.
        assertEquals(picked, glideModel(openMain().findViewById(ViewIds.mainImage)));
        Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(picked, glideModel(HomeGridBinding.bind(content(more)).ivBackground));
        Activity child = Robolectric.buildActivity(ChildModeActivity.class).setup().get();
        assertEquals(picked, glideModel(PlayerLayoutBinding.bind(content(child)).image2));

        Activity again = openWallpapers();
        // Only the picked cell shows its mark: position 3 shows it, position 0 does not.
        assertEquals(View.VISIBLE, CardBinding.bind(cell(again, WALLS, 3)).secondImage.getVisibility());
        assertEquals(View.GONE, CardBinding.bind(cell(again, WALLS, 0)).secondImage.getVisibility());
    }

    @Test
    public void onlineWallpapersFollowTheBuiltInOnes() throws Exception {
        // HttpClient's cache entry for the list (named by the URL's SHA-256), fresh for 30 days.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(ONLINE.getBytes(StandardCharsets.UTF_8));
        // %064x on a positive BigInteger prints the 32-byte digest as 64 hex digits and keeps any
        // leading zeros.
        File cached = new File(new File(app.getCacheDir(), "http"), String.format("%064x", new BigInteger(1, key)));
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), "{\"data\":[\"http://127.0.0.1:9/a.jpg\",\"http://127.0.0.1:9/b.jpg\"]}"
                .getBytes(StandardCharsets.UTF_8));
        Activity screen = openWallpapers();
        // The two cached addresses follow the 26 built-in wallpapers, 26 + 2 = 28, so b.jpg lands
        // at position 27.
        assertEquals(28, count(screen, WALLS));
        assertEquals("http://127.0.0.1:9/b.jpg", glideModel(CardBinding.bind(cell(screen, WALLS, 27)).coverImage));
    }

    @Test
    public void aToggledItemBackgroundIsStoredAndLeavingRefreshesTheHomeTiles() {
        MainActivity main = openMain();
        ActivityController<ItemBackgroundManagerActivity> controller =
                Robolectric.buildActivity(ItemBackgroundManagerActivity.class).setup();
        Activity screen = controller.get();
        View first = cell(screen, ITEMS, 0);
        assertEquals(View.VISIBLE, InfoRowBinding.bind(first).icon.getVisibility());
        first.performClick();
        // Clicking unchecks the first cell; the starting set of three loses position 0 and two
        // remain.
        assertEquals(View.GONE, InfoRowBinding.bind(first).icon.getVisibility());
        assertEquals(2, restarted().getItemBackgrounds().size());

        // The home tiles refresh only after the screen is torn down and the looper is idled; after
        // a new layout the first tile shows bg_item_2.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        layout(main);
        assertEquals(drawable("bg_item_2"), res(firstTile(main).findViewById(ViewIds.bgImage).getBackground()));
    }

    @Test
    public void atLeastOneAndAtMostSevenItemBackgroundsAndPastTheSixthOnlyWithPremium() {
        Activity screen = Robolectric.buildActivity(ItemBackgroundManagerActivity.class).setup().get();
        // Trace: clicks at 0 and 1 leave one background; the click at 2 would leave none, so it is
        // refused with the minimum toast.
        click(screen, ITEMS, 0, 1, 2);
        assertEquals(app.getString(StringIds.minItemBackgroundsMessage), ShadowToast.getTextOfLatestToast());
        assertEquals(1, manager().getItemBackgrounds().size());

        // Trace: positions 0, 1, 3, 4 and 5 raise the count to six; the click at 6 would make a
        // seventh, so it opens the premium dialog.
        click(screen, ITEMS, 0, 1, 3, 4, 5, 6);
        assertTrue(ShadowDialog.getLatestDialog() instanceof Standard2ButtonDialog);
        assertEquals(6, manager().getItemBackgrounds().size());

        buyPremium();
        // With premium, position 6 becomes the seventh; position 7 would be an eighth, so it is
        // refused with the maximum toast and left unchecked.
        click(screen, ITEMS, 6, 7);
        assertEquals(app.getString(StringIds.maxItemBackgroundsMessage), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, InfoRowBinding.bind(cell(screen, ITEMS, 7)).icon.getVisibility());
        assertEquals(7, restarted().getItemBackgrounds().size());
    }

    @Test
    public void focusFrameAndFlagPicksAreStoredAndTheTilesShowThemOnTheNextFocus() {
        MainActivity main = openMain();
        Activity screen = Robolectric.buildActivity(FocusSettingsManagerActivity.class).setup().get();
        // Position 1 of the first grid picks the frame bg_selector_blue_focus; position 2 of the
        // second grid picks the flag bg_main_2.
        click(screen, ViewIds.linearGridOne, 1);
        click(screen, ViewIds.linearGridTwo, 2);
        assertEquals(View.VISIBLE, InfoCardBinding.bind(cell(screen, ViewIds.linearGridOne, 1)).icon.getVisibility());
        assertEquals(View.GONE, InfoCardBinding.bind(cell(screen, ViewIds.linearGridOne, 0)).icon.getVisibility());
        BackgroundConfigManager stored = restarted();
        assertEquals("bg_selector_blue_focus", stored.getFocusSelectBg());
        assertEquals("bg_main_2", stored.getFocusBgName());

        View tile = firstTile(main), root = tile.findViewById(ViewIds.rootView);
        // Calling the listener directly applies the stored picks to this tile without waiting for
        // focus to move; requestFocus then checks that the frame's state is focused.
        root.getOnFocusChangeListener().onFocusChange(root, true);
        assertEquals(drawable("bg_selector_blue_focus"), res(tile.findViewById(ViewIds.focusView).getBackground()));
        assertEquals(drawable("bg_main_2"), res(((ImageView) tile.findViewById(ViewIds.focusFlag)).getDrawable()));
        root.requestFocus();
        assertTrue(StateSet.stateSetMatches(new int[]{android.R.attr.state_focused},
                tile.findViewById(ViewIds.focusView).getDrawableState()));
    }

    @Test
    public void storedPicksReadBackByNameUrlOrPathAndOldEntriesMigrate() {
        for (ResEntity pick : new ResEntity[]{new ResEntity("http://127.0.0.1:9/w.jpg", 2), new ResEntity("/sdcard/w.mp4", 3)}) {
            manager().setWallpaper(pick);
            // A URL pick and a file-path pick each come back equal after a reload.
            assertEquals(pick, restarted().getWallpaper());
        }
        // A drawable reads back by name, with this build's id.
        SharedPreferencesUtils prefs = new SharedPreferencesUtils(app, "BackgroundConfig");
        prefs.put("KEY_WALLPAGER", "{\"resId\":1,\"resFrom\":1,\"resType\":1,\"resName\":\"bg_main_5\"}");
        // The stored resId of 1 is not used; the id is looked up again from resName.
        assertEquals(drawable("bg_main_5"), restarted().getWallpaper().resId);
        // The older format (keys a to e) is carried over; an entry of type 0 is dropped.
        prefs.put("KEY_WALLPAGER", "{\"a\":1,\"b\":\"bg_main_6\",\"c\":\"\",\"d\":1,\"e\":1}");
        assertEquals(drawable("bg_main_6"), restarted().getWallpaper().resId);
        prefs.put("KEY_WALLPAGER", "{\"a\":1,\"b\":\"bg_main_6\",\"c\":\"\",\"d\":1,\"e\":0}");
        // The type-0 entry is dropped, and the reload falls back to bg_main_1.
        assertEquals("bg_main_1", restarted().getWallpaper().resName);
    }
}
