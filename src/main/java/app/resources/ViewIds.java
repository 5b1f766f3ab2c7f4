/*
 * View ids for layouts, in two groups. The resIdNNN fields are int literals equal to their names.
 * Being compile-time constants, they are inlined into callers and can serve as switch case labels,
 * so callers must be recompiled after any change. The named fields alias res.R.id entries with
 * exactly the same identifier, so unlike the drawables, no field's spelling differs from its R
 * entry. The class holds no logic; it is only a table of ids.
 */
package app.resources;

import res.R;

public final class ViewIds {

    /**
     * The literal block is in no numeric order (the value ending 587 comes before the one ending
     * 440). Nothing here depends on that order, because each initializer is a standalone constant.
     */
    public static final int resId2131427587 = 2131427587;

    public static final int resId2131427440 = 2131427440;

    public static final int resId2131427444 = 2131427444;

    public static final int resId2131427455 = 2131427455;

    public static final int resId2131427470 = 2131427470;

    public static final int resId2131427549 = 2131427549;

    public static final int resId2131427494 = 2131427494;

    public static final int resId2131427585 = 2131427585;

    public static final int resId2131427586 = 2131427586;

    public static final int resId2131427588 = 2131427588;

    public static final int resId2131427589 = 2131427589;

    public static final int resId2131427590 = 2131427590;

    public static final int resId2131427609 = 2131427609;

    public static final int resId2131427608 = 2131427608;

    public static final int resId2131427610 = 2131427610;

    public static final int resId2131427611 = 2131427611;

    public static final int resId2131427613 = 2131427613;

    public static final int resId2131427612 = 2131427612;

    public static final int resId2131427614 = 2131427614;

    public static final int resId2131427619 = 2131427619;

    public static final int resId2131427616 = 2131427616;

    public static final int resId2131427615 = 2131427615;

    public static final int resId2131427617 = 2131427617;

    public static final int resId2131427618 = 2131427618;

    public static final int resId2131427622 = 2131427622;

    public static final int resId2131427621 = 2131427621;

    public static final int resId2131427623 = 2131427623;

    public static final int resId2131427625 = 2131427625;

    public static final int resId2131427624 = 2131427624;

    public static final int resId2131427627 = 2131427627;

    public static final int resId2131427628 = 2131427628;

    public static final int resId2131427680 = 2131427680;

    public static final int resId2131427635 = 2131427635;

    public static final int resId2131427630 = 2131427630;

    public static final int resId2131427632 = 2131427632;

    public static final int resId2131427633 = 2131427633;

    public static final int resId2131427636 = 2131427636;

    public static final int resId2131427637 = 2131427637;

    public static final int resId2131427639 = 2131427639;

    public static final int resId2131427638 = 2131427638;

    public static final int resId2131427640 = 2131427640;

    public static final int resId2131427641 = 2131427641;

    /**
     * The literal values are not consecutive, so no field's value can be worked out from a
     * neighbour by adding an offset.
     */
    public static final int resId2131427714 = 2131427714;

    public static final int resId2131427682 = 2131427682;

    public static final int resId2131427681 = 2131427681;

    public static final int resId2131427683 = 2131427683;

    public static final int resId2131427715 = 2131427715;

    public static final int resId2131427739 = 2131427739;

    public static final int resId2131427740 = 2131427740;

    public static final int resId2131427741 = 2131427741;

    public static final int resId2131427742 = 2131427742;

    public static final int resId2131427743 = 2131427743;

    public static final int resId2131427744 = 2131427744;

    public static final int resId2131427745 = 2131427745;

    public static final int resId2131427746 = 2131427746;

    public static final int resId2131427747 = 2131427747;

    public static final int resId2131427748 = 2131427748;

    public static final int resId2131427750 = 2131427750;

    public static final int resId2131427749 = 2131427749;

    public static final int resId2131427751 = 2131427751;

    public static final int resId2131427752 = 2131427752;

    /**
     * Each literal field's name spells out its own value. Two literal fields therefore cannot
     * share a value without also sharing a name, which Java forbids.
     */
    public static final int resId2131427885 = 2131427885;

    public static final int resId2131427826 = 2131427826;

    public static final int resId2131427804 = 2131427804;

    public static final int resId2131427801 = 2131427801;

    public static final int resId2131427802 = 2131427802;

    public static final int resId2131427803 = 2131427803;

