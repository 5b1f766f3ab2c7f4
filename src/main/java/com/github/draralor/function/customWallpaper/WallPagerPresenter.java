/*
 * Presenter contract for the grid screen: reload the list and set the chosen wallpaper.
 */
package com.github.draralor.function.customWallpaper;

import com.github.draralor.entity.ResEntity;

public interface WallPagerPresenter {

    public void refresh();

    public void setDefaultResEntity(ResEntity entity);
}
