/*
 * Android screen listing tasks of one category (all, unfinished or overdue), showing cached rows
 * first and then updating from the server. Each onResume reads up to 10 cached tasks and starts a
 * network refresh. Responses go to parse, which stores each task plus a link row tagging it with
 * the category, then re-reads the cache to redraw. Pull-to-refresh asks for newer items with
 * since_time, while scrolling to the bottom pages older ones with max_time. The screen can instead
 * act as a picker that returns the tapped task's id and text to its caller.
 */
package com.jw.iworker.module.task.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.DividerItemDecoration;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskReplace;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.filter.FilterActivity;
import com.jw.iworker.module.task.ui.adapter.TaskListAdapter;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ListStatusLayoutUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.ListStatusLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Intent extra key carrying a TaskType; when absent the screen keeps TASK_ALL_TASK_FLAG.
     */
    public static final String REQUEST_TYPE_KEY = "type_key";
    /**
     * SELECT_TYPE_DETAIL opens the task detail on tap; any other value makes a tap return the task
     * to the caller and close the screen.
     */
    private int hasSelectType = SELECT_TYPE_DETAIL;
    private TaskListAdapter mTaskListAdapter;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mTaskListRv;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * When non-blank, both parameter builders add update_time 0 and this value as "ids" to the
     * request.
     */
    private String statusIds = "";
    /**
     * Stays true until the first non-paging response is parsed; while true, refreshes send
     * since_time 0 and parse first clears this category's cached link rows.
     */
    private boolean isFirstGetData = true;
    private ListStatusLayout mListStatusLayout;

    private TaskType mTaskType = TaskType.TASK_ALL_TASK_FLAG;

    @Override
    protected void initView() {
        mTaskListRv = (RecyclerView) findViewById(R.id.recyclerview);

        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightImageRes(R.drawable.ttitle_create_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(TaskListActivity.this, CreateTaskActivity.class);
                startActivity(intent);
            }
        });
        Intent intent = getIntent();
        // The extra is cast straight to TaskType, so callers must put an enum value under this
        // key.
        if (intent.hasExtra(REQUEST_TYPE_KEY)) {
            mTaskType = (TaskType) intent.getSerializableExtra(REQUEST_TYPE_KEY);
        }
        if (intent.hasExtra(TASK_FLOW_SELECT_TYPE)) {
            hasSelectType = intent.getIntExtra(TASK_FLOW_SELECT_TYPE, SELECT_TYPE_DETAIL);
        }
        // Only the all-tasks list gets the filter button; the other two categories have none.
        if (mTaskType == TaskType.TASK_ALL_TASK_FLAG) {
            setRightFilter(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FilterActivity.goToFilterActivity(TaskListActivity.this, "task");
                }
            });
        }
        setNodataStatusPic();
    }

    private void setNodataStatusPic() {
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
        // Same status the reload handler sets before a refresh starts.
        mListStatusLayout.setStatus(4);
        // Overdue and unfinished lists show a title-only empty page with their own message; the
        // all-tasks list shows an empty page whose link opens task creation.
        if (mTaskType == TaskType.TASK_OVER_TIME_FLAG || mTaskType == TaskType.TASK_RUNNING_FLAG) {
            String tipTitle;
            if (mTaskType == TaskType.TASK_OVER_TIME_FLAG) {
                tipTitle = getString(R.string.no_over_time_task_please_keep);
            } else {
                tipTitle = getString(R.string.no_unfinish_task_please_keep);
            }
            View emptyView = ListStatusLayoutUtils.getNodataViewForMainSubTitleStyle(this, R.mipmap.ic_no_data_status_style2, tipTitle, "");
            mListStatusLayout.setEmptyPage(emptyView);
        } else if (mTaskType == TaskType.TASK_ALL_TASK_FLAG) {
            String tipTitle = getString(R.string.sorry_no_data);
            View emptyView = ListStatusLayoutUtils.getNodataViewForCreateLinkStyle(this, R.mipmap.ic_no_data_status_style2, tipTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(TaskListActivity.this, CreateTaskActivity.class);
                    startActivity(intent);
                }
            });
            mListStatusLayout.setEmptyPage(emptyView);
        }
    }


    @Override
    protected void initEvent() {
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getBaseContext());
        mTaskListAdapter = new TaskListAdapter();

        RecyclerItemClick mRecyclerItemClic = new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                MyTask model = mTaskListAdapter.getDataAtPosition(position);

                // Detail mode starts TaskDetailActivity; picker mode sets RESULT_OK with the id
                // and text and finishes.
                if (hasSelectType == SELECT_TYPE_DETAIL) {
                    Intent intent = new Intent();
                    intent.setClass(TaskListActivity.this, TaskDetailActivity.class);
                    // Sends null as the image url when the task has no user.
                    intent.putExtra("user_url", model.getUser() != null ? model.getUser().getProfile_image_url() : null);
                    intent.putExtra("id", model.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(SELECT_BACK_ID, model.getId());
                    intent.putExtra(SELECT_BACK_NAME, model.getText());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        };
        mTaskListAdapter.setOnItemClickListener(mRecyclerItemClic);
        mTaskListRv.setLayoutManager(mLayoutManager);
        mTaskListRv.addItemDecoration(
                new DividerItemDecoration(this, 1));

        mTaskListRv.setAdapter(mTaskListAdapter);

        // Any value other than the running and overdue types, including null, gets the general
        // task list title.
        if (mTaskType == TaskType.TASK_ALL_TASK_FLAG) {
            setText(getResources().getString(R.string.task_detail_title_value));
        } else if (mTaskType == TaskType.TASK_RUNNING_FLAG) {
            setText(getResources().getString(R.string.is_unfinished_task));
        } else if (mTaskType == TaskType.TASK_OVER_TIME_FLAG) {
            setText(getResources().getString(R.string.is_overtime_task));
        } else {
            setText(getResources().getString(R.string.task_detail_title_value));
        }

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner's end offset is 24dp in pixels; on a density of 2.0 that is 48px.
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        mTaskListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pages when the list is idle, non-empty, not already loading, and its last item
                // is visible; with 10 items, last visible position 9 gives 9 + 1 == 10 and
                // triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (mLayoutManager.findLastVisibleItemPosition() + 1) == mTaskListAdapter
                        .getItemCount() && !mSwipeRefreshLayout.isRefreshing()
                        && mTaskListAdapter.getItemCount() != 0) {
                    loadDataFromNet(mTaskType, true);
                }
            }
        });
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                // Shows the spinner and resets the status layout before asking the server for
                // fresh data.
                mSwipeRefreshLayout.setRefreshing(true);
                mListStatusLayout.setStatus(4);
                onRefresh();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.task_list_fragment_layout;
    }

    @Override
    protected int getActivityTag() {
        return R.integer.TaskListActivity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from create or detail screens redraws from the cache
        // and then refreshes from the server.
        loadDataFromLocal(10, true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks for items newer than the top one rather than an older page.
        loadDataFromNet(mTaskType, false);
    }

    /**
     * 根据本地数据进行刷新
     */
    private void loadDataFromLocal(int count, boolean shouldLoadTask) {
        // Builds the id list of tasks linked to this category, then walks all cached tasks ordered
        // by lastreply and keeps only those ids, so the shown order follows that query, not the
        // link rows.
        if (mTaskType != null) {
            List<MyTaskReplace> lTaskReplaceModels = DbHandler.findAllWithNoSort(
                    MyTaskReplace.class, "task_type", mTaskType.taskTypeInt);
            List<Long> lLongList = new ArrayList<Long>();
            if (lTaskReplaceModels != null && lTaskReplaceModels.size() > 0) {
                for (MyTaskReplace lTaskReplaceModel : lTaskReplaceModels) {
                    lLongList.add(lTaskReplaceModel.getTask_id());
                }
            }

            List<MyTask> lTaskModels = DbHandler
                    .findAllOrderBy(MyTask.class, "lastreply");
            List<MyTask> pTaskModelList = new ArrayList<MyTask>();
            for (MyTask lTaskModel : lTaskModels) {
                if (lLongList.contains(lTaskModel.getId())) {
                    pTaskModelList.add(lTaskModel);
                }
            }

            // Truncates to count; with count 10 and 25 matches only the first 10 are shown.
            mTaskListAdapter.refreshWithLocalData(pTaskModelList.size() > count ? pTaskModelList
                    .subList(0, count) : pTaskModelList);

            // Only onResume passes true here; parse passes false so redrawing after a response
            // does not start another request.
            if (shouldLoadTask) {
                loadDataFromNet(mTaskType, false);
            }
        }
    }

    /**
     * isRefreshMore true loads an older page; false loads newer items. Each branch picks its own
     * endpoint and parameter builder.
     */
    private void loadDataFromNet(TaskType pTaskType, boolean isRefreshMore) {
        switch (pTaskType) {
            case TASK_ALL_TASK_FLAG:
                loadTaskTimeLine(isRefreshMore);
                break;
            case TASK_RUNNING_FLAG:
                loadRunningTask(isRefreshMore);
                break;
            case TASK_OVER_TIME_FLAG:
                loadOverTimeTask(isRefreshMore);
                break;
        }

    }

    /**
     * The all-tasks endpoint answers with a bare array, which goes straight to parse.
     */
    private void loadTaskTimeLine(final boolean isRefreshMore) {
        mSwipeRefreshLayout.setRefreshing(true);
        NetworkLayerApi.requestTaskTimeLine(prepareParams(isRefreshMore),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (response != null) {
                            parse(response, isRefreshMore);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        listStatuaLayoutErrorHandler(error);
                    }
                });
    }

    private void loadRunningTask(final boolean isRefreshMore) {
        mSwipeRefreshLayout.setRefreshing(true);
        NetworkLayerApi.requestRunningTask(prepareParams(isRefreshMore),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // The response must carry a create_data array; otherwise the spinner stops
                        // without reaching parse, so the list status is not rechecked.
                        if (response != null && response.containsKey("create_data")) {
                            JSONArray createDataJson = response.getJSONArray("create_data");
                            parse(createDataJson, isRefreshMore);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        listStatuaLayoutErrorHandler(error);
                    }
                });
    }

    private void loadOverTimeTask(final boolean isRefreshMore) {
        mSwipeRefreshLayout.setRefreshing(true);
        // Overdue tasks are paged by creation time, so this request uses the created_at based
        // parameter builder.
        NetworkLayerApi.requestOverTimeTask(prepareParamsPrepare(isRefreshMore),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Same create_data rule as the unfinished list: without it parse is never
                        // called.
                        if (response != null && response.containsKey("create_data")) {
                            JSONArray createDataJson = response.getJSONArray("create_data");
                            parse(createDataJson, isRefreshMore);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        listStatuaLayoutErrorHandler(error);
                    }
                });
    }

    /**
     * Hands the error and the current adapter data to the status layout.
     */
    private void listStatuaLayoutErrorHandler(VolleyError error) {
        mListStatusLayout.checkListDataIsException(error, mTaskListAdapter.getData());
    }

    /**
     * Builds a 10-item request keyed on lastreply; time stays 0 when the adapter is empty.
     */
    private Map<String, Object> prepareParams(boolean isUp) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", 10);

        /**
         * 获取TimeStamp
         */
        long time = 0;
        if (mTaskListAdapter.getItemCount() > 0) {
            if (isUp) {
                // Paging uses the last adapter item's lastreply divided by 1000, e.g. 1234567000
                // becomes max_time 1234567.
                time = DateUtils.mDoubletoLong(mTaskListAdapter.getData().get(mTaskListAdapter.getItemCount() - 1).getLastreply()) / 1000;
            } else if (isFirstGetData) {
                time = 0;
            } else {
                // Later refreshes send the top item's lastreply as since_time to get only newer
                // tasks.
                time = DateUtils.mDoubletoLong(mTaskListAdapter.getDataAtPosition(0).getLastreply()) / 1000;
            }
        }

        if (isUp) {
            params.put("max_time", time);
        } else {
            params.put("since_time", time);
        }
        if (StringUtils.isNotBlank(statusIds)) {
            params.put("update_time", 0);
            params.put("ids", statusIds);
        }
        return params;
    }

    /**
     * Same as prepareParams but keyed on created_at for the overdue list.
     */
    private Map<String, Object> prepareParamsPrepare(boolean isUp) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", 10);

        /**
         * 获取TimeStamp
         */
        long time = 0;
        if (mTaskListAdapter.getItemCount() > 0) {
            if (isUp) {
                // Scans every loaded task for the smallest created_at instead of reading the last
                // row, since the cache is ordered by lastreply; seconds 500, 300 and 400 give
                // max_time 300.
                time = Long.MAX_VALUE;
                for (MyTask task : mTaskListAdapter.getData()) {
                    time = Math.min(time, DateUtils.mDoubletoLong(task.getCreated_at()) / 1000);
                }
            } else if (isFirstGetData) {
                time = 0;
            } else {
                // Refresh uses the first row's created_at, which is whatever task sorts first by
                // lastreply.
                time = DateUtils.mDoubletoLong(mTaskListAdapter.getDataAtPosition(0).getCreated_at()) / 1000;
            }
        }

        if (isUp) {
            params.put("max_time", time);
        } else {
            params.put("since_time", time);
        }
        if (StringUtils.isNotBlank(statusIds)) {
            params.put("update_time", 0);
            params.put("ids", statusIds);
        }
        return params;
    }

    /**
     * isDownRefresh receives the callers' isRefreshMore flag, true when an older page was
     * requested.
     */
    private void parse(JSONArray jsonArray, boolean isDownRefresh) {

        if (jsonArray != null) {
            // The first non-paging response replaces this category's cache: its link rows are
            // deleted once so tasks no longer in the category stop showing.
            if (!isDownRefresh && isFirstGetData) {
                DbHandler.delete(MyTaskReplace.class, "task_type", mTaskType.taskTypeInt);
                isFirstGetData = false;
            }
            // Each entry is stored as a task plus a new link row with a fresh key, tagging the
            // task id with this category's number.
            for (int i = 0; i < jsonArray.size(); i++) {
                MyTask myTaskModel = TaskHelper
                        .taskWithDictionary(jsonArray.getJSONObject(i));
                MyTaskReplace myTaskReplaceModel = new MyTaskReplace();
                myTaskReplaceModel.setTask_id(myTaskModel.getId());
                myTaskReplaceModel.setTask_type(mTaskType.taskTypeInt);
                myTaskReplaceModel.setId(DbHandler.newKey());
                DbHandler.add(myTaskModel);
                DbHandler.add(myTaskReplaceModel);
            }

            // Redraws with room for the new rows; 10 shown plus 10 received gives a count of 20,
            // so paging appends instead of being cut back to 10.
            loadDataFromLocal(mTaskListAdapter.getItemCount() + jsonArray.size(), false);
        }
        // Runs even for a null array, so the status layout always reflects the current adapter
        // data.
        mListStatusLayout.checkListDataSetStatus(mTaskListAdapter.getData(), 1);
    }

    /**
     * Categories of the list; taskTypeInt is the value stored in and matched against the link
     * rows' task_type column.
     */
    public enum TaskType {
        TASK_ALL_TASK_FLAG("任务列表", 1),
        TASK_RUNNING_FLAG("未完成任务", 2),
        TASK_OVER_TIME_FLAG("超期任务", 3);

        private String taskTypeString;
        private int taskTypeInt;

        private TaskType(String taskTypeString, int taskTypeInt) {
            this.taskTypeString = taskTypeString;
            this.taskTypeInt = taskTypeInt;
        }
    }


    public static final int BACK_TO_REFRESH_REQUEST_CODE = 192;
    public static final int BACK_TO_REFRESH_FROM_CREATE_TASK = 123;

    /**
     * Result extra keys used in picker mode for the tapped task's id and text.
     */
    public static final String SELECT_BACK_ID = "select_back_id";
    public static final String SELECT_BACK_NAME = "select_back_name";
    /**
     * Values for the TASK_FLOW_SELECT_TYPE extra; 0 opens details, anything else returns a result.
     */
    public static final int SELECT_TYPE_DETAIL = 0;
    public static final int SELECT_TYPE_BACK = 1;
    public static final String TASK_FLOW_SELECT_TYPE = "task_flow_select_type";

}
