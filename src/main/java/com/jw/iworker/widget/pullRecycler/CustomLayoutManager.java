/*
 * Grid layout manager whose scrolling can be switched off at run time. The flag set through
 * setScrollEnabled is ANDed with the base class answer in both scroll checks, so turning it off
 * blocks scrolling in either orientation.
 */
package com.jw.iworker.widget.pullRecycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可关闭滚动的网格布局管理器
 */
public class CustomLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
