/*
 * Builds wallpaper entries from the files held by UploadFileStore and hands them to the view,
 * together with the current wallpaper from BackgroundConfigManager. Selecting an entry stores it
 * as the wallpaper. The constructor registers itself on the view, sets the store's file type to 1
 * and prunes missing files. start and refresh both just reload the list.
 */
package com.github.draralor.function.customWallpaper;

import android.content.Context;

import com.github.draralor.entity.ResEntity;
import com.github.draralor.function.uploadManager.UploadFileStore;

import java.util.ArrayList;
import java.util.List;

import app.launcher.BackgroundConfigManager;

public class WallPagerPresenterImpl implements WallPagerPresenter {

    private Context context;
    private WallPagerView view;
    private BackgroundConfigManager wallpaperManager;
    private UploadFileStore uploadManager;

    public WallPagerPresenterImpl(Context context, WallPagerView view) {
        this.context = context;
        this.view = view;
        // The view receives this presenter before any data is loaded, so its click and resume
        // handlers can reach it.
        view.setPresenter(this);

        wallpaperManager = BackgroundConfigManager.getInstance(this.context.getApplicationContext());
        uploadManager = UploadFileStore.getInstance(this.context.getApplicationContext());
        uploadManager.setFileType(1);
        uploadManager.cleanMissingFiles();
    }

    private void loadWallpapers() {
        // 加载本地的壁纸资源
        List<String> uploadPaths = uploadManager.getCurrentFiles();
        List<ResEntity> wallpaperEntities = new ArrayList<>();

        for (String s : uploadPaths) {
            ResEntity entity = new ResEntity();
            // 上传的文件
            entity.resFrom = 3;
            entity.path = s;

            wallpaperEntities.add(entity);
        }

        view.updateWallpapers(wallpaperEntities);
        // Sent after the list on every reload, so the view's marked entry follows the stored
        // wallpaper rather than the last click.
        view.updateCurrentWallpaper(wallpaperManager.getWallpaper());
    }

    @Override
    public void refresh() {
        loadWallpapers();
    }

    public void start() {
        loadWallpapers();
    }

    /**
     * 设置壁纸
     */
    @Override
    public void setDefaultResEntity(ResEntity entity) {
        wallpaperManager.setWallpaper(entity);
    }
}
