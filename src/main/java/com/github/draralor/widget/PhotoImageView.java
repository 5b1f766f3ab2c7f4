/*
 * Image view that grows to 105 percent over 300 ms on a decelerating curve when it gains focus,
 * and shrinks back to normal size when it loses focus. Each constructor installs the same focus
 * listener.
 */
package com.github.draralor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoImageView extends AppCompatImageView {

    private static final float DEFAULT_SCALE = 1.05f;
    private static final float DEFAULT_MIN_SCALE = 1.0f;
    /**
     * Shared by both animations, in milliseconds; protected so subclasses can reuse it.
     */
    protected static final int DEFAULT_TRAN_BIG_DUR_ANIM = 300;

    public PhotoImageView(Context context) {
        super(context);

        init();
    }

    private void init() {
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scaleBig(v);
                    // Raising Z to 100 draws the enlarged view above siblings at Z 1, so its grown
                    // edges are not covered; losing focus restores 1.
                    setZ(100f);
                } else {
                    scaleSmall(v);
                    setZ(1f);
                }
            }
        });
    }

    private void scaleBig(View v) {
        v.animate().setInterpolator(new DecelerateInterpolator()).scaleX(DEFAULT_SCALE).scaleY(DEFAULT_SCALE).setDuration(DEFAULT_TRAN_BIG_DUR_ANIM);
    }

    private void scaleSmall(View v) {
        v.animate().setInterpolator(new DecelerateInterpolator()).scaleX(DEFAULT_MIN_SCALE).scaleY(DEFAULT_MIN_SCALE).setDuration(DEFAULT_TRAN_BIG_DUR_ANIM).start();
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public PhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }
}
