package app.util;

import android.content.Context;

public class DensityUtils {
    /**
     * For example, 16 dp at density 2.0 gives 32.0 px, unrounded.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
