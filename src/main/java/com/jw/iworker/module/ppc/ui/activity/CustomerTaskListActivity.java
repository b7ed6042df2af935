/*
 * Shows a paged list of task entries for the customer directory, using the same flow as the other
 * directory lists. loadData asks the server for ten rows at a time, with the optional user or
 * organisation filter chosen through the title picker. statusShowDetail appends rows whose ids are
 * not already shown. Only rows with apptype 2 open a detail screen.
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
import com.jw.iworker.module.task.ui.TaskDetailActivity;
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

public class CustomerTaskListActivity extends BasePPCListActivity<MyProjectDynamicModel> {

    /**
     * Title text read in updateUIByPermission from the same string resource that getTitleText
     * returns.
     */
    private String taskTitleName;


    /**
     * User filter from the picker; set together with resetting mScheduleOrgId to -1, so at most
     * one filter is above zero.
     */
    private long mScheduleUserId=-1;
    /**
     * Organisation filter; loadData sends org_id only when this is above zero and no user filter
     * is set.
     */
    private long mScheduleOrgId=-1;


    @Override
    protected int getActivityTag() {
        return R.integer.OtherTage;
    }

    @Override
    protected void initView() {
        super.initView();
        updateUIByPermission();
    }


    private  void updateUIByPermission(){
        taskTitleName = getResources().getString(R.string.is_customer_directory_worker_task);
        // Both permission lookups use the stored iworker.userid, read as 0 when nothing is stored.
        final Set<Long> permissionUsers = PermissionUtils.getPermissionUsers((Long) PreferencesUtils.getPreferenceValue("iworker.userid",0l));
        final Set<Long> permissionOrgs = PermissionUtils.getPermissionOrgs((Long) PreferencesUtils.getPreferenceValue("iworker.userid",0l));
        // The title stays plain when the user can see at most one user and no organisation; 2
        // users, or any org, make it open the picker.
        if(permissionUsers.size() <=1 && permissionOrgs.size()<=0){
            setText(taskTitleName);
        }else{
            setText(taskTitleName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CustomerTaskListActivity.this, SelectDGOUserActivity.class);
                    // Allowed ids are passed as one comma-joined string, e.g. 5 and 9 become
                    // "5,9", and the picker is limited to a single choice.
                    intent.putExtra("user_id_can_view", StringUtils.join(permissionUsers, ","));
                    intent.putExtra("user_id_can_view_boolean", true);
                    intent.putExtra("select_holder_layout", 1);
                    intent.putExtra("single_user", true);
                    List<Long> orgIds = new ArrayList<>();
                    orgIds.addAll(permissionOrgs);
                    intent.putExtra("select_org_value", (Serializable) orgIds);
                    // 161 is the request code onActivityResult checks to apply the chosen filter.
                    CustomerTaskListActivity.this.startActivityForResult(intent,161);
                }
            });
        }
    }

    @Override
    protected void loadData(long since_time, final long max_time) {
        // Builds the request for one page of 10 rows; no request is made unless the inherited
        // directoryType flag is set.
        final Map<String, Object> mParamter = new HashMap<String, Object>();
        mParamter.put("count", 10);
        if(directoryType){
            // A positive max_time fetches the page before that time; otherwise since_time is sent.
            // Both are divided by 1000 with integer division, so 1234567 becomes 1234.
            if(max_time > 0){
                mParamter.put("max_time", max_time/1000);
            }else{
                mParamter.put("since_time", since_time/1000);
            }
            mParamter.put("date_type", directoryDate.getTime_type());
            // The user filter takes priority; with both filters at zero or below, neither user_id
            // nor org_id is sent.
            if(mScheduleUserId>0){
                mParamter.put("user_id",mScheduleUserId);
            }else if(mScheduleOrgId>0){
                mParamter.put("org_id",mScheduleOrgId);
            }
            NetworkLayerApi.getDirectoryTaskData(mParamter, new Response.Listener<JSONArray>() {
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
            // Gathers parsed rows to append, skipping any whose id matches a row already in the
            // adapter; items in the same response are not checked against each other.
            List<MyProjectDynamicModel> dynamicList = new ArrayList<MyProjectDynamicModel>();
            for(int i =0 , j = response.size();i<j;i++){
                JSONObject dynamicObject = response.getJSONObject(i);
                if(dynamicObject != null){
                    MyProjectDynamicModel myProjectDynamicModel = MyProjectDynamicHelper.projectDynamicWithJson(dynamicObject);
                    List<MyProjectDynamicModel> mAdapterData = adapter.getData();
                    // When the adapter is empty every parsed row is kept without the id scan.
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
        // Only apptype 2 opens the task detail screen, with the row's id and avatar url; other
        // types do nothing on click.
        if(myProjectDynamicModel.getApptype() == 2){
            Intent intent = new Intent();
            intent.setClass(this,TaskDetailActivity.class);
            intent.putExtra("user_url",myProjectDynamicModel.getUser().getProfile_image_url());
            intent.putExtra("id",myProjectDynamicModel.getId());
            startActivityForResult(intent,225);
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
        return getResources().getString(R.string.is_customer_directory_worker_task);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data );
        // Applies the picker result, either a user choice (id-to-name map plus id list) or an
        // organisation choice flagged by is_select_resout.
        if(requestCode == 161  && resultCode == RESULT_OK){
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
                                mScheduleUserName.concat("\u7684\u4efb\u52a1")
                        );

                    }
                }else if(data.hasExtra("is_select_resout")){
                    // A missing resout_orgID reads as 0, which loadData treats as no filter.
                    mScheduleOrgId = data.getLongExtra("resout_orgID",0);
                    mScheduleUserId = -1;
                    String  mScheduleUserName = data.getStringExtra("resout_orgName");
                    ((TextView) findViewById(R.id.title_tv)).setText(
                            mScheduleUserName.concat("\u7684\u4efb\u52a1")
                    );

                }
                // Clears the stored rows for any non-null result, so rows loaded under the new
                // filter are not skipped as duplicates of old ones.
                adapter.getData().clear();
            }
        }
    }

}
