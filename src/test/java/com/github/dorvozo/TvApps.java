package com.github.dorvozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.launcher.PackageConfigManager;

import org.robolectric.shadows.ShadowPackageManager;

/**
 * The host's part in tests: apps installed on the TV as the system would install them, with a
 * launcher (or leanback launcher) activity and the PACKAGE_ADDED broadcast, and Play's purchase
 * report.
 */
public final class TvApps {
    /**
     * Holds only static helpers; it is never instantiated.
     */
    private TvApps() {
    }

    /** Waits until the launcher has loaded its stored lists (they load on a worker thread). */
    public static void awaitLoaded(Application app) throws InterruptedException {
        PackageConfigManager manager = PackageConfigManager.getInstance(app);
        // Waits up to 2000 rounds of 10 ms, about 20 s. The main looper is idled each round so
        // work the loader posts back to the main thread can run.
        for (int i = 0; i < 2000 && !manager.isLoaded(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here with a clear message rather than letting a later assertion fail for a reason
        // that looks unrelated.
        if (!manager.isLoaded()) {
            throw new AssertionError("package lists never loaded");
        }
        // A last idle runs anything posted just as loading finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void install(Application app, String packageName, String label, boolean leanback) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = 1;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.name = label;
        pm.installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        // An activity with a MAIN filter and a LAUNCHER or LEANBACK_LAUNCHER category is what
        // launcher queries return.
        ActivityInfo activity = pm.addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(leanback ? Intent.CATEGORY_LEANBACK_LAUNCHER : Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        // Installing through the shadow sends no broadcast. It is sent here with a package: URI,
        // as the system would, and the looper is idled so receivers run.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Play reports the premium purchase, the only way premium turns on (see PremiumTest). */
    public static void playReportsPremium(Application app) {
        // setPackage limits delivery to this app's own receivers.
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(app.getPackageName());
        // In Play billing, response code 0 is success and purchaseState 0 is purchased.
        update.putExtra("RESPONSE_CODE", 0);
        update.putExtra("INAPP_PURCHASE_DATA", "{\"orderId\":\"GPA.1\",\"packageName\":\"" + app.getPackageName()
                + "\",\"productId\":\"premium_edition\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":true}");
        update.putExtra("INAPP_DATA_SIGNATURE", "signature");
        app.sendBroadcast(update);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the window out at 1920x1080, as on a TV, and runs the main looper. */
    public static void layout(View root) {
        // EXACTLY specs fix the root at 1920x1080 pixels. That matches the qualifiers: xhdpi is
        // 2x, so 960dp x 540dp is 1920 x 1080.
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 1080);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
