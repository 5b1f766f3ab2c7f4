package res;

/**
 * Resource ids of the app, by name.
 */
public final class DialogStyleRes {

    public static final int dialogTheme = R.style.dialogTheme;

    /**
     * A style id. It is distinct from DialogLayoutRes.longPressDialog, a layout.
     */
    public static final int longPressDialog = R.style.longPressDialog;
}
