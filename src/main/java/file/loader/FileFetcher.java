/*
 * Fetcher for File models; FileModelLoader builds a new one on each buildLoadData call.
 */
package file.loader;

import java.io.File;

public class FileFetcher extends UnitFetcher<File> {

    public FileFetcher(File model) {
        super(model);
    }
}
