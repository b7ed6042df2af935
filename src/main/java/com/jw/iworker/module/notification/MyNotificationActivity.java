/*
 * Lists the user's system notifications, storing everything fetched in the local database and
 * always displaying from that database. initView sets the title, back button and spinner offset,
 * and initEvent wires pull-to-refresh, the adapter, row-click routing by link_module,
 * scroll-to-end paging and the reload button. initData waits two seconds, then requests the newest
 * page and shows up to 10 stored rows. Each response is added to DbHandler and the list is re-read
 * by "date", trimmed to the old row count plus the number received. Newer pages are asked for with
 * since_time from the first row, older ones with max_time from the last row.
 */
package com.jw.iworker.module.notification;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.DividerItemDecoration;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.NotificationHelper;
import com.jw.iworker.db.model.New.MyNotification;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.location.ui.WorkerAttendActivity;
import com.jw.iworker.module.more.ui.ChangePasswordActivity;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.module.workplan.ui.CreateWorkPlanActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.BaseWidget.NumberFormat;
import com.jw.iworker.widget.ListStatusLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyNotificationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected int getActivityTag() {
        return R.integer.MyNotificationActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.system_noti_layout;
    }

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private MyNotificationAdapter mSystemNotificationAdapter;
    private ListStatusLayout mListStatusLayout;

    @Override
    protected void initView() {
        setText(getString(R.string.sys_notify_string));
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyNotificationActivity.this.finish();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        // Converts 24 dp to pixels so the refresh spinner comes to rest 24 dp below the top
        // instead of at raw pixel 24.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
        // Starts in status 4, the same status the reload button sets before retrying.
        mListStatusLayout.setStatus(4);
    }

    @Override
    protected void initEvent() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mSystemNotificationAdapter = new MyNotificationAdapter(this);
        mRecyclerView.setAdapter(mSystemNotificationAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        // Routing by link_module: the three workplan modules open CreateWorkPlanActivity with
        // their own name as "type", and an unmatched module does nothing.
        mSystemNotificationAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {

                MyNotification systemNotificationModel = mSystemNotificationAdapter.getDataAtPosition(position);
                Intent intent = new Intent();
                if ("new_attend".equals(systemNotificationModel.getLink_module())) {

                    intent.setClass(MyNotificationActivity.this, WorkerAttendActivity.class);
                    startActivity(intent);
                } else if ("new_workplan_day".equals(systemNotificationModel.getLink_module())) {

                    intent.putExtra("type", "new_workplan_day");
                    intent.setClass(MyNotificationActivity.this, CreateWorkPlanActivity.class);
                    startActivity(intent);

                } else if ("new_workplan_week".equals(systemNotificationModel.getLink_module())) {

                    intent.putExtra("type", "new_workplan_week");
                    intent.setClass(MyNotificationActivity.this, CreateWorkPlanActivity.class);
                    startActivity(intent);

                } else if ("new_workplan_month".equals(systemNotificationModel.getLink_module())) {

                    intent.putExtra("type", "new_workplan_month");
                    intent.setClass(MyNotificationActivity.this, CreateWorkPlanActivity.class);
                    startActivity(intent);

                } else if ("modify_password".equals(systemNotificationModel.getLink_module())) {

                    intent.setClass(MyNotificationActivity.this, ChangePasswordActivity.class);
                    startActivity(intent);

                } else if ("post".equals(systemNotificationModel.getLink_module())) {

                    Intent intent1 = new Intent();
                    intent1.setClass(MyNotificationActivity.this, TaskDetailActivity.class);
                    // Post notifications open the task screen with the sender's avatar URL and the
                    // post id.
                    intent1.putExtra("user_url", systemNotificationModel.getSender().getProfile_image_url());
                    intent1.putExtra("id", systemNotificationModel.getPost_id());
                    startActivity(intent1);

                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load more only when scrolling stops with the last row visible and no refresh
                // running; the non-empty check matters because on an empty list the last visible
                // position is -1, and -1 + 1 equals the item count 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        mLayoutManager.findLastVisibleItemPosition() + 1 == mSystemNotificationAdapter.getItemCount()
                        && !mSwipeRefreshLayout.isRefreshing() && mSystemNotificationAdapter.getItemCount() != 0) {
                    loadDataFromServer(true);

                }
            }
        });

        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                // Reload shows the spinner, resets the status and reruns initData, so the retry
                // again waits two seconds.
                mSwipeRefreshLayout.setRefreshing(true);
                mListStatusLayout.setStatus(4);
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        mSwipeRefreshLayout.setRefreshing(true);
        // The two-second delay holds the spinner before the first load. loadDataFromLocal(10) runs
        // right after the request is sent, so stored rows appear before the reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDataFromServer(false);
                loadDataFromLocal(10);
            }
        }, 2000);

    }

    /**
     * 加载服务器数据
     */
    private void loadDataFromServer(final boolean isLoadMore) {
        NetworkLayerApi.requestNotificationList(makeParams(isLoadMore), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // The spinner is stopped before parsing; a null response stores nothing and leaves
                // the list unchanged, but the status check below still runs.
                mSwipeRefreshLayout.setRefreshing(false);
                if (response != null) {
                    for (int i = 0; i < response.size(); i++) {
                        MyNotification myNotification = NotificationHelper.notificationWithDictionary(response.getJSONObject(i));
                        DbHandler.add(myNotification);
                    }
                    // Shows as many rows as were shown plus those received: 10 shown and 10
                    // received re-reads the top 20 stored rows.
                    loadDataFromLocal(mSystemNotificationAdapter.getItemCount() + response.size());
                }

                // The empty/normal status is judged from the adapter's data after the refresh
                // above.
                mListStatusLayout.checkListDataSetStatus(mSystemNotificationAdapter.getData(), 1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mSwipeRefreshLayout.setRefreshing(false);
                mListStatusLayout.checkListDataIsException(error, mSystemNotificationAdapter.getData());
            }
        });
    }

    /**
     * 加載本地数据
     */
    private void loadDataFromLocal(int count) {
        // Reads every stored notification ordered by "date" and shows at most count of them; a
        // shorter list is shown whole.
        List<MyNotification> myNotifications = DbHandler.findAllOrderBy(MyNotification.class, "date");
        if (myNotifications.size() > count) {
            notifydataChanged(myNotifications.subList(0, count));
        } else {
            notifydataChanged(myNotifications);
        }
    }

    /**
     * 组织参数为分页刷新做服务
     */
    private Map<String, Object> makeParams(boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();

        // Every request asks for 10 items.
        params.put("count", 10);
        if (isLoadMore) {
            if (mSystemNotificationAdapter.getData().size() > 0) {
                // The last row's date, converted to a long and divided by 1000, bounds an older
                // page; with an empty list no time parameter is sent, though the scroll listener
                // never asks to load more then.
                params.put("max_time", DateUtils.mDoubletoLong(NumberFormat.doubleFormat(mSystemNotificationAdapter.getDataAtPosition(mSystemNotificationAdapter.getItemCount() - 1).getDate())) / 1000);
            }

        } else {
            if (mSystemNotificationAdapter.getData().size() > 0) {
                params.put("since_time", DateUtils.mDoubletoLong(NumberFormat.doubleFormat(mSystemNotificationAdapter.getDataAtPosition(0).getDate())) / 1000);

            } else {
                // An empty list asks from since_time 0.
                params.put("since_time", 0);
            }
        }
        return params;
    }

    /**
     * 刷新列表数据
     */
    private void notifydataChanged(List<MyNotification> systemNotificationModels) {
        mSystemNotificationAdapter.refreshWithLocalData(systemNotificationModels);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh fetches items newer than the first row immediately, without the
        // two-second delay of initData.
        loadDataFromServer(false);
    }
}
