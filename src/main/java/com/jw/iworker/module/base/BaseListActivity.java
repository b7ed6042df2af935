/*
 * Base screen for a pull-to-refresh list whose rows come from mListData. initView wires the
 * PullRecycler with the adapter, layout manager, divider, list header and fixed header. initData
 * then makes an empty list and starts the first refresh. Subclasses load data in onRefresh(int),
 * fill mListData, and then call notifyDataSetChanged, onRefreshCompleted and the status checks.
 * The status layout's reload button starts a pull refresh again.
 */
package com.jw.iworker.module.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jw.iworker.R;
import com.jw.iworker.widget.ListStatusLayout;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;
import com.jw.iworker.widget.pullRecycler.DividerItemDecoration;
import com.jw.iworker.widget.pullRecycler.HeaderAndFooterSpanSizeLoopup;
import com.jw.iworker.widget.pullRecycler.PullRecycler;
import com.jw.iworker.widget.pullRecycler.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity implements PullRecycler.OnRecyclerRefreshListener{

    /**
     * Action codes for onRefresh(int). The reload button always passes ACTION_PULL, and
     * checkListDataIsEmpty always reports ACTION_PULL.
     */
    public final static int ACTION_FREE = 0;
    public final static int ACTION_PULL = 1;
    public final static int ACTION_LOAD_MORE = 2;
    protected ListStatusLayout mListStatusLayout;
    /**
     * Stays null until initData, and getListDataCount counts null as zero rows, so the adapter is
     * empty before the first load.
     */
    protected List<T> mListData;
    protected PullRecycler mPullRecycler;
    private FrameLayout mFlFixedHeaderContainer;
    private RecyclerView.LayoutManager mLayoutManager;
    private BaseListAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_base_list_activity;
    }

    @Override
    protected void initView() {
        mFlFixedHeaderContainer = (FrameLayout) findViewById(R.id.act_base_list_fixed_header_container);
        mPullRecycler = (PullRecycler) findViewById(R.id.swipeRefreshLayout);
        // The adapter has to exist before the layout manager is set, because checkRecyclerSpanSize
        // reads it through getAdapter() to build the grid span lookup.
        mAdapter = setAdapter();
        mPullRecycler.setAdapter(mAdapter);
        setLeftDefault();
        setText(getMiddleTitleText());
        mLayoutManager = getLayoutManager();
        mPullRecycler.setLayoutManager(mLayoutManager);
        //网格布局设置头尾项
        checkRecyclerSpanSize(mLayoutManager);
        mPullRecycler.setRecyclerListener(this);
        mPullRecycler.addItemDecoration(addItemDecoration());
        mPullRecycler.addHeaderView(addListHeadView());
        setFixedHeadView();
        // initEvent and the status check helpers use this view, so it must be found before they
        // run.
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
    }

    /**
     * Only a GridLayoutManager is changed: it gets a span lookup built from the adapter and its
     * own span count. Linear managers keep default spans.
     */
    private void checkRecyclerSpanSize(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new HeaderAndFooterSpanSizeLoopup(getAdapter(),((GridLayoutManager) layoutManager).getSpanCount()));
        }

    }

    @Override
    protected void initEvent() {
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                // Changes the status view and then starts the same pull refresh a swipe would.
                mListStatusLayout.setStatus(4);
                onRefresh(ACTION_PULL);
            }
        });
    }

    @Override
    protected void initData() {
        // The list is reset before the refresh starts, so onRefresh always finds a non-null list
        // to fill.
        mListData = new ArrayList<T>();
        // The spinner is turned on first so the refresh started next is shown to the user.
        mPullRecycler.setSwipeRefreshing(true);
        mPullRecycler.onRefresh();
    }

    @Override
    protected abstract int getActivityTag();

    protected abstract String getMiddleTitleText();


    @Override
    public abstract void onRefresh(int action);

    /**
     * 添加非列表的头部
     * @return 返回需要绑定的view
     */
    protected View addFixedHeadView() {
        return null;
    }

    /**
     * 移除列表添加的头部
     */
    protected void removeFixedHeadView() {
        mFlFixedHeaderContainer.removeAllViews();
    }

    /**
     * 添加列表的头部
     * @return 返回需要绑定的view
     */
    protected View addListHeadView() {
        return null;
    }

    /**
     * 移除列表头部
     */
    protected void removeListHeadView() {
        mPullRecycler.removeHeaderView();
    }

    /**
     * 将addFixedHeadView返回的view添加到固定头部容器中
     */
    public void setFixedHeadView() {
        // addFixedHeadView is called twice: once for the null check and once for the view that is
        // added. An override that builds a new view on each call has only its second view added.
        if (addFixedHeadView() != null) {
            mFlFixedHeaderContainer.addView(addFixedHeadView());
        }
    }

    /**
     * Item分割线
     *
     * @return 返回一个ItemDecoration
     */
    protected RecyclerView.ItemDecoration addItemDecoration() {
        return new DividerItemDecoration(this, 1);
    }

    /**
     * LayoutManager
     *
     * @return 返回一个LayoutManager
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Return a GridLayoutManager from an override to get the header and footer span handling
        // in checkRecyclerSpanSize.
        LinearLayoutManager layoutManager=new WrapContentLinearLayoutManager(this);
        return layoutManager;
    }

    /**
     * 创建Adapter
     *
     * @return BaseListAdapter
     */
    protected BaseListAdapter setAdapter() {
        // The default adapter hands row creation to onCreateItemViewHolder and the row count to
        // getListDataCount, so each count query reads the current size of mListData.
        return new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                return onCreateItemViewHolder(parent);
            }

            @Override
            protected int getDataCount() {
                return getListDataCount();
            }
        };
    }

    protected abstract BaseViewHolder onCreateItemViewHolder(ViewGroup parent);

    protected int getListDataCount() {
        return mListData != null ? mListData.size() : 0;
    }

    /**
     * get PullRecycler
     *
     * @return PullRecycler
     */
    public PullRecycler getPullRecycler() {
        return mPullRecycler;
    }

    /**
     * get Adapter
     *
     * @return can be null
     */
    public BaseListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * refresh data
     */
    public void notifyDataSetChanged() {
        // Needs initView to have run; mAdapter is null before that.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * set refreshing state
     */
    public void setSwipeRefreshing(boolean status) {
        getPullRecycler().setSwipeRefreshing(status);
    }

    /**
     * on refresh completed. dismiss animation.
     */
    public void onRefreshCompleted() {
        getPullRecycler().onRefreshCompleted();
    }

    /**
     * enable load more
     *
     * @param enable true or false
     */
    public void enableLoadMore(boolean enable) {
        getPullRecycler().enableLoadMore(enable);
    }

    /**
     * enable pull to refresh
     *
     * @param enable true or false
     */
    public void enablePullToRefresh(boolean enable) {
        getPullRecycler().enablePullToRefresh(enable);
    }

    protected void checkListDataIsEmpty(){
        // The status layout is always given ACTION_PULL, whichever action loaded the data.
        mListStatusLayout.checkListDataSetStatus(mListData, ACTION_PULL);
    }

    protected void checkListDataIsException(Exception exception){
        // Passes the current list along with the error, so the status layout can take into account
        // whether rows are already shown.
        mListStatusLayout.checkListDataIsException(exception, mListData);
    }
}
