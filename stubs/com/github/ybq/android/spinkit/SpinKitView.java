package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small working replacement written for this project: stands for SpinKit's {@code SpinKitView}
 * (com.github.ybq:Android-SpinKit, not served by any registry), the loading indicator of the main
 * layout. Draws a white dot circling the view's centre, one turn a second, while it is shown.
 */
public class SpinKitView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // SpinKit reads style and colour attributes; this stub ignores them and always draws one
        // white dot.
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float dot = size / 8;
        double angle = 2 * Math.PI * (SystemClock.uptimeMillis() % 1000) / 1000;
        float x = getWidth() / 2f + (float) Math.cos(angle) * (size / 2 - dot);
        float y = getHeight() / 2f + (float) Math.sin(angle) * (size / 2 - dot);
        canvas.drawCircle(x, y, dot, paint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
