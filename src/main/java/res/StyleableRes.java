/*
 * Re-exports the SettingItemView styleable array and its attribute indexes from R.styleable of the
 * res package.
 */
package res;

/**
 * Attributes of the setting row view.
 */
public final class StyleableRes {

    /**
     * This array goes to obtainStyledAttributes; each int below is an index into the TypedArray it
     * returns, not a resource id.
     */
    public static final int[] settingItemView = R.styleable.SettingItemView;

    public static final int settingItemDescription = R.styleable.SettingItemView_settingItemDescription;

    public static final int settingItemShowDescription = R.styleable.SettingItemView_settingItemShowDescription;

    public static final int settingItemShowLeftArrow = R.styleable.SettingItemView_settingItemShowLeftArrow;

    public static final int settingItemShowRightArrow = R.styleable.SettingItemView_settingItemShowRightArrow;

    public static final int settingItemText = R.styleable.SettingItemView_settingItemText;

    public static final int settingItemValue = R.styleable.SettingItemView_settingItemValue;
}
