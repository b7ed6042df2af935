/*
 * Adds grid spacing by setting item offsets from each item's column. Spacing can also be added
 * around the outer edge when includeEdge is set.
 */
package com.jw.iworker.commons;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    /** 列之间的间距(px) */
    private final int horizontalSpacing;
    /** 行之间的间距(px) */
    private final int verticalSpacing;
    /** 四周是否也留间距 */
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This is NO_POSITION (-1) for a view without an adapter position, and such views get no
        // offsets. The spanCount check also prevents division by zero.
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || spanCount <= 0) {
            return;
        }
        // Column is counted from 0, left to right.
        int column = position % spanCount;
        if (includeEdge) {
            // Example with horizontalSpacing 30 and spanCount 3: the left and right offsets are
            // 30/10, 20/20 and 10/30 for columns 0, 1 and 2. The outer edges get 30, and
            // neighbours add up to 30 between them. Integer division can drop a pixel.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            // Only the first row gets a top offset. Every item gets a bottom offset, so the rows
            // are separated and the grid also has a bottom edge.
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // Same example without edges: the offsets are 0/20, 10/10 and 20/0. The outer edges
            // stay flush, and neighbours still add up to 30.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Rows from the second row on get the top gap, so the first row touches the top.
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
