/*
 * Runs a timed photo slideshow as one shared instance. A main-looper handler fires message 1,
 * rotatePhoto picks the next path and reports it to the listener, then re-posts itself after the
 * configured duration until stop removes the message. The photo list comes from UploadFileStore
 * and is reloaded only when the store's update time differs from the last one seen; setPhotos can
 * also set it directly. Duration and polling mode are read from the PhotoConfig preferences at
 * construction and written back by their setters. rotatePhoto picks a photo only while a listener
 * is set, so call setListener before start.
 */
package com.github.draralor.function.photomanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.github.draralor.function.upgrade.PremiumState;
import com.github.draralor.function.uploadManager.UploadFileStore;
import com.github.jallalia.widget.SettingItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.util.SharedPreferencesUtils;

import app.util.LogUtils;

import app.resources.StringIds;

public class AutoPhotoManager {

    private static AutoPhotoManager instance;

    /**
     * Slideshow intervals in milliseconds, from 5 s to 120 s. The default is the second entry,
     * 10000 ms, and getDurationItems labels each one, e.g. 120000 becomes "120 s".
     */
    public static final int[] durations = new int[] {
        5 * 1000, 10 * 1000, 15 * 1000, 20 * 1000, 30 * 1000, 60 * 1000, 60 * 2 * 1000,
    };

    /**
     * Mode 1 steps through the list in order and mode 2 picks a random index; any other stored
     * value makes nextPhotoPath return an empty path.
     */
    public static final int[] pollingModes = new int[] {
        1, 2
    };

    private Context context;

    private List<String> photos;

    private int duration = durations[1];

    private int pollingMode;

    private SharedPreferencesUtils config;

    /**
     * Starts before the first photo, so the first sequential step shows index 0.
     */
    private int currentIndex = -1;

    private OnPhotoChangeListener listener;

    private Handler handler;

    /**
     * Store timestamp from the last reload; refreshPhotosIfChanged reloads only when the store
     * reports a different time.
     */
    private long lastUpdateTime = 0;

    /**
     * Path last handed out, so rotatePhoto can skip notifying when the same photo comes up again.
     */
    private String lastPhotoPath;

    private void loadConfig() {
        config = new SharedPreferencesUtils(context, "PhotoConfig");
        duration = config.getInt("CONFIG_DURATION", durations[1]);
        pollingMode =
                config.getInt("CONFIG_POLLING_MODE", pollingModes[0]);
        refreshPhotosIfChanged();
    }

    private String nextPhotoPath() {
        if (photos.size() <= 0) {
            return "";
        }
        int size = photos.size();
        if (!PremiumState.isPremium(context)) {
            // 免费用户只取前3张
            size = 3;
            // With 5 photos, size drops to 3; with 2 photos it stays 2, so the index never passes
            // the end of the list.
            if (3 >= photos.size()) {
                size = photos.size();
            }
        }

        switch (pollingMode) {
            case 1:
                currentIndex += 1;
                // Wraps to the start and also catches an index left past the end after the list
                // shrank, e.g. index 4 with size 3 becomes 5 and resets to 0.
                if (currentIndex >= size) {
                    currentIndex = 0;
                }
                LogUtils.d("AutoPhotoManager", "updatePhoto:" + currentIndex);
                return photos.get(currentIndex);
            case 2:
                Random random = new Random();
                // size is at least 1 here because the empty case returned earlier; the same index
                // can repeat, which rotatePhoto treats as no change.
                currentIndex = random.nextInt(size);
                LogUtils.d("AutoPhotoManager", "updatePhoto:" + currentIndex);
                return photos.get(currentIndex);
        }
        return "";
    }

    /**
     * Creates the single instance lazily with double-checked locking; later calls ignore their
     * context argument.
     */
    public static AutoPhotoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AutoPhotoManager.class) {
                if (instance == null) {
                    instance = new AutoPhotoManager(context);
                }
            }
        }
        return instance;
    }

    private void refreshPhotosIfChanged() {
        UploadFileStore manager = UploadFileStore.getInstance(context);
        if (lastUpdateTime != manager.getLastUpdateTime()) {
            lastUpdateTime = manager.getLastUpdateTime();
            setPhotos(manager.getFiles(2));
        }
    }

    private AutoPhotoManager(Context context) {
        // Keeps the application context, so the long-lived instance holds no reference to an
        // activity.
        this.context = context.getApplicationContext();
        photos = Collections.synchronizedList(new ArrayList<String>());
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        rotatePhoto();
                        break;
                }
            }
        };
        loadConfig();
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns null when the stored duration is not one of the fixed durations.
     */
    public SettingItemView.ValueItem getDurationItem() {
        List<SettingItemView.ValueItem> items = getDurationItems();
        for (SettingItemView.ValueItem item : items) {
            if ((int) item.value == getDuration()) {
                return item;
            }
        }
        return null;
    }

    public List<SettingItemView.ValueItem> getDurationItems() {
        List<SettingItemView.ValueItem> items = new ArrayList<>();
        for (int i : durations) {
            items.add(new SettingItemView.ValueItem(i / 1000 + " s", i));
        }
        return items;
    }

    public int getPollingMode() {
        return pollingMode;
    }

    public SettingItemView.ValueItem getPollingModeItem(Activity activity) {
        List<SettingItemView.ValueItem> items = getPollingModeItems(activity);
        for (SettingItemView.ValueItem item : items) {
            if ((int) item.value == getPollingMode()) {
                return item;
            }
        }
        return null;
    }

    public List<SettingItemView.ValueItem> getPollingModeItems(Activity activity) {
        List<SettingItemView.ValueItem> items = new ArrayList<>();
        items.add(new SettingItemView.ValueItem(activity.getString(StringIds.polling_mode_1), 1));
        items.add(new SettingItemView.ValueItem(activity.getString(StringIds.polling_mode_2), 2));
        return items;
    }

    public void setDuration(int duration) {
        // Only the next scheduling uses the new value; a message already queued still fires after
        // the old delay.
        this.duration = duration;
        config.putInt("CONFIG_DURATION", this.duration);
        LogUtils.d("AutoPhotoManager", "setDuration:" + duration);
    }

    public void setListener(OnPhotoChangeListener listener) {
        this.listener = listener;
    }

    public void setPhotos(List<String> paths) {
        photos.clear();
        photos.addAll(paths);
    }

    public void start() {
        // Reloads from the store if it changed, then replaces any pending tick with one that fires
        // at once, so calling start twice does not run two loops.
        refreshPhotosIfChanged();
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    public void setPollingMode(int pollingMode) {
        this.pollingMode = pollingMode;
        config.putInt("CONFIG_POLLING_MODE", this.pollingMode);
        LogUtils.d("AutoPhotoManager", "setPollingMode:" + pollingMode);
    }

    public void stop() {
        handler.removeMessages(1);
    }

    public void rotatePhoto() {
        if (listener != null) {
            String photo = nextPhotoPath();
            // The listener hears only about a change of path; an empty path, from an empty list or
            // an unknown mode, maps to onNoPhoto once.
            if (!photo.equals(lastPhotoPath)) {
                if (TextUtils.isEmpty(photo)) {
                    listener.onNoPhoto();
                } else {
                    listener.onPhotoChanged(photo);
                }
            }
            lastPhotoPath = photo;
        }
        // Rescheduling happens even without a listener, so the loop keeps running until stop.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, duration);
    }

    public interface OnPhotoChangeListener {

        void onPhotoChanged(String path);

        void onNoPhoto();
    }
}
