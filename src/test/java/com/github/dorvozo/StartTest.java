/*
 * Starts the app the way the system would and checks that the home grid shows one tile per
 * launchable app. The test waits for the launcher's stored package lists and installs two apps,
 * one with a leanback launcher activity and one with a plain launcher activity. It then builds the
 * splash screen and follows the intent that screen starts into the home screen. Both launcher
 * categories must count, so the grid's adapter has to report both apps plus its trailing tile.
 */
package com.github.dorvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StartTest {

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    @Test
    public void splashOpensHomeWithATilePerLaunchableApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Robolectric runner builds the application class the manifest declares, so this
        // guards that the app's own Application subclass is the one under test.
        assertTrue(app instanceof SuperApplication);
        // The apps are installed only after loading finishes, so their PACKAGE_ADDED broadcasts do
        // not race the worker-thread load.
        TvApps.awaitLoaded(app);
        TvApps.install(app, "com.example.news", "News", true);
        TvApps.install(app, "com.example.games", "Games", false);

        Robolectric.buildActivity(SplashActivity.class).setup();
        // This is the intent the splash screen passed to startActivity; it is reused to build the
        // home screen so that screen gets the same extras.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs work posted to the main looper so the grid's adapter is filled before its items are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.findViewById(ViewIds.horizontalGrid);
        // the two apps and the trailing "more" tile
        assertEquals(3, grid.getAdapter().getItemCount());
    }
}
