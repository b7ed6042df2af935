/*
 * Draws thin vertical lines between the tabs when either setDividerLine overload enables them. The
 * width and color overload also drops the current paint, so onDraw rebuilds it from the new values
 * before drawing.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import com.jw.iworker.util.ViewUtils;

public class NewTabLayout extends TabLayout {

    private Paint dividerPaint;
    private int dividerWidth = 1;
    private int dividerColor = 0xffdedfe0;
    private boolean setDividerLineFlag;
    /**
     * Vertical inset, 13dp converted to pixels, left above and below each divider line.
     */
    private int dividerPadding = ViewUtils.dip2px(13f);

    public NewTabLayout(Context context) {
        super(context);
    }

    public NewTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initDividerPaint() {
        // Clearing the will-not-draw flag lets this view's own onDraw run.
        setWillNotDraw(false);
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (setDividerLineFlag) {
            if (dividerPaint == null) initDividerPaint();
            int tabCount = getTabCount();
            if (tabCount > 0) {
                final int totalWidth = getMeasuredWidth();
                final int totalHeight = getMeasuredHeight();
                // This local dividerWidth is the width of one tab slot, not the line width: with
                // 1080 pixels and 3 tabs it is 360, so lines go at x = 360 and x = 720, and none
                // follows the last tab.
                final int dividerWidth = totalWidth / tabCount;
                int startPosition;
                for (int i = 0; i < tabCount - 1; i++) {
                    startPosition = dividerWidth * (i + 1);
                    canvas.drawLine(startPosition, dividerPadding, startPosition, totalHeight-dividerPadding, dividerPaint);
                }
            }
        }
    }

    /**
     * 设置分割线宽和颜色
     * @param dividerLineWidth
     * @param dividerColor
     */
    public void setDividerLine(int dividerLineWidth, int dividerColor) {
        dividerWidth = dividerLineWidth;
        this.dividerColor = dividerColor;
        // 画笔在下次绘制时按新的宽度和颜色重建
        dividerPaint = null;
        setDividerLineFlag = true;
    }

    public void setDividerLine(boolean setDividerLineFlag) {
        this.setDividerLineFlag = setDividerLineFlag;
    }
}
