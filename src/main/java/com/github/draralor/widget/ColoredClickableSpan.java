/*
 * Clickable span whose text is drawn in the color fixed at construction; subclasses supply
 * onClick.
 */
package com.github.draralor.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ColoredClickableSpan extends ClickableSpan {

    private int color;

    public ColoredClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
    }
}
