/*
 * Shows a paged list of work-plan entries for the customer directory. loadData fetches ten rows at
 * a time, optionally filtered by a user or organisation chosen through the title picker.
 * statusShowDetail appends only rows whose ids are not already shown. Rows with apptype 10 open
 * the work-plan detail screen. When that screen returns a delete_id, onActivityResult removes the
 * matching row from the list.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.Helper.MyProjectDynamicHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.ppc.adapter.MyProjectDynamicAdapter;
import com.jw.iworker.module.ppc.bean.MyProjectDynamicModel;
import com.jw.iworker.module.ppc.ui.base.BasePPCListActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomerWorkPlanActivity extends BasePPCListActivity<MyProjectDynamicModel> {

    /**
     * Title text read in updateUIByPermission from the same string resource that getTitleText
     * returns.
     */
    private String workPlanTitleName;


    /**
     * User filter from the picker; setting it resets mScheduleOrgId to -1, so at most one filter
     * is above zero.
     */
    private long mScheduleUserId=-1;
    /**
     * Organisation filter; loadData sends org_id only when this is above zero and no user filter
     * is set.
     */
    private long mScheduleOrgId=-1;

    @Override
    protected int getActivityTag() {
        return R.integer.CustomerWorkPlanActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        updateUIByPermission();
    }


    private  void updateUIByPermission(){
        workPlanTitleName = getResources().getString(R.string.is_customer_directory_worker_plan);
        // Both lookups use the stored iworker.userid, read as 0 when nothing is stored.
        final Set<Long> permissionUsers = PermissionUtils.getPermissionUsers((Long) PreferencesUtils.getPreferenceValue("iworker.userid",0l));
        final Set<Long> permissionOrgs = PermissionUtils.getPermissionOrgs((Long) PreferencesUtils.getPreferenceValue("iworker.userid",0l));
        // A plain title is kept when the user can see at most one user and no organisation; 3
        // users, or 1 user with 1 org, make it open the picker.
        if(permissionUsers.size() <=1 && permissionOrgs.size()<=0){
            setText(workPlanTitleName);
        }else{
            setText(workPlanTitleName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CustomerWorkPlanActivity.this, SelectDGOUserActivity.class);
                    // Allowed ids go as one comma-joined string, e.g. 5 and 9 become "5,9", and
                    // the picker allows a single choice.
                    intent.putExtra("user_id_can_view", StringUtils.join(permissionUsers, ","));
                    intent.putExtra("user_id_can_view_boolean", true);
                    intent.putExtra("select_holder_layout", 1);
                    intent.putExtra("single_user", true);
                    List<Long> orgIds = new ArrayList<>();
                    orgIds.addAll(permissionOrgs);
                    intent.putExtra("select_org_value", (Serializable) orgIds);
                    // 161 is the request code onActivityResult checks before it applies the
                    // filter.
                    CustomerWorkPlanActivity.this.startActivityForResult(intent,161);
                }
            });
        }
    }

    @Override
    protected void loadData(long since_time, final long max_time) {
        // Builds the request for one page of 10 rows; nothing is fetched unless the inherited
        // directoryType flag is set.
        final Map<String, Object> mParamter = new HashMap<String, Object>();
        mParamter.put("count", 10);
        if(directoryType){
            // A positive max_time fetches the page before that time; otherwise since_time is sent.
            // Both use integer division by 1000, so 1234567 becomes 1234.
            if(max_time > 0){
                mParamter.put("max_time", max_time/1000);
            }else{
                mParamter.put("since_time", since_time/1000);
            }
            mParamter.put("date_type", directoryDate.getTime_type());
            // The user filter takes priority; when both filters are zero or less the request has
            // no owner filter.
            if(mScheduleUserId>0){
                mParamter.put("user_id",mScheduleUserId);
            }else if(mScheduleOrgId>0){
                mParamter.put("org_id",mScheduleOrgId);
            }
            NetworkLayerApi.getDirectoryWorkPlanData(mParamter, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    // A null response is ignored and never reaches statusShowDetail.
                    if(response != null){
                        statusShowDetail(response,max_time);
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
    protected void statusShowDetail(JSONArray response, long max_time) {
        if(response!=null){
            // Gathers parsed rows to append, skipping any whose id is already in the adapter; rows
            // in the same response are not compared with each other.
            List<MyProjectDynamicModel> dynamicList = new ArrayList<MyProjectDynamicModel>();
            for(int i =0 , j = response.size();i<j;i++){
                JSONObject dynamicObject = response.getJSONObject(i);
                if(dynamicObject != null){
                    MyProjectDynamicModel myProjectDynamicModel = MyProjectDynamicHelper.projectDynamicWithJson(dynamicObject);
                    List<MyProjectDynamicModel> mAdapterData = adapter.getData();
                    // With an empty adapter every parsed row is kept without the id scan.
                    if(adapter.getItemCount()>0){
                        boolean tag = true;
                        for(int x=0;x<mAdapterData.size();x++){
                            if(myProjectDynamicModel.getId() == mAdapterData.get(x).getId()){
                                tag = false;
                                break;
                            }
                        }
                        if(tag){
                            dynamicList.add(myProjectDynamicModel);
                        }
                    }else{
                        dynamicList.add(myProjectDynamicModel);
                    }
                }
            }
            if(adapter != null && adapter.getData() != null){
                adapter.getData().addAll(dynamicList);
                adapter.notifyDataSetChanged();
            }
        }
        // Runs even for an empty response, so a running refresh animation stops and the empty-list
        // check still happens.
        if(recyclerView.isRefreshing()){
            recyclerView.disMissRefreshAnimation();
        }
        checkListDataIsEmpty();
    }

    @Override
    protected void onItemClick(MyProjectDynamicModel myProjectDynamicModel, int position) {
        // Only apptype 10 opens the work-plan detail; request code 17 lets onActivityResult act on
        // a deletion reported by that screen.
        if(myProjectDynamicModel.getApptype() == 10){
            Intent intentWorkPlan = new Intent(this, WorkPlanDetailActivity.class);
            intentWorkPlan.putExtra("id",myProjectDynamicModel.getId());
            startActivityForResult(intentWorkPlan,17);
        }
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return new MyProjectDynamicAdapter();
    }

    @Override
    protected void setRightImageRes() {

    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.is_customer_directory_worker_plan);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data );
        // Two request codes are handled: 161 applies a picker filter, 17 removes a row deleted on
        // the detail screen.
        if(requestCode == 161 && resultCode == RESULT_OK){
            if(data!=null){
                if(data.hasExtra("extra.param.obj1.key")){
                    HashMap<Long,String> mScheduleUser = (HashMap<Long,String>)data.getSerializableExtra("extra.param.obj1.key");
                    List<Long> mSheduleUserIds=(List<Long>)data.getSerializableExtra("extra.param.obj.key");
                    if(CollectionUtils.isNotEmpty(mSheduleUserIds)){
                        // Only the first chosen id is used and the org filter is cleared; choosing
                        // user 42 makes the next loadData send user_id=42.
                        mScheduleUserId=mSheduleUserIds.get(0);
                        mScheduleOrgId=-1;
                        String mScheduleUserName = mScheduleUser.get(mScheduleUserId);
                        ((TextView) findViewById(R.id.title_tv)).setText(
                                mScheduleUserName.concat("\u7684\u65e5\u5fd7")
                        );

                    }
                }else if(data.hasExtra("is_select_resout")){
                    // A missing resout_orgID reads as 0, which loadData treats as no filter.
                    mScheduleOrgId = data.getLongExtra("resout_orgID",0);
                    mScheduleUserId = -1;
                    String  mScheduleUserName = data.getStringExtra("resout_orgName");
                    ((TextView) findViewById(R.id.title_tv)).setText(
                            mScheduleUserName.concat("\u7684\u65e5\u5fd7")
                    );

                }
                // Clears the stored rows for any non-null result, so rows loaded under the new
                // filter are not dropped as duplicates.
                adapter.getData().clear();
            }
        }else if(requestCode==17  && resultCode == RESULT_OK){
            if(data != null){
                // A missing delete_id reads as 0; a row is removed only if one has id 0.
                long delete_id = data.getLongExtra("delete_id",0);
                List<MyProjectDynamicModel> mAdapterData = adapter.getData();
                MyProjectDynamicModel model;
                // The loop bound j is the size read before any removal, so it breaks right after
                // the first removal; going on would read one index past the shrunken list.
                for(int i =0,j=mAdapterData.size();i<j;i++){
                    model =mAdapterData.get(i);
                    if(model.getId() == delete_id){
                        mAdapterData.remove(i);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }
}
