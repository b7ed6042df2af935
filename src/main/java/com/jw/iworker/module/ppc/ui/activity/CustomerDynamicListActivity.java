/*
 * Activity that shows a paged list of customer dynamic items fetched from the network, filtered by
 * a date type and optionally by one user or one organisation. Tapping an item opens a detail
 * screen chosen by the item's app type. If the current user may view more than one user or any
 * organisation, the title becomes clickable and opens a picker. The picker's result sets either
 * the user filter or the organisation filter, resets the other to -1 and clears the adapter's
 * data. loadData then sends whichever filter is positive, with the user filter checked first.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.manager.StatusManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.ppc.adapter.MyProjectDynamicAdapter;
import com.jw.iworker.module.ppc.bean.MyProjectDynamicModel;
import com.jw.iworker.module.ppc.ui.base.BasePPCListActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PopupWindowUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomerDynamicListActivity extends BasePPCListActivity<MyProjectDynamicModel>{
    private String dynamicTitleName;
    /**
     * -1 means no filter; loadData only sends a filter id when it is above zero.
     */
    private long mScheduleUserId = -1;
    private long mScheduleOrgId = -1;

    @Override
    protected int getActivityTag() {
        return R.integer.CustomerDynamicListActivity;
    }

    @Override
    protected void initView(){
        super.initView();
        updateUIByPermission();

    }
    @Override
    protected void loadData(final long sinceTime, final long maxTime) {
        // Asks for 10 items per request. Times arrive in milliseconds and are sent in seconds,
        // e.g. 1,500,000 ms becomes 1500. Only one of max_time and since_time is sent: max_time
        // when maxTime is positive, otherwise since_time, even when sinceTime is 0.
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("count",10);
        if(maxTime > 0){
            mParamter.put("max_time",maxTime / 1000);
        }else {
            mParamter.put("since_time",sinceTime / 1000);
        }
        mParamter.put("date_type",directoryDate.getTime_type());
        // The user filter takes precedence; onActivityResult resets the other id to -1, so after a
        // pick at most one of them is positive.
        if(mScheduleUserId > 0){
            mParamter.put("user_id", mScheduleUserId);
        }else if(mScheduleOrgId > 0){
            mParamter.put("org_id", mScheduleOrgId);
        }
        NetworkLayerApi.getDirectoryPostData(mParamter, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A null array is ignored and the list is left as it was; otherwise the array and
                // maxTime are handed to the inherited statusShowDetail.
                if (response != null) {
                    statusShowDetail(response, maxTime);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are passed to the inherited checkListDataIsException.
                checkListDataIsException(error);
            }
        });
    }


    @Override
    protected void onItemClick(MyProjectDynamicModel myProjectDynamicModel, int position) {
        int apptype = myProjectDynamicModel.getApptype();
        Intent intent = new Intent();
        // App types 1, 6, 8 and 9 open a status detail, 2 a task, 7, 11 and 12 a flow detail, and
        // 10 a work plan; any other value does nothing.
        switch (apptype){
            case 1:
            case 6:
            case 8:
            case 9:
                // The MyPost is built only to derive the type name and user name sent as extras;
                // the string id is converted with IntegerUtils.parse.
                MyPost statusModel = new MyPost();
                statusModel.setApptype(apptype);
                statusModel.setUser(myProjectDynamicModel.getUser());
                statusModel.setId(IntegerUtils.parse(myProjectDynamicModel.getId()));
                intent.setClass(this,StatusDetailsActivity.class);
                intent.putExtra("postid", statusModel.getId());
                intent.putExtra("postname", StatusManager.getStatusTypeName(statusModel));
                intent.putExtra("apptype", statusModel.getApptype());
                intent.putExtra("name", UserManager.getName(statusModel.getUser()));
                // Status, task and flow screens use request code 225 and the work plan uses 17;
                // onActivityResult here only handles 161 and leaves the rest to the superclass.
                startActivityForResult(intent, 225);
                break;
            case 2:
                intent.setClass(this,TaskDetailActivity.class);
                // Reads the profile image through getUser(), so a task item needs a non-null user
                // here.
                intent.putExtra("user_url",myProjectDynamicModel.getUser().getProfile_image_url());
                intent.putExtra("id",myProjectDynamicModel.getId());
                startActivityForResult(intent, 225);
                break;
            case 7:
            case 11:
            case 12:
                MyFlow flowModel = new MyFlow();
                flowModel.setId(IntegerUtils.parse(myProjectDynamicModel.getId()));
                flowModel.setApptype(myProjectDynamicModel.getApptype());
                flowModel.setUser(myProjectDynamicModel.getUser());
                flowModel.setWf_name(myProjectDynamicModel.getWf_name());
                // Flow items go through ToolsHelper with the inherited activity field as context.
                ToolsHelper.startReturnMoneyDetail(activity, flowModel, 225);
                break;
            case 10:
                final Intent intentWorkPlan = new Intent(this, WorkPlanDetailActivity.class);
                intentWorkPlan.putExtra("id",myProjectDynamicModel.getId());
                startActivityForResult(intentWorkPlan,17);
                break;
            default:
                break;
        }


    }


    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return new MyProjectDynamicAdapter();
    }


    @Override
    protected void setRightImageRes() {
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter popup is anchored on the list view.
                PopupWindowUtils.showHomePageGridView(3, CustomerDynamicListActivity.this, recyclerView);
            }
        });
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.is_customer_directory_according);
    }


    private void updateUIByPermission(){
        dynamicTitleName = getResources().getString(R.string.is_customer_directory_according);
        // Both permission sets are looked up for the stored user id, which defaults to 0 when the
        // preference is missing.
        final Set<Long> permissionUsers = PermissionUtils.getPermissionUsers((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        final Set<Long> permissionOrgs = PermissionUtils.getPermissionOrgs((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        // The title stays plain when at most one user and no organisation are allowed; with 2
        // users, or with 1 organisation, it becomes clickable.
        if (permissionUsers.size() <= 1 && permissionOrgs.size() <= 0) {
            setText(dynamicTitleName);
        } else {
            setText(dynamicTitleName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CustomerDynamicListActivity.this, SelectDGOUserActivity.class);
                    // 数据权限
                    intent.putExtra("user_id_can_view", StringUtils.join(permissionUsers, ","));
                    intent.putExtra("user_id_can_view_boolean", true);
                    intent.putExtra("select_holder_layout", 1);
                    // 只能选择一个人
                    intent.putExtra("single_user", true);
                    // The organisation set is copied into an ArrayList so it can be sent as a
                    // Serializable extra.
                    List<Long> orgIds = new ArrayList<Long>();
                    orgIds.addAll(permissionOrgs);
                    intent.putExtra("select_org_value", (Serializable) orgIds);
                    // Request code 161 is the one onActivityResult handles.
                    startActivityForResult(intent, 161);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 161 && resultCode == RESULT_OK && data != null){
            if(data.hasExtra("extra.param.obj1.key")){
                // The map under this key links user ids to names; the list under the other key
                // holds the picked ids, of which only the first is used because the picker was
                // opened for a single user.
                HashMap<Long, String> mScheduleUser = (HashMap<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
                List<Long> mSheduleUserIds = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                if(CollectionUtils.isNotEmpty(mSheduleUserIds)) {
                    mScheduleUserId = mSheduleUserIds.get(0);
                    mScheduleOrgId = -1;
                    // The name is looked up by the picked id, and the title becomes that name
                    // followed by 的 and the base title.
                    String mScheduleUserName = mScheduleUser.get(mScheduleUserId);
                    ((TextView) findViewById(R.id.title_tv)).setText(mScheduleUserName.concat("的" + dynamicTitleName));
                }
            }else if(data.hasExtra("is_select_resout")){
                // If the id extra is missing it becomes 0, which loadData treats as no
                // organisation filter because it requires a value above zero.
                mScheduleOrgId = data.getLongExtra("resout_orgID", 0);
                mScheduleUserId = -1;
                String mScheduleUserName = data.getStringExtra("resout_orgName");
                ((TextView) findViewById(R.id.title_tv)).setText(mScheduleUserName.concat("的" + dynamicTitleName));
            }
            // Runs only for an accepted picker result and drops the rows loaded under the previous
            // filter from the adapter.
            adapter.getData().clear();
        }
    }
}
