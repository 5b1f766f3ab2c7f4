/*
 * Connects the upload screen to UploadFileStore and BackgroundConfigManager. start registers a
 * listener that pushes the full file list on every add or remove, then starts the upload server
 * and shows a URL on port 9998 at the device's IP. It then sends the current list and marks the
 * current wallpaper if that came from uploads. Deleting goes to the store, and selecting stores a
 * ResEntity with resFrom 3. release must run when the screen goes away, to stop the server and
 * drop the listener.
 */
package com.github.draralor.function.customWallpaper;

import android.content.Context;

import com.github.draralor.entity.ResEntity;
import com.github.draralor.function.uploadManager.UploadFileStore;

import app.launcher.BackgroundConfigManager;
import app.util.IpAddressUtils;

public class WallPagerV2PresenterImpl implements WallPagerV2Presenter {

    private Context context;
    private WallPagerV2View view;
    private BackgroundConfigManager wallpaperManager;
    private UploadFileStore uploadManager;
    /**
     * Both callbacks resend the whole current list rather than a change.
     */
    private UploadFileStore.UploadFilesListener uploadListener = new UploadFileStore.UploadFilesListener() {
        @Override
        public void onFilesAdded() {
            view.updatePhoto(uploadManager.getCurrentFiles());
        }

        @Override
        public void onFilesRemoved() {
            view.updatePhoto(uploadManager.getCurrentFiles());
        }
    };

    public WallPagerV2PresenterImpl(Context context, WallPagerV2View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);

        wallpaperManager = BackgroundConfigManager.getInstance(this.context.getApplicationContext());
        uploadManager = UploadFileStore.getInstance(this.context);
        uploadManager.setFileType(1);
        uploadManager.cleanMissingFiles();
    }

    @Override
    public void release() {
        uploadManager.stopServer();
        uploadManager.clearListener();
    }

    @Override
    public void deleteWallpaper(String path) {
        uploadManager.removeFile(path);
    }

    @Override
    public void selectWallpaper(String path) {
        // A selection is saved only when the application class is named SuperApplication inside
        // the app's package; otherwise it is ignored without feedback.
        if (!context.getApplicationContext().getClass().getName().equals(context.getPackageName() + ".SuperApplication")) {
            return;
        }

        ResEntity wallpaper = new ResEntity();
        wallpaper.resFrom = 3;
        wallpaper.path = path;
        wallpaperManager.setWallpaper(wallpaper);
    }

    public void start() {
        uploadManager.setListener(uploadListener);
        uploadManager.startServer();

        String ip = IpAddressUtils.getIpAddress(true);
        String url = "http://" + ip + ":9998/server/index.html?type=1";
        view.showQRCode(url);

        view.updatePhoto(uploadManager.getCurrentFiles());

        ResEntity currentWallpaper = wallpaperManager.getWallpaper();
        // Only resFrom 3 wallpapers come from this store, so any other source leaves no tile
        // marked.
        if (currentWallpaper.resFrom == 3) {
            view.setWallpaper(currentWallpaper.path);
        }
    }
}
