/*
 * ImageView that, while progress is below 100, darkens the padded content area with a mask whose
 * bottom edge rises as progress grows, and writes the percentage centred on top. setProgress
 * clamps the value and redraws.
 */
package com.jw.iworker.widget.upLoad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 上传中的图片：未上传完成时，图片上盖一层半透明遮罩（随进度从下往上退去）并显示百分比
 */
public class UpLoadImage extends ImageView {

    /**
     * Starts complete so no mask shows until a lower progress is set.
     */
    private int progress = 100;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UpLoadImage(Context context) {
        this(context, null);
    }

    public UpLoadImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        maskPaint.setColor(Color.parseColor("#99000000"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 scaled pixels converted to pixels, so the label follows the user's font size setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 上传进度 0-100，100 表示完成
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress >= 100) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        // Covers the top (100 - progress)% of the content. For content spanning 0..200 at 30, the
        // mask runs down to 140 and leaves the bottom 60 uncovered.
        float maskBottom = top + (bottom - top) * (100 - progress) / 100f;
        canvas.drawRect(left, top, right, maskBottom, maskPaint);
        // ascent is negative, so subtracting half of ascent plus descent puts the baseline where
        // the glyphs sit vertically centred.
        float y = (top + bottom) / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(progress + "%", (left + right) / 2f, y, textPaint);
    }
}
