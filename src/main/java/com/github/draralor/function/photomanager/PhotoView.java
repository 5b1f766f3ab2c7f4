/*
 * Screen methods the presenter calls to show the upload address and replace the displayed photo
 * list.
 */
package com.github.draralor.function.photomanager;

import com.github.brisarex.base.BaseView;

import java.util.List;

public interface PhotoView extends BaseView<PhotoPresenter> {

    void showQRCode(String url);

    void updatePhoto(List<String> currentFiles);
}
