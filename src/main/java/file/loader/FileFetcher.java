package file.loader;

import java.io.File;

import o00O0O.OooO0O0_2;

/**
 * Adds nothing to its superclass; the constructor only passes the model on.
 */
public class FileFetcher extends OooO0O0_2<File> {

    public FileFetcher(File model) {
        super(model);
    }
}
