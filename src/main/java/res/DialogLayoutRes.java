/*
 * Copies layout ids from R.layout of the res package under camel-case names that differ from the
 * all-lowercase file names, e.g. inputDialog holds R.layout.inputdialog.
 */
package res;

/**
 * Resource ids of the app, by name.
 */
public final class DialogLayoutRes {

    public static final int inputDialog = R.layout.inputdialog;

    public static final int scrollDialog = R.layout.scrolldialog;

    public static final int oneButton = R.layout.onebutton;

    public static final int rating = R.layout.rating;

    public static final int twoButton = R.layout.twobutton;

    public static final int gridSettingItem = R.layout.gridsettingitem;

    public static final int longPressDialog = R.layout.longpressdialog;

    public static final int longPressMenuItem = R.layout.longpressmenuitem;

    public static final int settingItem = R.layout.settingitem;
}
