/*
 * Presenter contract for the upload screen: release resources, and delete or select a file.
 */
package com.github.draralor.function.customWallpaper;

public interface WallPagerV2Presenter {

    public void release();

    public void deleteWallpaper(String path);

    public void selectWallpaper(String path);
}
