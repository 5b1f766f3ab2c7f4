package app.resources2;

/**
 * Names repeat their values; edits must keep name and number equal.
 */
public final class ColorIds {

    /**
     * As a static final int, this is inlined into callers when they are compiled.
     */
    public static final int resId2131099694 = 2131099694;

    public static final int resId2131099697 = 2131099697;

    public static final int resId2131099772 = 2131099772;

    public static final int resId2131099955 = 2131099955;

    public static final int resId2131099964 = 2131099964;
}
