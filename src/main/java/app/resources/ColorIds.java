/*
 * Color resource ids: five fixed int literals that act as compile-time constants, followed by
 * seven aliases of res.R.color entries.
 */
package app.resources;

import res.R;

public final class ColorIds {

    public static final int resId2131099694 = 2131099694;

    public static final int resId2131099697 = 2131099697;

    public static final int resId2131099772 = 2131099772;

    public static final int resId2131099955 = 2131099955;

    public static final int resId2131099964 = 2131099964;

    /**
     * The aliases start here, and each one takes its value from the R.color entry of the same
     * name.
     */
    public static final int child_mode_manage = R.color.child_mode_manage;

    public static final int freeLabelColor = R.color.freeLabelColor;

    public static final int premiumLabelColor = R.color.premiumLabelColor;

    public static final int shadowMaskColor = R.color.shadowMaskColor;

    public static final int shadowRectColor = R.color.shadowRectColor;

    public static final int unify_2 = R.color.unify_2;

    public static final int unify_8 = R.color.unify_8;
}
