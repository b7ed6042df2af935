/*
 * Draws a column of text labels, one per row of a caller-given pixel height, with a short tick at
 * the right edge midway between neighbouring labels. Callers pass the labels and row height
 * through setTitleTexts, which triggers a redraw. onDraw then paints the labels and the ticks over
 * them. Both passes shift every row down by topPadding, which getTopPadding exposes so a
 * neighbouring view can line its rows up with these.
 */
package com.jw.iworker.module.resourceManage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jw.iworker.util.ViewUtils;

import java.util.List;

public class TimeSelectLeftTimeView extends View {

    private List<String> titles;
    private Paint textPaint;
    private int textSize;
    private int topPadding = ViewUtils.dip2px(10);
    private Paint scaleLinePaint;
    private int itemHeihgt;
    private boolean isAllowAction;


    public TimeSelectLeftTimeView(Context context) {
        super(context);
        init();
    }

    public TimeSelectLeftTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeSelectLeftTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Paint text sizes are in raw pixels, so this default of 26 does not scale with screen
        // density; setTextSize replaces it in the same unit.
        textPaint.setTextSize(26);
        textPaint.setColor(Color.parseColor("#333333"));
        scaleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scaleLinePaint.setColor(Color.parseColor("#cccccc"));
        scaleLinePaint.setStrokeWidth(1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas);
        drawScaleVal(canvas);
    }

    private void drawScaleVal(Canvas canvas) {
        if (titles != null && titles.size() > 0) {
            int x = getMeasuredWidth();
            for (int i = 0; i < titles.size(); i++) {
                // This equals i * itemHeihgt + itemHeihgt / 2 in integer arithmetic, so the tick
                // sits between label i and label i + 1: with itemHeihgt 100, ticks fall 50 and 150
                // below topPadding, between labels centred at 0, 100 and 200.
                int heightY = (i + 1) * itemHeihgt - itemHeihgt / 2;
                canvas.drawLine(x, topPadding + heightY,
                        x - ViewUtils.dip2px(10), topPadding + heightY,
                        scaleLinePaint);
            }
        }
    }

    private void drawText(Canvas canvas) {
        if (titles != null && titles.size() > 0) {
            Rect rect = new Rect();
            for (int i = 0; i < titles.size(); i++) {
                String title = titles.get(i);
                textPaint.getTextBounds(title, 0, title.length(), rect);
                int textHeight = rect.height();
                // The baseline is placed half the measured text height below topPadding + i *
                // itemHeihgt, so each label's glyphs are centred on its row boundary rather than
                // inside the row.
                canvas.drawText(titles.get(i), ViewUtils.dip2px(15),
                        itemHeihgt * i + textHeight / 2 + topPadding,
                        textPaint);
            }
        }
    }

    /**
     * The labels and the row height are only set together here; until this is called nothing is
     * drawn, and a height of 0 stacks every label and tick at topPadding.
     */
    public void setTitleTexts(List<String> titles, int itemHeight) {
        this.itemHeihgt = itemHeight;
        this.titles = titles;
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setActionStatus(boolean allowAction){
        this.isAllowAction = allowAction;
    }
}
