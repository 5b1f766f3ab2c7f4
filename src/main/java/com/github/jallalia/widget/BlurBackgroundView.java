package com.github.jallalia.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a red circle softened by a BlurMaskFilter whose style can be switched at runtime.
 */
public class BlurBackgroundView extends View {

    private Paint lightPaint;
    private int centerX;
    private int centerY;
    private int blurRadius = 70;

    public BlurBackgroundView(Context context) {
        super(context);
        init();
    }

    public BlurBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        lightPaint = new Paint();
        // BlurMaskFilter only takes effect in software rendering, so hardware acceleration is
        // turned off for this view's layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        lightPaint.setColor(Color.parseColor("#EC3E3E"));
        // The filter radius is read from blurRadius here, so changing that field after
        // construction has no effect until setBlurType is called.
        lightPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.INNER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle radius is fixed at 150 pixels, independent of the view's measured size.
        canvas.drawCircle(centerX, centerY, 150, lightPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The center is computed from the measured size before super.onMeasure runs, so it
        // reflects the previous measure pass. The canvas is the view's own, so no offset is added.
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Indices 0 to 3 select INNER, NORMAL, SOLID and OUTER; any other index keeps the current
     * filter but still redraws.
     */
    public void setBlurType(int index) {
        switch (index) {
            case 0:
                lightPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.INNER));
                break;
            case 1:
                lightPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                break;
            case 2:
                lightPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
                break;
            case 3:
                lightPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER));
                break;
        }
        invalidate();
    }
}
