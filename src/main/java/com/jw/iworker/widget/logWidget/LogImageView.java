/*
 * ImageView that can clip its drawing to a rounded rectangle with a 6dp corner radius.
 * setCircularBead toggles the flag and redraws; onDraw rebuilds the clip path from the current
 * view size on every draw and draws the image inside it.
 */
package com.jw.iworker.widget.logWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可在布局中使用的ImageView，可设置圆角显示
 */
public class LogImageView extends ImageView {

    /** 圆角半径 dp */
    private static final float CORNER_RADIUS_DP = 6f;

    private boolean isCircularBead = false;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public LogImageView(Context context) {
        super(context);
    }

    public LogImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否以圆角显示
     */
    public void setCircularBead(boolean circularBead) {
        this.isCircularBead = circularBead;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isCircularBead) {
            float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
            // The clip covers the whole view including padding, so the corners round at the view
            // edge; the background is drawn before onDraw and so stays square.
            mRect.set(0, 0, getWidth(), getHeight());
            mClipPath.reset();
            mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
            int save = canvas.save();
            canvas.clipPath(mClipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
