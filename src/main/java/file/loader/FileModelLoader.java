package file.loader;

import OooooOO.o00O0OOO_2;
import OooooOO.oo0o0O0_2;

import Oooooo0.o00_2;

import java.io.File;

/**
 * Every call returns a new fetcher built only from the file.
 */
public class FileModelLoader implements o00O0OOO_2<File,File>{
    @Override
    public o00_2<File> OooO0O0(File model, int width, int height, oo0o0O0_2 options) {
        return new FileFetcher(model);
    }

    /**
     * Accepts every model and every options value, null included, so this loader never declines a
     * File.
     */
    @Override
    public boolean OooO00o(File model, oo0o0O0_2 options) {
        return true;
    }
}
