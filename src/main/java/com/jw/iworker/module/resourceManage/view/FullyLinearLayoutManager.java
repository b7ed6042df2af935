/*
 * Measures a RecyclerView to the full size of its content. onMeasure binds and measures every item
 * once through the recycler, adds sizes along the scroll axis and takes the largest across it. An
 * EXACTLY spec then overrides either dimension before the padding is added back.
 */
package com.jw.iworker.module.resourceManage.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 嵌在 ScrollView 里的 RecyclerView 用：测量时把所有条目的尺寸加起来，使列表完整展开
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            View view;
            try {
                // If the adapter and the state disagree on the count, the loop stops and keeps the
                // sizes gathered so far.
                view = recycler.getViewForPosition(i);
            } catch (IndexOutOfBoundsException e) {
                break;
            }
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            int childWidth = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            int childHeight = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
            // The view is returned at once so layout can reuse it; each measure pass still costs
            // one bind per item.
            recycler.recycleView(view);
            if (getOrientation() == HORIZONTAL) {
                width += childWidth;
                height = Math.max(height, childHeight);
            } else {
                // Example, vertical with no margins: items 40, 50 and 30 high give height 120, and
                // width becomes that of the widest item.
                height += childHeight;
                width = Math.max(width, childWidth);
            }
        }
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize - getPaddingLeft() - getPaddingRight();
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            // Example: an exact 300 with padding 10 top and bottom gives height 280, which becomes
            // 300 again once the padding is re-added.
            height = heightSize - getPaddingTop() - getPaddingBottom();
        }
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), height + getPaddingTop() + getPaddingBottom());
    }
}
