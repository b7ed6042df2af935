/*
 * Shows a list of task flows of one type, cached in Realm and refreshed from the server. Each
 * network result is parsed into MyTaskFlow rows plus MyTaskFlowListReplace rows that tag each flow
 * id with the list type. loadLocalData then rebuilds the adapter by sorting all cached flows and
 * keeping the tagged ones. onResume shows the cache first and then fetches, and loadDataFromNet
 * picks one of three requests: relation-bill data paged by page number, unfinished flows paged by
 * time, or other types paged by time. isFirstGetData, which an event-bus message can set again,
 * makes the next full refresh start from time zero and replace the cached tags for the type.
 */
package com.jw.iworker.module.taskFlow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.MyTaskFlowHelper;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.MyTaskFlowListReplace;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.filter.FilterActivity;
import com.jw.iworker.module.ppc.expectedReturn.model.RelationItemParamBean;
import com.jw.iworker.module.taskFlow.TaskFlowEnum;
import com.jw.iworker.module.taskFlow.ui.adapter.TaskFlowListAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.ListStatusLayoutUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ListStatusLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务流程列表
 */
public class TaskFlowListActivity extends BaseActivity {

    public static final String TYPE_STRING = "type";
    /**
     * 选择任务流程类型
     */
    public static final String TASK_FLOW_SELECT_TYPE = "task_flow_select_type";
    /**
     * Values of the TASK_FLOW_SELECT_TYPE extra: DETAIL opens the tapped flow's details, and BACK
     * returns its id and name to the caller as the activity result.
     */
    public static final int SELECT_TYPE_DETAIL = 0;
    public static final int SELECT_TYPE_BACK = 1;
    /**
     * Extra keys under which the BACK mode hands the chosen flow's id and name to the caller.
     */
    public static final String SELECT_BACK_ID = "select_back_id";
    public static final String SELECT_BACK_NAME = "select_back_name";

    /**
     * Extra key for a post id; when the id is above 0, onResume skips the cache, and prepareParams
     * sends it as post_id for the contact types.
     */
    public static final String CONTNNT_POST_ID = "content_post_id";
    /**
     * Request code for the details screen; onActivityResult only calls super, so the list is
     * updated by the reload in onResume instead.
     */
    private static final int REQUEST_CODE_FOR_EDIT = 0x93;

    private MySwipeRefreshLayout swipeRefreshLayout;
    private MySwipeRefreshLayout.RefreshInterface refreshInterface;
    /**
     * Set from the TASK_FLOW_SELECT_TYPE extra; it decides whether an item tap opens details or
     * returns the item to the caller.
     */
    private int hasSelectType = SELECT_TYPE_DETAIL;
    private TaskFlowListAdapter mTaskFlowListAdapter;
    private boolean isUseCache = true;
    /**
     * True until the first full (non-paged) network result is stored. While true, prepareParams
     * sends since_time 0, and the stored result first wipes the cached tag rows of this type.
     * onMessageEvent sets it back to true.
     */
    private boolean isFirstGetData = true;
    private ImageView mImageView;
    /**
     * List type from the TYPE_STRING extra, ALL when absent. It picks the request, the sort field,
     * the title, the empty page and which tag rows are read and written.
     */
    private TaskFlowEnum.Type mTaskFlowType = TaskFlowEnum.Type.ALL;
    /**
     * Post id from the CONTNNT_POST_ID extra; 0 when absent.
     */
    private long mPostId;
    /**
     * When true, every load goes through getRelationData with relationParam instead of the
     * type-based requests.
     */
    private boolean relationBillFlag;
    private RelationItemParamBean relationParam;
    /**
     * 1-based page index used only by the relation request; reset on each full refresh and
     * advanced after each non-null response.
     */
    private int page = 1;
    /**
     * Stops further relation pages. It is set when a relation response is null or when
     * showListData parses fewer than 10 items, and it is cleared only by a full relation refresh.
     */
    private boolean noMoreData;
    private ListStatusLayout mListStatusLayout;

    @Override
    protected int getActivityTag() {
        return R.integer.TaskFlowListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_flow_layout;
    }

