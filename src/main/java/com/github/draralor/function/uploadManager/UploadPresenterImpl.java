/*
 * Connects the upload screen to UploadFileStore. The constructor registers itself with the view,
 * selects file type 1 and starts a background cleanup of missing files. start() then runs the
 * server, shows the upload address as a QR code and routes store changes to view.updateFiles.
 */
package com.github.draralor.function.uploadManager;

import android.content.Context;

import com.github.draralor.BaseApplication;

import app.util.IpAddressUtils;

public class UploadPresenterImpl implements UploadPresenter {

  private UploadFileStore store;

  private UploadView view;

  private Context context;

  public UploadPresenterImpl(Context context, UploadView view) {
    this.context = context;
    this.view = view;

    view.setPresenter(this);

    store = UploadFileStore.getInstance(this.context);

    store.setFileType(1);

    store.cleanMissingFiles();
  }

  @Override
  public void stop() {
    store.stopServer();
    store.clearListener();
  }

  @Override
  public void deleteFile(String filePath) {
    store.removeFile(filePath);
  }

  public void start() {
    // Only runs when the application class derives directly from BaseApplication
    if (context.getApplicationContext()
        .getClass()
        .getSuperclass()
        .getName()
        .equals(BaseApplication.class.getName())) {
    } else {
      return;
    }
    // Reached only after the check above passes, so the server and the QR code depend on the
    // application class.
    store.startServer();

    String ip = IpAddressUtils.getIpAddress(true);
    // Port 9998 and type=1 are fixed here, and the address comes from IpAddressUtils.
    String url =
        "http://"
            + ip
            + ":9998/server/index.html?type=1";

    view.showQRCode(url);

    store.setListener(
        new UploadFileStore.UploadFilesListener() {
          @Override
          public void onFilesAdded() {
            view.updateFiles(store.getCurrentFiles());
          }

          @Override
          public void onFilesRemoved() {
            view.updateFiles(store.getCurrentFiles());
          }
        });

    // Pushes the current list once, since the listener only fires on later changes.
    view.updateFiles(store.getCurrentFiles());
  }
}
