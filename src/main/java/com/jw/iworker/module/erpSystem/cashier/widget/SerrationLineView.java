/*
 * Fills its background with one colour and draws a row of evenly spaced circles along its top edge
 * in another colour. Both colours come from the SerrationLineView styleable attributes when the
 * view is inflated from XML. The circle size and count are recomputed from the measured size on
 * every onDraw, which replaces the initial radius.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.util.ViewUtils;

/**
 * 锯齿线view
 */
public class SerrationLineView extends View {
    int radius = ViewUtils.dip2px(3);
    private int backgroundColor = Color.WHITE;
    private int circleColor = Color.BLACK;
    private Paint paint;
    public SerrationLineView(Context context) {
        super(context);
        init();
    }

    public SerrationLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getInputValue(context, attrs);
        init();
    }

    public SerrationLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getInputValue(context, attrs);
        init();
    }

    private void getInputValue(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SerrationLineView);
        // Indices 0 and 1 of the styleable array are read; missing attributes fall back to a white
        // background and black circles.
        backgroundColor = a.getColor(0, Color.WHITE);
        circleColor = a.getColor(1, Color.BLACK);
        a.recycle();
    }

    private void init() {

        setBackgroundColor(backgroundColor);
        paint = new Paint();
        paint.setAntiAlias(true);//去除锯齿
        paint.setStrokeWidth(1);
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // 圆的直径取高度的2倍
        radius = height * 2;
        // 宽度的 60% 用来画圆，得出圆的个数
        int num = (int) (width * 0.6 / radius);
        // 其余 40% 的宽度平均分为圆之间的间隔
        float intervalWidth = (float) (width * 0.4 / (num - 1));
        // Each iteration adds a gap first, so the row starts with a gap. With width 300 and height
        // 5, radius is 10, num is 18 and the gap is about 7.06. The 18th circle would end near
        // 307, so the check below stops after 17 circles.
        float startX = 0;
        for (int i = 0; i < num; i++) {
            //　每次x轴偏移值为 直径（radius） + 间隔长度（intervalWidth）
            startX = startX + intervalWidth;
            if (startX + radius >= width) {
                break;
            }
            // The bounding box is radius wide and tall, starting at y 0, which is twice the view's
            // height. So only the upper half of each circle lies inside the view.
            RectF rectF = new RectF(startX, 0, startX + radius, radius);
            canvas.drawArc(rectF, 180, 360, true, paint);
            startX = startX + radius;
        }
    }
}
