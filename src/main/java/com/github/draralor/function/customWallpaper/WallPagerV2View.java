/*
 * View side of the upload screen: shows the upload URL as a QR code, marks the selected path and
 * updates the photo list.
 */
package com.github.draralor.function.customWallpaper;

import com.github.brisarex.base.BaseView;

import java.util.List;

public interface WallPagerV2View extends BaseView<WallPagerV2Presenter> {

    public void showQRCode(String url);

    public void setWallpaper(String path);

    public void updatePhoto(List<String> photos);
}
