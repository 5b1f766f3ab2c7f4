/*
 * Keeps the launcher's settings in a preferences helper opened with the name "settings", reached
 * through one lazily created shared instance. Plain getters read a stored int, boolean or string
 * with a fixed default. The item getters build a fixed list of label/value choices for
 * SettingItemView and return the one whose value matches what is stored. Setters write the new
 * value, and several then post an EventBus event so subscribers learn of the change. The
 * constructor migrates an older label-based rows value before any caller can read the rows
 * setting.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.github.draralor.dialog.LanguageDialog;
import com.github.jallalia.widget.SettingItemView;

import java.util.ArrayList;
import java.util.List;

import app.util.SharedPreferencesUtils;

import app.model.ResumeEvent;
import app.model.ExitEvent;
import app.model.StatusEvent;
import app.model.RefreshEvent;
import app.model.VisibilityEvent;

import app.util.PackageUtils;

import org.greenrobot.eventbus.EventBus;

import app.resources.StringIds;

import app.remoteconfig.RemoteConfigManager;

public class SettingsManager {
    private static final String KEY_24_HOUR_TIME = "KEY_24_HOUR_TIME";
    private static final String KEY_NOTICE_NEW_STYLE = "KEY_NOTICE_NEW_STYLE_V1";
    private static final String KEY_VIDEO_WALLPAPER_SOUND = "KEY_VIDEO_WALLPAPER_SOUND";
    private static final String KEY_ROWS = "KEY_ROWS";
    private static final String KEY_ROWS2 = "KEY_ROWS2";
    private static final String KEY_REMOTE_CONTROLLER_SOUND = "KEY_REMOTE_CONTROLLER_SOUND";
    private static final String KEY_IS_MOUSE_MODE = "KEY_IS_MOUSE_MODE";
    private static final String KEY_EXIT_MODE = "KEY_EXIT_MODE";
    private static final String KEY_SWITCH_MODE = "KEY_SWITCH_MODE";
    private static final String KEY_HOME_NAME = "KEY_HOME_NAME";
    private static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    private static final String KEY_IS_INIT_STYLE = "KEY_IS_INIT_STYLE";
    private static final String KEY_DO_NOT_REMIND_ME = "KEY_DO_NOT_REMIND_ME";

    private static final String KEY_IS_INIT_LANGUAGE = "KEY_IS_INIT_LANGUAGE";

    private static final String KEY_RATE_NOTICE = "KEY_RATE_NOTICE";
    /**
     * Created once by getInstance and then shared by every caller.
     */
    private static SettingsManager sInstance;

    private Context context;
    private SharedPreferencesUtils prefs;

    private SettingsManager(Context context) {
        // Keeps the application context so the long-lived instance does not hold on to an Activity
        // passed in.
        this.context = context.getApplicationContext();
        this.prefs = new SharedPreferencesUtils(this.context, "settings");
        // Runs after prefs is assigned and before the instance is published, so getRowsItem
        // already sees the migrated KEY_ROWS2 value.
        migrateRowsSetting();
    }

    /**
     * Double-checked locking: only the first call's context builds the instance, and context
     * arguments passed to later calls are ignored.
     */
    public static SettingsManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SettingsManager.class) {
                if (sInstance == null) {
                    sInstance = new SettingsManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * True only when the remote "versionCode" is strictly greater than the installed code, e.g.
     * remote 12 against installed 11 gives true, while 11 against 11 gives false.
     */
    public static boolean isVersionUpdated(Context context) {
        RemoteConfigManager rcMgr = RemoteConfigManager.getInstance(context);
        long remoteCode = rcMgr.getLong("versionCode");
        long currentCode = PackageUtils.getVersionCode(context);
        return remoteCode > currentCode;
    }


    // Converts the old label-based rows value into the numeric KEY_ROWS2 setting.
    private void migrateRowsSetting() {
        String val = prefs.getStringOrDefault(KEY_ROWS, "");
        if (!TextUtils.isEmpty(val)) {
            // Matches against the current locale's label strings, e.g. a stored text equal to the
            // three_lines string becomes 3; text that matches none of the three labels writes
            // nothing to KEY_ROWS2, so the rows setting falls back to its default of 2.
            if (val.equals(context.getString(StringIds.two_lines))) {
                prefs.putInt(KEY_ROWS2, 2);
            } else if (val.equals(context.getString(StringIds.three_lines))) {
                prefs.putInt(KEY_ROWS2, 3);
            } else if (val.equals(context.getString(StringIds.four_lines))) {
                prefs.putInt(KEY_ROWS2, 4);
            }
            // Removing the old key makes the migration run once: the next construction reads an
            // empty string and skips the block.
            prefs.remove(KEY_ROWS);
        }

    }

    public int getVideoWallpaperSound() {
        return prefs.getInt(KEY_VIDEO_WALLPAPER_SOUND, 1);
    }

    /**
     * Only a stored 1 maps to "on"; any other value, such as 0 or 2, yields the "off" item with
     * value 0.
     */
    public SettingItemView.ValueItem getTimeFormatItem(Activity context) {
        if (get24HourTime() == 1) {
            return new SettingItemView.ValueItem(context.getString(StringIds.on),
                    1);
        }
        return new SettingItemView.ValueItem(context.getString(StringIds.off), 0);
    }


    /**
     * Values are Booleans so getMouseModeItem can compare them with the stored boolean via equals.
     */
    public List<SettingItemView.ValueItem> getMouseModeItems(Activity context) {
        List<SettingItemView.ValueItem> valueItems = new ArrayList();
        valueItems.add(
                new SettingItemView.ValueItem(context.getString(StringIds.disabled), false));
        valueItems
                .add(new SettingItemView.ValueItem(context.getString(StringIds.mouse_mode), true));
        return valueItems;
    }


    /**
     * The values 2, 3 and 4 are the numbers stored under KEY_ROWS2 and matched by getRowsItem.
     */
    public List<SettingItemView.ValueItem> getRowsItems(Activity activity) {
        List<SettingItemView.ValueItem> valueItems = new ArrayList();
        valueItems
                .add(new SettingItemView.ValueItem(activity.getString(StringIds.two_lines), 2));
        valueItems
                .add(new SettingItemView.ValueItem(activity.getString(StringIds.three_lines), 3));
        valueItems
                .add(new SettingItemView.ValueItem(activity.getString(StringIds.four_lines), 4));
        return valueItems;
    }

    /**
     * Both sound settings share these on=1 and off=0 choices.
     */
    public List<SettingItemView.ValueItem> getWallpaperSoundItems(Activity context) {
        List<SettingItemView.ValueItem> valueItems = new ArrayList();
        valueItems.add(new SettingItemView.ValueItem(context.getString(StringIds.on), 1));
        valueItems.add(new SettingItemView.ValueItem(context.getString(StringIds.off), 0));
        return valueItems;
    }

    public int getRemoteControllerSound() {
        return prefs.getInt(KEY_REMOTE_CONTROLLER_SOUND, 1);
    }

    /**
     * Rereads the stored value on each pass; a stored value other than 0 or 1 returns a new "on"
     * item with value 1, while the stored value itself stays unchanged.
     */
    public SettingItemView.ValueItem getRemoteControllerSoundItem(Activity activity) {
        for (SettingItemView.ValueItem valueItem : getWallpaperSoundItems(activity)) {
            if (valueItem.value.equals(Integer
                    .valueOf(prefs.getInt(KEY_REMOTE_CONTROLLER_SOUND, 1)))) {
                return valueItem;
            }
        }
        return new SettingItemView.ValueItem(activity.getString(StringIds.on), 1);
    }

    /**
     * An unset value reads as 2 and matches the first item; a stored value outside 2 to 4, such as
     * 5, falls through to a fresh two-lines item.
     */
    public SettingItemView.ValueItem getRowsItem(Activity activity) {
        for (SettingItemView.ValueItem valueItem : getRowsItems(activity)) {
            if (valueItem.value.equals(Integer.valueOf(prefs.getInt(KEY_ROWS2, 2)))) {
                return valueItem;
            }
        }
        return new SettingItemView.ValueItem(activity.getString(StringIds.two_lines), 2);
    }

    public SettingItemView.ValueItem getVideoWallpaperSoundItem(Activity activity) {
        for (SettingItemView.ValueItem valueItem : getWallpaperSoundItems(activity)) {
            if (valueItem.value
                    .equals(Integer.valueOf(prefs.getInt(KEY_VIDEO_WALLPAPER_SOUND, 1)))) {
                return valueItem;
            }
        }
        return new SettingItemView.ValueItem(activity.getString(StringIds.on), 1);
    }

    public int getExitMode() {
        return prefs.getInt(KEY_EXIT_MODE, 1);
    }

    public String getHomeName() {
        return prefs.getStringOrDefault(KEY_HOME_NAME, "");
    }

    public int getSwitchMode() {
        return prefs.getInt(KEY_SWITCH_MODE, 1);
    }

    /**
     * The system language is looked up on every call and only used until setLanguage stores a
     * value.
     */
    public String getLanguage() {
        String systemLanguage = LanguageDialog.getSystemLanguage().getLanguage();
        return prefs.getStringOrDefault(KEY_LANGUAGE, systemLanguage);
    }

    public SettingItemView.ValueItem getMouseModeItem(Activity activity) {
        for (SettingItemView.ValueItem valueItem : getMouseModeItems(activity)) {
            // The stored boolean is boxed for equals, so it matches the Boolean value of the false
            // or true item.
            if (valueItem.value.equals(prefs.getBoolean(KEY_IS_MOUSE_MODE, false))) {
                return valueItem;
            }
        }
        return new SettingItemView.ValueItem(activity.getString(StringIds.disabled), false);
    }

    public boolean isCpy() {
        // Read under a literal key rather than a named constant; setCpy writes the same key.
        return prefs.getBoolean("CPY", false);
    }

    public int get24HourTime() {
        return prefs.getInt(KEY_24_HOUR_TIME, 1);
    }

    public boolean isLanguageInitialized() {
        return prefs.getBoolean(KEY_IS_INIT_LANGUAGE, false);
    }

    public boolean isDoNotRemindMe() {
        // Defaults to true when never set, unlike the other flags in this class.
        return prefs.getBoolean(KEY_DO_NOT_REMIND_ME, true);
    }

    public boolean isStyleInitialized() {
        return prefs.getBoolean(KEY_IS_INIT_STYLE, false);
    }

    public void setRowsItem(SettingItemView.ValueItem item) {
        // The cast requires an Integer value, as in the items from getRowsItems; a Boolean value
        // would throw ClassCastException.
        prefs.putInt(KEY_ROWS2, (Integer) item.value);
        // Posts status code 1 after the write; the other item setters post 2, 4 and 5.
        EventBus.getDefault().post(new StatusEvent(1));
    }

    public void setRemoteControllerSoundItem(SettingItemView.ValueItem item) {
        prefs.putInt(KEY_REMOTE_CONTROLLER_SOUND, (Integer) item.value);
        EventBus.getDefault().post(new StatusEvent(5));
    }

    public boolean isNewStyleNoticeShown() {
        return prefs.getBoolean(KEY_NOTICE_NEW_STYLE, false);
    }

    public boolean isRateNoticeEnabled() {
        return prefs.getBoolean(KEY_RATE_NOTICE, false);
    }


    public void setVideoWallpaperSoundItem(SettingItemView.ValueItem item) {
        prefs.putInt(KEY_VIDEO_WALLPAPER_SOUND, (Integer) item.value);
        EventBus.getDefault().post(new StatusEvent(4));
    }

    public void setHomeName(String name) {
        prefs.putString(KEY_HOME_NAME, name);
        // Subscribers get a RefreshEvent only after the new name is stored.
        EventBus.getDefault().post(new RefreshEvent());
    }

    // Mode 3 is never stored as the exit mode.
    public void setExitMode(int exitMode) {
        if(exitMode!=3){
            prefs.putInt(KEY_EXIT_MODE, exitMode);
        }
    }

    public void setInitStyle(boolean value) {
        prefs.putBoolean(KEY_IS_INIT_STYLE, value);
    }

    public void set24HourTime(int value) {
        // Any int is stored, but getTimeFormatItem treats only 1 as on.
        prefs.putInt(KEY_24_HOUR_TIME, value);
        EventBus.getDefault().post(new VisibilityEvent());
    }

    public void setLanguage(String value) {
        prefs.putString(KEY_LANGUAGE, value);
    }

    public void setCpy(boolean value) {
        prefs.putBoolean("CPY", value);
    }

    public void setInitLanguage(boolean value) {
        prefs.putBoolean(KEY_IS_INIT_LANGUAGE, value);
    }

    public void setDoNotRemindMe(boolean value) {
        prefs.putBoolean(KEY_DO_NOT_REMIND_ME, value);
    }

    public void setSwitchMode(int switchMode) {
        prefs.putInt(KEY_SWITCH_MODE, switchMode);
        // Copies the switch mode into the exit mode, e.g. setSwitchMode(2) leaves both at 2, while
        // setSwitchMode(3) stores 3 as switch mode and leaves the exit mode at its previous value,
        // default 1.
        setExitMode(switchMode);
        EventBus.getDefault().post(new ResumeEvent());
    }

    public void setMouseModeItem(SettingItemView.ValueItem item) {
        // The cast requires a Boolean value, as in the items from getMouseModeItems.
        prefs.putBoolean(KEY_IS_MOUSE_MODE, (Boolean) item.value);
        EventBus.getDefault().post(new StatusEvent(2));
    }

    public void setRateNotice(boolean value) {
        prefs.putBoolean(KEY_RATE_NOTICE, value);
    }

    public void markNewStyleNoticeShown() {
        // Only ever sets the flag to true; nothing in this class clears it, so
        // isNewStyleNoticeShown stays true afterwards.
        prefs.putBoolean(KEY_NOTICE_NEW_STYLE, true);
        // The ExitEvent is posted after the flag is stored, so subscribers reading the flag
        // already see true.
        EventBus.getDefault().post(new ExitEvent());
    }

}
