/*
 * Declares what a presenter pushes into the wallpaper screen: the full entity list and which entry
 * is currently applied.
 */
package com.github.draralor.function.wallPagerManager;

import com.github.draralor.entity.ResEntity;
import com.github.brisarex.base.BaseView;

import java.util.List;

interface WallPagerView extends BaseView<WallPagerPresenter> {

    void setDefaultResEntity(ResEntity entity);

    void updateViews(List<ResEntity> entities);
}
