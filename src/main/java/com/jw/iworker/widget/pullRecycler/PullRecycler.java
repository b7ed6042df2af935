/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and keeps a three-state machine (idle,
 * pull-to-refresh, load-more) in mCurrentState. A swipe enters onRefresh, and scrolling down to
 * the last adapter position enters load-more; both report the action to the listener.
 * onRefreshCompleted is what returns the state to idle. While load-more runs, the swipe gesture is
 * disabled and the adapter is told to show its load-more footer. A header added before any adapter
 * exists is held and attached in setAdapter.
 */
package com.jw.iworker.widget.pullRecycler;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 下拉刷新、上拉加载更多的列表：SwipeRefreshLayout 包一个 RecyclerView。
 * 刷新时回调 {@link OnRecyclerRefreshListener#onRefresh(int)}，参数 1 为下拉刷新，2 为加载更多；
 * 数据回来后调用 {@link #onRefreshCompleted()} 结束刷新状态。
 */
public class PullRecycler extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    public static final int ACTION_IDLE = 0;
    public static final int ACTION_PULL_TO_REFRESH = 1;
    public static final int ACTION_LOAD_MORE_REFRESH = 2;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseListAdapter mAdapter;
    private View mPendingHeaderView;
    private OnRecyclerRefreshListener mListener;
    /**
     * Only ACTION_IDLE lets a scroll start load-more, so at most one load-more request goes out
     * until onRefreshCompleted resets the state.
     */
    private int mCurrentState = ACTION_IDLE;
    private boolean isLoadMoreEnabled = true;
    private boolean isPullToRefreshEnabled = true;

    public PullRecycler(Context context) {
        this(context, null);
    }

    public PullRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpView();
    }

    private void setUpView() {
        mSwipeRefreshLayout = new SwipeRefreshLayout(getContext());
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires only when the state is idle, load-more is allowed, the list moves downward
                // (dy > 0) and the last position is on screen. Checking the state first stops
                // further scroll events from sending repeat requests.
                if (mCurrentState == ACTION_IDLE && isLoadMoreEnabled && dy > 0 && checkIfNeedLoadMore()) {
                    mCurrentState = ACTION_LOAD_MORE_REFRESH;
                    // Disabling the swipe layout stops a pull gesture while the load-more is
                    // pending. onRefreshCompleted restores it from isPullToRefreshEnabled.
                    mSwipeRefreshLayout.setEnabled(false);
                    if (mAdapter != null) {
                        mAdapter.onLoadMoreStateChanged(true);
                    }
                    if (mListener != null) {
                        mListener.onRefresh(ACTION_LOAD_MORE_REFRESH);
                    }
                }
            }
        });
    }

    private boolean checkIfNeedLoadMore() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // Grid managers qualify too, since GridLayoutManager extends LinearLayoutManager. Any
        // other manager never triggers load-more.
        if (mAdapter == null || !(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int count = mAdapter.getItemCount();
        // Requires real data rows (getDataCount > 0), so a list with no data never triggers
        // loading. E.g. with getItemCount 20, a last visible position of 19 satisfies 19 >= 19 and
        // load-more starts.
        return mAdapter.getDataCount() > 0 && lastVisible >= count - 1;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(BaseListAdapter adapter) {
        mAdapter = adapter;
        // A header queued before any adapter existed is attached to this adapter once and then
        // cleared, so a later adapter does not receive it again.
        if (adapter != null && mPendingHeaderView != null) {
            adapter.addHeaderView(mPendingHeaderView);
            mPendingHeaderView = null;
        }
        mRecyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
    }

    /**
     * 列表头部，随列表滚动；为空时不添加
     */
    public void addHeaderView(View headerView) {
        if (headerView == null) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.addHeaderView(headerView);
        } else {
            // Only one pending header is kept, so a second call before setAdapter replaces the
            // first.
            mPendingHeaderView = headerView;
        }
    }

    public void removeHeaderView() {
        // Also drops a header still queued for setAdapter.
        mPendingHeaderView = null;
        if (mAdapter != null) {
            mAdapter.removeHeaderView();
        }
    }

    public void setRecyclerListener(OnRecyclerRefreshListener listener) {
        mListener = listener;
    }

    public void enablePullToRefresh(boolean enable) {
        // The flag is remembered so onRefreshCompleted can restore the gesture after load-more has
        // disabled it.
        isPullToRefreshEnabled = enable;
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void enableLoadMore(boolean enable) {
        // Read only when a new scroll event arrives, so a load-more already in progress still runs
        // to completion.
        isLoadMoreEnabled = enable;
    }

    public void setSwipeRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
        // Turning the spinner off ends a pull-to-refresh but leaves a load-more state untouched;
        // only onRefreshCompleted clears that state.
        if (!refreshing && mCurrentState == ACTION_PULL_TO_REFRESH) {
            mCurrentState = ACTION_IDLE;
        }
    }

    public boolean isRefreshing() {
        return mSwipeRefreshLayout.isRefreshing();
    }

    /**
     * 下拉刷新（也可直接调用以重新加载第一页）
     */
    @Override
    public void onRefresh() {
        // If a load-more is running, its footer is hidden first so the adapter is not left showing
        // it. The state then becomes pull-to-refresh whatever it was before.
        if (mCurrentState == ACTION_LOAD_MORE_REFRESH && mAdapter != null) {
            mAdapter.onLoadMoreStateChanged(false);
        }
        mCurrentState = ACTION_PULL_TO_REFRESH;
        if (mListener != null) {
            mListener.onRefresh(ACTION_PULL_TO_REFRESH);
        }
    }

    /**
     * 数据加载结束：收起下拉刷新动画、去掉加载更多尾部
     */
    public void onRefreshCompleted() {
        // The footer is removed only if a load-more was in progress. Then the spinner stops, the
        // swipe gesture returns to the user's enabled setting, and the idle state lets scrolling
        // trigger load-more again.
        if (mCurrentState == ACTION_LOAD_MORE_REFRESH && mAdapter != null) {
            mAdapter.onLoadMoreStateChanged(false);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(isPullToRefreshEnabled);
        mCurrentState = ACTION_IDLE;
    }

    public interface OnRecyclerRefreshListener {
        /**
         * action is ACTION_PULL_TO_REFRESH or ACTION_LOAD_MORE_REFRESH.
         */
        void onRefresh(int action);
    }
}
