/*
 * Draws a two-pixel divider made of two one-pixel bands in different colours. It runs horizontally
 * along the top edge when orientation is 0 and vertically along the left edge otherwise. The
 * orientation comes from the first ShadowLineView styleable attribute and stays 0 when the view is
 * created from code.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jw.iworker.R;

/**
 * 阴影线view
 */
public class ShadowLineView extends View {
    private Paint paint;
    private int orientation = 0;

    public ShadowLineView(Context context) {
        super(context);
        init();
    }

    public ShadowLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getInputValue(context, attrs);
        init();
    }

    public ShadowLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getInputValue(context, attrs);
        init();
    }

    private void getInputValue(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLineView);
        orientation = a.getInt(0, 0);
        a.recycle();
    }

    private void init() {
        paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);//去除锯齿
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 0 代表水平，其他值代表垂直
        paint.setColor(0xff131313);
        drawOrientationFirstLine(canvas);
        paint.setColor(0xff3e3c3c);
        drawOrientationLastLine(canvas);
    }

    /**
     * 绘制 水平线中的第一条线 垂直线中的左边线
     */
    private void drawOrientationFirstLine(Canvas canvas) {
        if (orientation == 0) {
            canvas.drawRect(0, 0, getMeasuredWidth(), 1, paint);
            return;
        }
        canvas.drawRect(0, 0, 1, getMeasuredHeight(), paint);
    }

    /**
     * 绘制 水平线中的第二条线 垂直线中的右边线
     */
    private void drawOrientationLastLine(Canvas canvas) {
        if (orientation == 0) {
            // Occupies y 1 to 2, directly under the first band at y 0 to 1, whatever the view's
            // height.
            canvas.drawRect(0, 1, getMeasuredWidth(), 2, paint);
            return;
        }
        canvas.drawRect(1, 0, 2, getMeasuredHeight(), paint);
    }
}
