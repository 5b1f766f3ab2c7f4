/*
 * Collects Android string resource ids as public static final int fields so other code can refer
 * to them through one class. The first block holds ids written as numeric literals, each field
 * named after its own value; the second block copies members of res.R.string under the same names.
 * The class has no methods and no state beyond these fields. Its only run-time work is assigning
 * any copied R.string member that is not itself a constant, which happens during class
 * initialization.
 */
package app.resources;

import res.R;

// Raw Android resource ids used by the app.
public final class StringIds {

    /**
     * Each field in this literal block is a compile-time constant because its initializer is an
     * int literal. javac therefore copies the number into every class that reads it instead of
     * loading StringIds, so a changed value only reaches callers after they are recompiled. The
     * name repeats the number, so the two must be edited together: a field whose name says
     * 2131886135 but holds another value would still compile.
     */
    public static final int resourceId2131886135 = 2131886135;

    /**
     * These literals do not follow the resource table. If resources are rebuilt and ids move, a
     * literal keeps its old number. Looking it up with Resources.getString(int) then throws
     * Resources.NotFoundException when no resource has that id, or returns a different string when
     * one does.
     */
    public static final int resourceId2131886108 = 2131886108;

    public static final int resourceId2131886115 = 2131886115;

    public static final int resourceId2131886116 = 2131886116;

    public static final int resourceId2131886124 = 2131886124;

    public static final int resourceId2131886126 = 2131886126;

    public static final int resourceId2131886125 = 2131886125;

    public static final int resourceId2131886127 = 2131886127;

    public static final int resourceId2131886130 = 2131886130;

    public static final int resourceId2131886136 = 2131886136;

    public static final int resourceId2131886146 = 2131886146;

    public static final int resourceId2131886148 = 2131886148;

    public static final int resourceId2131886164 = 2131886164;

    public static final int resourceId2131886152 = 2131886152;

    public static final int resourceId2131886167 = 2131886167;

    public static final int resourceId2131886169 = 2131886169;

    public static final int resourceId2131886173 = 2131886173;

    public static final int resourceId2131886170 = 2131886170;

    public static final int resourceId2131886177 = 2131886177;

    /**
     * Fields are not in numeric order: 2131886236 sits here between 2131886177 and 2131886179, and
     * 2131886478 appears further down, after 2131886508. Searching by value means scanning the
     * whole block rather than relying on position.
     */
    public static final int resourceId2131886236 = 2131886236;

    public static final int resourceId2131886179 = 2131886179;

    public static final int resourceId2131886178 = 2131886178;

    public static final int resourceId2131886180 = 2131886180;

    public static final int resourceId2131886235 = 2131886235;

    public static final int resourceId2131886239 = 2131886239;

    public static final int resourceId2131886237 = 2131886237;

    public static final int resourceId2131886240 = 2131886240;

    public static final int resourceId2131886249 = 2131886249;

    public static final int resourceId2131886248 = 2131886248;

    public static final int resourceId2131886266 = 2131886266;

    public static final int resourceId2131886267 = 2131886267;

    /**
     * Values in this block run from 2131886108 up to 2131886515, and each appears once, so no two
     * literal fields name the same resource. Java places no uniqueness rule on constant values, so
     * a repeated value would compile without any warning.
     */
    public static final int resourceId2131886399 = 2131886399;

    public static final int resourceId2131886379 = 2131886379;

    public static final int resourceId2131886295 = 2131886295;

    public static final int resourceId2131886329 = 2131886329;

    public static final int resourceId2131886368 = 2131886368;

    public static final int resourceId2131886380 = 2131886380;

    public static final int resourceId2131886389 = 2131886389;

    public static final int resourceId2131886391 = 2131886391;

    public static final int resourceId2131886390 = 2131886390;

    public static final int resourceId2131886397 = 2131886397;

    public static final int resourceId2131886398 = 2131886398;

    public static final int resourceId2131886408 = 2131886408;

    public static final int resourceId2131886403 = 2131886403;

    public static final int resourceId2131886400 = 2131886400;

    public static final int resourceId2131886404 = 2131886404;

    public static final int resourceId2131886409 = 2131886409;

    /**
     * From 2131886411 to 2131886420 the fields are declared in unbroken steps of one, but the run
     * then continues with 2131886422 before 2131886421. Fields declared next to each other are
     * therefore not guaranteed to differ by one.
     */
    public static final int resourceId2131886411 = 2131886411;

