/*
 * Adds no behaviour of its own to BasePhotoRelativeLayout; its three constructors pass straight
 * through, giving code and layout XML a separate type to use.
 */
package com.github.draralor.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AddPhotoRelativeLayout extends BasePhotoRelativeLayout {
    public AddPhotoRelativeLayout(Context context) {
        super(context);
    }

    public AddPhotoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddPhotoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
