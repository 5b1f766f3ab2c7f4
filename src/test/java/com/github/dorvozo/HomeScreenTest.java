/*
 * Exercises the launcher's main screen under Robolectric: app tiles, the long-press menu, icon
 * caching, shared widgets and dialogs, the stored app list, switch modes and the one-time prompts.
 * Each test starts MainActivity in pager mode 1 and lays its decor view out through TvApps so the
 * grid has children to click. Started activities are read back from the application shadow instead
 * of being launched. Saves to the Room store run off the main thread, so stored() polls the store
 * from a worker executor. tearDown drops the app singletons and the default EventBus so the next
 * test starts fresh.
 */
package com.github.dorvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.database.entity.PackageEntity;
import com.github.draralor.dialog.LanguageDialog;
import com.github.draralor.function.main.BaseMainActivity;
import com.github.draralor.widget.ImageViewButton;
import com.github.jallalia.dialog.PermissionDialog;
import com.github.jallalia.dialog.RatingDialog;
import com.github.jallalia.dialog.Standard2ButtonDialog;
import com.github.jallalia.widget.BlurBackgroundView;
import com.github.jallalia.widget.StandardLongPressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.launcher.PackageConfigManager;
import app.launcher.PackageIconManager;
import app.launcher.SettingsManager;
import app.resources.ViewIds;
import data.KeyValueRepository;
import res.DialogIdRes;

