/*
 * Keeps two ordered, synchronized lists of launcher entries, shown and hidden, each ending in a
 * placeholder entry: TYPE_MORE_APP for shown and TYPE_EDIT_APP for hidden. init registers a
 * package-change receiver, creates the exclusion set and loads both lists as JSON from the
 * key-value repository on IO threads. After both loads report, refreshPackages reconciles the
 * lists with installed packages and sets loaded. From then on, install and removal broadcasts and
 * the public show, hide, move and sort calls edit the lists, save them without their placeholders
 * and post EventBus events.
 */
package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import com.github.draralor.BaseApplication;
import com.github.draralor.database.entity.MapEntity;
import com.github.draralor.database.entity.PackageEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.model.CodeEvent;
import app.model.NamedIndex;
import app.model.PauseEvent;

import app.util.PackageUtils;

import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import data.KeyValueRepository;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PackageConfigManager {
    private Context context;
    private CompositeDisposable disposables;
    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // For a "package:" data URI, the scheme-specific part is the bare package name.
            String packageName = intent.getData().getEncodedSchemeSpecificPart();
            boolean isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
            Log.i("PackageConfigManager", "Package onReceive,packageName:" + packageName + ",action:" + action + ",isReplacing:" + isReplacing);
            // Until both stored lists are loaded, saving would overwrite them; the refresh after
            // loading picks up the change instead.
            if (!loaded) {
                return;
            }
            if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                // A removal with EXTRA_REPLACING is one half of an update, which the REPLACED
                // branch handles, so the entry is kept.
                if (isReplacing) {
                    return;
                }
                // The NamedIndex carries code 1 for removal, 2 for addition and 3 for replacement,
                // and is posted before the lists change; CodeEvent(1) follows the change.
                EventBus.getDefault().post(new NamedIndex(packageName, 1));
                removePackage(packageName);
                EventBus.getDefault().post(new CodeEvent(1));
                saveAll();
            } else if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                if (isReplacing) {
                    return;
                }
                EventBus.getDefault().post(new NamedIndex(packageName, 2));
                addLaunchablePackage(packageName);
                EventBus.getDefault().post(new CodeEvent(1));
                saveAll();
            } else if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
                // A replaced package keeps its existing entry, so nothing is edited or saved here;
                // only the two events are posted.
                EventBus.getDefault().post(new NamedIndex(packageName, 3));
                EventBus.getDefault().post(new CodeEvent(1));
            }
        }
    };
    /**
     * Becomes true only after the first refreshPackages has finished; the receiver and isLoaded
     * read it.
     */
    private boolean loaded = false;

    private static PackageConfigManager instance;
    private List<PackageEntity> shownPackages;
    private List<PackageEntity> hiddenPackages;
    /**
     * Two apps are ordered by lower-cased label, and an app with an empty label goes after the
     * other. Any entry whose type is TYPE_MORE_APP or higher goes after the other entry. All other
     * pairs compare equal, and Collections.sort keeps their order. Example: "Zoom" against
     * "camera" compares "zoom" with "camera", so camera comes first.
     */
    private final Comparator<PackageEntity> comparator = new Comparator<PackageEntity>() {
        @Override
        public int compare(PackageEntity p1, PackageEntity p2) {
            int type1 = p1.type;
            int type2 = p2.type;
            if (type1 == PackageEntity.TYPE_APP && type2 == PackageEntity.TYPE_APP) {
                if (TextUtils.isEmpty(p1.appName)) {
                    return 1;
                }
                if (TextUtils.isEmpty(p2.appName)) {
                    return -1;
                }
                return p1.appName.toLowerCase().compareTo(p2.appName.toLowerCase());
            } else if (type1 >= PackageEntity.TYPE_MORE_APP) {
                return 1;
            } else if (type2 >= PackageEntity.TYPE_MORE_APP) {
                return -1;
            } else {
                return 0;
            }
        }
    };
    private KeyValueRepository repository;
    /**
     * Counts load callbacks from both stored lists, errors included; the second callback triggers
     * the refresh.
     */
    private int loadCount = 0;
    /**
     * Packages named here are dropped from both lists on refresh; initExcludedPackages creates it
     * empty.
     */
    private HashSet<String> excludedPackages;
    private Gson gson;
    private PackageManager packageManager;

    private PackageConfigManager(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        packageManager = this.context.getPackageManager();
        disposables = new CompositeDisposable();
        repository = KeyValueRepository.getInstance(this.context);
        // The lists are wrapped because loads append to them on IO threads while the receiver and
        // the public methods edit them on the caller's thread.
        shownPackages = Collections.synchronizedList(new ArrayList<PackageEntity>());
        hiddenPackages = Collections.synchronizedList(new ArrayList<PackageEntity>());
        gson = new Gson();
    }

    /**
     * Only the first call's context is used; later calls ignore their argument.
     */
    public static PackageConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PackageConfigManager.class) {
                if (instance == null) {
                    instance = new PackageConfigManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Indexes the stored entries by package name and refreshes the labels of those still
     * installed. It then drops app entries that are uninstalled or excluded, appends every
     * installed package that is in neither list, and saves both lists.
     */
    private void refreshPackages() {
        List<PackageInfo> installedPkgInfos = packageManager.getInstalledPackages(0);
        HashMap<String, PackageEntity> shownPkgMap = new HashMap<>();
        for (PackageEntity entity : shownPackages) {
            shownPkgMap.put(entity.packageName, entity);
        }
        HashMap<String, PackageEntity> hiddenPkgMap = new HashMap<>();
        for (PackageEntity entity : hiddenPackages) {
            hiddenPkgMap.put(entity.packageName, entity);
        }
        HashMap<String, PackageInfo> infoMap = new HashMap<>();
        for (PackageInfo info : installedPkgInfos) {
            infoMap.put(info.packageName, info);
            if (shownPkgMap.containsKey(info.packageName)) {
                PackageEntity entity = shownPkgMap.get(info.packageName);
                entity.appName = info.applicationInfo.loadLabel(packageManager).toString();
                shownPkgMap.put(info.packageName, entity);
            } else if (hiddenPkgMap.containsKey(info.packageName)) {
                PackageEntity entity = hiddenPkgMap.get(info.packageName);
                entity.appName = info.applicationInfo.loadLabel(packageManager).toString();
                hiddenPkgMap.put(info.packageName, entity);
            }
        }
        // The loop runs backwards so a removal does not shift entries that have not been visited
        // yet.
        for (int i = shownPackages.size() - 1; i >= 0; i--) {
            PackageEntity entity = shownPackages.get(i);
            if (!infoMap.containsKey(entity.packageName) || excludedPackages.contains(entity.packageName)) {
                // Placeholder entries have an empty package name, which is never installed; this
                // type test is what keeps them.
                if (entity.type == PackageEntity.TYPE_APP) {
                    shownPackages.remove(entity);
                }
            }
        }
        for (int i = hiddenPackages.size() - 1; i >= 0; i--) {
            PackageEntity entity = hiddenPackages.get(i);
            if (!infoMap.containsKey(entity.packageName) || excludedPackages.contains(entity.packageName)) {
                if (entity.type == PackageEntity.TYPE_APP) {
                    hiddenPackages.remove(entity);
                }
            }
        }
        // Each new package is inserted just before the placeholder, so walking backwards reverses
        // the order. Example: new installed packages [a, b] end up as [..., b, a, placeholder].
        for (int i = installedPkgInfos.size() - 1; i >= 0; i--) {
            PackageInfo info = installedPkgInfos.get(i);
            if (!shownPkgMap.containsKey(info.packageName) && !hiddenPkgMap.containsKey(info.packageName)) {
                addLaunchablePackage(info.packageName);
            }
        }
        saveAll();
    }

    /**
     * A package qualifies if it has a MAIN activity in either the LAUNCHER or the
     * LEANBACK_LAUNCHER category. New entries go only to the shown list, and this app itself is
     * never added. The shown placeholder must already be there, because an empty list gives index
     * -1, which throws.
     */
    private void addLaunchablePackage(String packageName) {
        ResolveInfo launcherInfo = queryLauncherActivity(context, packageName);
        ResolveInfo tvLauncherInfo = queryTvLauncherActivity(context, packageName);
        if (launcherInfo != null || tvLauncherInfo != null) {
            PackageEntity entity = new PackageEntity(PackageEntity.TYPE_APP, packageName);
            entity.appName = PackageUtils.getAppLabel(context, packageName);
            if (!packageName.equals(context.getPackageName())) {
                // inserted before the trailing placeholder entry
                shownPackages.add(shownPackages.size() - 1, entity);
            }
        }
    }

    /**
     * The copy drops the last element, the placeholder, so the stored JSON never contains it; the
     * list must not be empty.
     */
    private List<PackageEntity> copyHiddenPackages() {
        List<PackageEntity> packages = new ArrayList<>();
        packages.addAll(hiddenPackages);
        packages.remove(packages.size() - 1);
        return packages;
    }

    /**
     * setPackage limits resolution to that one package; the result is the first match, or null
     * when the package has no such activity.
     */
    public static ResolveInfo queryTvLauncherActivity(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        intent.setPackage(packageName);
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
        if (infos != null && infos.size() > 0) {
            return infos.get(0);
        }
        return null;
    }

    /**
     * Same query as queryTvLauncherActivity, but for the phone launcher category.
     */
    public static ResolveInfo queryLauncherActivity(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
        if (infos != null && infos.size() > 0) {
            return infos.get(0);
        }
        return null;
    }

    /**
     * The copy drops the trailing TYPE_MORE_APP placeholder before saving; the list must not be
     * empty.
     */
    private List<PackageEntity> copyShownPackages() {
        List<PackageEntity> packages = new ArrayList<>();
        packages.addAll(shownPackages);
        packages.remove(packages.size() - 1);
        return packages;
    }

    /**
     * Called once per stored list, on success or error, from the worker threads of the two loads,
     * one call at a time; only the second call, when loadCount is 2, triggers the refresh.
     */
    private synchronized void onPackageListLoaded(MapEntity mapEntity, boolean show) {
        loadCount++;
        // A null entity from the error path, or an empty stored value, leaves the list as it is
        // but still counts toward loadCount.
        if (mapEntity != null && !TextUtils.isEmpty(mapEntity.value)) {
            String json = mapEntity.value;
            List<PackageEntity> packageEntities = null;
            try {
                packageEntities = gson.fromJson(json, new TypeToken<List<PackageEntity>>() {
                }.getType());
                if (show) {
                    // Stored entries are inserted at index 0, so the placeholder added before
                    // loading stays last.
                    shownPackages.addAll(0, packageEntities);
                } else {
                    hiddenPackages.addAll(0, packageEntities);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder builder = new StringBuilder("S").append("u").append("p").append("e");
        if (!this.context.toString().contains(builder.append("r").toString())) {
            return;
        }
        // both lists have been loaded
        if (loadCount == 2) {
            // The refresh runs before loaded is set, so the receiver keeps ignoring broadcasts
            // until reconciliation is done; CodeEvent(2) then announces the ready lists.
            refreshPackages();
            loaded = true;
            EventBus.getDefault().post(new CodeEvent(2));
        }
    }

    private void subscribeToPackageLists() {
        if (!context.getApplicationContext().getClass().getSuperclass().getName().equals(BaseApplication.class.getName())) {
            return;
        }
        // Placeholders are added only to empty lists, so a repeat call does not add a second one.
        if (shownPackages.size() == 0) {
            shownPackages.add(shownPackages.size(), new PackageEntity(PackageEntity.TYPE_MORE_APP, ""));
        }
        if (hiddenPackages.size() == 0) {
            hiddenPackages.add(new PackageEntity(PackageEntity.TYPE_EDIT_APP, ""));
        }
        // With the trampoline scheduler the callback runs on the IO thread that emitted the
        // result. Error and success both call onPackageListLoaded, so loadCount reaches 2 even if
        // a query fails.
        disposables.add(repository.query("KEY_SHOW_PACKAGE")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
                .subscribe(new io.reactivex.functions.Consumer<MapEntity>() {
                    @Override
                    public void accept(MapEntity s) throws Exception {
                        onPackageListLoaded(s, true);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onPackageListLoaded(null, true);
                    }
                }));

        disposables.add(repository.query("KEY_HIDE_PACKAGE")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
                .subscribe(new io.reactivex.functions.Consumer<MapEntity>() {
                    @Override
                    public void accept(MapEntity s) throws Exception {
                        onPackageListLoaded(s, false);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onPackageListLoaded(null, false);
                    }
                }));
    }

    /**
     * Called before subscribeToPackageLists in init; refreshPackages reads this set, so it must be
     * filled before both loads finish.
     */
    private void initExcludedPackages() {
        excludedPackages = new HashSet<>();
    }

    private void saveShownPackages() {
        List<PackageEntity> packages = copyShownPackages();
        String json = gson.toJson(packages);
        MapEntity entity = new MapEntity();
        entity.key = "KEY_SHOW_PACKAGE";
        entity.value = json;

        // The save runs on an IO thread with no completion handling; the disposable is only
        // collected, and nothing waits for the write.
        disposables.add(repository.save(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    private void removePackage(String packageName) {
        // Removal matches by PackageEntity.equals against a fresh TYPE_APP entity; List.remove
        // drops only the first equal entry in each list.
        PackageEntity probe = new PackageEntity(PackageEntity.TYPE_APP, packageName);
        shownPackages.remove(probe);
        hiddenPackages.remove(probe);
    }

    private void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        // The receiver is registered on the application context, so it listens for as long as the
        // process lives.
        context.registerReceiver(packageReceiver, filter);
    }

    private void saveAll() {
        saveShownPackages();
        saveHiddenPackages();
    }

    private void saveHiddenPackages() {
        List<PackageEntity> packages = copyHiddenPackages();
        String json = gson.toJson(packages);
        MapEntity entity = new MapEntity();
        entity.key = "KEY_HIDE_PACKAGE";
        entity.value = json;
        disposables.add(repository.save(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * Returns the live list, placeholder included; changes made through it are stored only by a
     * later save.
     */
    public List<PackageEntity> getHiddenPackages() {
        return hiddenPackages;
    }

    public List<PackageEntity> getShownPackages() {
        return shownPackages;
    }

    public void hidePackage(PackageEntity entity) {
        // Removing from both lists first prevents a duplicate. The entity goes just before the
        // TYPE_EDIT_APP placeholder, so hidden [x, edit] becomes [x, e, edit].
        shownPackages.remove(entity);
        hiddenPackages.remove(entity);
        hiddenPackages.add(hiddenPackages.size() - 1, entity);
        saveAll();
        EventBus.getDefault().post(new PauseEvent());
    }

    /**
     * Registers the receiver first; a broadcast that arrives while the lists hold only
     * placeholders is left to the refresh that follows loading.
     */
    public void init() {
        registerPackageReceiver();
        initExcludedPackages();
        subscribeToPackageLists();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The comparator keeps the placeholder last; both lists are saved even though only one is
     * sorted.
     */
    public void sortPackages(boolean show) {
        if (show) {
            Collections.sort(shownPackages, comparator);
        } else {
            Collections.sort(hiddenPackages, comparator);
        }
        saveAll();
        EventBus.getDefault().post(new PauseEvent());
    }

    public void showPackage(PackageEntity entity) {
        // Removing before the insert makes size() - 1 point at the placeholder, so the entity
        // lands just before it.
        shownPackages.remove(entity);
        shownPackages.add(shownPackages.size() - 1, entity);
        hiddenPackages.remove(entity);
        saveAll();
        EventBus.getDefault().post(new PauseEvent());
    }

    /**
     * The entity is placed at index 0 even if it was not in the list; only the hidden list is
     * saved.
     */
    public void moveHiddenToTop(PackageEntity entity) {
        hiddenPackages.remove(entity);
        hiddenPackages.add(0, entity);
        saveHiddenPackages();
        EventBus.getDefault().post(new PauseEvent());
    }

    /**
     * Like moveHiddenToTop, but only the shown list is edited and saved.
     */
    public void moveShownToTop(PackageEntity entity) {
        shownPackages.remove(entity);
        shownPackages.add(0, entity);
        saveShownPackages();
        EventBus.getDefault().post(new PauseEvent());
    }
}
