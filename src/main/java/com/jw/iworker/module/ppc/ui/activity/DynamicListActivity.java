/*
 * Shows a timeline of dynamic entries, either for one record or, in directory mode, for a date
 * range optionally narrowed to one user or organization. loadData builds the request and picks the
 * endpoint from directoryType and pbcType. Every endpoint feeds statusShowDetail, which appends
 * entries not already shown. onItemClick opens a detail screen chosen by the entry's apptype.
 * onActivityResult applies a user or organization filter, retitles the screen and clears the list.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.Helper.MyProjectDynamicHelper;
import com.jw.iworker.db.manager.StatusManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.ppc.adapter.MyProjectDynamicAdapter;
import com.jw.iworker.module.ppc.bean.MyProjectDynamicModel;
import com.jw.iworker.module.ppc.ui.base.BasePPCListActivity;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.PopupWindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 目录页 项目动态
 */
public class DynamicListActivity extends BasePPCListActivity<MyProjectDynamicModel> {
    /**
     * Selected user filter; -1 means none. When a filter is applied, onActivityResult resets the
     * organization filter, so the two are never both set.
     */
    private long mScheduleUserId = -1;
    /**
     * Selected organization filter; -1 means none, and 0 from a missing extra also fails the > 0
     * check in loadData.
     */
    private long mScheduleOrgId = -1;
    /**
     * Base title text, reused when building the filtered "name的title" heading.
     */
    private String dynamicTitleName;
    @Override
    protected int getActivityTag() {
        return R.integer.DynamicListActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        updateUIByPermission();
    }

    private void updateUIByPermission(){
        dynamicTitleName = getResources().getString(R.string.is_trender);
        setText(dynamicTitleName);
    }

