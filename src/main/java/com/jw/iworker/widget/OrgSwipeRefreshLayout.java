/*
 * Composite list widget: a SwipeRefreshLayout wrapping a vertical RecyclerView, with a group
 * header inflated on top and pinned over the list while it scrolls. setAdapter must be called
 * before scrolling or header taps, because those paths use the adapter without a null check. On
 * each scroll, the listener finds the node below the first visible row, and configureHeaderView
 * lays out the header for that row's group in the state the adapter reports. Tapping the header
 * expands or collapses that group and scrolls to it. Pull-to-refresh goes through listener to
 * refreshData and the RefreshInterface, and detaching from the window removes both.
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
import com.jw.iworker.commons.DividerItemDecoration;
import com.jw.iworker.module.addressList.adapter.MyOrgNewAdapter;
import com.jw.iworker.module.publicModule.ui.bean.OrgNode;

import java.util.List;

public class OrgSwipeRefreshLayout extends FrameLayout {
    private RecyclerView recyclerView;
    private LinearLayoutManager manager;
    private MyOrgNewAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RefreshInterface refreshAction;
    private View mHeaderView;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;
    
    /**
     * Contract the adapter fulfils for the pinned header. getHeaderState returns one of the three
     * constants below, and configureHeader fills the header for a group's data index.
     */
    public interface HeaderAdapter {
        public final static int PINNED_HEADER_GONE = 0;//隐藏
        public final static int PINNED_HEADER_VISIBLE = 1;//可见
        public final static int PINNED_HEADER_PUSHED_UP = 2;//需要移动

        public abstract int getHeaderState(int headPosition);

        /**
         * 配置pinned头部数据，在这里可以根据index值实时更新header的内容，在state更新的时候都会触发这个方法
         *
         * @param headerView
         * @param headPosition
         */

        public abstract void configureHeader(View headerView, int headPosition);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public OrgSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public OrgSwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrgSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化控件位置
     */
    public void init(Context context) {
        // The header layout is inflated second, so as the later FrameLayout child it draws over
        // the list.
        View.inflate(context, R.layout.recycleview, this);//添加recycleview
        View.inflate(context, R.layout.group_head, this);//添加隐藏头部内容布局
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));

        mHeaderView = findViewById(R.id.group_head);
        // Stays hidden until a scroll away from the top calls configureHeaderView.
        mHeaderView.setVisibility(GONE);
        mHeaderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                headerViewClick();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(listener);
        // The spinner scales while moving from 0 to 24dp below the top, converted to pixels for
        // the screen density.
        swipeRefreshLayout.setProgressViewOffset(true, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        recyclerView.addOnScrollListener(sOnScrollListener);
    }

    private void headerViewClick() {
        // Looks at the first visible row: a leaf's group is its parent's index, and any other row
        // is its own group. If the parent is absent, indexOf gives -1 and smoothScrollToPosition
        // skips the scroll.
        OrgNode orgNodeCurrent = (OrgNode) adapter.getDataAtPosition(manager.findFirstVisibleItemPosition());
        boolean leaf = orgNodeCurrent.isLeaf();
        int headPosition;
        if (leaf) {
            headPosition = adapter.getData().indexOf(orgNodeCurrent.getParent());
        } else {
            headPosition = adapter.getData().indexOf(orgNodeCurrent);
        }
        adapter.expandOrCollapse(headPosition);//展开或收起该分组
        smoothScrollToPosition(headPosition);
    }

    RecyclerView.OnScrollListener sOnScrollListener = new RecyclerView.OnScrollListener() {        // 配置专门用于Pinned header的Scroller监听器
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Load-more check: it runs only when scrolling stops with the last item visible, no
            // refresh in progress and more than one item, and then calls refreshData(true).
            if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastVisibleItemPosition() + 1 == adapter.getItemCount() && !swipeRefreshLayout.isRefreshing() && adapter.getItemCount() > 1) {
                refreshData(true);
            }
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // At the very top, the list's own first row is visible, so the pinned header is
            // hidden.
            if (manager.findFirstVisibleItemPosition() == 0) {
                mHeaderView.setVisibility(View.GONE);
            } else {
                // Passes the data index of the row just below the first visible one;
                // configureHeaderView subtracts one to get back to the top row.
                final OrgNode orgNode = (OrgNode) adapter.getDataAtPosition(manager.findFirstVisibleItemPosition() + 1);
                int nextOrgNodePosition = adapter.getData().indexOf(orgNode);
                configureHeaderView(nextOrgNodePosition);
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            refreshData(false);
        }
    };

    /**
     * 配置悬停头部
     *
     * @param position
     */
    public void configureHeaderView(int position) {
        if (mHeaderView != null && adapter != null && adapter.getItemCount() != 0) {
            // Size is copied from the list's first child on every call, so the header matches the
            // current row size.
            mHeaderViewWidth = recyclerView.getChildAt(0).getWidth();
            mHeaderViewHeight = recyclerView.getChildAt(0).getHeight();

            final int realPosition = position - 1;//获取应该呈现在顶端的position值
            final OrgNode orgNode = (OrgNode) adapter.getData().get(realPosition);
            boolean leaf = orgNode.isLeaf();
            int headPosition = realPosition;
            // A leaf row pins its parent group, and a group row pins itself.
            if (leaf) {
                OrgNode parent = (OrgNode) orgNode.getParent();
                headPosition = adapter.getData().indexOf(parent);
            }

            mHeaderView.setMinimumWidth(mHeaderViewWidth);
            // The state is asked for the un-shifted position, while configureHeader receives the
            // group's index.
            int state = adapter.getHeaderState(position);
            switch (state) {
                case HeaderAdapter.PINNED_HEADER_GONE: {
                    mHeaderView.setVisibility(View.GONE);
                    break;
                }
                case HeaderAdapter.PINNED_HEADER_VISIBLE: {
                    adapter.configureHeader(mHeaderView, headPosition);

                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                    mHeaderView.setVisibility(View.VISIBLE);
                    break;
                }
                case HeaderAdapter.PINNED_HEADER_PUSHED_UP: {
                    View firstView = recyclerView.getChildAt(0);//获取到第一个列表项的view

                    int bottom = firstView.getBottom();//相对于父view的位置
                    int headerHeight = mHeaderView.getHeight();
                    // Example: a bottom of 30 and a header height of 50 give y = -20. The header
                    // is then laid out from -20 to its height minus 20 and slides partly off the
                    // top. Once the bottom reaches 50, y is 0.
                    int y;
                    if (bottom < headerHeight) {//第一项底部高于头部高度时，头部上移
                        y = (bottom - headerHeight);
                    } else {
                        y = 0;
                    }

                    adapter.configureHeader(mHeaderView, headPosition);
                    // Relayout happens only when the offset changes, not on every scroll event.
                    if (mHeaderView.getTop() != y) {
                        mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);//根据第一项的位置移动头部
                    }

                    mHeaderView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * With mRefresh false, it asks refreshAction for new data. With no action set, nothing
     * happens.
     */
    private void refreshData(boolean mRefresh) {
        if (refreshAction != null) {
            if (mRefresh) {
                if (!swipeRefreshLayout.isRefreshing()) {
                }
            } else {
                refreshAction.refreshNew();
            }
        }
    }

    public interface RefreshInterface {
        void refreshMore();

        void refreshNew();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Callbacks are dropped on detach, so the RefreshInterface is released. setRefreshAction
        // must be called again to restore pull-to-refresh.
        removeRefreshAction();
    }

    /**
     * Reports true when no refresh action is set; otherwise it reports the spinner's state.
     */
    public boolean isRefreshing() {
        if (refreshAction == null) {
            return true;
        }
        return swipeRefreshLayout.isRefreshing();
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void disMissRefreshAnimation() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void smoothScrollToPosition(int position) {
        // Out-of-range positions, such as -1 from a failed indexOf, are ignored.
        if (position >= 0 && position < adapter.getData().size()) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    public void notifyDataSetChanged(final List data, final Boolean isMore) {
        // The spinner always stops, even when the data is null or empty and the adapter is left
        // unchanged.
        disMissRefreshAnimation();
        if (adapter != null && !(data == null || data.size() == 0)) {
            // isMore chooses appending through refreshMore over replacing through refresh.
            if (isMore) {
                adapter.refreshMore(data);
            } else {
                adapter.refresh(data);
            }
        }
    }

    public void setAdapter(MyOrgNewAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public BaseRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * Set the refresh action.
     *
     * @param refreshAction   the refresh action
     * @param refreshSelfOnce perform refresh action once
     */
    public void setRefreshAction(RefreshInterface refreshAction,
                                 boolean refreshSelfOnce) {
        this.refreshAction = refreshAction;
        // listener is null after removeRefreshAction, so it is rebuilt here before being attached
        // again.
        if (listener == null) {
            listener = new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    refreshData(false);
                }
            };
        }
        swipeRefreshLayout.setOnRefreshListener(listener);
        if (refreshSelfOnce) {
            // Shows the spinner and fires the listener directly, because setRefreshing(true) alone
            // does not call onRefresh.
            swipeRefreshLayout.setRefreshing(true);
            listener.onRefresh();
        }
    }

    public void removeRefreshAction() {
        refreshAction = null;
        listener = null;
        swipeRefreshLayout.setOnRefreshListener(null);
    }
}
