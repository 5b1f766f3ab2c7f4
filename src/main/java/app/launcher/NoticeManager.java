/*
 * Records which app version last showed a notice, in the "settings" preferences, and compares it
 * with the installed version code.
 */
package app.launcher;

import android.content.Context;

import app.util.PackageUtils;
import app.util.SharedPreferencesUtils;

public class NoticeManager {
    private SharedPreferencesUtils preferences;
    private Context context;

    public NoticeManager(Context context) {
        this.context = context;
        preferences = new SharedPreferencesUtils(this.context, "settings");
    }

    public boolean hasUnseenNotice() {
        // With the default of 0, a fresh install reports an unseen notice unless the installed
        // version code is itself 0.
        int versionCode = preferences.getInt("KEY_LAST_NOTICE_VERSION", 0);
        return versionCode != PackageUtils.getVersionCode(context);
    }

    public void markNoticeSeen() {
        preferences.putInt("KEY_LAST_NOTICE_VERSION", PackageUtils.getVersionCode(context));
    }
}
