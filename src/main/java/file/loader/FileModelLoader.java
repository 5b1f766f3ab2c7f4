package file.loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

/**
 * Every call returns a new fetcher built only from the file.
 */
public class FileModelLoader implements ModelLoader<File,File>{
    @Override
    public LoadData<File> buildLoadData(File model, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(model), new FileFetcher(model));
    }

    /**
     * Accepts every model, null included, so this loader never declines a
     * File.
     */
    @Override
    public boolean handles(File model) {
        return true;
    }
}
