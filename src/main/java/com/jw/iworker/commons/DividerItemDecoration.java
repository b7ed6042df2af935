/*
 * List divider that keeps the shared pullRecycler implementation under this package name.
 */
package com.jw.iworker.commons;

import android.content.Context;

/**
 * 列表分割线，与widget.pullRecycler中的分割线相同
 */
public class DividerItemDecoration extends com.jw.iworker.widget.pullRecycler.DividerItemDecoration {

    /**
     * @param orientation LinearLayoutManager.HORIZONTAL(0) / VERTICAL(1)
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Passes both arguments through unchanged.
        super(context, orientation);
    }
}
