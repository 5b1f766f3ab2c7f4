/*
 * Forwards each of the three standard view constructors to BasePhotoRelativeLayout. It adds no
 * state or behavior of its own, so everything comes from that base class.
 */
package com.github.draralor.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoRelativeLayout extends BasePhotoRelativeLayout {

    public PhotoRelativeLayout(Context context) {
        super(context);
    }

    public PhotoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