    public static final int resourceId2131886412 = 2131886412;

    public static final int resourceId2131886413 = 2131886413;

    public static final int resourceId2131886414 = 2131886414;

    public static final int resourceId2131886415 = 2131886415;

    public static final int resourceId2131886416 = 2131886416;

    public static final int resourceId2131886417 = 2131886417;

    public static final int resourceId2131886418 = 2131886418;

    public static final int resourceId2131886419 = 2131886419;

    public static final int resourceId2131886420 = 2131886420;

    public static final int resourceId2131886422 = 2131886422;

    public static final int resourceId2131886421 = 2131886421;

    public static final int resourceId2131886423 = 2131886423;

    public static final int resourceId2131886424 = 2131886424;

    public static final int resourceId2131886483 = 2131886483;

    public static final int resourceId2131886468 = 2131886468;

    public static final int resourceId2131886463 = 2131886463;

    public static final int resourceId2131886464 = 2131886464;

    public static final int resourceId2131886467 = 2131886467;

    public static final int resourceId2131886472 = 2131886472;

    public static final int resourceId2131886469 = 2131886469;

    public static final int resourceId2131886474 = 2131886474;

    public static final int resourceId2131886475 = 2131886475;

    public static final int resourceId2131886477 = 2131886477;

    public static final int resourceId2131886479 = 2131886479;

    public static final int resourceId2131886480 = 2131886480;

    public static final int resourceId2131886497 = 2131886497;

    public static final int resourceId2131886488 = 2131886488;

    public static final int resourceId2131886484 = 2131886484;

    public static final int resourceId2131886491 = 2131886491;

    public static final int resourceId2131886501 = 2131886501;

    public static final int resourceId2131886498 = 2131886498;

    public static final int resourceId2131886502 = 2131886502;

    public static final int resourceId2131886503 = 2131886503;

    public static final int resourceId2131886507 = 2131886507;

    public static final int resourceId2131886504 = 2131886504;

    public static final int resourceId2131886508 = 2131886508;

    public static final int resourceId2131886478 = 2131886478;

    public static final int resourceId2131886513 = 2131886513;

    public static final int resourceId2131886510 = 2131886510;

    public static final int resourceId2131886511 = 2131886511;

    public static final int resourceId2131886512 = 2131886512;

    public static final int resourceId2131886487 = 2131886487;

    public static final int resourceId2131886514 = 2131886514;

    public static final int resourceId2131886515 = 2131886515;

    public static final int resourceId2131886486 = 2131886486;

    public static final int resourceId2131886494 = 2131886494;

    public static final int resourceId2131886461 = 2131886461;

    public static final int resourceId2131886410 = 2131886410;

    public static final int resourceId2131886437 = 2131886437;

    public static final int resourceId2131886438 = 2131886438;

    public static final int resourceId2131886439 = 2131886439;

    public static final int resourceId2131886440 = 2131886440;

    public static final int resourceId2131886444 = 2131886444;

    public static final int resourceId2131886443 = 2131886443;

    public static final int resourceId2131886441 = 2131886441;

    public static final int resourceId2131886460 = 2131886460;

    public static final int resourceId2131886455 = 2131886455;

    public static final int resourceId2131886448 = 2131886448;

    public static final int resourceId2131886454 = 2131886454;

    public static final int resourceId2131886435 = 2131886435;

    public static final int resourceId2131886445 = 2131886445;

    public static final int resourceId2131886446 = 2131886446;

    public static final int resourceId2131886447 = 2131886447;

    public static final int resourceId2131886442 = 2131886442;

    public static final int resourceId2131886459 = 2131886459;

    public static final int resourceId2131886436 = 2131886436;

    /**
     * From here each field takes its value from res.R.string. If that member is a compile-time
     * constant, this field is one as well and is inlined into readers. If it is not, the value is
     * assigned when StringIds is first initialized, and reading the field loads this class. Either
     * way the value matches what res.R held when StringIds was compiled or loaded, so these fields
     * follow resource rebuilds in a way the literals above do not.
     */
    public static final int ITEM_NOT_CHANGED_TOAST = R.string.ITEM_NOT_CHANGED_TOAST;