    @Override
    protected void initView() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mImageView = (ImageView) findViewById(R.id.default_bg);
        mImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the empty-list page by type. Unfinished flows get a title-only page; ALL gets a page
     * whose link opens TaskFlowTypeListActivity with request code 217; other types get the same
     * style with no link action. Status 0 is set first, and the load handlers switch to status 1
     * when the adapter stays empty.
     */
    private void setNoDataStatusPic() {
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
        mListStatusLayout.setStatus(0);
        if (mTaskFlowType == TaskFlowEnum.Type.UN_DEAL) {
            String tipTitle = getString(R.string.no_workflow_to_be_processed);
            View emptyView = ListStatusLayoutUtils.getNodataViewForMainSubTitleStyle(this,
                    R.mipmap.ic_no_data_status_style3, tipTitle, "");
            mListStatusLayout.setEmptyPage(emptyView);
        } else if (mTaskFlowType == TaskFlowEnum.Type.ALL) {
            String tipTitle = getString(R.string.sorry_no_data);
            View emptyView = ListStatusLayoutUtils.getNodataViewForCreateLinkStyle(this,
                    R.mipmap.ic_no_data_status_style3, tipTitle, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent lIntent = new Intent(TaskFlowListActivity.this, TaskFlowTypeListActivity.class);
                            startActivityForResult(lIntent, 217);
                        }
                    });
            mListStatusLayout.setEmptyPage(emptyView);
        } else {
            String tipTitle = getString(R.string.sorry_no_data);
            View emptyView = ListStatusLayoutUtils.getNodataViewForCreateLinkStyle(this,
                    R.mipmap.ic_no_data_status_style3, tipTitle, null);
            mListStatusLayout.setEmptyPage(emptyView);
        }
        // The reload button resets the status layout, shows the spinner and runs a full refresh
        // through the same dispatch as pull-to-refresh.
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                mListStatusLayout.setStatus(0);
                swipeRefreshLayout.setRefreshing(true);
                loadDataFromNet(false);
            }
        });
    }

    @Override
    protected void initEvent() {
        // Reads the launch extras before anything that depends on them. relationParam is read only
        // when relation_bill_flag is present, and the type must be known before the title, the
        // filter button and the empty page are set.
        Intent intent = getIntent();
        if (intent.hasExtra("relation_bill_flag")) {
            relationBillFlag = intent.getBooleanExtra("relation_bill_flag", false);
            if (intent.hasExtra("relation_param_bean")) {
                relationParam = (RelationItemParamBean) intent.getSerializableExtra("relation_param_bean");
            }

        }
        if (intent.hasExtra(TYPE_STRING)) {
            mTaskFlowType = (TaskFlowEnum.Type) intent.getSerializableExtra(TYPE_STRING);
        }
        // Only the ALL list gets a filter button, which opens FilterActivity with the taskflow
        // key.
        if (mTaskFlowType == TaskFlowEnum.Type.ALL) {
            setRightFilter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FilterActivity.goToFilterActivity(TaskFlowListActivity.this, "taskflow");
                }
            });
        }
        setText(mTaskFlowType.typeString);
        if (intent.hasExtra(CONTNNT_POST_ID)) {
            mPostId = intent.getLongExtra(CONTNNT_POST_ID, 0);
        }
        if (intent.hasExtra(TASK_FLOW_SELECT_TYPE)) {
            hasSelectType = intent.getIntExtra(TASK_FLOW_SELECT_TYPE, SELECT_TYPE_DETAIL);
        }
        // Opens the type list without waiting for a result; when this screen comes back, onResume
        // reloads the list.
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent lIntent = new Intent(TaskFlowListActivity.this, TaskFlowTypeListActivity.class);
                startActivity(lIntent);

            }
        });
        mTaskFlowListAdapter = new TaskFlowListAdapter();
        swipeRefreshLayout.setAdapter(mTaskFlowListAdapter);
        mTaskFlowListAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // The position is resolved against the adapter, so the tap maps to the item shown
                // in that row.
                MyTaskFlow lTaskFlowListModel = mTaskFlowListAdapter.getDataAtPosition(position);
                if (hasSelectType == SELECT_TYPE_DETAIL) {
                    Intent intent = new Intent(TaskFlowListActivity.this, TaskFlowDetailsActivity.class);
                    intent.putExtra("id", lTaskFlowListModel.getId());
                    intent.putExtra("task_flow_name", lTaskFlowListModel.getName());
                    intent.putExtra("user_url", lTaskFlowListModel.getUser().getProfile_image_url());
                    intent.putExtra("name", UserManager.getName(lTaskFlowListModel.getUser()));
                    // The result of the details screen is not handled in onActivityResult; the
                    // list catches up through the reload in onResume.
                    startActivityForResult(intent, REQUEST_CODE_FOR_EDIT);

                } else if (hasSelectType == SELECT_TYPE_BACK) {
                    Intent intent = new Intent();
                    intent.putExtra(SELECT_BACK_ID, lTaskFlowListModel.getId());
                    intent.putExtra(SELECT_BACK_NAME, lTaskFlowListModel.getName());
                    // BACK mode hands the id and name to the caller under SELECT_BACK_ID and
                    // SELECT_BACK_NAME, then closes.
                    setResult(RESULT_OK, intent);
                    TaskFlowListActivity.this.finish();
                }
            }
        });

        // refreshNew runs a full refresh (hasMore false) and refreshMore asks for the next page
        // (hasMore true); both go through loadDataFromNet.
        refreshInterface = new MySwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                loadDataFromNet(false);
            }

            @Override
            public void refreshMore() {
                loadDataFromNet(true);
            }
        };
        // Runs after mTaskFlowType is read from the intent, because the empty page depends on it.
        setNoDataStatusPic();
    }

    @Override
    protected void initData() {
        // Attaches refreshInterface, the object built in initEvent, to the swipe layout.
        swipeRefreshLayout.setRefreshAction(refreshInterface, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a post id, the cache is shown first and loadLocalData then starts the network
        // refresh. The count keeps as many rows as are already shown, or 10 on an empty list, so
        // coming back from a details screen does not cut a list that was paged further. With a
        // post id, only the network is asked.
        if (!(mPostId > 0)) {
            loadLocalData(mTaskFlowListAdapter.getItemCount() == 0 ? 10 : mTaskFlowListAdapter.getItemCount(), true);
        } else {
            loadDataFromNet(false);
        }
    }


    /**
     * 从数据库加载数据
     */
    private void loadLocalData(int count, boolean shouldLoadNet) {
        // Rebuilds the list from Realm. The tag rows of the current type give the ids to show, all
        // cached flows are read newest first (by lastreply for ALL, by created_at otherwise), and
        // only the tagged ones are kept, cut to count. Example: 25 tagged flows and count 20 show
        // the first 20.
        Realm realm = DbHandler.getRealm();
        RealmResults<MyTaskFlowListReplace> taskFlowListReplaceModelCollection = realm.where(MyTaskFlowListReplace.class)
                .equalTo("task_flow_type", mTaskFlowType.typeInt).findAll();
        List<MyTaskFlowListReplace> taskFlowListReplaceModels = new ArrayList<>(taskFlowListReplaceModelCollection);
        //获取id
        List<Long> taskFlowReplaceModelIds = new ArrayList<>();
        for (MyTaskFlowListReplace taskFlowListReplaceModel : taskFlowListReplaceModels) {
            taskFlowReplaceModelIds.add(taskFlowListReplaceModel.getTask_flow_id());
        }

        RealmResults<MyTaskFlow> taskFlowListModelCollection;
        if (mTaskFlowType == TaskFlowEnum.Type.ALL) {
            taskFlowListModelCollection = realm.where(MyTaskFlow.class).findAllSorted("lastreply", Sort.DESCENDING);
        } else {
            taskFlowListModelCollection = realm.where(MyTaskFlow.class).findAllSorted("created_at", Sort.DESCENDING);
        }
        // copyFromRealm gives detached copies, so the adapter holds plain objects rather than live
        // Realm results.
        List<MyTaskFlow> taskFlowListModels = realm.copyFromRealm(taskFlowListModelCollection);
        List<MyTaskFlow> usefulTaskFlowModels = new ArrayList<>();
        Iterator<MyTaskFlow> taskFlowListModelIterator = taskFlowListModels.iterator();
        while (taskFlowListModelIterator.hasNext()) {
            MyTaskFlow taskFlowListModel = taskFlowListModelIterator.next();
            // Flows cached for other types stay out unless their id is also tagged for this type.
            // Because the loop runs over flows, duplicate tag rows for one id still add that flow
            // only once.
            if (taskFlowListModel != null && taskFlowReplaceModelIds.contains(taskFlowListModel.getId())) {
                usefulTaskFlowModels.add(taskFlowListModel);
            }
        }

        mTaskFlowListAdapter.refreshWithLocalData(usefulTaskFlowModels.size() > count ? usefulTaskFlowModels.subList(0, count) : usefulTaskFlowModels);
        // The default background shows only while the list is empty.
        if (mTaskFlowListAdapter.getData().size() == 0) {
            mImageView.setVisibility(View.VISIBLE);
        } else {
            mImageView.setVisibility(View.GONE);
        }
        // Only onResume passes true. The response handlers pass false so that storing a result
        // does not start another fetch.
        if (shouldLoadNet) {
            swipeRefreshLayout.setRefreshing(true);
            loadDataFromNet(false);
        }

        mTaskFlowListAdapter.notifyDataSetChanged();

    }

    private void loadDataFromNet(boolean hasMore) {
        // The relation flag takes precedence over the type; among the types, only UN_DEAL uses its
        // own request.
        if (relationBillFlag) {
            getRelationData(relationParam, hasMore);
        } else {
            if (mTaskFlowType == TaskFlowEnum.Type.UN_DEAL) {
                loadUnFinishData(hasMore);
            } else {
                loadNetData(hasMore);
            }
        }
    }

    /**
     * 获取关联流程数据
     */
    private void getRelationData(RelationItemParamBean paramBean, final boolean hasMore) {
        // A full refresh restarts at page 1 and re-enables paging; a load-more after the last page
        // only hides the spinner.
        if (!hasMore) {
            page = 1;
            noMoreData = false;
        }
        if (noMoreData) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.disMissRefreshAnimation();
            }
            return;
        }
        // Without parameters, nothing is sent and only a toast is shown.
        if (paramBean == null) {
            ToastUtils.showShort("缺少请求参数");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("object_key", paramBean.getObject_key());
        param.put("current_object_key", paramBean.getCurrent_object_key());
        param.put("rule_key", paramBean.getRule_key());
        param.put("bill_id", paramBean.getBill_id());
        param.put("direction", paramBean.getDirection());
        param.put("page_index", page);
        // The fixed page size of 10 matches the under-10 check in showListData that ends paging.
        param.put("page_size", 10);
        String view_key = paramBean.getView_key();
        if (StringUtils.isNotBlank(view_key)) {
            param.put("view_key", view_key);
        }
        NetworkLayerApi.getBillRelationItems(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.disMissRefreshAnimation();
                }
                // Any non-null array advances the page, even an empty one. showListData then marks
                // the end, since 0 is under 10.
                if (response != null) {
                    page++;
                    showListData(response, hasMore);
                } else {
                    noMoreData = true;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.disMissRefreshAnimation();
                }
                mListStatusLayout.checkListDataIsException(error, mTaskFlowListAdapter.getData());
            }
        });
    }

    private void loadUnFinishData(final boolean hasMore) {
        // Time-paged like loadNetData, but the server wraps the list in an object and only its
        // create_data array is used.
        swipeRefreshLayout.setRefreshing(true);
        NetworkLayerApi.requestUnFinishTaskFlowList(prepareParams(mTaskFlowType, getTime(hasMore), hasMore, mPostId),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.disMissRefreshAnimation();
                        }
                        if (jsonObject != null) {
                            JSONArray response = jsonObject.getJSONArray("create_data");
                            // showListData also accepts a null array; it then only updates the
                            // empty state.
                            showListData(response, hasMore);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.disMissRefreshAnimation();
                        }
                        mListStatusLayout.checkListDataIsException(error, mTaskFlowListAdapter.getData());
                    }
                });
    }

    /**
     * Shared by the relation and unfinished paths. It parses each entry, tags it with the current
     * type, stores both, and then reloads from the cache with room for the new items.
     */
    private void showListData(JSONArray response, boolean hasMore) {
        if (response != null) {
            List<MyTaskFlow> taskFlowsList = new ArrayList<>();
            List<MyTaskFlowListReplace> taskFlowListReplaceModels = new ArrayList<>();
            for (int i = 0; i < response.size(); i++) {
                MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response.getJSONObject(i));
                taskFlowsList.add(myTaskFlow);
                MyTaskFlowListReplace taskFlowListReplaceModel = new MyTaskFlowListReplace();
                // Each tag row gets a fresh key, so a flow fetched twice ends up with two tag rows
                // of the same type.
                taskFlowListReplaceModel.setId(DbHandler.newKey());
                taskFlowListReplaceModel.setTask_flow_id(myTaskFlow.getId());
                taskFlowListReplaceModel.setTask_flow_type(mTaskFlowType.typeInt);
                taskFlowListReplaceModels.add(taskFlowListReplaceModel);
            }
            // A batch smaller than the page size of 10 is taken as the last page.
            if (taskFlowListReplaceModels.size() < 10) {
                noMoreData = true;
            }
            // Only the first full refresh replaces the tags of this type. Later refreshes and
            // pages add to them, so flows from earlier fetches stay listed.
            if (!hasMore) {
                if (isFirstGetData) {
                    DbHandler.delete(MyTaskFlowListReplace.class, "task_flow_type", mTaskFlowType.typeInt);
                    isFirstGetData = false;
                }
            }
            DbHandler.addAll(taskFlowsList);
            DbHandler.addAll(taskFlowListReplaceModels);

            // New list length = shown items + parsed items not already shown. Example: 10 shown
            // and 10 parsed, 3 of them already shown, gives 10 + (10 − 3) = 17.
            int refreshCount = 0;
            for (MyTaskFlow myTaskFlow : taskFlowsList) {
                if (mTaskFlowListAdapter != null && mTaskFlowListAdapter.contains(myTaskFlow)) {//剔除以前已经存在的数据
                    refreshCount++;
                }
            }
            loadLocalData(mTaskFlowListAdapter.getItemCount() + (taskFlowsList.size() - refreshCount), false);

        }

        // Status 1 is set when the list is still empty after the reload.
        if (CollectionUtils.isEmpty(mTaskFlowListAdapter.getData())) {
            mListStatusLayout.setStatus(1);
        }
    }

    /**
     * 普通的读取数据
     */
    private void loadNetData(final boolean hasMore) {
        // Time-paged request for every type except UN_DEAL. The body mirrors showListData, except
        // that an empty array skips storing, noMoreData is left untouched, and the status is set
        // to 0 as well as to 1.
        swipeRefreshLayout.setRefreshing(true);
        NetworkLayerApi.requestTaskFlowList(mTaskFlowType, prepareParams(mTaskFlowType, getTime(hasMore), hasMore, mPostId)
                , new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.disMissRefreshAnimation();
                        }
                        if (response != null && response.size() > 0) {
                            List<MyTaskFlow> taskFlowsList = new ArrayList<>();
                            List<MyTaskFlowListReplace> taskFlowListReplaceModels = new ArrayList<>();
                            for (int i = 0; i < response.size(); i++) {
                                MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response.getJSONObject(i));
                                taskFlowsList.add(myTaskFlow);
                                MyTaskFlowListReplace taskFlowListReplaceModel = new MyTaskFlowListReplace();
                                taskFlowListReplaceModel.setId(DbHandler.newKey());
                                taskFlowListReplaceModel.setTask_flow_id(myTaskFlow.getId());
                                taskFlowListReplaceModel.setTask_flow_type(mTaskFlowType.typeInt);
                                taskFlowListReplaceModels.add(taskFlowListReplaceModel);
                            }
                            if (!hasMore) {
                                if (isFirstGetData) {
                                    // Same first-refresh replacement of this type's tag rows as in
                                    // showListData.
                                    DbHandler.delete(MyTaskFlowListReplace.class, "task_flow_type", mTaskFlowType.typeInt);
                                    isFirstGetData = false;
                                }
                            }
                            DbHandler.addAll(taskFlowsList);
                            DbHandler.addAll(taskFlowListReplaceModels);

                            int refreshCount = 0;
                            for (MyTaskFlow myTaskFlow : taskFlowsList) {
                                if (mTaskFlowListAdapter != null && mTaskFlowListAdapter.contains(myTaskFlow)) {//剔除以前已经存在的数据
                                    refreshCount++;
                                }
                            }
                            // Same count rule as showListData: shown items plus the newly parsed
                            // ones not already in the adapter.
                            loadLocalData(mTaskFlowListAdapter.getItemCount() + (taskFlowsList.size() - refreshCount), false);

                        }
                        if (CollectionUtils.isEmpty(mTaskFlowListAdapter.getData())) {
                            mListStatusLayout.setStatus(1);
                        } else {
                            mListStatusLayout.setStatus(0);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.disMissRefreshAnimation();
                        }
                        mListStatusLayout.checkListDataIsException(error, mTaskFlowListAdapter.getData());
                    }
                });
    }

    /**
     * Cursor for time paging: "0" on an empty list; otherwise the last row for load-more and the
     * first row for a refresh. It is read as lastreply for ALL and as created_at otherwise,
     * matching the sort used in loadLocalData.
     */
    private String getTime(boolean hasMore) {
        String s;
        if (mTaskFlowListAdapter.getItemCount() == 0) {
            s = "0";
        } else {
            MyTaskFlow lTaskFlowListModel = mTaskFlowListAdapter.getDataAtPosition(hasMore ? mTaskFlowListAdapter.getItemCount() - 1 : 0);
            // created_at goes through BigDecimal.toPlainString, so the number is written in plain
            // digits with no exponent.
            s = mTaskFlowType == TaskFlowEnum.Type.ALL ? lTaskFlowListModel.getLastreply()
                    : new BigDecimal(lTaskFlowListModel.getCreated_at()).toPlainString();
        }
        return s;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private Map<String, Object> prepareParams(TaskFlowEnum.Type pTaskFlowType, String time, boolean hasMore, long postId) {
        Map<String, Object> mParams = new HashMap<String, Object>();
        // Load-more sends the cursor as max_time. A refresh sends it as since_time, except while
        // isFirstGetData is true, when since_time is 0.
        if (hasMore) {
            mParams.put("max_time", time);
        } else {

            if (isFirstGetData) {
                mParams.put("since_time", 0);
            } else {
                mParams.put("since_time", time);
            }
        }

        mParams.put("count", 10);
        // UN_DEAL adds an empty ids value and the three contact types add post_id; other types
        // send only the time and count.
        if (pTaskFlowType == TaskFlowEnum.Type.UN_DEAL) {
            mParams.put("ids", "");
        } else if (pTaskFlowType == TaskFlowEnum.Type.CONTANT_CUSTONER
                || pTaskFlowType == TaskFlowEnum.Type.CONTANT_PROJECT || pTaskFlowType == TaskFlowEnum.Type.CONTANT_BUSINESS) {
            mParams.put("post_id", postId);
        }
        return mParams;
    }

    /**
     * Runs on the main thread. For event code 800001 it empties the list and sets isFirstGetData,
     * so the next full refresh starts from time 0 and replaces this type's cached tag rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusBean event) {
        if (event == null) {
            return;
        }
        int code = event.getEventCode();
        if (code == 800001) {
            mTaskFlowListAdapter.clearAllData();
            mTaskFlowListAdapter.notifyDataSetChanged();
            isFirstGetData = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events also arrive while the activity
        // is paused.
        EventBusUtils.register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
