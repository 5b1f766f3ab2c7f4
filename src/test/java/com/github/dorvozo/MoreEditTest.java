/*
 * Checks that hiding an app on the edit screen moves it between the edit screen's two grids and
 * the PackageConfigManager lists, and onto the More page. It also checks what the More page offers
 * for a hidden app. setUp waits for TvApps loading and installs two apps, and tearDown resets
 * AppState so the next test starts fresh. labels and child read tiles through their label
 * TextViews, and packages turns manager entries into package names for the asserts.
 */
package com.github.dorvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.database.entity.PackageEntity;
import com.github.jallalia.widget.StandardLongPressDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.launcher.PackageConfigManager;
import app.resources.ViewIds;
import res.DialogIdRes;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class MoreEditTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TvApps.awaitLoaded(app);
        TvApps.install(app, "com.example.kept", "Kept", false);
        TvApps.install(app, "com.example.hidden", "Hidden", true);
    }

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    /**
     * The whole window is laid out first because a RecyclerView has no children until it is
     * measured. Only attached children are read, so a tile scrolled out of view is not listed.
     */
    private static List<String> labels(RecyclerView grid, int textId) {
        TvApps.layout(grid.getRootView());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            labels.add(((TextView) grid.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return labels;
    }

    /**
     * Needs a grid that is already laid out (labels does that) and returns the first tile whose
     * label matches exactly. It throws AssertionError instead of returning null, so a missing tile
     * fails at the lookup.
     */
    private static View child(RecyclerView grid, int textId, String label) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (label.contentEquals(((TextView) child.findViewById(textId)).getText())) {
                return child;
            }
        }
        throw new AssertionError("no " + label);
    }

    /**
     * Keeps the manager's order and any duplicates.
     */
    private static List<String> packages(List<PackageEntity> list) {
        List<String> names = new ArrayList<>();
        for (PackageEntity entity : list) {
            names.add(entity.packageName);
        }
        return names;
    }

    @Test
    public void anAppHiddenInEditShowsOnTheMorePageAndComesBack() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        HorizontalGridView shown = edit.findViewById(ViewIds.linearGridOne);
        HorizontalGridView hidden = edit.findViewById(ViewIds.linearGridTwo);
        assertTrue(labels(shown, ViewIds.label).contains("Hidden"));

        // The same click toggles the tile: in the shown grid it hides the app, and in the hidden
        // grid it brings the app back.
        child(shown, ViewIds.label, "Hidden").performClick();
        assertTrue(labels(hidden, ViewIds.label).contains("Hidden"));
        PackageConfigManager manager = PackageConfigManager.getInstance(app);
        assertTrue(packages(manager.getHiddenPackages()).contains("com.example.hidden"));
        // the placeholders stay last in both lists
        assertEquals(4, manager.getHiddenPackages().get(manager.getHiddenPackages().size() - 1).type);
        assertEquals(2, manager.getShownPackages().get(manager.getShownPackages().size() - 1).type);

        // The More page is built after the hide, so it reads the updated list. The same moreGrid
        // is read again at the end, which shows the page follows the unhide without being rebuilt.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        HorizontalGridView moreGrid = more.findViewById(ViewIds.resId2131427585);
        List<String> onMore = labels(moreGrid, ViewIds.appName);
        assertTrue(onMore.contains("Hidden"));
        assertTrue(!onMore.contains("Kept"));

        child(hidden, ViewIds.label, "Hidden").performClick();
        assertTrue(labels(shown, ViewIds.label).contains("Hidden"));
        assertTrue(!labels(moreGrid, ViewIds.appName).contains("Hidden"));
    }

    @Test
    public void theMorePageOffersUninstallItsButtonsAndClosesOnBack() {
        PackageConfigManager manager = PackageConfigManager.getInstance(app);
        // Iterates over a copy so that hidePackage changing the manager's shown list cannot
        // disturb the loop.
        for (PackageEntity entity : new ArrayList<>(manager.getShownPackages())) {
            if ("com.example.hidden".equals(entity.packageName)) {
                manager.hidePackage(entity);
            }
        }
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        HorizontalGridView grid = more.findViewById(ViewIds.resId2131427585);
        // Called only for its layout side effect, so that child can find the tile.
        labels(grid, ViewIds.appName);
        // Earlier starts are cleared so the next started activity read below is the one the menu
        // entry starts.
        shadowOf(app).clearNextStartedActivities();

        child(grid, ViewIds.appName, "Hidden").findViewById(ViewIds.rootView).performLongClick();
        StandardLongPressDialog dialog = (StandardLongPressDialog) ShadowDialog.getLatestDialog();
        RecyclerView menu = dialog.findViewById(DialogIdRes.longPressRecyclerView);
        TvApps.layout(dialog.getWindow().getDecorView());
        // A hidden app's long-press menu has exactly one entry, and clicking it starts
        // ACTION_DELETE for the app's package URI.
        assertEquals(1, menu.getAdapter().getItemCount());
        menu.getChildAt(0).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.hidden"), uninstall.getData());

        // This button starts SettingActivity; the back press then finishes the More page.
        more.findViewById(ViewIds.resId2131427637).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        more.onBackPressed();
        assertTrue(more.isFinishing());
    }
}
