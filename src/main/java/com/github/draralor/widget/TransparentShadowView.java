/*
 * Full-screen overlay that paints a mask color everywhere except a caller-given rectangle, leaving
 * a see-through hole there. onDraw works in an offscreen layer the size of the display. It paints
 * the rectangle, then fills the whole screen with SRC_OUT, so the mask lands only where the layer
 * is still empty and the rectangle area is cleared.
 */
package com.github.draralor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.resources.ColorIds;

public class TransparentShadowView extends View {
    private Paint mPaint;
    private int mScreenWidth;
    private int mScreenHeight;

    private Rect mDstRect;

    public TransparentShadowView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        final DisplayMetrics defaultMetrics = getResources().getDisplayMetrics();
        mScreenWidth = defaultMetrics.widthPixels;
        mScreenHeight = defaultMetrics.heightPixels;
        mPaint = new Paint();
        // This XOR mode governs only the first rectangle draw, since onDraw clears the mode after
        // each pass.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 레이어 브러시 사용
        int layer = canvas.saveLayer(0, 0, mScreenWidth, mScreenHeight, null, Canvas.ALL_SAVE_FLAG);

        // 선택된 영역을 그림
        mPaint.setColor(getResources().getColor(ColorIds.shadowRectColor));
        canvas.drawRect(mDstRect, mPaint);

        // 선택된 영역을 제외한 나머지 영역을 채움
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        mPaint.setColor(getResources().getColor(ColorIds.shadowMaskColor));
        // With SRC_OUT a pixel keeps the mask color scaled by one minus the existing alpha. Inside
        // an opaque rectangle, alpha 1 gives 0, a hole; outside, alpha 0 gives the full mask.
        canvas.drawRect(new Rect(0, 0, mScreenWidth, mScreenHeight), mPaint);

        // Clears the mode so the next draw starts with the rectangle drawn normally, then
        // composites the layer back.
        mPaint.setXfermode(null);
        canvas.restoreToCount(layer);
    }

    /**
     * Stores the rectangle by reference and does not invalidate. It must be set before the first
     * draw, and callers must invalidate for a change to show.
     */
    public void setShadowRect(Rect rect) {
        mDstRect = rect;
    }

    public TransparentShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TransparentShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
