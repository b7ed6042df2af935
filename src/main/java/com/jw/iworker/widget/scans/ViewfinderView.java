/*
 * Custom view that draws the scanner overlay. It draws a square frame centred slightly above the
 * middle, a dark mask around it, corner marks, a scan line stepping down through the frame, and a
 * hint under it. Each onDraw recomputes the frame from the view size and schedules the next redraw
 * after ANIMATION_DELAY, so the animation keeps running while the view is drawn.
 */
package com.jw.iworker.widget.scans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框：框外半透明遮罩，框角标记，上下移动的扫描线，框下方提示文字
 */
public class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = Color.parseColor("#60000000");
    private static final int CORNER_COLOR = Color.parseColor("#4A90E2");
    private static final int LASER_COLOR = Color.parseColor("#4A90E2");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * -1 lies outside any frame, so the first draw starts the line at the frame top.
     */
    private int laserTop = -1;
    private String msg_default = "将二维码/条码放入框内，即可自动扫描";

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14sp is turned into pixels with scaledDensity, so the hint follows the user's font size
        // setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 设置取景框下方的提示文字
     */
    public void setMsg_default(String msg) {
        this.msg_default = msg;
        invalidate();
    }

    private Rect getFrame() {
        int width = getWidth();
        int height = getHeight();
        // The frame side is five eighths of the shorter view side, and the frame is shifted up by
        // a tenth of the height. E.g. a 1080x1920 view gives size 675, left (1080-675)/2 = 202,
        // and top (1920-675)/2 - 192 = 622 - 192 = 430.
        int size = Math.min(width, height) * 5 / 8;
        int left = (width - size) / 2;
        int top = (height - size) / 2 - height / 10;
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until layout has given the view a size.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Rect frame = getFrame();
        int width = getWidth();
        int height = getHeight();
        paint.setColor(MASK_COLOR);
        // Four rectangles cover everything outside the frame: full-width bands above and below it,
        // and side pieces level with it.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        float density = getResources().getDisplayMetrics().density;
        // Each corner is two bars, 18dp long and 4dp thick, one along each edge that meets there.
        int cornerLength = (int) (18 * density);
        int cornerWidth = (int) (4 * density);
        paint.setColor(CORNER_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // The line moves down 3dp per frame. It wraps to the top once it comes within 2dp of the
        // bottom, or when it lies outside the frame after a size change. At density 3 that is 9px
        // every 20ms.
        if (laserTop < frame.top || laserTop >= frame.bottom - 2 * density) {
            laserTop = frame.top;
        } else {
            laserTop += (int) (3 * density);
        }
        paint.setColor(LASER_COLOR);
        // The line is inset by the corner thickness on both ends so it stays between the corner
        // marks.
        canvas.drawRect(frame.left + cornerWidth, laserTop, frame.right - cornerWidth, laserTop + 2 * density, paint);

        if (msg_default != null) {
            canvas.drawText(msg_default, width / 2f, frame.bottom + 30 * density, textPaint);
        }
        // Only the frame area is invalidated after 20ms. The mask and hint outside it are redrawn
        // only when the view is invalidated some other way.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
