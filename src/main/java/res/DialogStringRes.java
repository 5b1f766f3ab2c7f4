package res;

/**
 * Resource ids of the app, by name.
 */
public final class DialogStringRes {

    /**
     * A string resource id, not text.
     */
    public static final int lowRatingToast = R.string.lowRatingToast;
}
