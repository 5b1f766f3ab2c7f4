package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a package's page in the given store app; logs when the store is missing.
 */
public class MarketLauncher {
    public static void handle(Context context, String packageName, String store) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Restricts the intent to the store's package. With a null store, any app that handles
        // market links may open it.
        intent.setPackage(store);
        // Lets the start work from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.d("MarketLauncher", "no store for " + packageName);
        }
    }

    public static void openMarket(Context context, String packageName, String store) {
        handle(context, packageName, store);
    }
}
