/*
 * Hosts a pull-to-refresh list whose rows come from mListData. initView builds an adapter that
 * asks the subclass for view holders and reads the item count from mListData on each call. It then
 * attaches the layout manager, grid span lookup, list header, fixed header and divider to the
 * PullRecycler. initData creates the list if needed and starts a refresh at once, while the
 * loading itself is left to the subclass's onRefresh(page). notifyDataSetChanged redraws the rows
 * and also ends the refresh indicator.
 */
package com.jw.iworker.module.erpSystem.dashBoard.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;
import com.jw.iworker.widget.pullRecycler.DividerItemDecoration;
import com.jw.iworker.widget.pullRecycler.HeaderAndFooterSpanSizeLoopup;
import com.jw.iworker.widget.pullRecycler.PullRecycler;

import java.util.ArrayList;
import java.util.List;

/**
 * 为统一界面处理 方便管理Fragment封装PullRecyclrView
 */

public abstract  class   BaseListFragment<T> extends BaseAllFragment implements PullRecycler.OnRecyclerRefreshListener {

    private PullRecycler mPullRecycler;
    /**
     * Stays null until initData; getListDataCount maps null or empty to 0, so the adapter can be
     * drawn before any data exists.
     */
    protected List<T> mListData;
    private BaseListAdapter mAdapter;
    private RecyclerView.LayoutManager  mLayoutManager;
    private FrameLayout mFlFixedHeaderContainer;


    @Override
    protected int getResourceId() {
        return R.layout.frg_base_list;
    }



    @Override
    public void initView(View view) {
        mFlFixedHeaderContainer = (FrameLayout) view.findViewById(R.id.act_base_list_fixed_header_container);
        mPullRecycler= (PullRecycler) view.findViewById(R.id.swipeRefreshLayout);
        // The adapter is built and stored first because notifyDataSetChanged and the grid span
        // lookup below both read it through getAdapter().
        mPullRecycler.setAdapter(setAdapter());
        notifyDataSetChanged();
        mLayoutManager = getLayoutManager();
        mPullRecycler.setLayoutManager(mLayoutManager);
        // Only a GridLayoutManager gets a span lookup, built from the adapter and the grid's span
        // count; a LinearLayoutManager is left as it is.
        checkRecyclerSpanSize(mLayoutManager);
        mPullRecycler.setRecyclerListener(this);
        mPullRecycler.addHeaderView(addListHeadView());
        setFixedHeadView();
        // The hook runs twice here, so the default creates two dividers and adds the second one;
        // an override that returns null gets no decoration.
        if(addItemDecoration()!=null){
            mPullRecycler.addItemDecoration(addItemDecoration());
        }

    }

    @Override
    public void initData() {
        if (mListData == null) {
            mListData = new ArrayList<T>();
        }

        // Shows the refresh indicator and starts the recycler's refresh path straight away instead
        // of waiting for the user to pull.
        mPullRecycler.setSwipeRefreshing(true);
        mPullRecycler.onRefresh();
    }

    private void checkRecyclerSpanSize(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new HeaderAndFooterSpanSizeLoopup(getAdapter(), ((GridLayoutManager) layoutManager).getSpanCount()));
        }
    }


   protected View addFixedHeadView(){
        return null;
   }

    protected void removeFixedHeadView(){
        mFlFixedHeaderContainer.removeAllViews();
    }

    protected View addListHeadView(){
        return null;
    }

    protected void removeListHeadView(){
        mPullRecycler.removeHeaderView();
    }

    private void setFixedHeadView(){
        if(addFixedHeadView()!=null){
            mFlFixedHeaderContainer.addView(addFixedHeadView());
        }
    }

    protected RecyclerView.ItemDecoration addItemDecoration(){
        return   new DividerItemDecoration(getActivity(),
                1);
    }

    protected RecyclerView.LayoutManager getLayoutManager(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        return layoutManager;
    }



    /**
     * The anonymous adapter holds no data of its own: item views come from onCreateItemViewHolder
     * and the count from getListDataCount each time it asks.
     */
    private BaseListAdapter setAdapter(){
        mAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                return onCreateItemViewHolder(parent);
            }
            @Override
            protected int getDataCount() {
                return getListDataCount();
            }
        };
        return mAdapter;
    }

    protected abstract BaseViewHolder onCreateItemViewHolder(ViewGroup parent);


    protected int getListDataCount(){
        return CollectionUtils.isEmpty(mListData)?0:mListData.size();
    }





    @Override
    protected abstract  int getFragmentTag();

    public BaseListFragment() {
    }

    public PullRecycler getPullRecycler(){
        return mPullRecycler;
    }

    public BaseListAdapter getAdapter(){
        return mAdapter;
    }

    @Override
    public abstract void onRefresh(int page);

    /**
     * Only valid after initView, which sets mAdapter and mPullRecycler; every call also stops any
     * refresh that is running.
     */
    public void notifyDataSetChanged(){
        getAdapter().notifyDataSetChanged();
        onRefreshCompleted();

    }

    public void onRefreshCompleted(){
        getPullRecycler().onRefreshCompleted();
    }

}
