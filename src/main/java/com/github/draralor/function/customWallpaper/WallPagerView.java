/*
 * View side of the grid screen: receives the wallpaper entries to list and the one currently set
 * as wallpaper.
 */
package com.github.draralor.function.customWallpaper;

import com.github.draralor.entity.ResEntity;
import com.github.brisarex.base.BaseView;

import java.util.List;

public interface WallPagerView extends BaseView<WallPagerPresenter> {

    public void updateWallpapers(List<ResEntity> entities);

    public void updateCurrentWallpaper(ResEntity entity);
}
