/*
 * Span lookup for grid lists. Positions that the adapter reports as header or footer take all
 * mSpanCount columns, so they fill a whole row. Every other item, and every item when the adapter
 * is null, takes one column.
 */
package com.jw.iworker.widget.pullRecycler;

import android.support.v7.widget.GridLayoutManager;

/**
 * 网格列表中让头部和加载更多尾部占满一整行
 */
public class HeaderAndFooterSpanSizeLoopup extends GridLayoutManager.SpanSizeLookup {

    private final BaseListAdapter mAdapter;
    private final int mSpanCount;

    public HeaderAndFooterSpanSizeLoopup(BaseListAdapter adapter, int spanCount) {
        this.mAdapter = adapter;
        this.mSpanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        if (mAdapter != null && (mAdapter.checkIsHeaderView(position) || mAdapter.checkIsFootView(position))) {
            return mSpanCount;
        }
        return 1;
    }
}
