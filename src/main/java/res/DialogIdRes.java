/*
 * Copies view ids from the R class of package res under camel-case names; the tests find a
 * dialog's title and positive button, the long-press menu list and a setting row's right arrow
 * through these constants.
 */
package res;

/**
 * Resource ids of the app, by name.
 */
public final class DialogIdRes {

    /**
     * Each value is the int the build assigned to that id, so it matches whatever layout declares
     * the same id.
     */
    public static final int editText = R.id.editText;

    public static final int scrollView = R.id.scrollView;

    public static final int textView = R.id.textView;

    public static final int textView2 = R.id.textView2;

    public static final int textView3 = R.id.textView3;

    public static final int textView4 = R.id.textView4;

    public static final int negativeButton = R.id.negativeButton;

    public static final int okButton = R.id.okButton;

    public static final int positiveButton = R.id.positiveButton;

    public static final int title = R.id.title;

    /**
     * arrowRight is what the child-mode settings tests click inside a row to step that row's
     * value.
     */
    public static final int arrowLeft = R.id.arrowLeft;

    public static final int arrowRight = R.id.arrowRight;

    public static final int itemArrow = R.id.itemArrow;

    public static final int itemIcon = R.id.itemIcon;

    public static final int itemRoot = R.id.itemRoot;

    public static final int itemTitle = R.id.itemTitle;

    public static final int longPressRecyclerView = R.id.longPressRecyclerView;

    public static final int menuIcon = R.id.menuIcon;

    public static final int menuTitle = R.id.menuTitle;

    public static final int ratingBar = R.id.ratingBar;

    public static final int ratingConfirm = R.id.ratingConfirm;

    public static final int rootClick = R.id.rootClick;

    public static final int settingDescription = R.id.settingDescription;

    public static final int settingText = R.id.settingText;

    public static final int settingValue = R.id.settingValue;
}
