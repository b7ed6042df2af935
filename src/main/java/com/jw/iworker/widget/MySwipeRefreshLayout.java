/*
 * Wraps a SwipeRefreshLayout and a vertical RecyclerView, both inflated from one layout, and turns
 * two gestures into calls on a caller-supplied RefreshInterface: pulling down calls refreshNew,
 * and letting the list come to rest on its last row calls refreshMore. The caller replies by
 * passing the fetched rows to notifyDataSetChanged, which stops the spinner and hands the rows to
 * the BaseRecyclerViewAdapter given to setAdapter. The refresh action is one field shared by the
 * pull listener, the scroll listener and isRefreshing. It is cleared when the view leaves the
 * window, so setRefreshAction must be called again after the view is reattached.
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
import android.widget.ImageView;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.commons.DividerItemDecoration;

import java.util.List;

public class MySwipeRefreshLayout extends FrameLayout {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private RefreshInterface refreshAction;
    private BaseRecyclerViewAdapter adapter;
    private LinearLayoutManager manager;
    private DividerItemDecoration itemDecoration;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView pRecyclerView) {
        this.recyclerView = pRecyclerView;
    }

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化界面
     */
    public void init(Context pContext) {
        // Inflating into this view makes the layout's children its own, so the findViewById calls
        // below find the spinner layout, the list and the placeholder image.
        View.inflate(pContext, R.layout.recycleview, MySwipeRefreshLayout.this);
        swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_widget);
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);
        manager = new LinearLayoutManager(pContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        itemDecoration = new DividerItemDecoration(pContext, 1);
        recyclerView.addItemDecoration(itemDecoration);
        swipeRefreshLayout.setOnRefreshListener(listener);
        // The spinner scales in and travels from offset 0 to 24dp; at a screen density of 2.0 that
        // end offset is 48 pixels.
        swipeRefreshLayout.setProgressViewOffset(true, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        recyclerView.addOnScrollListener(sOnScrollListener);
    }

    /**
     * 设置无数据时默认显示的图片资源ID
     *
     * @param bitMapIamge
     */
    public void setDefaultImage(int bitMapIamge){
        // Any exception while setting the image is caught, and the catch hides the placeholder
        // instead of showing it.
        try{
            ImageView iv = (ImageView) findViewById(R.id.iv_default_no_data);
            iv.setImageResource(bitMapIamge);
            iv.setVisibility(VISIBLE);
        } catch (Exception e) {
            findViewById(R.id.iv_default_no_data).setVisibility(GONE);
        }

    }

    /**
     * 关闭默认图片
     */
    public void setDefaultImageGone(){
        ImageView iv = (ImageView) findViewById(R.id.iv_default_no_data);
        iv.setVisibility(GONE);
    }

    /**
     * With isMore true, the spinner is switched on before refreshMore is called, and the
     * isRefreshing check drops a second request while one is pending. With false, refreshNew is
     * called without touching the spinner, because the pull gesture or setRefreshAction has
     * already shown it. When no action is attached, nothing happens.
     */
    public void refreshData(boolean isMore) {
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
        // Detaching drops both the action and the pull listener, so no callback reaches the caller
        // once the view is gone.
        removeRefreshAction();
    }

    public boolean isRefreshing() {
        // Returns true when no action is attached, as well as while the spinner is showing.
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
        // Positions outside 0 to size minus one are ignored: with 10 rows, 10 is dropped and 9
        // scrolls to the last row. This reads the adapter, so setAdapter must be called first.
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
        // The spinner stops before the data check, so a null or empty page still ends the loading
        // state. Only a non-empty list reaches the adapter; it is appended when isMore is true and
        // replaces the rows otherwise.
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
        // The pull listener is installed again because removeRefreshAction sets it to null. With
        // refreshSelfOnce, the spinner is shown and refreshNew runs at once, along the same path a
        // pull takes.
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
            // Fires only at rest with the last row in view: with 20 items and a last visible
            // position of 19, 19 + 1 equals 20, so refreshMore is requested. Lists of one item or
            // none are skipped, and so is the case where a refresh is already running.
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
            // A pull always asks for new data, never for more.
            MySwipeRefreshLayout.this.refreshData(false);
        }
    };


    /**
     * 移除ItemDecoration
     */
    public void removeItemDecoration() {
        // Removes the divider that init added to the list.
        if (itemDecoration != null)
            recyclerView.removeItemDecoration(itemDecoration);
    }

}
