/*
 * Builds a grid in which a left column of time-interval labels scrolls vertically together with a
 * grid of time columns, one column per resource, and a row of resource names scrolls sideways
 * together with those columns. setConfig must come before setData, reset and setActionStatus,
 * because it sizes the views and creates the two adapters that those methods notify. Both adapters
 * read the shared resourceListDatas list, one item per resource, and each time column gets
 * isAllowAction and the drag listener again on every bind. Sideways sync attaches a one-shot
 * scroll listener to whichever RecyclerView was touched; that listener replays dx/dy onto the
 * other list and removes itself once scrolling goes idle.
 */
package com.jw.iworker.module.resourceManage.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.resourceManage.bean.ResourceDetailBean;
import com.jw.iworker.module.resourceManage.listener.OnDragTimeSelectedListener;
import com.jw.iworker.module.resourceManage.listener.ScrollViewListener;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.List;

/**
 * 多资源时间块选择器
 */

public class MutilResourceTimeSelectLayout extends FrameLayout {

    //控件配置
    private ResourceTimeSelectWidgetConfig mConfig;
    //右边空间时间块RecycleView适配器
    private BaseListAdapter timeActionAdapter;
    //右侧标题RecycleView适配器
    private BaseListAdapter rightTitlesAdapter;


    //左侧时间
    private TimeSelectLeftTimeView mLeftTime;
    //左侧纵向滑动滚动控件
    private ObservableScrollView mSvLeftTime;
    /**
     * Vertical scroll view around the time-block RecyclerView; initEvent pairs it with mSvLeftTime
     * in both directions.
     */
    private ObservableScrollView mSvTimeAction;
    //空间各自时间块横向滚动的RecycleView
    private RecyclerView mRvRightTimeAction;
    /**
     * Horizontal list of resource names, kept level with mRvRightTimeAction by the one-shot scroll
     * listeners.
     */
    private RecyclerView mRvRightTitle;

    /**
     * Shared by both adapters, one entry per resource; null counts as zero items.
     */
    private List<ResourceDetailBean> resourceListDatas;
    /**
     * scrollX recorded at ACTION_DOWN on either horizontal list and shared by both; if ACTION_UP
     * finds the same value, that list's sync listener is removed.
     */
    private int mLastX;
    /**
     * Copied into each time column on bind; stays false until setActionStatus is called.
     */
    private boolean isAllowAction;

    private OnDragTimeSelectedListener onDragTimeSelectedListener;

    /**
     * Block width taken from the config in setConfig, so setData can restore it after a
     * two-resource call has widened the columns.
     */
    private int mConfigBlockWidth;

    public MutilResourceTimeSelectLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public MutilResourceTimeSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MutilResourceTimeSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * post defers the height change until after a layout pass, when getMeasuredHeight is filled
     * in; the height becomes the measured height plus the view's top padding.
     */
    private void init() {
        View view = View.inflate(getContext(), R.layout.widget_multi_resource_select_layout, null);
        mRvRightTitle = (RecyclerView) view.findViewById(R.id.widget_mutil_resource_title_rv);
        mRvRightTimeAction = (RecyclerView) view.findViewById(R.id.widget_mutil_resource_time_container_rv);
        mSvTimeAction = (ObservableScrollView) view.findViewById(R.id.widget_mutil_resource_time_container_sv);
        mSvLeftTime = (ObservableScrollView) view.findViewById(R.id.widget_mutil_resource_left_time_container_sv);
        mLeftTime = (TimeSelectLeftTimeView) view.findViewById(R.id.mutilResourceLeftTimeTextLayout);
        addView(view);
        mLeftTime.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = mLeftTime.getLayoutParams();
                layoutParams.height = mLeftTime.getMeasuredHeight() + mLeftTime.getTopPadding();
                mLeftTime.setLayoutParams(layoutParams);
            }
        });

    }

    /**
     * Called from setConfig after initAdapter, so both lists already have adapters when the touch
     * listeners start working.
     */
    private void initEvent() {
        //左侧时间滑动和右侧时间滑动同步
        mSvLeftTime.bindRelationScrollView(mSvTimeAction);
        mSvTimeAction.bindRelationScrollView(mSvLeftTime);
        //右侧纵向滑动时移除标题与时间块的横向滑动同步监听
        mSvTimeAction.setScrollViewListener(new ScrollViewListener<ObservableScrollView>() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
               // A vertical offset is never negative here, so every vertical scroll change
               // detaches both horizontal sync listeners; the next touch on a list attaches its
               // listener again.
               if (y >= 0) {
                   mRvRightTitle.removeOnScrollListener(rvTitlesOSL);
                   mRvRightTimeAction.removeOnScrollListener(rvTimeActionOSL);
               }
            }
        });

        mRvRightTitle.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Touches are forwarded to onTouchEvent only while this list is idle, so an
                // ACTION_DOWN that stops a fling does not record mLastX again; returning false
                // leaves scrolling to RecyclerView itself.
                if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    onTouchEvent(rv, e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // The mirror listener is attached only while the other list is idle, so only one
                // list drives the other at a time.
                if (e.getAction() == MotionEvent.ACTION_DOWN && mRvRightTimeAction.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastX = rv.getScrollX();
                    rv.addOnScrollListener(rvTitlesOSL);
                } else if (e.getAction() == MotionEvent.ACTION_UP && rv.getScrollX() == mLastX) {
                    rv.removeOnScrollListener(rvTitlesOSL);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        mRvRightTimeAction.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    onTouchEvent(rv, e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // Mirror of the title list's handler, with the roles of the two lists swapped.
                if (e.getAction() == MotionEvent.ACTION_DOWN && mRvRightTitle.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastX = rv.getScrollX();
                    rv.addOnScrollListener(rvTimeActionOSL);
                } else if (e.getAction() == MotionEvent.ACTION_UP && rv.getScrollX() == mLastX) {
                    rv.removeOnScrollListener(rvTimeActionOSL);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /**
     * Display height in pixels, read once when the view is constructed.
     */
    int screenHeight = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    SingleTargetTimeView.OnDragScrollListener OnTimeDragScrollListener = new SingleTargetTimeView.OnDragScrollListener() {
        @Override
        public void onDragScroll(int position, int startY, int curY, int curRawY) {
            // Auto-scrolls while a drag is near the screen bottom, for example screenHeight 1920
            // and curRawY 1850 leaves 70, which is at most 100, so the time grid scrolls down 60
            // px; each further drag callback in that band scrolls again.
            if (screenHeight - curRawY <= 100) {
                mSvTimeAction.smoothScrollBy(0,60);
            }
        }
    };

    /**
     * Attached to the title list on touch; each scroll step is replayed onto the time-block list.
     */
    private final RecyclerView.OnScrollListener rvTitlesOSL = new CustomOnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mRvRightTimeAction.scrollBy(dx, dy);
        }
    };

    /**
     * Attached to the time-block list on touch; each scroll step is replayed onto the title list.
     */
    private final RecyclerView.OnScrollListener rvTimeActionOSL = new CustomOnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mRvRightTitle.scrollBy(dx, dy);
        }
    };

    /**
     * Removes itself when its list goes idle, so mirroring lasts for one gesture, including any
     * fling that follows.
     */
    public class CustomOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this);
            }
        }
    }

    /**
     * Builds new adapters on every call, so newly created item views take the block width that the
     * config holds at that moment; setConfig calls it, and setData calls it whenever the width
     * changes.
     */
    private void initAdapter() {
        boolean firstInit = rightTitlesAdapter == null;
        rightTitlesAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setTextSize(12);
                // Each title cell is exactly one resource column wide, so titles line up with the
                // time columns below them.
                tv.setLayoutParams(new RecyclerView.LayoutParams(mConfig.getResourceBlockViewWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
                return new BaseViewHolder(tv) {
                    @Override
                    protected void onItemClick(View view, int adapterPosition) {
                    }

                    @Override
                    protected void onBindViewHolder(int position) {
                        // The adapter position indexes resourceListDatas directly, so titles
                        // follow list order.
                        String title = resourceListDatas.get(position).getName();
                        TextView itemView = (TextView) this.itemView;
                        itemView.setText(title);
                    }
                };
            }

            @Override
            protected int getDataCount() {
                return resourceListDatas != null ? resourceListDatas.size() : 0;
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (firstInit) {
            // Added only on the first call; RecyclerView keeps every decoration it is given, so
            // adding one on each rebuild would stack them.
            mRvRightTitle.addItemDecoration(new DividerColorItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL, 1, Color.TRANSPARENT));
        }
        mRvRightTitle.setLayoutManager(linearLayoutManager);
        mRvRightTitle.setAdapter(rightTitlesAdapter);



        timeActionAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                SingleTargetTimeView singleTargetTimeView = new SingleTargetTimeView(getContext());
                // Column height is item height times interval count, for example 40 px times 24
                // titles gives 960 px, the same height setConfig gives the left time column.
                singleTargetTimeView.setLayoutParams(new RecyclerView.LayoutParams(mConfig.getResourceBlockViewWidth(), mConfig.getTimeIntervalItemHeight() * mConfig.getTimeIntervalTitles().size()));
                SingleTargetTimeView.ResourceItemBean resourceItemBean = new SingleTargetTimeView.ResourceItemBean();
                resourceItemBean.setOccupyBgColor(mConfig.getOccupyBlockViewBgColor());
                resourceItemBean.setTimeIntervalNum(mConfig.getTimeIntervalTitles().size());
                resourceItemBean.setItemHeight(mConfig.getTimeIntervalItemHeight());
                resourceItemBean.setDragBgColor(mConfig.getDragBlockViewBgColor());
                singleTargetTimeView.initConfig(resourceItemBean);
                // The scroll listener is captured when the view is created. The drag listener is
                // set again on each bind, so a listener set later reaches existing views.
                singleTargetTimeView.setOnDragScrollListener(OnTimeDragScrollListener);
                return new BaseViewHolder(singleTargetTimeView) {
                    @Override
                    protected void onItemClick(View view, int adapterPosition) {
                    }

                    @Override
                    protected void onBindViewHolder(int position) {
                        SingleTargetTimeView targetTimeView = (SingleTargetTimeView) this.itemView;
                        targetTimeView.setIsAllowAction(isAllowAction);
                        targetTimeView.setOnDragTimeSelectedListener(onDragTimeSelectedListener);
                        SingleTargetTimeView.ResourceItemBean resourceItemBean = targetTimeView.getConfig();
                        ResourceDetailBean resourceDetailBean = resourceListDatas.get(position);
                        // Item views are recycled across positions, so the config bean is refilled
                        // with this resource's occupied items and position before reset() and
                        // refresh() redraw it.
                        resourceItemBean.setOccupyItems(resourceDetailBean.getOccupyBeanList());
                        resourceItemBean.setPosition(position);
                        targetTimeView.reset();
                        targetTimeView.refresh();
                    }
                };
            }

            @Override
            protected int getDataCount() {
                return resourceListDatas != null ? resourceListDatas.size() : 0;
            }
        };
        FullyLinearLayoutManager timeActionManager = new FullyLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        if (firstInit) {
            mRvRightTimeAction.addItemDecoration(new DividerColorItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL));
        }
        mRvRightTimeAction.setLayoutManager(timeActionManager);
        mRvRightTimeAction.setAdapter(timeActionAdapter);
    }

    /**
     * 设置控件配置参数
     * @param config
     */
    public void setConfig(ResourceTimeSelectWidgetConfig config) {
        // A null config is stored, but nothing else is built or resized.
        this.mConfig = config;
        if (this.mConfig != null) {
            mConfigBlockWidth = config.getResourceBlockViewWidth();
            initAdapter();
            initEvent();
            rightTitlesAdapter.notifyDataSetChanged();
            timeActionAdapter.notifyDataSetChanged();

            // The left column gets the same total height as each time column, so the two paired
            // scroll views cover the same range.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, config.getTimeIntervalItemHeight() * config.getTimeIntervalTitles().size());
            mLeftTime.setLayoutParams(layoutParams);
            mLeftTime.setTextSize(ViewUtils.dip2px(config.getTimeIntervalTitleSize()));
            mLeftTime.setTitleTexts(config.getTimeIntervalTitles(), config.getTimeIntervalItemHeight());
            scrollToDefaultTimeInterval();
        }
    }

    /**
     * 滑动到默认显示的时间区间
     */
    private void scrollToDefaultTimeInterval() {
        // Posted so the scroll runs after layout has given the content its height; for example,
        // first visible position 8 with 40 px items scrolls to y = 320.
        mSvTimeAction.post(new Runnable() {
            @Override
            public void run() {
                if (mConfig != null) {
                    mSvTimeAction.scrollTo(0, mConfig.getFirstVisibleTimeIntervalPos() * mConfig.getTimeIntervalItemHeight());
                }
            }
        });
    }

    /**
     * 设置控件数据源
     * @param datas
     */
    public void setData(List<ResourceDetailBean> datas) {
        resourceListDatas = datas;
        // For exactly two resources, the two columns split the screen width minus 52dp; on a 1080
        // px screen where 52dp is 156 px, each column is (1080 - 156) / 2 = 462 px. The shared
        // config object is changed in place.
        if (resourceListDatas != null && resourceListDatas.size() == 2 && mConfig != null) {
            WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            mConfig.setResourceBlockViewWidth((width - ViewUtils.dip2px(52)) / 2);
            initAdapter();
        } else if (mConfig != null && mConfig.getResourceBlockViewWidth() != mConfigBlockWidth) {
            mConfig.setResourceBlockViewWidth(mConfigBlockWidth);
            initAdapter();
        }
        // Notified even when no rebuild happened, so the lists show the new data.
        rightTitlesAdapter.notifyDataSetChanged();
        timeActionAdapter.notifyDataSetChanged();
    }

    /**
     * 设置时间选择监听器
     * @param listener
     */
    public void setOnDragTimeSelectedListener(OnDragTimeSelectedListener listener) {
        // Rebinding hands the new listener to views that are already bound.
        this.onDragTimeSelectedListener = listener;
        if (timeActionAdapter != null) {
            timeActionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 重置所有数据
     */
    public void reset() {
        // Null data makes both lists show zero items; both lists then go back to the first
        // position and the grid back to the default interval.
        resourceListDatas = null;
        rightTitlesAdapter.notifyDataSetChanged();
        timeActionAdapter.notifyDataSetChanged();
        mRvRightTimeAction.scrollToPosition(0);
        mRvRightTitle.scrollToPosition(0);
        scrollToDefaultTimeInterval();
    }

    /**
     * 设置动作状态
     * @param isAllowAction
     */
    public void setActionStatus(boolean isAllowAction) {
        // Rebinding copies the new flag into every bound time column.
        this.isAllowAction = isAllowAction;
        timeActionAdapter.notifyDataSetChanged();
    }
}
