/*
 * Shows one small round dot per page in a centered horizontal row and recolors a dot when its page
 * is selected or unselected. initIndicatorItems has to run first to build the dots. The view keeps
 * no selected index, so callers must unselect the old page and select the new one themselves.
 */
package com.jw.iworker.module.erpSystem.cashier.widget.pageGridView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 分页商品列表下方的页码圆点
 */
public class PageIndicator extends LinearLayout {
    private static final int COLOR_SELECTED = Color.parseColor("#FF7A45");
    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 按页数重建圆点, 全部为未选中
     */
    public void initIndicatorItems(int count) {
        removeAllViews();
        // 8 dp converted to pixels: at density 2.0 that is 16 px per dot with 8 px margins on
        // every side. A count of zero or less builds no dots.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        int margin = size / 2;
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            dot.setLayoutParams(params);
            dot.setBackgroundDrawable(createDot(COLOR_NORMAL));
            addView(dot);
        }
    }

    public void onPageSelected(int position) {
        setDotColor(position, COLOR_SELECTED);
    }

    public void onPageUnSelected(int position) {
        setDotColor(position, COLOR_NORMAL);
    }

    private void setDotColor(int position, int color) {
        // Positions outside the built dots are ignored, so a stale index or a call before any dots
        // exist does nothing.
        if (position >= 0 && position < getChildCount()) {
            getChildAt(position).setBackgroundDrawable(createDot(color));
        }
    }

    private GradientDrawable createDot(int color) {
        // A new drawable on every call, so dots never share drawable state and recoloring one
        // leaves the others unchanged.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
