/*
 * Draws an arc that rotates and grows and shrinks, for as long as running is set by
 * onAnimationStart and cleared by onAnimationEnd. Each onDraw draws one frame, advances the start
 * angle and the sweep phase, and schedules the next redraw 16ms later. Once running is false, no
 * further frame is scheduled.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形无限进度条：一段圆弧绕圆心旋转，弧长周期变化
 */
public class ProgressBarCircularIndeterminate extends View {

    private static final long FRAME_DELAY = 16L;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private boolean running = false;
    private float startAngle = 0f;
    private float sweepPhase = 0f;

    public ProgressBarCircularIndeterminate(Context context) {
        this(context, null);
    }

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        arcPaint.setColor(Color.parseColor("#4A90E2"));
    }

    /**
     * 开始转动
     */
    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        // View calls onAnimationStart when an Animation set on this view starts. Calling it
        // directly also starts the drawing loop.
        running = true;
        invalidate();
    }

    /**
     * 停止转动
     */
    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        float stroke = arcPaint.getStrokeWidth();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke is centred on the rectangle's edge, so the square is reduced by one stroke
        // width to keep the arc inside the content area.
        float size = Math.min(width, height) - stroke;
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - size) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        arcRect.set(left, top, left + size, top + size);
        // The sweep varies between 30° and 270°. Phase 0 gives cos 1, which is 30°, and phase π
        // gives cos -1, which is 270°. A full cycle takes 2π / 0.05 ≈ 126 frames.
        float sweep = 30f + 240f * (float) (0.5 - 0.5 * Math.cos(sweepPhase));
        canvas.drawArc(arcRect, startAngle, sweep, false, arcPaint);
        // At 6° per frame the arc completes a turn every 60 frames, about one second at the 16ms
        // delay.
        startAngle = (startAngle + 6f) % 360f;
        sweepPhase += 0.05f;
        // The loop keeps itself going by posting the next redraw from inside onDraw.
        postInvalidateDelayed(FRAME_DELAY);
    }
}