    public static final int resId2131427806 = 2131427806;

    public static final int resId2131427805 = 2131427805;

    public static final int resId2131427807 = 2131427807;

    public static final int resId2131427808 = 2131427808;

    public static final int resId2131427809 = 2131427809;

    public static final int resId2131427811 = 2131427811;

    public static final int resId2131427819 = 2131427819;

    public static final int resId2131427866 = 2131427866;

    public static final int resId2131427863 = 2131427863;

    public static final int resId2131427849 = 2131427849;

    public static final int resId2131427864 = 2131427864;

    public static final int resId2131427868 = 2131427868;

    public static final int resId2131427867 = 2131427867;

    public static final int resId2131427869 = 2131427869;

    public static final int resId2131427870 = 2131427870;

    public static final int resId2131427872 = 2131427872;

    public static final int resId2131427871 = 2131427871;

    public static final int resId2131427873 = 2131427873;

    public static final int resId2131427810 = 2131427810;

    public static final int resId2131427877 = 2131427877;

    public static final int resId2131427874 = 2131427874;

    public static final int resId2131427875 = 2131427875;

    public static final int resId2131427876 = 2131427876;

    public static final int resId2131427862 = 2131427862;

    public static final int resId2131427878 = 2131427878;

    public static final int resId2131427879 = 2131427879;

    public static final int resId2131427880 = 2131427880;

    public static final int resId2131427861 = 2131427861;

    public static final int resId2131427882 = 2131427882;

    public static final int resId2131427883 = 2131427883;

    public static final int resId2131427909 = 2131427909;

    public static final int resId2131427901 = 2131427901;

    public static final int resId2131427895 = 2131427895;

    public static final int resId2131427886 = 2131427886;

    public static final int resId2131427896 = 2131427896;

    public static final int resId2131427893 = 2131427893;

    public static final int resId2131427905 = 2131427905;

    public static final int resId2131427903 = 2131427903;

    public static final int resId2131427888 = 2131427888;

    public static final int resId2131427906 = 2131427906;

    public static final int resId2131427907 = 2131427907;

    public static final int resId2131427908 = 2131427908;

    public static final int resId2131427865 = 2131427865;

    public static final int resId2131427910 = 2131427910;

    public static final int resId2131427904 = 2131427904;

    public static final int resId2131427800 = 2131427800;

    public static final int resId2131427894 = 2131427894;

    public static final int resId2131427887 = 2131427887;

    public static final int resId2131427889 = 2131427889;

    public static final int resId2131427724 = 2131427724;

    public static final int resId2131427784 = 2131427784;

    public static final int resId2131427785 = 2131427785;

    public static final int resId2131427786 = 2131427786;

    public static final int resId2131427787 = 2131427787;

    public static final int resId2131427791 = 2131427791;

    public static final int resId2131427790 = 2131427790;

    public static final int resId2131427788 = 2131427788;

    public static final int resId2131427799 = 2131427799;

    public static final int resId2131427797 = 2131427797;

    public static final int resId2131427795 = 2131427795;

    public static final int resId2131427796 = 2131427796;

    public static final int resId2131427919 = 2131427919;

    public static final int resId2131427762 = 2131427762;

    public static final int resId2131427792 = 2131427792;

    public static final int resId2131427793 = 2131427793;

    public static final int resId2131427794 = 2131427794;

    public static final int resId2131427789 = 2131427789;

    public static final int resId2131427798 = 2131427798;

    /**
     * This is the last literal; the named aliases of R.id follow.
     */
    public static final int resId2131427783 = 2131427783;

    /**
     * From here on each field copies the R.id entry with the same identifier. The fields run
     * roughly alphabetically, so new aliases are easiest to find if inserted in that order.
     */
    public static final int addIcon = R.id.addIcon;

    public static final int addPhotoButton = R.id.addPhotoButton;

    public static final int appIcon = R.id.appIcon;

    public static final int appName = R.id.appName;

    public static final int avatar = R.id.avatar;

    /**
     * backgroundVideo and background_video are two different R.id entries. In a layout that
     * declares only one of them, findViewById with the other returns null.
     */
    public static final int backgroundVideo = R.id.backgroundVideo;

    public static final int background_video = R.id.background_video;

    public static final int badgeImage = R.id.badgeImage;

    public static final int bgImage = R.id.bgImage;

