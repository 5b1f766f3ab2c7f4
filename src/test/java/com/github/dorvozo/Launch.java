/*
 * Builds the app's launcher activity inside Robolectric with five test TV apps installed, then
 * follows the activities it starts to find the screen that stays resumed. start() waits for TvApps
 * to finish loading before it installs apps. It resolves the launcher through the package manager
 * and drains the application's started-activity queue, building each same-package activity it
 * finds. It then idles the main looper so image callbacks land, and lays out the resumed decor
 * view. Last, it prints that view tree through print and name and renders it into a PNG.
 */
package com.github.dorvozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the launcher in its host, Robolectric: the manifest's application, a few TV apps
 * installed, the manifest's launcher activity and every activity it starts; then prints the
 * resumed screen's visible views and writes target/screen.png. Run it with the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TvApps.awaitLoaded(app);
        TvApps.install(app, "com.example.tv.news", "News", true);
        TvApps.install(app, "com.example.tv.movies", "Movies", true);
        TvApps.install(app, "com.example.tv.music", "Music", false);
        TvApps.install(app, "com.example.tv.weather", "Weather", false);
        TvApps.install(app, "com.example.tv.photos", "Photos", true);

        // The launcher is found by intent rather than by class name; found.get(0) needs at least
        // one match, so a manifest without a MAIN/LAUNCHER activity fails here with
        // IndexOutOfBoundsException.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        Class<? extends Activity> first = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity resumed = Robolectric.buildActivity(first).setup().get();
        Intent next;
        // Each intent is popped once from the queue. Activities built inside the loop can start
        // more, and the loop picks those up until the queue is empty.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // An intent with no component, or one aimed at another package, cannot be built as an
            // activity of this app, so it is dropped.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                continue;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // An activity that finishes during setup, such as one that only forwards to another,
            // does not replace resumed; resumed ends as the last activity still alive.
            if (!controller.get().isFinishing()) {
                resumed = controller.get();
            }
        }
        // pictures load on Glide's worker threads and are handed to the main looper
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("Resumed activity: " + resumed.getClass().getName());
        View root = resumed.getWindow().getDecorView();
        // Laying out first gives the root a real width and height; Bitmap.createBitmap throws
        // IllegalArgumentException for a zero size.
        TvApps.layout(root);
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }

    /**
     * Depth-first, parent before children, indenting two spaces per level. A view that is
     * INVISIBLE or GONE is skipped together with its whole subtree, even if its children are
     * VISIBLE.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + name(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Returns the id's resource entry name. When the resources cannot resolve it, the
     * RuntimeException is caught and the id is printed in hex; for example, id 0x7f0a0001 prints
     * as 7f0a0001.
     */
    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }
}
