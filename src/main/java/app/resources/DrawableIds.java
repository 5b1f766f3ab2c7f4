/*
 * Maps drawable resources to Java names. The resIdNNN fields are int literals equal to their
 * names, and as compile-time constants they are copied into the classes that use them, so changing
 * one means rebuilding those classes. The other fields alias res.R.drawable entries. Many of these
 * Java names are camel case where the R entry is all lower case or uses underscores, so a text
 * search for one spelling will not find the other.
 */
package app.resources;

import res.R;

public final class DrawableIds {

    /**
     * The literals are not sorted. Each value stands alone, so fields can be moved without
     * changing any id.
     */
    public static final int resId2131230827 = 2131230827;

    public static final int resId2131230801 = 2131230801;

    public static final int resId2131230804 = 2131230804;

    public static final int resId2131230805 = 2131230805;

    public static final int resId2131230816 = 2131230816;

    public static final int resId2131230818 = 2131230818;

    public static final int resId2131230817 = 2131230817;

    public static final int resId2131230824 = 2131230824;

    public static final int resId2131230825 = 2131230825;

    public static final int resId2131230828 = 2131230828;

    public static final int resId2131230830 = 2131230830;

    public static final int resId2131230833 = 2131230833;

    public static final int resId2131230837 = 2131230837;

    public static final int resId2131230836 = 2131230836;

    public static final int resId2131230852 = 2131230852;

    public static final int resId2131230942 = 2131230942;

    public static final int resId2131230949 = 2131230949;

    public static final int resId2131230948 = 2131230948;

    public static final int resId2131230950 = 2131230950;

    public static final int resId2131230964 = 2131230964;

    public static final int resId2131230953 = 2131230953;

    public static final int resId2131230951 = 2131230951;

    public static final int resId2131230960 = 2131230960;

    public static final int resId2131230961 = 2131230961;

    public static final int resId2131230966 = 2131230966;

    public static final int resId2131230965 = 2131230965;

    public static final int resId2131230989 = 2131230989;

    public static final int resId2131231029 = 2131231029;

    public static final int resId2131231022 = 2131231022;

    public static final int resId2131231030 = 2131231030;

    public static final int resId2131231031 = 2131231031;

    public static final int resId2131231061 = 2131231061;

    public static final int resId2131231045 = 2131231045;

    public static final int resId2131231037 = 2131231037;

    public static final int resId2131231041 = 2131231041;

    public static final int resId2131231043 = 2131231043;

    public static final int resId2131231046 = 2131231046;

    public static final int resId2131231047 = 2131231047;

    public static final int resId2131231055 = 2131231055;

    public static final int resId2131231054 = 2131231054;

    public static final int resId2131231056 = 2131231056;

    public static final int resId2131231060 = 2131231060;

    public static final int resId2131231201 = 2131231201;

    public static final int resId2131231064 = 2131231064;

    public static final int resId2131231063 = 2131231063;

    public static final int resId2131231200 = 2131231200;

    public static final int resId2131231202 = 2131231202;

    public static final int resId2131231203 = 2131231203;

    /**
     * adImage points at R.drawable.adimage, so the Java name has capitals the resource name lacks.
     * Every camel-case field below differs from its R name in the same way.
     */
    public static final int adImage = R.drawable.adimage;

    public static final int avatarActive = R.drawable.avataractive;

    public static final int avatarLocked = R.drawable.avatarlocked;

    /**
     * bg_main_003 and the other underscore fields keep the resource name exactly as it is.
     */
    public static final int bg_main_003 = R.drawable.bg_main_003;

    public static final int defaultFocusBackground = R.drawable.defaultfocusbackground;

    public static final int defaultFocusFlag = R.drawable.defaultfocusflag;

    public static final int defaultFocusSelector = R.drawable.defaultfocusselector;

    public static final int firstMediaTypeIcon = R.drawable.firstmediatypeicon;

    public static final int gifBadge = R.drawable.gifbadge;

    public static final int ic_uninstall = R.drawable.ic_uninstall;

    public static final int iconLocked = R.drawable.iconlocked;

    public static final int iconUnlocked = R.drawable.iconunlocked;

    public static final int imageTypeIcon = R.drawable.imagetypeicon;

    public static final int menu_detail = R.drawable.menu_detail;

    public static final int menu_open = R.drawable.menu_open;

    public static final int menu_start_setting = R.drawable.menu_start_setting;

    public static final int menu_turn_premium = R.drawable.menu_turn_premium;

    public static final int menu_uninstall = R.drawable.menu_uninstall;

    public static final int new_version = R.drawable.new_version;

    public static final int no_images = R.drawable.no_images;

    public static final int permissionDenied = R.drawable.permissiondenied;

    public static final int permissionGranted = R.drawable.permissiongranted;

    public static final int premium_logo = R.drawable.premium_logo;

    /**
     * These are declared alphabetically (High, Low, Medium), not by level.
     */
    public static final int progressHigh = R.drawable.progresshigh;

    public static final int progressLow = R.drawable.progresslow;

    public static final int progressMedium = R.drawable.progressmedium;

    public static final int round_rect = R.drawable.round_rect;

    public static final int secondMediaTypeIcon = R.drawable.secondmediatypeicon;

    public static final int videoBadge = R.drawable.videobadge;

    public static final int videoTypeIcon = R.drawable.videotypeicon;

    /**
     * The last three fields break the pattern above: their camel-case Java names map to underscore
     * R names (more_tile, edit_tile, check_mark), and they sit after the alphabetical run.
     */
    public static final int moreTile = R.drawable.more_tile;

    public static final int editTile = R.drawable.edit_tile;

    public static final int checkMark = R.drawable.check_mark;
}
