/*
 * Builds the home screen block that holds a row of workbench summary tiles above a grid of the
 * user's applications. Both sections are first filled from local state when the view is created:
 * the app grid is read from the database and the workbench row is hidden. They are refreshed only
 * when a caller invokes loadSummaryFormServer or loadApplicationFormServer. The grid's adapter and
 * view holder read the shared mListData, whose final entry is always a synthetic "全部" cell that
 * opens the full application list. A lazily created HybridAppManager launches hybrid apps and is
 * destroyed when the view leaves the window.
 */
package com.jw.iworker.module.homepage.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.TopicSummaryHelper;
import com.jw.iworker.db.model.New.TopicSummary;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.application.hybridApp.HybridAppManager;
import com.jw.iworker.module.application.model.MyNewApplication;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.module.application.parse.NewApplicationHelper;
import com.jw.iworker.module.application.ui.activity.ApplicationMainActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;
import com.jw.iworker.widget.pullRecycler.PullRecycler;

import java.util.ArrayList;
import java.util.List;

public class HomeMessageLayout extends RelativeLayout{
    private List<NewApplicationModel> mListData;
    private HybridAppManager hybridAppManager;
    private PullRecycler homeApplicationPullRecycler;
    private Context context;
    private LinearLayout homeWorkBenchLayout;
    private View workAttendItemGrayLine;
    public HomeMessageLayout(Context context) {
        super(context);
        init(context);
    }

