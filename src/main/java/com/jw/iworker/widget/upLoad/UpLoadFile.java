/*
 * TextView that, while upload progress is below 100, overlays its text with a translucent bar
 * filling from the left in proportion to the progress. setProgress clamps the value and redraws.
 */
package com.jw.iworker.widget.upLoad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 上传中的文件名标签：未上传完成时，按进度从左到右铺一层半透明进度条
 */
public class UpLoadFile extends TextView {

    /**
     * Starts complete so a new view shows plain text.
     */
    private int progress = 100;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UpLoadFile(Context context) {
        this(context, null);
    }

    public UpLoadFile(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(Color.parseColor("#554A90E2"));
    }

    /**
     * 上传进度 0-100，100 表示完成
     */
    public void setProgress(int progress) {
        // Out-of-range values are pinned; for example, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress < 100) {
            // Drawn after the text so the bar covers it. A 200px view at 40 gets a bar 80px wide,
            // over the full height including padding.
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
        }
    }
}
