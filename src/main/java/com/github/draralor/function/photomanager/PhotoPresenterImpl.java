/*
 * Connects the photo screen to UploadFileStore. Construction registers the presenter with the view
 * and prepares the store. initData starts the upload server and pushes the address and the file
 * list, and the store callbacks then refresh that list. onDestroy stops the server and hands the
 * store's files to the AutoPhotoManager instance.
 */
package com.github.draralor.function.photomanager;

import android.content.Context;

import com.github.draralor.BaseApplication;
import com.github.draralor.function.uploadManager.UploadFileStore;

import app.util.IpAddressUtils;

class PhotoPresenterImpl implements PhotoPresenter {

    private PhotoView view;

    private UploadFileStore uploadManager;

    private AutoPhotoManager photoManager;

    private Context context;

    public PhotoPresenterImpl(Context context, PhotoView view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
        uploadManager = UploadFileStore.getInstance(context);
        uploadManager.setFileType(2);
        uploadManager.cleanMissingFiles();
        photoManager = AutoPhotoManager.getInstance(context);
    }

    private UploadFileStore.UploadFilesListener uploadListener = new UploadFileStore.UploadFilesListener() {
        @Override
        public void onFilesAdded() {
            // Both callbacks resend the store's whole current list rather than only the change.
            view.updatePhoto(uploadManager.getCurrentFiles());
        }

        @Override
        public void onFilesRemoved() {
            view.updatePhoto(uploadManager.getCurrentFiles());
        }
    };

    @Override
    public void onDestroy() {
        uploadManager.stopServer();
        uploadManager.clearListener();
        // Copies the store's files into the slideshow, so it reflects additions and deletions made
        // on this screen.
        photoManager.setPhotos(uploadManager.getFiles(2));
    }

    @Override
    public void deletePhoto(String path) {
        uploadManager.removeFile(path);
    }

    public void initData() {
        // Goes on only when the application class's direct superclass is BaseApplication;
        // otherwise no server starts and the view gets no address or list.
        if (!context.getApplicationContext().getClass().getSuperclass().getName()
                .equals(BaseApplication.class.getName())) {
            return;
        }
        uploadManager.setListener(uploadListener);
        uploadManager.startServer();
        String ip = IpAddressUtils.getIpAddress(true);
        // Combines the local IP with a fixed port and path; showQRCode displays it and the add
        // button opens it.
        String url = "http://" + ip + ":9998/server/index.html?type=2";
        view.showQRCode(url);
        view.updatePhoto(uploadManager.getCurrentFiles());
    }
}