    public HomeMessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeMessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.home_layout_item, this, true);
        homeApplicationPullRecycler = (PullRecycler) findViewById(R.id.swipeRefreshLayout);
        homeApplicationPullRecycler.setLayoutManager(new GridLayoutManager(getContext(), NUM_PRE_PAGE));
        // mAdapter is an instance field initializer, so it has already been assigned when the
        // constructor body calls init.
        homeApplicationPullRecycler.setAdapter(mAdapter);
        homeApplicationPullRecycler.setSwipeRefreshing(false);
        homeApplicationPullRecycler.enableLoadMore(false);
        homeApplicationPullRecycler.enablePullToRefresh(false);
        homeWorkBenchLayout = (LinearLayout) findViewById(R.id.home_work_bench_layout);
        workAttendItemGrayLine = findViewById(R.id.work_attend_item_gray_line);
        // Passing null makes the grid load its apps from the database cache and makes the
        // workbench row hide itself until server data arrives.
        setApplicationInfo(null);
        setWorkBeachInfo(null);
    }
    /**
     * 从网络，获取首页工作台的统计数据
     */
    public void loadSummaryFormServer() {
        NetworkLayerApi.requestTopicSummary(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The server response is converted into summaries, and they replace whatever tiles
                // are currently shown.
                List<TopicSummary> summaries = TopicSummaryHelper.topicSummarysWithDict(response);
                setWorkBeachInfo(summaries);
            }
        });
    }
    /**
     * Caps how many summary positions are examined. The loop stops at index 4 even if some of
     * those entries produced no tile.
     */
    private final static int ALL_ITEM_NUM = 4;
    private void setWorkBeachInfo(List<TopicSummary> summaries) {
        // Clearing the row first means each call rebuilds the tiles from scratch instead of
        // appending to the old ones.
        homeWorkBenchLayout.removeAllViews();
        if (CollectionUtils.isEmpty(summaries)) {
            homeWorkBenchLayout.setVisibility(GONE);
            workAttendItemGrayLine.setVisibility(GONE);
            return;
        }
        for (int i = 0; i < summaries.size() ; i ++) {
            if (i >= ALL_ITEM_NUM) {
                break;
            }
            TopicSummary model = summaries.get(i);
            // A tile is added only when is_gone() returns true; other entries in the first four
            // are skipped.
            if (model.is_gone()) {
                if (i == 0) {
                    homeWorkBenchLayout.removeAllViews();
                }
                HomeMessageWorkBeachItem beachItem = new HomeMessageWorkBeachItem(context);
                // Copies the parent row's own params and gives each tile weight 1, so the tiles
                // that are added share the row width equally.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(homeWorkBenchLayout.getLayoutParams());
                layoutParams.weight = 1;
                beachItem.setLayoutParams(layoutParams);
                beachItem.setTopicSummary(model);
                homeWorkBenchLayout.addView(beachItem);
            }
        }
        // The gray divider line follows the row's visibility, so it disappears when every examined
        // summary was skipped.
        if (homeWorkBenchLayout.getChildCount() > 0) {
            workAttendItemGrayLine.setVisibility(VISIBLE);
            homeWorkBenchLayout.setVisibility(View.VISIBLE);
        } else {
            homeWorkBenchLayout.setVisibility(GONE);
            workAttendItemGrayLine.setVisibility(GONE);
        }
    }

    /**
     * 从网络，获取首页我的应用的数据
     */
    public void loadApplicationFormServer() {
        NewApplicationHelper.getApplicationModelFromNet(false, new CallBack<List<MyNewApplication>>() {
            @Override
            public void callBack(List<MyNewApplication> myNewApplications) {
                // Only the first group's list is used. A null or empty result leaves the current
                // grid untouched.
                if (CollectionUtils.isNotEmpty(myNewApplications)) {
                    setApplicationInfo(myNewApplications.get(0).getList());
                }
            }
        });
    }
    /**
     * Used both as the grid's span count and as the divisor for the row count when sizing the
     * grid.
     */
    private final static int NUM_PRE_PAGE = 4;
    /*
     * 设置首页我的应用的数据
     * */
    private void setApplicationInfo(List<NewApplicationModel> parse) {
        List<NewApplicationModel> models = new ArrayList<>();
        // A null argument means "use the cache": the first MyNewApplication stored in the database
        // supplies the list, or the grid stays empty apart from the "全部" cell.
        if (parse == null) {
            List<MyNewApplication> objects = DbHandler.findAll(MyNewApplication.class);
            if (CollectionUtils.isNotEmpty(objects)) {
                models.addAll(objects.get(0).getList());
            }
        } else {
            models.addAll(parse);
        }
        // Seven apps plus the appended "全部" cell give at most 8 cells, which is two rows of four.
        int HOME_SHOW_APP_NUM = 7;
        if (models.size() > HOME_SHOW_APP_NUM) {
            mListData = models.subList(0, HOME_SHOW_APP_NUM);
        } else {
            mListData = models;
        }
        NewApplicationModel allModel = new NewApplicationModel();
        allModel.setName("全部");
        mListData.add(allModel);
        int height;
        try {
            // Measures a throwaway item with unspecified specs to learn its natural height. If
            // inflating or measuring throws, the 70dp dimension is used instead.
            HomeApplicationItem view = new HomeApplicationItem(getContext());
            view.setHomeInit();
            int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(width, h);
            height = view.getMeasuredHeight();
        } catch (Exception e) {
            height = getResources().getDimensionPixelSize(R.dimen.activity_70dp);
        }
        int count = mListData.size();
        ViewGroup.LayoutParams layoutParams = homeApplicationPullRecycler.getLayoutParams();
        int divisionFlag = 1;
        // The height is ceil(count / 4) rows times the item height. For example, count 8 gives 2 +
        // 0 = 2 rows, and count 5 gives 1 + 1 = 2 rows. The grid is sized to its content because
        // pulling and load-more are disabled.
        layoutParams.height = (count/NUM_PRE_PAGE + (count%NUM_PRE_PAGE == 0?0:divisionFlag)) * height;
        homeApplicationPullRecycler.setLayoutParams(layoutParams);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * The manager is created on first use and reused until releaseHybridApp drops it.
     */
    private  void startHybridApp(NewApplicationModel app) {
        if (hybridAppManager == null) {
            hybridAppManager = new HybridAppManager(context);
        }
        hybridAppManager.startApp(app);
        HybridAppManager.clearAppRedNum(app);
    }
    /**
     * Destroying and nulling the manager means the next hybrid launch builds a fresh one. This
     * method is also called automatically on detach.
     */
    public void releaseHybridApp() {
        if (null != hybridAppManager)
            hybridAppManager.destroy();
        hybridAppManager = null;
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseHybridApp();
    }
//------------------------------------------------------首页应用数据显示-------------------------------------------------------------
    BaseListAdapter mAdapter = new BaseListAdapter() {
        @Override
        protected BaseViewHolder onCreateItemView(ViewGroup parent) {
            HomeApplicationItem item = new HomeApplicationItem(getContext());
            item.setHomeInit();
            return new RightMenuViewHolder(item);
        }
        @Override
        protected int getDataCount() {
            return CollectionUtils.isEmpty(mListData) ? 0 : mListData.size();
        }
    };
    class RightMenuViewHolder extends BaseViewHolder {
        HomeApplicationItem itemView;

        public RightMenuViewHolder(HomeApplicationItem itemView) {
            super(itemView);
            this.itemView = itemView;
        }
        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // The last adapter position is always the appended "全部" model, so it opens the full
            // application screen instead of an app.
            if (adapterPosition == (mAdapter.getItemCount() - 1)) {
                AppAnalyticsUtil.eventAnalytics(context, context.getClass().getSimpleName() + "-" + context.getString(R.string.event_all_app));
                context.startActivity(new Intent(context, ApplicationMainActivity.class));
            } else if (adapterPosition >= 0 && adapterPosition <= mListData.size()) {
                NewApplicationModel app = mListData.get(adapterPosition);
                // When isIf_can_click_app() is true, the app is not opened and the model's error
                // message is shown as a toast.
                if (app != null && app.isIf_can_click_app()) {
                    ToastUtils.showShort(app.getClick_app_error_msg());
                } else {
                    AppAnalyticsUtil.eventAnalytics(getContext(), getContext().getClass().getSimpleName() + "-" + app.getName());
                    // type 2 is a hybrid app
                    if (app.getType() == 2) {
                        startHybridApp(app);
                    } else {
                        // A null intent opens nothing, but the red badge on the cell is still
                        // cleared.
                        Intent applicationIntent = NewApplicationHelper.getApplicationIntent(getContext(), app);
                        if (applicationIntent != null) {
                            getContext().startActivity(applicationIntent);
                        }
                        itemView.clearRedNum();
                    }
                }
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            // Holders are recycled, so the badge is reset before the new position's count is
            // applied.
            itemView.clearRedNum();
            if (position != mAdapter.getItemCount() - 1) {
                NewApplicationModel newApplicationModel = mListData.get(position);
                if (newApplicationModel != null) {
                    itemView.setApplicationModel(newApplicationModel);
                    itemView.setRedNum(newApplicationModel.getNum());
                }
            } else {
                itemView.setAllApplication("全部", R.mipmap.application_all_btn);
            }
            // The top-right marker is hidden for every cell on the home grid.
            itemView.setRightTopVisibility(false);
        }
    }
}