    /**
     * This is the same kind of split as above: bluetoothState and bluetooth_state are separate
     * ids.
     */
    public static final int bluetoothState = R.id.bluetoothState;

    public static final int bluetooth_state = R.id.bluetooth_state;

    public static final int button1 = R.id.button1;

    public static final int button2 = R.id.button2;

    public static final int button3 = R.id.button3;

    public static final int button4 = R.id.button4;

    public static final int cancelText = R.id.cancelText;

    public static final int cardAvatar = R.id.cardAvatar;

    public static final int cardImage = R.id.cardImage;

    public static final int container = R.id.container;

    public static final int content = R.id.content;

    public static final int content_layout = R.id.content_layout;

    public static final int countText = R.id.countText;

    public static final int cover = R.id.cover;

    public static final int coverImage = R.id.coverImage;

    /**
     * date, dateText and date_text are three separate ids and cannot stand in for one another.
     */
    public static final int date = R.id.date;

    public static final int dateText = R.id.dateText;

    public static final int date_text = R.id.date_text;

    /**
     * The detailItem fields are sorted alphabetically by their spelled-out number (Eight, Five,
     * Four and so on), not numerically, so scan all ten when looking for one.
     */
    public static final int detailItemEight = R.id.detailItemEight;

    public static final int detailItemFive = R.id.detailItemFive;

    public static final int detailItemFour = R.id.detailItemFour;

    public static final int detailItemNine = R.id.detailItemNine;

    public static final int detailItemOne = R.id.detailItemOne;

    public static final int detailItemSeven = R.id.detailItemSeven;

    public static final int detailItemSix = R.id.detailItemSix;

    public static final int detailItemTen = R.id.detailItemTen;

    public static final int detailItemThree = R.id.detailItemThree;

    public static final int detailItemTwo = R.id.detailItemTwo;

    public static final int divider = R.id.divider;

    public static final int doNotRemindMeText = R.id.doNotRemindMeText;

    /**
     * The ordinal SettingItem ids, firstSettingItem through thirteenthSettingItem, are spread
     * alphabetically through the class rather than grouped together.
     */
    public static final int eighthSettingItem = R.id.eighthSettingItem;

    public static final int eleventhSettingItem = R.id.eleventhSettingItem;

    public static final int emptyText = R.id.emptyText;

    public static final int familyRelativeLayout = R.id.familyRelativeLayout;

    public static final int fifthSettingItem = R.id.fifthSettingItem;

    public static final int firstImageButton = R.id.firstImageButton;

    public static final int firstMainLayout = R.id.firstMainLayout;

    public static final int firstRoundedImage = R.id.firstRoundedImage;

    public static final int firstSettingItem = R.id.firstSettingItem;

    public static final int focusFlag = R.id.focusFlag;

    public static final int focusView = R.id.focusView;

    public static final int footer = R.id.footer;

    public static final int fourthImageButton = R.id.fourthImageButton;

    public static final int fourthSettingItem = R.id.fourthSettingItem;

    public static final int grid = R.id.grid;

    public static final int gridHeader = R.id.gridHeader;

    public static final int gridTitle = R.id.gridTitle;

    public static final int headerGrid = R.id.headerGrid;

    public static final int hintText = R.id.hintText;

    /**
     * Like the pairs above, horizontalGrid and horizontal_grid refer to different R.id entries.
     */
    public static final int horizontalGrid = R.id.horizontalGrid;

    public static final int horizontal_grid = R.id.horizontal_grid;

    public static final int icon = R.id.icon;

    public static final int iconImage = R.id.iconImage;

    public static final int image1 = R.id.image1;

    public static final int image2 = R.id.image2;

    public static final int infoLayout = R.id.infoLayout;

    public static final int itemGrid = R.id.itemGrid;

    public static final int itemTitle = R.id.itemTitle;

    public static final int label = R.id.label;

    public static final int labelText = R.id.labelText;

    public static final int languageList = R.id.languageList;

    public static final int linearGridOne = R.id.linearGridOne;

    public static final int linearGridTwo = R.id.linearGridTwo;

    public static final int linearTextOne = R.id.linearTextOne;

    public static final int linearTextThree = R.id.linearTextThree;

    public static final int linearTextTwo = R.id.linearTextTwo;

    public static final int list = R.id.list;

    public static final int loadingSpinner = R.id.loadingSpinner;

    public static final int mainImage = R.id.mainImage;

    public static final int mainTitleText = R.id.mainTitleText;

