/*
 * Holds integer ids for array resources in two groups. The first group are plain int literals,
 * each equal to the number in its own name. As compile-time constants, javac copies them into
 * every class that reads them, so a change here does not reach callers until those are recompiled.
 * The second group gives res.R.array entries readable names and takes whatever values R holds. The
 * class has no methods and no state beyond these constants.
 */
package app.resources;

import res.R;

public final class ArrayIds {

    /**
     * Declaration order is not numeric order: the value ending 048 comes before the one ending
     * 040. Each initializer stands alone, so moving fields changes no value.
     */
    public static final int resId2130903048 = 2130903048;

    public static final int resId2130903040 = 2130903040;

    public static final int resId2130903041 = 2130903041;

    public static final int resId2130903042 = 2130903042;

    public static final int resId2130903043 = 2130903043;

    public static final int resId2130903045 = 2130903045;

    public static final int resId2130903044 = 2130903044;

    public static final int resId2130903046 = 2130903046;

    public static final int resId2130903047 = 2130903047;

    public static final int resId2130903049 = 2130903049;

    public static final int resId2130903051 = 2130903051;

    public static final int resId2130903052 = 2130903052;

    public static final int resId2130903054 = 2130903054;

    public static final int resId2130903053 = 2130903053;

    public static final int resId2130903055 = 2130903055;

    public static final int resId2130903056 = 2130903056;

    public static final int resId2130903058 = 2130903058;

    public static final int resId2130903057 = 2130903057;

    public static final int resId2130903059 = 2130903059;

    public static final int resId2130903061 = 2130903061;

    public static final int resId2130903060 = 2130903060;

    public static final int resId2130903062 = 2130903062;

    /**
     * From here on each field aliases the R.array entry of the same name. If the resource is
     * renamed or removed, this line no longer compiles.
     */
    public static final int alt_builtin_sounds = R.array.alt_builtin_sounds;

    public static final int bg_select_menu = R.array.bg_select_menu;

    public static final int builtin_sounds = R.array.builtin_sounds;

    public static final int default_item_bg_ide = R.array.default_item_bg_ide;

    public static final int default_main_bgs = R.array.default_main_bgs;

    public static final int focus_bg_ide = R.array.focus_bg_ide;

    /**
     * languageCodes and languageNames are separate arrays. Nothing in this class ties their
     * lengths or order together, so any pairing is left to the code that reads them.
     */
    public static final int languageCodes = R.array.languageCodes;

    public static final int languageNames = R.array.languageNames;

    /**
     * The DISPLAY_CHILD_* constants pair up as ENTRIES and VALUES by name only, and no code here
     * checks that a pair matches.
     */
    public static final int DISPLAY_CHILD_AUTO_UNLOCK_ENTRIES = R.array.DISPLAY_CHILD_AUTO_UNLOCK_ENTRIES;

    public static final int DISPLAY_CHILD_AUTO_UNLOCK_VALUES = R.array.DISPLAY_CHILD_AUTO_UNLOCK_VALUES;

    public static final int DISPLAY_CHILD_DISPLAY_OFF_ENTRIES = R.array.DISPLAY_CHILD_DISPLAY_OFF_ENTRIES;

    public static final int DISPLAY_CHILD_DISPLAY_OFF_VALUES = R.array.DISPLAY_CHILD_DISPLAY_OFF_VALUES;

    public static final int DISPLAY_CHILD_DISPLAY_ON_ENTRIES = R.array.DISPLAY_CHILD_DISPLAY_ON_ENTRIES;

    public static final int DISPLAY_CHILD_DISPLAY_ON_VALUES = R.array.DISPLAY_CHILD_DISPLAY_ON_VALUES;

    public static final int DISPLAY_CHILD_PASSWORD_LIMIT_ENTRIES = R.array.DISPLAY_CHILD_PASSWORD_LIMIT_ENTRIES;

    public static final int DISPLAY_CHILD_PASSWORD_LIMIT_VALUES = R.array.DISPLAY_CHILD_PASSWORD_LIMIT_VALUES;

    public static final int DISPLAY_CHILD_REST_TIME_ENTRIES = R.array.DISPLAY_CHILD_REST_TIME_ENTRIES;

    public static final int DISPLAY_CHILD_REST_TIME_VALUES = R.array.DISPLAY_CHILD_REST_TIME_VALUES;

    public static final int DISPLAY_CHILD_STATE_OFF_ENTRIES = R.array.DISPLAY_CHILD_STATE_OFF_ENTRIES;

    public static final int DISPLAY_CHILD_STATE_OFF_VALUES = R.array.DISPLAY_CHILD_STATE_OFF_VALUES;

    public static final int DISPLAY_CHILD_STATE_ON_ENTRIES = R.array.DISPLAY_CHILD_STATE_ON_ENTRIES;

    public static final int DISPLAY_CHILD_STATE_ON_VALUES = R.array.DISPLAY_CHILD_STATE_ON_VALUES;
}
