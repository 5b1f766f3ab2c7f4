/*
 * A RelativeLayout subclass with no added behaviour; its three constructors pass through
 * unchanged, so it acts like a plain RelativeLayout under its own class name.
 */
package com.github.draralor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AppViewRelativeLayout extends RelativeLayout {
    public AppViewRelativeLayout(Context context) {
        super(context);
    }

    public AppViewRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppViewRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
