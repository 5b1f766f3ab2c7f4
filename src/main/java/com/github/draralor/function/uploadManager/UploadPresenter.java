/*
 * Actions the upload screen asks of its presenter.
 */
package com.github.draralor.function.uploadManager;

public interface UploadPresenter {
  void stop();

  void deleteFile(String filePath);
}
