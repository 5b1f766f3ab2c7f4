package app.event;

/**
 * Remote config fetch result: 1 complete, 2 failed, 3 succeeded.
 */
public class FetchStatusEvent {
    public int status;

    public FetchStatusEvent(int status) {
        this.status = status;
    }
}
