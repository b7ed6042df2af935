/*
 * Shows a paged list of customer visit sign-ins and lets a user with wider permissions narrow it
 * to one person or one department. The base list class calls loadData, which only requests when
 * the inherited directoryType flag is true; getLocationForNet builds the query in getSendParam and
 * hands the reply to statusShowDetail, which appends records not already in the adapter. The
 * filter lives in mScheduleUserId and mScheduleOrgId, set in onActivityResult from the picker
 * opened by the title and read by getSendParam. Tapping a row converts the record with
 * toChangeModel and opens the detail screen.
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
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.Helper.SingleInfoHelper;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.module.location.ui.adapter.HomeAttendListAdapter;
import com.jw.iworker.module.ppc.ui.base.BasePPCListActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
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

public class CustomerLocationListActivity extends BasePPCListActivity<MySignInfo>{
    /**
     * Base title text, kept so it can be shown again with a click listener when the viewer may
     * pick other people.
     */
    private String attendTitleName;
    /**
     * Selected person filter; -1 means none, and onActivityResult resets it to -1 whenever a
     * department is picked so only one filter is ever active.
     */
    private long mScheduleUserId = -1;
    /**
     * Selected department filter; -1 means none, cleared to -1 when a person is picked.
     */
    private long mScheduleOrgId = -1;

    @Override
    protected int getActivityTag() {
        return R.integer.CustomerLocationListActivity;
    }
    @Override
    protected void initView() {
       super.initView();
       updateUIByPermission();
    }

    /**
     * Decides whether the title is a plain label or a button that opens the person and department
     * picker.
     */
    private void updateUIByPermission(){
        attendTitleName = getResources().getString(R.string.is_customer_directory_location);
        // The current user id is read from preferences with 0L as the default, then used to look
        // up whom this user may view.
        final Set<Long> permissionUsers = PermissionUtils.getPermissionUsers((Long)PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        final Set<Long> permissionOrgs = PermissionUtils.getPermissionOrgs((Long)PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        // With at most one viewable user and no viewable department there is nothing else to
        // choose, so the title stays plain; two users or any department makes it clickable.
        if (permissionUsers.size() <= 1 && permissionOrgs.size() <= 0){
            setText(attendTitleName);
        }else{
            setText(attendTitleName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调起选人列表，可以选择人员或者部门
                    Intent intent = new Intent(CustomerLocationListActivity.this, SelectDGOUserActivity.class);
                    // The viewable user ids go to the picker as a comma-joined string, which
                    // limits what it offers.
                    intent.putExtra("user_id_can_view", StringUtils.join(permissionUsers, ","));
                    intent.putExtra("user_id_can_view_boolean", true);
                    intent.putExtra("select_holder_layout", 1);
                    // Single selection, so onActivityResult only ever reads the first returned id.
                    intent.putExtra("single_user", true);
                    List<Long> orgIds = new ArrayList<Long>();
                    orgIds.addAll(permissionOrgs);
                    // Copied into an ArrayList because an Intent extra needs a Serializable and a
                    // Set view of permissions is passed as a list.
                    intent.putExtra("select_org_value", (Serializable) orgIds);
                    // Request code 161 is the one onActivityResult checks to apply the chosen
                    // filter.
                    startActivityForResult(intent, 161);
                }
            });
        }
    }
    @Override
    protected void loadData(long sinceTime, long maxTime) {
        if(directoryType){
            getLocationForNet(sinceTime, maxTime);
        }
    }

    @Override
    protected void onItemClick(MySignInfo mySignInfo, int position) {
        // The row is read from the adapter by position rather than taken from the passed item, and
        // a null row does nothing.
        MySignInfo mData = (MySignInfo) adapter.getDataAtPosition(position);
        if (mData != null){
            Intent intent = new Intent(this, AttendDetailActivity.class);
            LocationOneModel mLocationOneModel = toChangeModel(mData);
            intent.putExtra("data",mLocationOneModel);
            // Request code 193 is not handled in onActivityResult below, so returning from the
            // detail screen only runs the base handling.
            startActivityForResult(intent, 193);
        }
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return new HomeAttendListAdapter(getBaseContext());
    }

    @Override
    protected void setRightImageRes() {
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.is_customer_directory_location);
    }

    private void getLocationForNet(final long sinceTime, final long maxTime){
        NetworkLayerApi.getAttendCustomerData(getSendParam(sinceTime, maxTime), new Response.Listener<JSONArray>() {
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

    /**
     * Builds the query: ten rows per page plus the inherited period's time_type. Times arrive in
     * milliseconds and are sent in seconds, so a maxTime of 1,700,000,000,000 becomes max_time
     * "1700000000". A positive maxTime asks for rows before that time; otherwise since_time asks
     * for newer ones. At most one of user_id or org_id is added, with the person taking priority.
     */
    private Map<String, Object> getSendParam(long sinceTime, long maxTime){
        Map<String, Object> attendParamter = new HashMap<String, Object>();
        attendParamter.put("count", 10);
        attendParamter.put("date_type", directoryDate.getTime_type());
        if (maxTime > 0){
            attendParamter.put("max_time",String.valueOf(maxTime / 1000));
        } else {
            attendParamter.put("since_time",sinceTime / 1000);
        }
        if (mScheduleUserId > 0){
            attendParamter.put("user_id", mScheduleUserId);
        }else if (mScheduleOrgId > 0){
            attendParamter.put("org_id", mScheduleOrgId);
        }
        return attendParamter;
    }

    @Override
    protected void statusShowDetail(JSONArray response, long maxTime) {
        // A null response skips merging but still stops the refresh spinner and runs the empty
        // check below.
        if (response != null){
            List<MySignInfo> dynamicList = new ArrayList<>();
            for (int i = 0; i < response.size(); i++){
                JSONObject dynamicObject = response.getJSONObject(i);
                if (dynamicObject != null){
                    MySignInfo mySignInfo = SingleInfoHelper.singleInfoWithDictionary(dynamicObject);
                    List<MySignInfo> mAdapterData = adapter.getData();
                    // Each parsed record is dropped if its id already appears in the adapter, so a
                    // repeated page after a refresh does not show rows twice. The check looks only
                    // at the adapter data, not at earlier records from the same response.
                    if (adapter.getItemCount() > 0){
                        boolean tag = true;
                        for (int x = 0; x < mAdapterData.size(); x++){
                            if (mySignInfo.getId() == mAdapterData.get(x).getId()){
                                tag = false;
                                break;
                            }
                        }
                        if (tag){
                            dynamicList.add(mySignInfo);
                        }
                    } else {
                        dynamicList.add(mySignInfo);
                    }
                }
            }
            if (adapter != null && adapter.getData() != null){
                // New rows are appended at the end whatever the direction of the request, then the
                // whole list is redrawn.
                adapter.getData().addAll(dynamicList);
                adapter.notifyDataSetChanged();
            }
        }
        // The refresh animation is stopped only when it is running, after the data is merged.
        if (recyclerView.isRefreshing()){
            recyclerView.disMissRefreshAnimation();
        }
        checkListDataIsEmpty();
    }

    /**
     * Copies a sign-in record into the model the detail screen expects. Missing nested objects
     * become safe defaults: no picture gives empty strings for all three image sizes, no customer
     * gives id 0 and an empty name, no user gives 0 and an empty name. A null input returns an
     * empty model.
     */
    private LocationOneModel toChangeModel(MySignInfo mLocationListModel){
        LocationOneModel mLocationOneModel = new LocationOneModel();
        if (mLocationListModel != null){
            mLocationOneModel.setId(mLocationListModel.getId());
            mLocationOneModel.setLat(mLocationListModel.getLat());
            mLocationOneModel.setLng(mLocationListModel.getLng());
            mLocationOneModel.setAddress(mLocationListModel.getAddress());
            mLocationOneModel.setAddress_id(mLocationListModel.getAddress_id());
            mLocationOneModel.setBmiddle_pic(mLocationListModel.getPicture() == null ? "" :mLocationListModel.getPicture().getBmiddle_pic());
            mLocationOneModel.setDate(mLocationListModel.getDate());
            mLocationOneModel.setmCustomerId(mLocationListModel.getCustomer() == null ? 0 :mLocationListModel.getCustomer().getId());
            mLocationOneModel.setmCustomerName(mLocationListModel.getCustomer() == null ? "" :mLocationListModel.getCustomer().getCustomer_name());
            mLocationOneModel.setPost_comment_id(mLocationListModel.getPost_comment_id());
            mLocationOneModel.setOriginal_pic(mLocationListModel.getPicture() == null ? "" :mLocationListModel.getPicture().getOriginal_pic());
            mLocationOneModel.setThumbnail_pic(mLocationListModel.getPicture() == null ? "" :mLocationListModel.getPicture().getThumbnail_pic());
            long taskPostId = mLocationListModel.getTask_post_id();
            // The task post id is copied only when it is positive and the record also carries a
            // task object; otherwise the model keeps its default.
            if(taskPostId > 0 && mLocationListModel.getTask() != null){
                mLocationOneModel.setTask_post_id(mLocationListModel.getTask_post_id());
            }
            mLocationOneModel.setUserId(mLocationListModel.getUser() != null ? mLocationListModel.getUser().getId() : 0);
            mLocationOneModel.setUserName(mLocationListModel.getUser() == null ? "" :mLocationListModel.getUser().getName());
            mLocationOneModel.setNode(mLocationListModel.getRemarks());
        }
        return mLocationOneModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 161 && resultCode == Activity.RESULT_OK ) {
            if (data == null){
                return;
            }
            // The picker returns either a person, with a map from id to name plus a list of ids,
            // or a department, flagged by is_select_resout with its id and name.
            if (data.hasExtra("extra.param.obj1.key")){
                HashMap<Long,String> mScheduleUser = (HashMap<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
                List<Long> mSheduleUserIds = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                if (CollectionUtils.isNotEmpty(mSheduleUserIds)){
                    // Only the first id is used because the picker was opened in single-user mode.
                    mScheduleUserId = mSheduleUserIds.get(0);
                    mScheduleOrgId = -1;
                    String mScheduleUserName = mScheduleUser.get(mScheduleUserId);
                    ((TextView) findViewById(R.id.title_tv)).setText(mScheduleUserName.concat("的客户拜访"));
                }
            }else if (data.hasExtra("is_select_resout")){
                // Defaults to 0 when the id extra is missing, and getSendParam only sends org_id
                // when it is above 0.
                mScheduleOrgId = data.getLongExtra("resout_orgID", 0L);
                mScheduleUserId = -1;
                String mScheduleUserName = data.getStringExtra("resout_orgName");
                ((TextView) findViewById(R.id.title_tv)).setText(mScheduleUserName.concat("的客户拜访"));
            }
            // The adapter data is cleared and the adapter notified. onResume then reloads the
            // list for the new filter.
            adapter.getData().clear();
            // The clearing runs for any OK result with data, even when neither result shape was
            // found.
            adapter.notifyDataSetChanged();
        }
    }
}
