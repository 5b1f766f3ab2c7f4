/*
 * Declares the one callback the view uses to report a chosen wallpaper resource.
 */
package com.github.draralor.function.wallPagerManager;

import com.github.draralor.entity.ResEntity;

interface WallPagerPresenter {

    void onResSelected(ResEntity entity);

}
