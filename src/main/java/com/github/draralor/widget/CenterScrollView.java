/*
 * Scrolls so that a child brought on screen, for example by focus movement, lands at the vertical
 * centre of the view instead of just inside an edge. Offsets within 35 dp of centre are ignored,
 * and scrolls are throttled to one per 50 ms. Separately, any key event while scrolled within 25
 * px of the top snaps the view back to the top. getDefaultOffset exposes a 31 dp value that
 * callers can use.
 */
package com.github.draralor.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ScrollView;

import app.util.DensityUtils;

public class CenterScrollView extends ScrollView {

    public static final int DEFAULT_SCROLL_DELTA = 35;

    /**
     * The time of the last non-zero scroll delta. Because it starts at construction, requests in
     * the first 50 ms return 0.
     */
    private long mLastTime = System.currentTimeMillis();

    public CenterScrollView(Context context) {
        super(context);
        init();
    }

    public CenterScrollView(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CenterScrollView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int mDefaultOffset;

    private void init(){
        mDefaultOffset = (int)DensityUtils.dpToPx(getContext(), 31);
    }

    public int getDefaultOffset(){
        return mDefaultOffset;
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // With no child there is nothing to scroll.
        if (getChildCount() == 0) return 0;

        int height = getHeight();
        int screenTop = getScrollY();
        int screenBottom = screenTop + height;

        int fadingEdge = getVerticalFadingEdgeLength();

        // leave room for top fading edge as long as rect isn't at very top
        if (rect.top > 0) {
            screenTop += fadingEdge;
        }

        // leave room for bottom fading edge as long as rect isn't at very bottom
        if (rect.bottom < getChildAt(0).getHeight()) {
            screenBottom -= fadingEdge;
        }

        // distance between the centre of the rect and the centre of the visible area
        int delta = (rect.bottom + rect.top)/2 - (screenBottom + screenTop)/2;
        int minDelta = (int) DensityUtils.dpToPx(getContext(), DEFAULT_SCROLL_DELTA);
        // Within 35 dp of centre the view does not move, for example 70 px at density 2.
        if (Math.abs(delta) <= minDelta) {
            return 0;
        } else {
            long now = System.currentTimeMillis();
            long dt = now - mLastTime;
            // Requests within 50 ms of the last scroll return 0, so held-down keys do not pile up
            // scrolls. Only non-zero results update mLastTime.
            if (dt <= 50) {
                return 0;
            } else {
                mLastTime = now;
                return delta;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int dy = getScrollY();
        // The 25 here is in raw pixels, not dp. It pulls a nearly-top scroll position back to
        // exactly 0 before the key is handled.
        if (dy <= 25) {
            smoothScrollTo(0, 0);
        }

        return super.dispatchKeyEvent(event);
    }
}
