/*
 * Shows a paged list of workflow items for the customer directory. loadData fetches a page and
 * statusShowDetail merges it into the adapter without repeating ids. When the user may view more
 * than one user or any organisation, the title opens a picker. onActivityResult turns the picker's
 * answer into mScheduleUserId or mScheduleOrgId, which the next loadData sends to the server. An
 * EventBus event with code 800001 clears the list and reloads it; the activity registers in
 * onCreate and unregisters in onDestroy, so events only arrive between the two.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.Helper.MyTaskFlowHelper;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.ppc.ui.base.BasePPCListActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowDetailsActivity;
import com.jw.iworker.module.taskFlow.ui.adapter.TaskFlowListAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerTaskFlowListActivity extends BasePPCListActivity<MyTaskFlow> {

    /**
     * Title text read in updateUIByPermission from the same string resource that getTitleText
     * returns.
     */
    private String taskFlowcostTitleName;

    /**
     * Request code 0x093 (147 decimal) used when onItemClick opens a workflow's detail screen;
     * onActivityResult has no branch for it, so a result from that screen only reaches the base
     * class.
     */
    private static final  int REQUEST_CODE_FOR_EDIT=0x093;     //打开工作流详情的requestCode


    /**
     * User filter chosen in the picker. onActivityResult resets the other filter to -1 whenever it
     * sets one, so at most one of the two is above zero; -1 means no user filter is sent.
     */
    private long mScheduleUserId=-1;
    /**
     * Organisation filter; loadData sends org_id only when this is above zero and no user filter
     * is set.
     */
    private long mScheduleOrgId=-1;

    @Override
    protected int getActivityTag() {
        return R.integer.CustomerTaskListActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        updateUIByPermission();
    }

    private  void updateUIByPermission(){
        taskFlowcostTitleName = getResources().getString(R.string.is_customer_directory_worker_task_flow);
        // Both lookups use the logged-in user id stored under iworker.userid, read as 0 when
        // nothing is stored.
        final Set<Long> permissionUsers = PermissionUtils.getPermissionUsers((Long) PreferencesUtils.getPreferenceValue("iworker.userid",0l));
        final Set<Long> permissionOrgs = PermissionUtils.getPermissionOrgs((Long) PreferencesUtils.getPreferenceValue("iworker.userid",0l));
        // A plain title is shown only when the user can see at most one user and no organisation.
        // For example, 1 user and 0 orgs gives a plain title, while 1 user and 2 orgs, or 3 users
        // and 0 orgs, make the title open the picker.
        if(permissionUsers.size() <=1 && permissionOrgs.size()<=0){
            setText(taskFlowcostTitleName);
        }else{
            setText(taskFlowcostTitleName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CustomerTaskFlowListActivity.this, SelectDGOUserActivity.class);
                    // Allowed user ids go to the picker as one comma-joined string, e.g. ids 5 and
                    // 9 become "5,9" in the set's iteration order, and single_user limits it to
                    // one choice.
                    intent.putExtra("user_id_can_view", StringUtils.join(permissionUsers, ","));
                    intent.putExtra("user_id_can_view_boolean", true);
                    intent.putExtra("select_holder_layout", 1);
                    intent.putExtra("single_user", true);
                    // The org set is copied into an ArrayList so it can be put in the intent as a
                    // Serializable extra.
                    List<Long> orgIds = new ArrayList<>();
                    orgIds.addAll(permissionOrgs);
                    intent.putExtra("select_org_value", (Serializable) orgIds);
                    // 161 is the request code onActivityResult checks before it applies the chosen
                    // filter.
                    CustomerTaskFlowListActivity.this.startActivityForResult(intent,161);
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
            // A positive max_time asks for the page before that time; otherwise since_time is
            // sent. Both use integer division by 1000, so 1234567 becomes 1234.
            if(max_time > 0){
                mParamter.put("max_time", max_time/1000);
            }else{
                mParamter.put("since_time", since_time/1000);
            }
            mParamter.put("date_type", directoryDate.getTime_type());
            // The user filter takes priority over the organisation filter; when both are zero or
            // less the request carries neither.
            if(mScheduleUserId>0){
                mParamter.put("user_id",mScheduleUserId);
            }else if(mScheduleOrgId>0){
                mParamter.put("org_id",mScheduleOrgId);
            }
            NetworkLayerApi.getDirectoryTaskFlowData(mParamter, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    // A null response is dropped without reaching statusShowDetail, so the list
                    // and refresh state stay as they were.
                    if(response != null){
                        statusShowDetail(response,max_time);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures go to the inherited error handler instead of changing the
                    // list.
                    checkListDataIsException(error);
                }
            });
        }
    }

    @Override
    protected void statusShowDetail(JSONArray response, long max_time) {
        // Collects the parsed items to append; each one is kept only if its id is not already
        // among the adapter's rows.
        List<MyTaskFlow> dynamicList = new ArrayList<MyTaskFlow>();
        if(response != null && response.size() > 0 ){
            MyTaskFlow myTaskFlow;
            for(int i =0 , j = response.size();i<j;i++){
                JSONObject dynamicObject = response.getJSONObject(i);
                if(dynamicObject != null){
                    myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(dynamicObject);
                    List<MyTaskFlow> mAdapterData = adapter.getData();
                    // With an empty adapter every parsed item is kept without scanning. Ids are
                    // checked only against rows already shown, not against other items in the same
                    // response.
                    if(adapter.getItemCount()>0){
                        boolean tag = true;
                        for(int x=0;x<mAdapterData.size();x++){
                            if(myTaskFlow.getId() == (mAdapterData.get(x).getId())){
                                tag = false;
                                break;
                            }
                        }
                        if(tag){
                            dynamicList.add(myTaskFlow);
                        }
                    }else{
                        dynamicList.add(myTaskFlow);
                    }
                }
            }
            if(adapter != null && adapter.getData() != null){
                // New rows go at the end of the existing data, so a later page follows the rows
                // already shown.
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
    protected void onItemClick(MyTaskFlow myTaskFlow, int position) {
        // The detail screen gets the workflow id and name plus the creator's avatar url and
        // display name.
        Intent intent =new Intent(this, TaskFlowDetailsActivity.class);
        intent.putExtra("id",myTaskFlow.getId());
        intent.putExtra("task_flow_name",myTaskFlow.getName());
        intent.putExtra("user_url",myTaskFlow.getUser().getProfile_image_url());
        intent.putExtra("name",UserManager.getName(myTaskFlow.getUser()));
        startActivityForResult(intent,REQUEST_CODE_FOR_EDIT);
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return new TaskFlowListAdapter();

    }

    @Override
    protected void setRightImageRes() {

    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.is_customer_directory_worker_task_flow);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data );
        // Handles two result shapes from the picker: a user choice carrying an id-to-name map and
        // a list of ids, and an organisation choice flagged by is_select_resout.
        if(requestCode == 161 && resultCode == RESULT_OK){
            if(data!=null){
                if(data.hasExtra("extra.param.obj1.key")){
                    HashMap<Long,String> mScheduleUser = (HashMap<Long,String>)data.getSerializableExtra("extra.param.obj1.key");
                    List<Long> mSheduleUserIds=(List<Long>)data.getSerializableExtra("extra.param.obj.key");
                    if(CollectionUtils.isNotEmpty(mSheduleUserIds)){
                        // Only the first chosen id is used and the org filter is cleared; choosing
                        // user 42 makes the next loadData send user_id=42 and no org_id.
                        mScheduleUserId=mSheduleUserIds.get(0);
                        mScheduleOrgId=-1;
                        String mScheduleUserName = mScheduleUser.get(mScheduleUserId);
                        ((TextView) findViewById(R.id.title_tv)).setText(
                                mScheduleUserName.concat("\u7684\u5de5\u4f5c\u6d41")
                        );

                    }
                }else if(data.hasExtra("is_select_resout")){
                    // A missing resout_orgID reads as 0, which loadData treats as no filter
                    // because it needs a value above zero.
                    mScheduleOrgId = data.getLongExtra("resout_orgID",0);
                    mScheduleUserId = -1;
                    String  mScheduleUserName = data.getStringExtra("resout_orgName");
                    ((TextView) findViewById(R.id.title_tv)).setText(
                            mScheduleUserName.concat("\u7684\u5de5\u4f5c\u6d41")
                    );

                }
                // Drops the old rows so pages loaded under the new filter are not mixed with them.
                // This runs for any non-null result, even one that changed no filter. The adapter is
                // then notified, and onResume loads the first page again.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 主动刷新事件
     * @param e
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusBean e) {
        if (e != null) {
            // Only event code 800001 triggers a reload; other events and a missing adapter are
            // ignored.
            if ((e.getEventCode() == 800001)
                    && adapter != null) {

                // The list is emptied before loadData(0, 0) so the new first page is not skipped
                // as duplicates of old rows; with max_time 0 the request sends since_time 0.
                adapter.clearAllData();
                adapter.notifyDataSetChanged();
                loadData(0, 0);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, so the event handler runs only
        // while the activity exists.
        EventBusUtils.register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
