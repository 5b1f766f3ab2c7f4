package app.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /**
     * A null path gives false instead of throwing.
     */
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * Creates the folder, or the parent folder of a file path when isFile is true.
     */
    public static boolean createDirs(String path, boolean isFile) {
        File dir = isFile ? new File(path).getParentFile() : new File(path);
        // True also when the folder already exists. False for a file path that has no parent
        // folder.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean saveBitmap(String path, Bitmap bitmap) {
        // The result is ignored. A folder that could not be made surfaces as an IOException, which
        // returns false.
        createDirs(path, true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
