package app.listener;

/**
 * Told how a remote config fetch ended: onFetchComplete always, then onFetchFailure or
 * onFetchSuccess.
 */
public interface FetchCallback {
    void onFetchComplete();

    void onFetchFailure();

    void onFetchSuccess();
}
