/*
 * Actions the photo screen asks of its presenter: deleting a photo and cleaning up on destroy.
 */
package com.github.draralor.function.photomanager;

public interface PhotoPresenter {

    void deletePhoto(String path);

    void onDestroy();
}
