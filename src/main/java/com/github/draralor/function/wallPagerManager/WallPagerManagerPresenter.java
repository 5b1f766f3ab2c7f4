/*
 * Connects the wallpaper screen to BackgroundConfigManager. The constructor hands itself to the
 * view, then starts an online fetch whose result replaces the list and refreshes the default.
 * loadResEntities pushes the local focus drawables straight away. A selection is saved as the
 * wallpaper only when the application class is the package's SuperApplication.
 */
package com.github.draralor.function.wallPagerManager;

import android.content.Context;

import com.github.draralor.entity.ResEntity;

import java.util.List;

import app.launcher.BackgroundConfigManager;

public class WallPagerManagerPresenter implements WallPagerPresenter {

    private Context mContext;
    private WallPagerView mView;
    private BackgroundConfigManager mResManager;

    public WallPagerManagerPresenter(WallPagerView view, Context context) {
        mView = view;
        mContext = context;
        // Registers before any data is pushed, so the view can forward clicks here.
        view.setPresenter(this);
        mResManager = BackgroundConfigManager.getInstance(mContext.getApplicationContext());

        mResManager.fetchOnlineBackgrounds(new BackgroundConfigManager.OnlineBackgroundListener() {
            @Override
            public void onLoaded(final List<ResEntity> entities) {
                mView.updateViews(entities);
                mView.setDefaultResEntity(mResManager.getWallpaper());
            }
        });
    }


    @Override
    public void onResSelected(ResEntity entity) {
        // If the application class name is not the package name plus ".SuperApplication", the
        // selection is dropped silently.
        if (!mContext.getApplicationContext().getClass().getName().equals(mContext.getPackageName() + ".SuperApplication")) {
            return;
        }
        mResManager.setWallpaper(entity);
    }

    public void loadResEntities() {
        mView.updateViews(mResManager.fetchFocusDrawables());
        mView.setDefaultResEntity(mResManager.getWallpaper());
    }
}