/**
 * A landscape 960 by 540 dp xhdpi device; xhdpi gives the display density of 2.0 that the grid
 * height check relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class HomeScreenTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Waits on TvApps until package data has loaded, then installs one app with the true flag
        // and one with false, labelled Leanback and Plain.
        TvApps.awaitLoaded(app);
        TvApps.install(app, "com.example.leanback", "Leanback", true);
        TvApps.install(app, "com.example.plain", "Plain", false);
    }

    private ActivityController<MainActivity> startMain() {
        // KEY_PAGER_MODE 1 opens the main page; the more tile sends the same key with
        // PAGER_MODE_MORE.
        Intent intent = new Intent(app, MainActivity.class).putExtra(BaseMainActivity.KEY_PAGER_MODE, 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Lays out the decor view so the grid has child views for tile() to find.
        TvApps.layout(controller.get().getWindow().getDecorView());
        return controller;
    }

    private static HorizontalGridView grid(MainActivity main) {
        return main.findViewById(ViewIds.horizontalGrid);
    }

    /** The focusable tile of the grid's child showing the given label. */
    private static View tile(MainActivity main, String label) {
        // Searches attached children only, so a tile that is not laid out is reported as missing.
        HorizontalGridView grid = grid(main);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            android.widget.TextView name = child.findViewById(ViewIds.appName);
            if (label.contentEquals(name.getText())) {
                return child.findViewById(ViewIds.rootView);
            }
        }
        throw new AssertionError("no tile " + label);
    }

    private static List<String> shownNames(Application app) {
        List<String> names = new ArrayList<>();
        for (PackageEntity entity : PackageConfigManager.getInstance(app).getShownPackages()) {
            names.add(entity.packageName);
        }
        return names;
    }

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    @Test
    public void tileClicksOpenTheAppOrTheMorePage() {
        MainActivity main = startMain().get();
        // Drops starts made during setup, so the next intent read is the tile's.
        shadowOf(app).clearNextStartedActivities();

        tile(main, "Leanback").performClick();
        Intent leanback = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.leanback", leanback.getComponent().getPackageName());
        // The leanback app starts through its leanback launcher intent; the plain app is checked
        // by package only.
        assertTrue(leanback.hasCategory(Intent.CATEGORY_LEANBACK_LAUNCHER));

        tile(main, "Plain").performClick();
        assertEquals("com.example.plain", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // The more tile's title is found by resource name through getIdentifier.
        tile(main, app.getString(app.getResources().getIdentifier("moreTileTitle", "string", app.getPackageName()))).performClick();
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(BaseMainActivity.PAGER_MODE_MORE, more.getIntExtra(BaseMainActivity.KEY_PAGER_MODE, 0));
    }

    @Test
    public void anIconWhoseCachedFileWasClearedIsWrittenAgain() {
        // An 8 by 8 bitmap icon gives the icon manager something to write to its cache file.
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.leanback",
                new BitmapDrawable(app.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        PackageIconManager icons = PackageIconManager.getInstance(app);
        // The first getIconPath writes the file; after it is deleted, a second call with the same
        // arguments writes it again.
        File icon = new File(icons.getIconPath("com.example.leanback", 1));
        assertTrue(icon.exists());
        assertTrue(icon.delete());
        assertTrue(new File(icons.getIconPath("com.example.leanback", 1)).exists());
    }

    @Test
    public void sharedWidgetsWorkBuiltInCodeAwayFromTheCornerAndAnswerBackOnce() {
        MainActivity main = startMain().get();
        // a button built in code has no text attribute
        assertEquals("", new ImageViewButton(main).getTextView().getText().toString());

        // the blur circle is centred on the view's own canvas, wherever the view stands
        FrameLayout parent = new FrameLayout(main);
        BlurBackgroundView blur = new BlurBackgroundView(main);
        // A 200 by 100 view at margins 300 and 400 must centre at 100 and 50, half its own size,
        // not at 400 and 450 in parent coordinates.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 100);
        params.leftMargin = 300;
        params.topMargin = 400;
        parent.addView(blur, params);
        // Measure and layout run twice, each after a requestLayout, before the centre fields are
        // read.
        for (int pass = 0; pass < 2; pass++) {
            blur.requestLayout();
            parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            parent.layout(0, 0, 1000, 1000);
        }
        assertEquals(100, (int) ReflectionHelpers.getField(blur, "centerX"));
        assertEquals(50, (int) ReflectionHelpers.getField(blur, "centerY"));

        // A one-slot array lets the anonymous listener count negative answers.
        int[] negatives = {0};
        PermissionDialog dialog = new PermissionDialog(main);
        dialog.setOnClickListener(new Standard2ButtonDialog.TwoButtonListener() {
            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
                negatives[0]++;
            }
        });
        dialog.show();
        // A back key down and up together must give exactly one negative answer.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, negatives[0]);
    }

    @Test
    public void longPressMenuActionsReachTheirHandlers() {
        MainActivity main = startMain().get();
        shadowOf(app).clearNextStartedActivities();

        // open, uninstall (a non-system app), app info, settings, sort
        RecyclerView menu = openMenu(main, "Plain");
        // Items are clicked by index in this order, each on a menu freshly opened by openMenu.
        assertEquals(5, menu.getAdapter().getItemCount());
        menu.getChildAt(1).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.plain"), uninstall.getData());

        openMenu(main, "Plain").getChildAt(2).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());

        openMenu(main, "Plain").getChildAt(3).performClick();
        assertEquals(ClassicLauncherSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // After item 0, Plain is first in the shown list once the main looper has idled.
        openMenu(main, "Plain").getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.plain", shownNames(app).get(0));

        // Sort orders by label, so Leanback lands before Plain and the more tile, held as an empty
        // name, stays last.
        openMenu(main, "Plain").getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = shownNames(app);
        int leanback = names.indexOf("com.example.leanback");
        int plain = names.indexOf("com.example.plain");
        assertTrue("sorted A to Z by label", leanback < plain);
        assertEquals("the more tile stays last", "", names.get(names.size() - 1));
    }

    private RecyclerView openMenu(MainActivity main, String label) {
        // Lays out the screen before finding the tile and the dialog's window afterwards, so the
        // menu RecyclerView has children to click by index.
        TvApps.layout(main.getWindow().getDecorView());
        tile(main, label).performLongClick();
        StandardLongPressDialog dialog = (StandardLongPressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView menu = dialog.findViewById(DialogIdRes.longPressRecyclerView);
        TvApps.layout(dialog.getWindow().getDecorView());
        return menu;
    }

    @Test
    public void theGridFollowsInstallsAndRemovalsAndTheStoreKeepsThem() throws Exception {
        MainActivity main = startMain().get();
        int before = grid(main).getAdapter().getItemCount();

        // The install alone grows the grid by one with no idle, while the store save runs on a
        // worker, so stored() polls for it.
        TvApps.install(app, "com.example.added", "Added", false);
        assertEquals(before + 1, grid(main).getAdapter().getItemCount());
        assertTrue(stored(app).contains("com.example.added"));

        shadowOf(app.getPackageManager()).removePackage("com.example.added");
        // The test removes the package and sends the removal broadcast itself, then idles so the
        // grid shrinks back.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.added")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, grid(main).getAdapter().getItemCount());
        assertFalse(shownNames(app).contains("com.example.added"));
    }

    /** The shown list as the Room store holds it (saves run on a worker thread). */
    private static String stored(Application app) throws Exception {
        String value = "";
        // Up to 100 tries 20 ms apart, about two seconds; it returns the last value read even if
        // the package never appears.
        for (int i = 0; i < 100 && !value.contains("com.example.added"); i++) {
            Thread.sleep(20);
            // Each query runs and blocks on a fresh single-thread executor, because Room refuses
            // queries on the main thread.
            value = Executors.newSingleThreadExecutor().submit(
                    () -> KeyValueRepository.getInstance(app).query("KEY_SHOW_PACKAGE").blockingGet().value).get();
        }
        return value;
    }

    @Test
    public void rowsAndSwitchModesShapeTheGrid() {
        SettingsManager settings = SettingsManager.getInstance(app);
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();

        settings.setSwitchMode(2);
        shadowOf(Looper.getMainLooper()).idle();
        float density = app.getResources().getDisplayMetrics().density;
        // Mode 2 sets the grid height to 150 dp, which at density 2.0 is 300 px.
        assertEquals((int) (150 * density), grid(main).getLayoutParams().height);

        settings.setSwitchMode(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Mode 4 lets the grid fill its parent and shows the family layout.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, grid(main).getLayoutParams().height);
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.familyRelativeLayout).getVisibility());

        settings.setSwitchMode(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Mode 3 finishes the main screen.
        assertTrue(main.isFinishing());
        settings.setSwitchMode(4);
    }

    @Test
    public void backOnTheMainPageStaysAndPromptsShowOnce() {
        SettingsManager settings = SettingsManager.getInstance(app);
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        // Starting the main screen has already marked the language as set.
        assertTrue(settings.isLanguageInitialized());
        main.onBackPressed();
        assertFalse(main.isFinishing());

        // the rating prompt waits for 20 minutes after the screen was created
        settings.setRateNotice(false);
        // Backdating creation by 21 minutes passes the 20-minute wait; pause and resume then make
        // the activity check again.
        ReflectionHelpers.setField(BaseMainActivity.class, main, "mOnCreateTime", System.currentTimeMillis() - 21 * 60 * 1000L);
        controller.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        // The notice flag reads enabled after the prompt shows, although it was set false above.
        assertTrue(settings.isRateNoticeEnabled());

        // shown once: a second screen shows neither the language nor the rating prompt
        ShadowDialog.reset();
        startMain();
        assertFalse(ShadowDialog.getLatestDialog() instanceof LanguageDialog);
        assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog);
    }
}
