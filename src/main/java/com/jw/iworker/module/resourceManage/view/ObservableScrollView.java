/*
 * Scroll view that reports each scroll change to an optional listener and pushes its vertical
 * offset to an optional bound partner, leaving the partner's horizontal offset as it is.
 */
package com.jw.iworker.module.resourceManage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.jw.iworker.module.resourceManage.listener.ScrollViewListener;

/**
 * 可监听滚动的 ScrollView；绑定另一个 ScrollView 后，本视图纵向滚动时对方同步到同一位置
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewListener<ObservableScrollView> mScrollViewListener;
    private ObservableScrollView mRelationScrollView;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener<ObservableScrollView> scrollViewListener) {
        this.mScrollViewListener = scrollViewListener;
    }

    /**
     * The link is one way; for two views to follow each other, each must be bound to the other.
     */
    public void bindRelationScrollView(ObservableScrollView relationScrollView) {
        this.mRelationScrollView = relationScrollView;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The equality check stops two mutually bound views from bouncing scrollTo calls back and
        // forth: once the partner is at y, its own callback finds this view already there.
        if (mRelationScrollView != null && mRelationScrollView.getScrollY() != y) {
            mRelationScrollView.scrollTo(mRelationScrollView.getScrollX(), y);
        }
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