    /**
     * Each name here matches an existing R.string member exactly, mixing camelCase and snake_case
     * as that class does, because a name with no matching member stops this class from compiling.
     */
    public static final int access_photo_url = R.string.access_photo_url;

    public static final int adTitle = R.string.adTitle;

    public static final int alreadyPremium = R.string.alreadyPremium;

    public static final int app_info = R.string.app_info;

    public static final int cancel = R.string.cancel;

    /**
     * Fields from ITEM_NOT_CHANGED_TOAST down to yes are sorted by character code. Uppercase comes
     * before lowercase and underscore after uppercase, which is why childModeLimitTip precedes
     * child_mode_kids_mode_seting and lockStateUnlocked precedes lock_screen_notice.
     */
    public static final int childModeLimitTip = R.string.childModeLimitTip;

    /**
     * child_mode_kids_mode_seting and child_mode_password_notsame are spelled as the R.string
     * members are. Renaming one of these fields breaks every caller that uses the StringIds name.
     * Renaming the R.string member alone breaks this file.
     */
    public static final int child_mode_kids_mode_seting = R.string.child_mode_kids_mode_seting;

    public static final int child_mode_password_notsame = R.string.child_mode_password_notsame;

    public static final int child_mode_password_right = R.string.child_mode_password_right;

    public static final int child_mode_password_set_success = R.string.child_mode_password_set_success;

    public static final int child_mode_wrong_password = R.string.child_mode_wrong_password;

    public static final int choose_to_exit_your_mouse_mode = R.string.choose_to_exit_your_mouse_mode;

    public static final int clear_data_title = R.string.clear_data_title;

    public static final int confirm = R.string.confirm;

    public static final int confirmDelete = R.string.confirmDelete;

    public static final int confirm_password = R.string.confirm_password;

    /**
     * dayUnit, hourUnit, minuteUnit and secondUnit are spread through the list rather than
     * grouped, because this run is ordered only by name.
     */
    public static final int dayUnit = R.string.dayUnit;

    public static final int deleteFileTitle = R.string.deleteFileTitle;

    public static final int disabled = R.string.disabled;

    public static final int do_you_like_our_app = R.string.do_you_like_our_app;

    public static final int exit_child_mode_notice = R.string.exit_child_mode_notice;

    public static final int four_lines = R.string.four_lines;

    public static final int freeLabel = R.string.freeLabel;

    public static final int homeNameHint = R.string.homeNameHint;

    public static final int homeNameTitle = R.string.homeNameTitle;

    public static final int hourUnit = R.string.hourUnit;

    public static final int input_password_again = R.string.input_password_again;

    public static final int itemBackgroundManagerTitle = R.string.itemBackgroundManagerTitle;

    public static final int keyboard_cancel = R.string.keyboard_cancel;

    public static final int keyboard_del = R.string.keyboard_del;

    /**
     * keyboard_vertical_line_0 to keyboard_vertical_line_9 differ only in the final digit and
     * cover 0 through 9 with none missing. They are separate fields, not an array, so code that
     * picks one by number needs its own mapping from digit to field.
     */
    public static final int keyboard_vertical_line_0 = R.string.keyboard_vertical_line_0;

    public static final int keyboard_vertical_line_1 = R.string.keyboard_vertical_line_1;

    public static final int keyboard_vertical_line_2 = R.string.keyboard_vertical_line_2;

    public static final int keyboard_vertical_line_3 = R.string.keyboard_vertical_line_3;

    public static final int keyboard_vertical_line_4 = R.string.keyboard_vertical_line_4;

    public static final int keyboard_vertical_line_5 = R.string.keyboard_vertical_line_5;

    public static final int keyboard_vertical_line_6 = R.string.keyboard_vertical_line_6;

    public static final int keyboard_vertical_line_7 = R.string.keyboard_vertical_line_7;

    public static final int keyboard_vertical_line_8 = R.string.keyboard_vertical_line_8;

    public static final int keyboard_vertical_line_9 = R.string.keyboard_vertical_line_9;

    public static final int kids_mode_permission_tip = R.string.kids_mode_permission_tip;

    /**
     * lockDialogTitle, lockStateLocked, lockStateUnlocked and lockedToast are separated from
     * lock_screen_notice only by the sort order, not by any grouping in the code.
     */
    public static final int lockDialogTitle = R.string.lockDialogTitle;

