/*
 * A ScrollView whose scroll toward a child, such as when a focused child must be brought on
 * screen, moves a fixed pixel offset further than the base class would.
 */
package com.github.jallalia.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.util.DensityUtils;

public class OffsetScrollView extends ScrollView {

    private int mDefaultOffset;

    public OffsetScrollView(Context context) {
        super(context);
        init();
    }

    public OffsetScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OffsetScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Computed once from 31 through DensityUtils.dpToPx and cast to int, which drops any fraction.
     */
    private void init() {
        mDefaultOffset = (int) DensityUtils.dpToPx(getContext(),31);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Scroll a fixed extra offset past the child so it does not touch the edge
        int delta = super.computeScrollDeltaToGetChildRectOnScreen(rect);
        // A zero delta means the child is already on screen and stays zero, so no scroll is
        // forced; otherwise the offset is added in the scroll direction, e.g. offset 80 and delta
        // -40 give -120.
        if (delta < 0){
            delta -= mDefaultOffset;
        }else if (delta > 0){
            delta += mDefaultOffset;
        }
        return delta;
    }

    /**
     * Returns the pixel value from init, for callers that need the same margin.
     */
    public int getDefaultOffset() {
        return mDefaultOffset;
    }
}
