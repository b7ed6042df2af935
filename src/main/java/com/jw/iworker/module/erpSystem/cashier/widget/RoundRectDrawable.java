/*
 * Draws its bounds as a rounded rectangle filled with a single anti-aliased color, with the same
 * radius on both corner axes.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 纯色圆角矩形背景
 */
public class RoundRectDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so drawing allocates nothing; the bounds are copied in because
     * drawRoundRect takes a RectF.
     */
    private final RectF rect = new RectF();
    private final float radius;

    public RoundRectDrawable(int color, float radius) {
        this.radius = radius;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always translucent, even for an opaque color, because the area outside the rounded
        // corners is left undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
