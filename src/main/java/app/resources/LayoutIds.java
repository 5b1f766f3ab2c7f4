/*
 * Collects int ID constants in two forms. The resIdNN fields are hex literals fixed in this file,
 * all with the 0x7f0e prefix and no two alike, while the named fields copy their values from
 * R.layout. The class runs no code of its own; every field is a static final int, so no caller can
 * reassign it.
 */
package app.resources;

import res.R;

public final class LayoutIds {

    /**
     * The NN suffix does not follow value order: resId01 is 0x7f0e0025 while resId02 is
     * 0x7f0e001c, so a value's place cannot be inferred from the name.
     */
    public static final int resId01 = 0x7f0e0025;

    public static final int resId02 = 0x7f0e001c;

    public static final int resId03 = 0x7f0e001e;

    public static final int resId04 = 0x7f0e001f;

    public static final int resId05 = 0x7f0e0020;

    public static final int resId06 = 0x7f0e0022;

    /**
     * resId06 and resId07 hold 0x7f0e0022 and 0x7f0e0021, swapped against their names;
     * resId13/resId14 and resId17/resId18 do the same.
     */
    public static final int resId07 = 0x7f0e0021;

    public static final int resId08 = 0x7f0e0023;

    public static final int resId09 = 0x7f0e0024;

    public static final int resId10 = 0x7f0e0026;

    public static final int resId11 = 0x7f0e0027;

    public static final int resId12 = 0x7f0e0028;

    public static final int resId13 = 0x7f0e002a;

    public static final int resId14 = 0x7f0e0029;

    public static final int resId15 = 0x7f0e002b;

    public static final int resId16 = 0x7f0e002c;

    public static final int resId17 = 0x7f0e002e;

    public static final int resId18 = 0x7f0e002d;

    public static final int resId19 = 0x7f0e002f;

    public static final int resId20 = 0x7f0e0036;

    public static final int resId21 = 0x7f0e0031;

    public static final int resId22 = 0x7f0e0030;

    public static final int resId23 = 0x7f0e0033;

    public static final int resId24 = 0x7f0e0034;

    public static final int resId25 = 0x7f0e0048;

    public static final int resId26 = 0x7f0e0047;

    public static final int resId27 = 0x7f0e0049;

    public static final int resId28 = 0x7f0e004b;

    public static final int resId29 = 0x7f0e004a;

    public static final int resId30 = 0x7f0e004c;

    public static final int resId31 = 0x7f0e004e;

    public static final int resId32 = 0x7f0e005c;

    public static final int resId33 = 0x7f0e0054;

    public static final int resId34 = 0x7f0e0050;

    public static final int resId35 = 0x7f0e0051;

    public static final int resId36 = 0x7f0e0052;

    public static final int resId37 = 0x7f0e0055;

    public static final int resId38 = 0x7f0e0056;

    public static final int resId39 = 0x7f0e0059;

    public static final int resId40 = 0x7f0e0057;

    public static final int resId41 = 0x7f0e005a;

    public static final int resId42 = 0x7f0e005b;

    /**
     * From here on each field takes an R.layout value rather than a literal; the field name is the
     * R.layout name with capitals added, e.g. addPhoto from addphoto, so renaming a layout there
     * means updating this line for the class to compile.
     */
    public static final int addPhoto = R.layout.addphoto;

    public static final int appViewFourRows = R.layout.appviewfourrows;

    public static final int appViewThreeRows = R.layout.appviewthreerows;

    public static final int appViewTwoRows = R.layout.appviewtworows;

    public static final int avatarCard = R.layout.avatarcard;

    public static final int card = R.layout.card;

    public static final int cardLayout = R.layout.cardlayout;

    public static final int dialogLanguage = R.layout.dialoglanguage;

    public static final int dialogNewVersion = R.layout.dialognewversion;

    public static final int gridText = R.layout.gridtext;

    public static final int headerList = R.layout.headerlist;

    public static final int horizontalList = R.layout.horizontallist;

    public static final int iconTextLayout = R.layout.icontextlayout;

    public static final int linearGrid = R.layout.lineargrid;

    public static final int listItem = R.layout.listitem;

    public static final int mainLayout = R.layout.mainlayout;

    public static final int overlay = R.layout.overlay;

    public static final int permissionDialog = R.layout.permissiondialog;

    public static final int photoItem = R.layout.photoitem;

    public static final int photoItemLayout = R.layout.photoitemlayout;

    public static final int photoList = R.layout.photolist;

    public static final int settingsActivity = R.layout.settingsactivity;

    public static final int settingsDetail = R.layout.settingsdetail;

    public static final int settingsLayout = R.layout.settingslayout;

    public static final int textGridItem = R.layout.textgriditem;

    public static final int titleGrid = R.layout.titlegrid;

    public static final int titleItem = R.layout.titleitem;

    public static final int titleLayout = R.layout.titlelayout;

    public static final int verticalForm = R.layout.verticalform;

    /**
     * These last five keep R.layout's snake_case names unchanged instead of camel case.
     */
    public static final int horizontal_grid_header = R.layout.horizontal_grid_header;

    public static final int horizontal_grid_title = R.layout.horizontal_grid_title;

    public static final int player_layout = R.layout.player_layout;

    public static final int scroll_view = R.layout.scroll_view;

    public static final int vertical_grid = R.layout.vertical_grid;
}
