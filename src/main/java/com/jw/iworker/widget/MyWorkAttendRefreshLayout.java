/*
 * Hosts a SwipeRefreshLayout around a vertical RecyclerView and forwards its gestures to a
 * RefreshInterface: a pull calls refreshNew, and the list settling on its last row calls
 * refreshMore. Results come back through notifyDataSetChanged, which ends the spinner and
 * refreshes or appends rows in the BaseRecyclerViewAdapter. No divider decoration is added here,
 * and refreshData can only be reached through the two listeners or setRefreshAction. Detaching
 * from the window clears the action, so it has to be set again afterwards.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;

import java.util.List;

public class MyWorkAttendRefreshLayout extends FrameLayout {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private RefreshInterface refreshAction;
    private BaseRecyclerViewAdapter adapter;
    private LinearLayoutManager manager;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView pRecyclerView) {
        this.recyclerView = pRecyclerView;
    }

    public MyWorkAttendRefreshLayout(Context context) {
        this(context, null);
    }

    public MyWorkAttendRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWorkAttendRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化界面
     */
    public void init(Context pContext) {
        // The inflated children become children of this view, which is what lets the lookups below
        // find the spinner layout and the list.
        View.inflate(pContext, R.layout.recycleview, this);
        swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_widget);
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);
        manager = new LinearLayoutManager(pContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(listener);
        // The spinner scales in and ends 24dp from the top, for example 72 pixels at density 3.0.
        swipeRefreshLayout.setProgressViewOffset(true, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        recyclerView.addOnScrollListener(sOnScrollListener);
    }

    /**
     * More-loading turns the spinner on itself and is skipped while a refresh is showing, which
     * stops the scroll listener from stacking requests. New-loading relies on the spinner the pull
     * or setRefreshAction already started. A null action makes both paths do nothing.
     */
    private void refreshData(boolean isMore) {
        if (refreshAction != null) {
            if (isMore) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    refreshAction.refreshMore();
                }
            } else
                refreshAction.refreshNew();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this, pulls and scroll-to-end no longer reach the old caller, until
        // setRefreshAction installs a new action.
        removeRefreshAction();
    }

    public boolean isRefreshing() {
        // A layout with no action attached reports itself as refreshing.
        return refreshAction == null || swipeRefreshLayout.isRefreshing();
    }

    /**
     * 设置刷新动画
     *
     * @param isRefreshing
     */
    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    /**
     * 关掉刷新数据的动画效果
     */
    public void disMissRefreshAnimation() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 使RecycleView的滑动到指定位置
     *
     * @param point
     */
    public void smoothScrollToPosition(int point) {
        // Only indexes inside the adapter's data are scrolled to: with 5 rows, positions 0 to 4
        // move and -1 or 5 do nothing.
        if (point >= 0 && point < adapter.getData().size()) {
            recyclerView.smoothScrollToPosition(point);
        }
    }

    /**
     * 设置adapter的数据跟新
     *
     * @param data
     */
    public void notifyDataSetChanged(List data, Boolean isMore) {
        // The spinner is turned off even when the page is null or empty; such a page leaves the
        // adapter's rows unchanged.
        disMissRefreshAnimation();
        if (adapter != null && data != null && data.size() != 0) {
            if (isMore) {
                adapter.refreshMore(data);
            } else
                adapter.refresh(data);
        }
    }

    public void setAdapter(BaseRecyclerViewAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public BaseRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * 设置各类刷新监听方式，唯一的接口，view被removed时像释放掉所有监听回调
     *
     * @param refreshAction
     * @param refreshSelfOnce
     */
    public void setRefreshAction(RefreshInterface refreshAction, boolean refreshSelfOnce) {
        this.refreshAction = refreshAction;
        // The listener is reattached here since removeRefreshAction nulls it. When refreshSelfOnce
        // is true, the first load starts immediately, showing the spinner as a pull would.
        swipeRefreshLayout.setOnRefreshListener(listener);
        if (refreshSelfOnce) {
            swipeRefreshLayout.setRefreshing(true);
            listener.onRefresh();
        }
    }

    public void removeRefreshAction() {
        this.refreshAction = null;
        this.swipeRefreshLayout.setOnRefreshListener(null);
    }

    public interface RefreshInterface {
        void refreshNew();

        void refreshMore();
    }

    RecyclerView.OnScrollListener sOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Load-more needs all four conditions: scrolling stopped, the last visible position
            // plus one equal to the item count (for example, 14 + 1 with 15 items), no running
            // refresh, and more than one item.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && manager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                    && !swipeRefreshLayout.isRefreshing()
                    && adapter.getItemCount() > 1) {
                // 最后一个可见的ITEM是翻页之前最后一个可见ITEM
                refreshData(true);
            }
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull gesture always maps to refreshNew.
            MyWorkAttendRefreshLayout.this.refreshData(false);
        }
    };
}
