/*
 * Grows the layout by 12% when it gains focus and returns it to normal size when focus leaves,
 * both over 300 ms with a decelerating curve. Each constructor installs the focus listener through
 * init(), and the listener also raises the layout's Z while it is focused.
 */
package com.github.draralor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

public class BasePhotoRelativeLayout extends RelativeLayout {
    private static final String TAG = "PhotoLinearLayout";

    private static final float DEFAULT_SCALE = 1.12F;
    private static final float DEFAULT_MIN_SCALE = 1F;
    /**
     * Animation length in milliseconds. It is protected so that subclasses can reuse the same
     * timing.
     */
    protected static final int DEFAULT_TRAN_BIG_DUR_ANIM = 300;

    public BasePhotoRelativeLayout(Context context) {
        super(context);
        init();
    }

    public BasePhotoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasePhotoRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    scaleBig(v);
                    // Z 100 draws the focused layout above siblings that sit at lower elevation.
                    // On blur it drops back to 1.
                    setZ(100);
                }else{
                    scaleSmall(v);
                    setZ(1);
                }
            }
        });
    }

    private void scaleBig(View v){
        v.animate().setInterpolator(new DecelerateInterpolator())
                .scaleX(DEFAULT_SCALE)
                .scaleY(DEFAULT_SCALE)
                .setDuration(DEFAULT_TRAN_BIG_DUR_ANIM);
    }

    private void scaleSmall(View v){
        v.animate().setInterpolator(new DecelerateInterpolator())
                .scaleX(DEFAULT_MIN_SCALE)
                .scaleY(DEFAULT_MIN_SCALE)
                .setDuration(DEFAULT_TRAN_BIG_DUR_ANIM).start();
    }

}
