package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {

    /**
     * Copies the asset at the given path to dest, creating dest's parent directories and
     * overwriting an existing file.
     */
    public static void copyAsset(Context context, String asset, String dest) {
        File destFile = new File(dest);
        File parent = destFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Both streams are closed even when copying fails. An IOException is only printed, so the
        // caller cannot tell whether the copy was partial or failed.
        try (InputStream in = context.getAssets().open(asset);
             OutputStream out = new FileOutputStream(destFile)) {
            // Copies in 8 KB chunks. read returns -1 only at the end of the asset.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
