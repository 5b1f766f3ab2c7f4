/*
 * Animates a view's scale: scaleUp grows it to 110% and scaleDown returns it to its natural size,
 * each over 300 ms with deceleration. Both target absolute values, so repeated calls don't
 * compound the scale.
 */
package app.util;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

public class ScaleAnimator {
    public static void scaleUp(@NonNull View view) {
        view.animate()
                .setInterpolator(new DecelerateInterpolator())
                .scaleX(1.1f)
                .scaleY(1.1f)
                .setDuration(300)
                .start();
    }

    public static void scaleDown(@NonNull View view) {
        view.animate()
                .setInterpolator(new DecelerateInterpolator())
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .start();
    }
}