    public static final int message = R.id.message;

    public static final int nameText = R.id.nameText;

    public static final int negative = R.id.negative;

    /**
     * networkState and network_state are another pair of distinct ids, one camel case and one with
     * underscores.
     */
    public static final int networkState = R.id.networkState;

    public static final int network_state = R.id.network_state;

    public static final int newVersionImage = R.id.newVersionImage;

    public static final int ninthSettingItem = R.id.ninthSettingItem;

    public static final int noteText = R.id.noteText;

    public static final int optionGrid = R.id.optionGrid;

    public static final int overlayIcon = R.id.overlayIcon;

    public static final int permissionLayout1 = R.id.permissionLayout1;

    public static final int permissionLayout2 = R.id.permissionLayout2;

    public static final int permissionLayout3 = R.id.permissionLayout3;

    public static final int permissionText1 = R.id.permissionText1;

    public static final int permissionText2 = R.id.permissionText2;

    public static final int photoContainer = R.id.photoContainer;

    public static final int photoGrid = R.id.photoGrid;

    public static final int photoImage = R.id.photoImage;

    public static final int photoLayout = R.id.photoLayout;

    public static final int photoList = R.id.photoList;

    public static final int photoText = R.id.photoText;

    public static final int positive = R.id.positive;

    public static final int progress_bar = R.id.progress_bar;

    public static final int rootView = R.id.rootView;

    public static final int scroll_content_layout = R.id.scroll_content_layout;

    public static final int scroll_icon = R.id.scroll_icon;

    public static final int scroll_title = R.id.scroll_title;

    public static final int scroll_view = R.id.scroll_view;

    public static final int secondIcon = R.id.secondIcon;

    public static final int secondImageButton = R.id.secondImageButton;

    public static final int secondMainLayout = R.id.secondMainLayout;

    public static final int secondRoundedImage = R.id.secondRoundedImage;

    public static final int secondSettingItem = R.id.secondSettingItem;

    public static final int section1 = R.id.section1;

    public static final int section2 = R.id.section2;

    public static final int section3 = R.id.section3;

    /**
     * settingsItemOne to settingsItemFive form a set separate from the ordinal SettingItem ids,
     * and neither naming scheme aliases the other.
     */
    public static final int settingsItemFive = R.id.settingsItemFive;

    public static final int settingsItemFour = R.id.settingsItemFour;

    public static final int settingsItemOne = R.id.settingsItemOne;

    public static final int settingsItemThree = R.id.settingsItemThree;

    public static final int settingsItemTwo = R.id.settingsItemTwo;

    public static final int settingsTitle = R.id.settingsTitle;

    public static final int seventhSettingItem = R.id.seventhSettingItem;

    public static final int sixthSettingItem = R.id.sixthSettingItem;

    public static final int stateImage1 = R.id.stateImage1;

    public static final int stateImage2 = R.id.stateImage2;

    public static final int subtitle = R.id.subtitle;

    public static final int subtitleText = R.id.subtitleText;

    public static final int tenthSettingItem = R.id.tenthSettingItem;

    public static final int text1 = R.id.text1;

    public static final int text2 = R.id.text2;

    public static final int text3 = R.id.text3;

    public static final int thirdImageButton = R.id.thirdImageButton;

    public static final int thirdSettingItem = R.id.thirdSettingItem;

    public static final int thirteenthSettingItem = R.id.thirteenthSettingItem;

    public static final int thumbnail = R.id.thumbnail;

    public static final int time = R.id.time;

    public static final int title = R.id.title;

    public static final int titleGrid = R.id.titleGrid;

    public static final int titleText = R.id.titleText;

    public static final int transparentShadow = R.id.transparentShadow;

    public static final int twelfthSettingItem = R.id.twelfthSettingItem;

    public static final int valueText = R.id.valueText;

    public static final int verticalList = R.id.verticalList;

    /**
     * vertical_content_layout, vertical_grid and vertical_title use underscores while verticalList
     * does not. Each alias keeps its R.id spelling exactly.
     */
    public static final int vertical_content_layout = R.id.vertical_content_layout;

    public static final int vertical_grid = R.id.vertical_grid;

    public static final int vertical_title = R.id.vertical_title;

    /**
     * viewStub is the final alias. Adding an id here also needs the matching R.id resource, or
     * this class will not compile.
     */
    public static final int viewStub = R.id.viewStub;
}
