/*
 * Base popup whose content is a single PullRecycler. Subclasses supply its layout manager, adapter
 * and height through three abstract hooks, which are called when the content view is built.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.PullRecycler;

public abstract class CashierListStylePopupWindow extends CashierBasePopupWindow{
    protected PullRecycler pullRecycler;
    private BaseListAdapter adapter;

    public CashierListStylePopupWindow(Context context) {
        super(context);
    }

    public CashierListStylePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashierListStylePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View addContentView() {
        pullRecycler = new PullRecycler(mContext);
        pullRecycler.setLayoutManager(getLayoutManager());
        adapter = getAdapter();
        pullRecycler.setAdapter(adapter);

        // Load-more and pull-to-refresh are both turned off, leaving a plain fixed-height list.
        // The height hook returns dp, converted to pixels below, while the width fills the parent.
        pullRecycler.enableLoadMore(false);
        pullRecycler.enablePullToRefresh(false);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                ViewUtils.dip2px(getRecylerViewHeight()));
        pullRecycler.setLayoutParams(layoutParams);

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        return pullRecycler;
    }

    protected abstract  RecyclerView.LayoutManager getLayoutManager() ;

    protected abstract int getRecylerViewHeight() ;

    protected abstract  BaseListAdapter getAdapter() ;

    /**
     * Does nothing until addContentView has stored the adapter.
     */
    protected void notifyDataSetChanged(){
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    protected void setListMargins(int left,int top,int right,int bottom){
        // Casts the params set in addContentView, so this must run after the content view is
        // built; requestLayout applies the new margins.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pullRecycler.getLayoutParams();
        layoutParams.setMargins(left,top,right,bottom);
        pullRecycler.requestLayout();
    }
}
