package file.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Fetcher that hands back its model as the data, like Glide's package-private
 * UnitModelLoader.UnitFetcher; there is nothing to load, clean up or cancel.
 */
public class UnitFetcher<T> implements DataFetcher<T> {
    private final T resource;

    public UnitFetcher(T resource) {
        this.resource = resource;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super T> callback) {
        callback.onDataReady(resource);
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<T> getDataClass() {
        // Taken from the runtime class of the resource, which must be non-null. It may be a
        // subclass of T.
        return (Class<T>) resource.getClass();
    }

    @Override
    public DataSource getDataSource() {
        // LOCAL tells Glide the data did not come from the network.
        return DataSource.LOCAL;
    }
}
