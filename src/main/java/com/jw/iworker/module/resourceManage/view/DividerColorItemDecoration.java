/*
 * RecyclerView decoration that works in two steps: getItemOffsets reserves mDividerHeight pixels
 * after each item, and onDraw fills exactly that gap for every attached child, spanning the
 * parent's width or height inside its padding.
 */
package com.jw.iworker.module.resourceManage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 指定粗细和颜色的分割线，默认 1px 浅灰。横向列表画在条目右侧，纵向列表画在条目下方。
 */
public class DividerColorItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_COLOR = Color.parseColor("#DDDDDD");

    private int mOrientation;
    private int mDividerHeight;
    private Paint mPaint;

    public DividerColorItemDecoration(Context context, int orientation) {
        // Thickness is in raw pixels, not dp, so the default line stays 1 px on every screen
        // density.
        this(context, orientation, 1, DEFAULT_COLOR);
    }

    public DividerColorItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.mOrientation = orientation;
        this.mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than HORIZONTAL is handled as vertical. Every item, the last one
        // included, gets the gap.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // Starts after the child's margin, so the rectangle lands in the reserved offset
                // rather than over the child.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            } else {
                // Example: a child whose bottom is 120, with bottomMargin 8 and a 1 px divider,
                // gets a rectangle from y 128 to 129.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            }
        }
    }
}
