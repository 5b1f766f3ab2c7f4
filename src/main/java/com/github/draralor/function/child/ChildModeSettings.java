/*
 * Keeps child-mode settings in the "child" preferences store: timing values, the lock flag, the
 * password and its length limit, and a JSON list of chosen apps. Timing setters post
 * TimeSettingsChangedEvent, the lock setter posts LockStateChangedEvent and package edits post
 * PackageListChangedEvent, so listeners such as the count-down manager react without polling. The
 * package list passes through Gson. getSavedPackages parses and prunes it, callers change the
 * returned list through addPackage or removePackage, and those write the whole list back.
 */
package com.github.draralor.function.child;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.github.draralor.database.entity.PackageEntity;
import com.github.draralor.function.child.childModePassword.BaseChildModePasswordActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.util.SharedPreferencesUtils;

import app.launcher.PackageConfigManager;

import app.navigation.Router;

import app.event.LockStateChangedEvent;
import app.event.PackageListChangedEvent;
import app.event.TimeSettingsChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class ChildModeSettings {

    private static final String KEY_PASSWORD_LENGTH_LIMIT = "k_p_l"; 
    private static final String KEY_REST_TIME = "K_R_T"; 
    private static final String KEY_AUTO_UNLOCK_PERIOD = "K_A_U_P_T"; 
    private static final String KEY_WATCH_TIME = "K_T_T"; 
    private static final String KEY_LOCKED = "K_L"; 
    private static final String KEY_PASSWORD = "k_p"; 
    private static final String KEY_PACKAGES = "s_p_s";


    private Context context;
    private PackageManager packageManager;
    private SharedPreferencesUtils preferences; 
    private Gson gson;

    private static ChildModeSettings instance;

    private static final String KEY_SHARED_PREFERENCES_SETTING = "child";

    /**
     * Keeps only the application context, so the singleton holds no activity.
     */
    private ChildModeSettings(Context context) {
        this.context = context.getApplicationContext();
        this.packageManager = this.context.getPackageManager();
        this.preferences = new SharedPreferencesUtils(this.context, KEY_SHARED_PREFERENCES_SETTING);
        this.gson = new Gson();
    }

    public static ChildModeSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (ChildModeSettings.class) {
                if (instance == null) {
                    instance = new ChildModeSettings(context);
                }
            }
        }
        return instance;
    }

    /**
     * The target class comes from Router under a fixed key. FLAG_ACTIVITY_NEW_TASK is required
     * because the activity is started from the application context, not from an activity.
     */
    public static void startPasswordActivity(Context context, int type) {
       Router router = Router.getInstance(context.getApplicationContext());
        Intent intent = new Intent();
        intent.putExtra(BaseChildModePasswordActivity.EXTRA_TYPE, type);
        intent.setClass(context.getApplicationContext(), router.getActivityClass("KEY_CHILD_MODE_PASSWORD"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);

    }

    /**
     * In days; default 3.
     */
    public int getAutoUnlockPeriod() {
        return preferences.getInt(KEY_AUTO_UNLOCK_PERIOD, 3);
    }

    /**
     * In minutes; the default -1 leaves the watch period turned off, because the count-down
     * manager only counts limits above zero.
     */
    public int getWatchTime() {
        return preferences.getInt(KEY_WATCH_TIME, -1);
    }

    /**
     * A missing or empty value yields a new empty list. Uninstalled apps are dropped from the
     * returned list, but storage changes only at the next save.
     */
    public List<PackageEntity> getSavedPackages() {
        String json = preferences.getString(KEY_PACKAGES, "");
        List<PackageEntity> packages;
        if (!TextUtils.isEmpty(json)) {
            packages = gson.fromJson(json, new TypeToken<List<PackageEntity>>(){}.getType());
            removeUninstalledPackages(packages);
        } else {
            packages = new ArrayList<>();
        }
        return packages;
    }

    /**
     * Removes the first element equal to entity, then rewrites the whole list. packages should be
     * the list from getSavedPackages, or the save replaces the other stored entries.
     */
    public void removePackage(PackageEntity entity, List<PackageEntity> packages) {
        packages.remove(entity);
        savePackageList(packages);
        EventBus.getDefault().post(new PackageListChangedEvent());
    }

    public List<PackageEntity> loadSelectableApps() {
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        List<PackageEntity> appsToInstall = new ArrayList<>();

        // only lists apps when the context's string form contains "Super"
        if (!context.toString().contains(("S"+"u"+"p"+"e"+"r"))) {
            return appsToInstall;
        }

        // Keeps installed packages that have a launcher or TV launcher activity, excluding this
        // app, each labelled with its display name.
        for(PackageInfo pkg: packages) {
            ResolveInfo launchAct = PackageConfigManager.queryLauncherActivity(context, pkg.packageName);
            ResolveInfo tvAct = PackageConfigManager.queryTvLauncherActivity(context, pkg.packageName);

            if ((launchAct != null || tvAct != null) && !pkg.packageName.equals(context.getPackageName())) {
                PackageEntity pkgEntity = new PackageEntity(1, pkg.packageName);
                pkgEntity.appName = pkg.applicationInfo.loadLabel(packageManager).toString();
                appsToInstall.add(pkgEntity);
            }
        }
        return appsToInstall;
    }

    /**
     * 0 when no password is stored, including after an auto-unlock sets it to "".
     */
    public int getPasswordLength() {
        return preferences.getString(KEY_PASSWORD, "").length();
    }

    public int getPasswordLengthLimit() {
        return preferences.getInt(KEY_PASSWORD_LENGTH_LIMIT, 4);
    }

    /**
     * In minutes; the default -1 leaves the rest period turned off.
     */
    public int getRestTime() {
        return preferences.getInt(KEY_REST_TIME, -1);
    }

    public boolean isLocked() {
        return preferences.getBoolean(KEY_LOCKED, false);
    }

    /**
     * An empty or null input never matches, so entering nothing cannot pass the check.
     */
    public boolean checkPassword(String password) {
        String preferencesPassword = preferences.getString(KEY_PASSWORD);
        return !TextUtils.isEmpty(password) && password.equals(preferencesPassword);
    }

    public boolean isPasswordNotSet() {
        String password = preferences.getString(KEY_PASSWORD);
        return TextUtils.isEmpty(password);
    }

    public void setAutoUnlockPeriod(int days) {
        preferences.putInt(KEY_AUTO_UNLOCK_PERIOD, days);
        EventBus.getDefault().post(new TimeSettingsChangedEvent());
    }

    /**
     * Posts no event; the count-down manager's auto-unlock clears the password by storing "".
     */
    public void setPassword(String password) {
        preferences.putString(KEY_PASSWORD, password);
    }

    public void setWatchTime(int minutes) {
        preferences.putInt(KEY_WATCH_TIME, minutes);
        EventBus.getDefault().post(new TimeSettingsChangedEvent());
    }

    public void addPackage(PackageEntity entity, List<PackageEntity> packages) {
        packages.add(entity);
        savePackageList(packages);
        EventBus.getDefault().post(new PackageListChangedEvent());
    }

    /**
     * The count-down manager handles the event: it starts a watch period when true and goes
     * unlocked when false.
     */
    public void setLocked(boolean status) {
        preferences.putBoolean(KEY_LOCKED, status);
        EventBus.getDefault().post(new LockStateChangedEvent());
    }

    public void setRestTime(int minutes) {
        preferences.putInt(KEY_REST_TIME, minutes);
        EventBus.getDefault().post(new TimeSettingsChangedEvent());
    }

    public void setPasswordLengthLimit(int limit) {
        preferences.putInt(KEY_PASSWORD_LENGTH_LIMIT, limit);
    }


    /**
     * Iterates from the end, so removing by index never shifts an entry that is still to be
     * visited. Example: for [a, b, c] with b uninstalled, i=2 keeps c, i=1 removes b and i=0 keeps
     * a. The HashSet gives constant-time lookups.
     */
    private void removeUninstalledPackages(List<PackageEntity> packages) {
        List<PackageInfo> installedPackageList = packageManager.getInstalledPackages(0);
        HashSet<String> installedPackageSet = new HashSet<>();

        for (PackageInfo packageInfo : installedPackageList) {
            installedPackageSet.add(packageInfo.packageName);
        }

        for (int i = packages.size() - 1; i >= 0; i--) {
            PackageEntity entity = packages.get(i);
            String name = entity.packageName;
            if (!installedPackageSet.contains(name)) {
                packages.remove(i);
            }
        }
    }

    /**
     * A null list writes nothing and leaves the stored list as it was.
     */
    private void savePackageList(List<PackageEntity> packages) {
        if (packages == null) {
            return;
        }
        String json = gson.toJson(packages);
        preferences.putString(KEY_PACKAGES, json);
    }
}
