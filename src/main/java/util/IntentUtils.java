/*
 * Two static intent helpers: an availability check that delegates to app.util.PackageUtils, and a
 * launcher for a package's system app-details screen.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class IntentUtils {
    public static boolean isIntentAvailable(Context context, Intent intent) {
        return app.util.PackageUtils.isIntentAvailable(context, intent);
    }

    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        // NEW_TASK lets a non-activity context such as the application start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
