/*
 * Draws a circle filled with translucent blue water whose level follows a 0–100 progress, with a
 * moving sine-wave surface. setProgress clamps the value and invalidates; onDraw clips to the
 * circle, builds the wave path, draws the border, and while the level is strictly between empty
 * and full it advances the wave phase and schedules its own next frame. Animation therefore stops
 * by itself once progress is 0 or 100.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形水波进度：圆内水面高度对应进度百分比（0-100），水面为流动的波浪
 */
public class WaveProgressView extends View {

    /**
     * Milliseconds between animation frames, about 33 frames per second.
     */
    private static final long FRAME_DELAY = 30L;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circlePath = new Path();
    private final Path wavePath = new Path();
    private float progress = 0f;
    /**
     * Phase of the sine wave in radians, advanced by 0.15 on each animated frame.
     */
    private float waveOffset = 0f;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#4A90E2"));
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.parseColor("#884A90E2"));
    }

    /**
     * 进度百分比，超出 0-100 时按边界显示
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The full stroke width is subtracted so the centred border stroke stays inside the padded
        // area.
        float radius = Math.min(width, height) / 2f - borderPaint.getStrokeWidth();

        circlePath.reset();
        circlePath.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(circlePath);

        // The water top runs from the circle bottom at 0% to the circle top at 100%; with radius
        // 100 and progress 25 it is cy + 100 - 50 = cy + 50, a quarter of the way up.
        float waterTop = cy + radius - 2 * radius * progress / 100f;
        // The surface is flat when empty or full so no wave shows at the rim; this value also
        // decides below whether another frame is scheduled.
        float amplitude = progress > 0 && progress < 100 ? radius / 12f : 0f;
        float waveLength = radius * 2;
        wavePath.reset();
        wavePath.moveTo(cx - radius, cy + radius);
        // Samples every 2px across the circle's width; one wavelength equals the diameter, so
        // exactly one full sine period is visible.
        for (float x = cx - radius; x <= cx + radius; x += 2) {
            double angle = 2 * Math.PI * (x - (cx - radius)) / waveLength + waveOffset;
            wavePath.lineTo(x, (float) (waterTop + amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        canvas.restoreToCount(save);

        canvas.drawCircle(cx, cy, radius, borderPaint);

        if (amplitude > 0) {
            waveOffset += 0.15f;
            postInvalidateDelayed(FRAME_DELAY);
        }
    }
}
