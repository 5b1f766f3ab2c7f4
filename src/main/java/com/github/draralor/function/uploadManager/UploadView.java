/*
 * Screen side of the upload feature: shows the upload address and the current file paths.
 */
package com.github.draralor.function.uploadManager;

import java.util.List;

public interface UploadView extends com.github.brisarex.base.BaseView<UploadPresenter> {

  void showQRCode(String url);

  void updateFiles(List<String> files);
}
