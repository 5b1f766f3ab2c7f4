/*
 * Caches app icons as files in an "iconCache" folder under the app cache directory, each named
 * from package and version code. initCache creates the folder and, on a pool thread, indexes the
 * existing files by package; if there are none, it renders every installed package's icon.
 * getIconPath returns the expected file path. When needed it first renders the icon and writes it,
 * then removes the older version's file.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.util.FileUtils;

import executor.ThreadPoolManager;

public class PackageIconManager {
    private static volatile PackageIconManager instance;
    private Context context;
    private PackageManager packageManager;
    private String cacheDir;
    /**
     * Maps each package name to its one indexed cache file; getIconPath, run from the pool thread
     * and from callers, reads and updates it.
     */
    private ConcurrentHashMap<String, IconCacheEntry> entries;

    public PackageIconManager(Context context) {
        this.context = context.getApplicationContext();
        packageManager = this.context.getPackageManager();
        cacheDir = this.context.getCacheDir() + File.separator + "iconCache";
        entries = new ConcurrentHashMap<>();
    }

    /**
     * For package x.y with version 12 the key is "x.y____12"; it is used as the file name and
     * compared when the version changes.
     */
    private String buildCacheKey(String packageName, int versionCode) {
        return packageName + "____" + versionCode;
    }

    private static Drawable getAppIcon(Context context, String pkg) {
        Drawable icon = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            icon = packageManager.getApplicationIcon(pkg);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return icon;
    }

    /**
     * Expects names built by buildCacheKey; a name without the separator leaves arr with one
     * element, and arr[1] throws.
     */
    private IconCacheEntry parseCacheFileName(String file) {
        String arr[] = file.split("____");
        IconCacheEntry entry = new IconCacheEntry();
        entry.packageName = arr[0];
        entry.versionCode = arr[1];
        entry.cacheFileName = file;
        return entry;
    }

    public static PackageIconManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PackageIconManager.class) {
                if (instance == null) {
                    instance = new PackageIconManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * A drawable without a positive intrinsic size, or a package that cannot be found, gives null.
     * Otherwise the icon is drawn at its intrinsic size onto an ARGB_8888 bitmap.
     */
    private static Bitmap loadIconBitmap(Context context, String pkg) {
        Bitmap bitmap = null;
        Drawable drawable = getAppIcon(context, pkg);
        if (drawable != null
                && drawable.getIntrinsicWidth() > 0
                && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    private void loadCacheIndex() {
        File dir = new File(cacheDir);
        // listFiles returns null for a missing directory, so this depends on initCache having
        // created the folder.
        File files[] = dir.listFiles();
        for (File file : files) {
            IconCacheEntry entry = parseCacheFileName(file.getName());
            // The index is keyed by package, so when several files exist for one package, the last
            // one listed wins.
            entries.put(entry.packageName, entry);
        }
    }

    public String getIconPath(String packageName, int versionCode) {
        IconCacheEntry entry = entries.get(packageName);
        String cacheFileName = buildCacheKey(packageName, versionCode);
        String iconPath = cacheDir + File.separator + cacheFileName;
        // The icon is rebuilt when the package is not indexed, its file for this version is
        // missing, or the indexed version string differs. Example: an entry with "11" asked for
        // version 12 compares "11" with "12".
        if (entry == null || !FileUtils.exists(iconPath)
                || !entry.versionCode.equals(versionCode + "")) {
            Log.i("PackageIconManager", "new config packageName:" + packageName + ",versionCode:" + versionCode);
            Bitmap iconBitmap = loadIconBitmap(context, packageName);
            if (iconBitmap != null && iconBitmap.getWidth() > 0
                    && iconBitmap.getHeight() > 0) {
                Log.i("PackageIconManager", "writeBitmap:" + iconPath);
                FileUtils.saveBitmap(iconPath, iconBitmap);
                // The old file is deleted only after the new one has been written, and only when
                // its name differs.
                if (entry != null && !TextUtils.isEmpty(entry.cacheFileName)
                        && !entry.cacheFileName.equals(cacheFileName)) {
                    String oldPath = cacheDir + File.separator + entry.cacheFileName;
                    FileUtils.delete(oldPath);
                    Log.i("PackageIconManager", "delete cache :" + oldPath);
                }
                entry = new IconCacheEntry();
                entry.cacheFileName = cacheFileName;
                entry.packageName = packageName;
                entry.versionCode = versionCode + "";
                // The index is updated only on a successful write, so a package with no drawable
                // icon is retried on every call.
                entries.put(packageName, entry);
            }
            // The bitmap is recycled once written, since callers only use the file; the path is
            // returned even when no icon could be made.
            if (iconBitmap != null && !iconBitmap.isRecycled()) {
                iconBitmap.recycle();
            }
        }
        return iconPath;
    }

    public void initCache() {
        FileUtils.createDirs(cacheDir, false);
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                loadCacheIndex();
                // nothing cached yet: build icons for every installed package
                if (entries.size() <= 0) {
                    List<PackageInfo> packages = packageManager.getInstalledPackages(0);
                    for (PackageInfo info : packages) {
                        getIconPath(info.packageName, info.versionCode);
                    }
                }
            }
        });
    }

    /**
     * Holds one parsed or newly written cache file; versionCode is kept as a string and compared
     * as one.
     */
    private class IconCacheEntry {
        public String packageName;
        public String versionCode;
        public String cacheFileName;
    }
}
