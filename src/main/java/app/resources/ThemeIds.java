/*
 * Style ids: one fixed literal plus an alias of R.style.dialog.
 */
package app.resources;

import res.R;

public final class ThemeIds {

    public static final int resId2131951809 = 2131951809;

    public static final int dialog = R.style.dialog;
}