    public static final int lockStateLocked = R.string.lockStateLocked;

    public static final int lockStateUnlocked = R.string.lockStateUnlocked;

    public static final int lock_screen_notice = R.string.lock_screen_notice;

    public static final int lockedToast = R.string.lockedToast;

    public static final int maxItemBackgroundsMessage = R.string.maxItemBackgroundsMessage;

    public static final int minItemBackgroundsMessage = R.string.minItemBackgroundsMessage;

    public static final int minuteUnit = R.string.minuteUnit;

    public static final int mouse_mode = R.string.mouse_mode;

    public static final int negativeButton = R.string.negativeButton;

    public static final int new_version_content = R.string.new_version_content;

    public static final int new_version_title = R.string.new_version_title;

    public static final int noBrowserMessage = R.string.noBrowserMessage;

    public static final int no_thanks = R.string.no_thanks;

    public static final int off = R.string.off;

    public static final int ok = R.string.ok;

    public static final int on = R.string.on;

    public static final int open = R.string.open;

    public static final int please_rate = R.string.please_rate;

    public static final int polling_mode_1 = R.string.polling_mode_1;

    public static final int polling_mode_2 = R.string.polling_mode_2;

    public static final int positiveButton = R.string.positiveButton;

    public static final int premiumLabel = R.string.premiumLabel;

    public static final int qrCodeUrlFormat = R.string.qrCodeUrlFormat;

    public static final int secondUnit = R.string.secondUnit;

    public static final int select_launcher_title = R.string.select_launcher_title;

    public static final int set_password = R.string.set_password;

    public static final int set_password_hint = R.string.set_password_hint;

    public static final int settings = R.string.settings;

    public static final int three_lines = R.string.three_lines;

    public static final int time_left_to_unlock_screen = R.string.time_left_to_unlock_screen;

    public static final int tired_manage_photos = R.string.tired_manage_photos;

    public static final int toggle_premium = R.string.toggle_premium;

    public static final int try_now = R.string.try_now;

    public static final int turn_on_mouse_mode = R.string.turn_on_mouse_mode;

    public static final int two_lines = R.string.two_lines;

    public static final int uninstall = R.string.uninstall;

    public static final int uninstall_successfully = R.string.uninstall_successfully;

    public static final int unlock_notice = R.string.unlock_notice;

    public static final int unlock_setting_notice = R.string.unlock_setting_notice;

    public static final int update_password = R.string.update_password;

    public static final int update_password_hint = R.string.update_password_hint;

    public static final int upgradeDialogMessage = R.string.upgradeDialogMessage;

    public static final int uploadAddressFormat = R.string.uploadAddressFormat;

    public static final int welcome_to_premium = R.string.welcome_to_premium;

    public static final int yes = R.string.yes;

    /**
     * The fields from moreTileTitle to the end follow no alphabetical order, so the sort of the
     * block above cannot be used to find them. A search by name has to cover both parts.
     */
    public static final int moreTileTitle = R.string.moreTileTitle;

    public static final int editTileTitle = R.string.editTileTitle;

    public static final int focusSettingsTitle = R.string.focusSettingsTitle;

    public static final int focusFrameTitle = R.string.focusFrameTitle;

    public static final int focusFlagTitle = R.string.focusFlagTitle;

    public static final int audioManagerTitle = R.string.audioManagerTitle;

    public static final int builtinSoundsTitle = R.string.builtinSoundsTitle;

    public static final int altSoundsTitle = R.string.altSoundsTitle;

    public static final int editShownTitle = R.string.editShownTitle;

    public static final int editHiddenTitle = R.string.editHiddenTitle;

    public static final int editHint = R.string.editHint;

    public static final int setting_entry_launcher = R.string.setting_entry_launcher;

    public static final int setting_entry_common = R.string.setting_entry_common;

    /**
     * mode_classic, mode_main_wallpaper, mode_child and mode_family_album are independent ids.
     * Nothing in this class links them through a shared value or index, or ranks one above
     * another.
     */
    public static final int mode_classic = R.string.mode_classic;

    public static final int mode_main_wallpaper = R.string.mode_main_wallpaper;

    public static final int mode_child = R.string.mode_child;

    public static final int mode_family_album = R.string.mode_family_album;
}