    @Override
    protected void loadData(long sinceTime, long maxTime) {
        Map<String, Object> mParamter = new HashMap<>();
        // Pages hold 10 entries.
        mParamter.put("count", 10);
        // Not in directory mode: the timeline belongs to the single record postId.
        if (!directoryType) {
            mParamter.put("post_id", postId);
            mParamter.put("module", 1);
            // Cursors arrive in milliseconds and are sent in seconds, e.g. maxTime 1500000000123
            // becomes 1500000000. A positive maxTime means loading older entries, otherwise
            // since_time asks for newer ones.
            if (maxTime > 0) {
                mParamter.put("max_time", maxTime / 1000);
            } else {
                mParamter.put("since_time", sinceTime / 1000);
            }
            // pbcType 5, 4 and 13 select the project, customer and business timelines; any other
            // value sends no request.
            if (pbcType == 5) {
                NetworkLayerApi.loadProjectTimeLine(mParamter, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        statusShowDetail(response, maxTime);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        checkListDataIsException(error);
                    }
                });
            } else if (pbcType == 4) {
                NetworkLayerApi.loadCustomerTimeLine(mParamter, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        statusShowDetail(response, maxTime);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        checkListDataIsException(error);
                    }
                });
            }  else if (pbcType == 13) {
                NetworkLayerApi.loadBusinessTimeLine(mParamter, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        statusShowDetail(response, maxTime);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        checkListDataIsException(error);
                    }
                });
            }
        } else {
            if (maxTime > 0) {
                mParamter.put("max_time", maxTime / 1000);
            } else {
                mParamter.put("since_time", sinceTime / 1000);
            }
            // Directory mode sends the same time cursor plus the date range type of directoryDate.
            mParamter.put("date_type", directoryDate.getTime_type());
            // A user filter takes priority; the organization is sent only when no user is
            // selected.
            if (mScheduleUserId > 0) {
                mParamter.put("user_id", mScheduleUserId);
            } else if (mScheduleOrgId > 0) {
                mParamter.put("org_id", mScheduleOrgId);
            }
            NetworkLayerApi.getDirectoryPostData(mParamter, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    // Here a null response skips statusShowDetail entirely, unlike the other
                    // branches.
                    if (response != null) {
                        statusShowDetail(response, maxTime);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    checkListDataIsException(error);
                }
            });
        }
    }

    @Override
    protected void statusShowDetail(JSONArray response, long maxTime) {
        if (response != null) {
            List<MyProjectDynamicModel> dynamicList = new ArrayList<>();
            for (int i = 0; i < response.size(); i++) {
                JSONObject dynamicObject = response.getJSONObject(i);
                if (dynamicObject != null) {
                    MyProjectDynamicModel myProjectDynamicModel = MyProjectDynamicHelper.projectDynamicWithJson(dynamicObject);
                    List<MyProjectDynamicModel> mAdapterData = adapter.getData();
                    // With an empty adapter every parsed entry is accepted without the id scan.
                    if (adapter.getItemCount() > 0) {
                        boolean tag = true;
                        for (int x = 0; x < mAdapterData.size(); x++) {
                            if (myProjectDynamicModel.getId() == mAdapterData.get(x).getId()) {
                                tag = false;
                                break;
                            }
                        }
                        if (tag) {
                            dynamicList.add(myProjectDynamicModel);
                        }
                    } else {
                        dynamicList.add(myProjectDynamicModel);
                    }
                }
            }
            if (adapter != null && adapter.getData() != null) {
                // New entries go to the end of the adapter list without re-sorting.
                adapter.getData().addAll(dynamicList);
                adapter.notifyDataSetChanged();
            }
        }
        // Stops the pull animation, then lets the base class show the empty state if nothing is
        // listed.
        if (recyclerView.isRefreshing()) {
            recyclerView.disMissRefreshAnimation();
        }
        checkListDataIsEmpty();
    }



    @Override
    protected void onItemClick(MyProjectDynamicModel myProjectDynamicModel, int position) {
        //点击跳转页面
        int apptype = myProjectDynamicModel.getApptype();
        Intent intent = new Intent();
        // apptype 1, 6, 8, 9 open a status detail, 2 a task, 7, 11, 12 a flow detail, and 10 a
        // work plan; other values do nothing.
        switch (apptype) {
            case 1:
            case 6:
            case 8:
            case 9:
                // A minimal MyPost with apptype, user and id is built only so StatusManager and
                // UserManager can derive the type name and the user name for the extras.
                MyPost statusModel = new MyPost();
                statusModel.setApptype(apptype);
                statusModel.setUser(myProjectDynamicModel.getUser());
                statusModel.setId(IntegerUtils.parse(myProjectDynamicModel.getId()));
                intent.setClass(this, StatusDetailsActivity.class);
                intent.putExtra("postid", statusModel.getId());
                intent.putExtra("postname", StatusManager.getStatusTypeName(statusModel));
                intent.putExtra("apptype", statusModel.getApptype());
                intent.putExtra("name", UserManager.getName(statusModel.getUser()));
                startActivityForResult(intent,225);
                break;
            //任务
            case 2:
                // The task detail receives the author's profile image URL and the entry id.
                intent.setClass(this, TaskDetailActivity.class);
                intent.putExtra("user_url", myProjectDynamicModel.getUser().getProfile_image_url());
                intent.putExtra("id", myProjectDynamicModel.getId());
                startActivityForResult(intent,225);
                break;
            //意向单 回款
            case 7:
            case 11:
            case 12:
                // A minimal MyFlow is handed to ToolsHelper, which starts the flow detail with
                // request code 225.
                MyFlow flowModel = new MyFlow();
                flowModel.setId(IntegerUtils.parse(myProjectDynamicModel.getId()));
                flowModel.setApptype(myProjectDynamicModel.getApptype());
                flowModel.setUser(myProjectDynamicModel.getUser());
                flowModel.setWf_name(myProjectDynamicModel.getWf_name());
                ToolsHelper.startReturnMoneyDetail(activity, flowModel,225);
                break;
            case 10:
                // The work plan detail uses request code 17 rather than 225.
                Intent intentWorkPlan = new Intent(this,WorkPlanDetailActivity.class);
                intentWorkPlan.putExtra("id",myProjectDynamicModel.getId());
                startActivityForResult(intentWorkPlan,17);
                break;
        }
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return new MyProjectDynamicAdapter();
    }

    @Override
    protected void setRightImageRes() {
        // The right title button opens the filter popup in mode 3 anchored to the list.
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //筛选  动态按照用户和组织筛选
                PopupWindowUtils.showHomePageGridView(3,DynamicListActivity.this,recyclerView);
            }
        });
    }
    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.is_trender);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 161 returns either a user selection (a map from id to name plus a list of ids)
        // or an organization selection flagged by "is_select_resout".
        if (requestCode == 161 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.hasExtra("extra.param.obj1.key")) {
                    HashMap<Long, String> mScheduleUser = (HashMap<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
                    List<Long> mSheduleUserIds = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                    if (CollectionUtils.isNotEmpty(mSheduleUserIds)) {
                        // Only the first selected user is used, and the organization filter is
                        // cleared.
                        mScheduleUserId = mSheduleUserIds.get(0);
                        mScheduleOrgId = -1;
                        String mScheduleUserName = mScheduleUser.get(mScheduleUserId);
                        ((TextView)findViewById(R.id.title_tv)).setText(mScheduleUserName.concat("的" + dynamicTitleName));
                    }
                } else if (data.hasExtra("is_select_resout")) {
                    // Selecting an organization clears the user filter; the organization name goes
                    // into the title.
                    mScheduleOrgId = data.getLongExtra("resout_orgID", 0);
                    mScheduleUserId = -1;
                    String mScheduleUserName = data.getStringExtra("resout_orgName");
                    ((TextView)findViewById(R.id.title_tv)).setText(mScheduleUserName.concat("的" + dynamicTitleName));
                }
                // Clears the list so entries loaded under the previous filter are not mixed with
                // new ones; no reload is started here.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }


}
