/*
 * RelativeLayout that animates the scroll position of its content with a Scroller. Each
 * smoothScroll call starts the Scroller and invalidates. Drawing then calls computeScroll, which
 * applies the next position and requests another frame until the Scroller reports it has finished.
 */
package com.github.draralor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class SmoothScrollRelativeView extends RelativeLayout {

    Scroller mScroller;
    /**
     * Scroll position at the start of the latest smoothScrollTo; smoothScrollBy does not update
     * them.
     */
    int startX, startY;

    public SmoothScrollRelativeView(Context context) {
        super(context);
        init();
    }

    private void init() {
        mScroller = new Scroller(getContext());
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();
            scrollTo(x, y);
            // Schedules the next frame; without it the scroll would stop after a single step.
            postInvalidate();
        }
    }

    // 평활적 스크롤
    public void smoothScrollBy(int dx, int dy, int dur) {
        // Starts from the current offset, so dx 50 from scrollX 100 ends at 150.
        int scrollX = getScrollX();
        int scrollY = getScrollY();

        // 스크롤 시작
        mScroller.startScroll(scrollX, scrollY, dx, dy, dur);
        invalidate();
    }

    // 평활적 스크롤
    public void smoothScrollTo(int x, int y, int dur) {
        startX = getScrollX();
        startY = getScrollY();
        // Converts absolute targets to deltas, e.g. at 100 with x 300 the delta is 200 and it
        // ends at 300.
        int dX = x - getScrollX();
        int dY = y - getScrollY();

        // 스크롤 시작
        mScroller.startScroll(startX, startY, dX, dY, dur);
        invalidate();
    }

    public SmoothScrollRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmoothScrollRelativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

}
