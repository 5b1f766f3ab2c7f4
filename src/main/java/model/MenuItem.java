package model;

/**
 * One row of the long-press menu: the action code the screen handles, its icon and its title.
 */
public class MenuItem {
    public final int code;
    public final int iconRes;
    /**
     * A string resource id, not text.
     */
    public final int title;

    public MenuItem(int code, int iconRes, int title) {
        this.code = code;
        this.iconRes = iconRes;
        this.title = title;
    }
}
