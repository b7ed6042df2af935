/*
 * Lets the user pick groups or departments from a list and hands the picks back to the calling
 * screen. initData reads the caller's extras to decide several things: the type (0 for groups, 1
 * for departments), whether rows come from a list in the intent or from the server and local
 * database, which entries start selected, and which group ids are allowed. Each row source is
 * turned into SelectDepartmentData and kept in mSelectList, whose order matches the list
 * positions. Taps toggle entries in mHasSelectData, and the confirm button returns that list. In
 * group mode with a non-empty allowed-id list, a single tap returns one group at once.
 */
package com.jw.iworker.module.publicModule.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.GroupHelper;
import com.jw.iworker.db.model.New.MyGroup;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.adapter.SelectDepartmentAdapter;
import com.jw.iworker.module.publicModule.ui.bean.SelectDepartmentData;
import com.jw.iworker.module.taskFlow.model.TaskFlowAssignModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDepartmentActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    private ListView mSelectLv;
    private SelectDepartmentAdapter mDepartAdapter;

    /**
     * Rows currently shown. Each loader assigns this list and passes the same list to the adapter,
     * so onItemClick can index it by list position.
     */
    List<SelectDepartmentData> mSelectList = new ArrayList<>();

    public static final int SELECT_GROUP_SINGLE = 227;//选单群组
    public static final String IS_HAS_SELECT_GROUP_DATA = "is_has_select_group_data";//选中的群组数据
    public static final String IS_CAN_SELECT_IDS = "is_can_select_ids";//进来可以选择的组id

    /**
     * Entries the user has picked. They are seeded from the caller's extra, toggled by taps and
     * sent back on confirm, and the adapter is given this same list to mark rows.
     */
    private ArrayList<SelectDepartmentData> mHasSelectData = new ArrayList<>();
    /**
     * True when rows come from a list in the intent instead of the network and database.
     */
    private boolean is_dataSourceLocal = false;
    /**
     * 0 shows groups and 1 shows departments, matching TYPE_GROUP and TYPE_DEPARTMENT; the value
     * is also stamped on locally supplied rows.
     */
    private int selectType = 0;

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_DEPARTMENT = 1;

    /**
     * Group ids the caller allows. Null means no filter, and a non-empty list also switches group
     * taps to return a single group immediately.
     */
    private List<Long> canSelectGroupIds;

    @Override
    protected int getActivityTag() {
        return R.integer.SelectDepartmentActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_department_layout;
    }

    @Override
    protected void initView() {
        // Back closes without setting a result, while the right-hand button returns the picks
        // through sendSelectData.
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setRightText(R.string.is_positive_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSelectData();
            }
        });

        mSelectLv = (ListView) findViewById(R.id.seelect_department_lv);

        mDepartAdapter = new SelectDepartmentAdapter(getBaseContext());

        mSelectLv.setAdapter(mDepartAdapter);

    }

    @Override
    protected void initEvent() {
        mSelectLv.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both keys fall back to groups and server data when absent; with no extras at all the
        // local-list branches below are never taken.
        if(intent.getExtras() != null){
            selectType = intent.getExtras().getInt("extra.param.type.key",0);
            is_dataSourceLocal = intent.getExtras().getBoolean("extra.param.type2.key",false);
            if (intent.hasExtra(IS_HAS_SELECT_GROUP_DATA)){
                // Replaces the empty default list with the caller's preselected entries.
                mHasSelectData = (ArrayList)intent.getExtras().getSerializable(IS_HAS_SELECT_GROUP_DATA);
            }
            if (intent.hasExtra(IS_CAN_SELECT_IDS)){
                canSelectGroupIds = (List)intent.getExtras().getSerializable(IS_CAN_SELECT_IDS);
            }
        }
        if(selectType == 0){//群组
            setText(getResources().getString(R.string.is_select_group));
            if (is_dataSourceLocal){
                // Local group rows come from the select_group_for_incoming extra and are converted
                // with every entry unselected.
                List<TaskFlowAssignModel> mLocatData = (List<TaskFlowAssignModel>) intent.getExtras().getSerializable("select_group_for_incoming");
                mSelectList = setHasSelectData(mLocatData);
                if (CollectionUtils.isNotEmpty(mSelectList)){
                    mDepartAdapter.setData(mSelectList);
                    mDepartAdapter.notifyDataSetChanged();
                }

            }else {
                Map<String, Object> mParamter = new HashMap<>();
                // The group request is scoped to the stored user id, 0 when none is saved.
                mParamter.put("user_id", PreferencesUtils.getPreferenceValue("iworker.userid",0L));
                NetworkLayerApi.requestGroup(mParamter, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A null or empty response leaves the list untouched, since
                        // showGroupAdapter is only reached with at least one element.
                        if (response != null && response.size() > 0) {
                            List<MyGroup> myGroupList = new ArrayList<MyGroup>();
                            // The same stored id is written onto each kept group before display.
                            long user_id = (Long)PreferencesUtils.getPreferenceValue("iworker.userid",0L);
                            for(int i = 0;i<response.size();i++){
                                JSONObject mGroupObject = response.getJSONObject(i);
                                if (mGroupObject != null){
                                    MyGroup myGroup = GroupHelper.groupWithDictionary(mGroupObject);
                                    if (myGroup != null){
                                        /** 过滤掉某些组，未被包含的组**/
                                        if (canSelectGroupIds != null){
                                            // With a filter, only groups whose id appears in it
                                            // are kept; e.g. filter [5, 9] and response ids 5, 7,
                                            // 9 keep groups 5 and 9.
                                            if (canSelectGroupIds.contains(myGroup.getId())){
                                                myGroup.setUser_id(user_id);
                                                myGroupList.add(myGroup);
                                            }
                                        }else {
                                            myGroup.setUser_id(user_id);
                                            myGroupList.add(myGroup);
                                        }
                                    }
                                }
                            }
                            showGroupAdapter(myGroupList);
                        }
                    }
                }, new Response.ErrorListener() {
                    // A failed group request shows no rows.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
            }
            // Marks preselected groups; this runs right after the request is sent, so it does not
            // wait for the rows to arrive.
            if (CollectionUtils.isNotEmpty(mHasSelectData)){
                mDepartAdapter.setHasSelectData(mHasSelectData);
                mDepartAdapter.notifyDataSetChanged();
            }

        }else if (selectType == 1){//组织
            setText(getResources().getString(R.string.is_select_department));
            if (is_dataSourceLocal){
                // Local department rows come from the select_org_for_incoming extra instead.
                List<TaskFlowAssignModel> mLocatData = (List<TaskFlowAssignModel>) intent.getExtras().getSerializable("select_org_for_incoming");
                mSelectList = setHasSelectData(mLocatData);
                if (CollectionUtils.isNotEmpty(mSelectList)){
                    mDepartAdapter.setData(mSelectList);
                    mDepartAdapter.notifyDataSetChanged();
                }
            }else {
                // Whether this request succeeds or fails, rows are read from the local database as
                // organizations with status 1, so the list still fills when the call errors.
                NetworkLayerApi.checkOrgChange(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        List<MyOrganization> lOrgInfoData = DbHandler.findAllWithEqual(MyOrganization.class, "status", 1L);
                        mSelectList = setSelectDepartmentData(lOrgInfoData);
                        if (CollectionUtils.isNotEmpty(mSelectList)){
                            mDepartAdapter.setData(mSelectList);
                            mDepartAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        List<MyOrganization> lOrgInfoData = DbHandler.findAllWithEqual(MyOrganization.class, "status", 1L);
                        mSelectList = setSelectDepartmentData(lOrgInfoData);
                        if (CollectionUtils.isNotEmpty(mSelectList)){
                            mDepartAdapter.setData(mSelectList);
                            mDepartAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    /**
     * Converts fetched groups and hands them to the adapter only when at least one row results.
     */
    private void showGroupAdapter(List<MyGroup> groupList){
        mSelectList = setSelectGroupData(groupList);
        if (CollectionUtils.isNotEmpty(mSelectList)){
            mDepartAdapter.setData(mSelectList);
            mDepartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns caller-supplied TaskFlowAssignModel entries into unselected rows of the current
     * selectType, skipping null entries; null or empty input gives an empty list.
     */
    private List<SelectDepartmentData> setHasSelectData(List<TaskFlowAssignModel> mLocatData) {

        List<SelectDepartmentData> mSelectList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(mLocatData)){
            for (TaskFlowAssignModel mTaskFlowAssignModel :mLocatData){
                if (mTaskFlowAssignModel != null){
                    SelectDepartmentData mSelectDepartmentData = new SelectDepartmentData();
                    mSelectDepartmentData.setId(mTaskFlowAssignModel.getId());
                    mSelectDepartmentData.setName(mTaskFlowAssignModel.getName());
                    mSelectDepartmentData.setType(selectType);
                    mSelectDepartmentData.setIsSelected(false);
                    mSelectList.add(mSelectDepartmentData);
                }
            }
        }

        return mSelectList;
    }

    /**
     * Builds unselected type-1 rows from each organization's id and name; empty input gives an
     * empty list.
     */
    private List<SelectDepartmentData> setSelectDepartmentData(List<MyOrganization> mDataList) {

        List<SelectDepartmentData> mSelectList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(mDataList)){
            for (MyOrganization mData :mDataList){
                    SelectDepartmentData mSelectDepartmentData = new SelectDepartmentData();
                    mSelectDepartmentData.setId(mData.getId());
                    mSelectDepartmentData.setName(mData.getName());
                    mSelectDepartmentData.setType(1);
                    mSelectDepartmentData.setIsSelected(false);
                    mSelectList.add(mSelectDepartmentData);
            }
        }

        return mSelectList;
    }

    /**
     * Builds unselected type-0 rows and copies each group's members into two parallel lists, ids
     * and names in the same order, so index i of both describes one member; groups without members
     * get neither list set.
     */
    private List<SelectDepartmentData> setSelectGroupData(List<MyGroup> mDataList) {

        List<SelectDepartmentData> mSelectList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(mDataList)){
            for (MyGroup mData :mDataList){
                SelectDepartmentData mSelectDepartmentData = new SelectDepartmentData();
                mSelectDepartmentData.setId(mData.getId());
                mSelectDepartmentData.setName(mData.getName());
                mSelectDepartmentData.setType(0);
                mSelectDepartmentData.setIsSelected(false);

                if (CollectionUtils.isNotEmpty(mData.getMembers())){
                    List<Long> mUserIDs = new ArrayList<>();
                    List<String> mUserNames = new ArrayList<>();
                    for (MyUser mUserModel :mData.getMembers()){
                        mUserIDs.add(Long.valueOf(mUserModel.getId()));
                        mUserNames.add(mUserModel.getName());
                    }
                    mSelectDepartmentData.setmHasUserIdList(mUserIDs);
                    mSelectDepartmentData.setmHasUserUserList(mUserNames);
                }

                mSelectList.add(mSelectDepartmentData);
            }
        }

        return mSelectList;
    }

    /**
     * Ignores positions outside mSelectList, then either toggles the tapped entry or, for groups
     * with an allowed-id list, returns it as the single choice.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 || position >=mSelectList.size())
            return;
        SelectDepartmentData mSelectDepartmentData = mSelectList.get(position);
        if(mSelectDepartmentData!=null){
            int type = mSelectDepartmentData.getType();
            if (type == 1){
                toDoSelectData(mSelectDepartmentData);
            }else if (type == 0){
                // Single-pick mode: the group id and name go back directly with
                // select_group_result set to true, and the return skips the refresh below since
                // the screen is closing.
                if (CollectionUtils.isNotEmpty(canSelectGroupIds)){
                    Intent intent = new Intent();
                    intent.putExtra("result_groupID",mSelectDepartmentData.getId());
                    intent.putExtra("result_groupName",mSelectDepartmentData.getName());
                    intent.putExtra("select_group_result",true);
                    setResult(RESULT_OK,intent);
                    finish();
                    return;
                }else {
                    toDoSelectData(mSelectDepartmentData);
                }
            }
            // Hands the updated picks back to the adapter so the tapped row's selected mark
            // redraws.
            if (mDepartAdapter != null && mHasSelectData != null){
                mDepartAdapter.setHasSelectData(mHasSelectData);
                mDepartAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Toggles an entry by id. A match already in mHasSelectData is removed; otherwise the entry is
     * appended, creating the list if it is null.
     */
    private void toDoSelectData(SelectDepartmentData mSelectDepartmentData) {
        if(mSelectDepartmentData!=null){
            if (CollectionUtils.isNotEmpty(mHasSelectData)){
                for (SelectDepartmentData mItem : mHasSelectData){
                    if (mItem.getId() == mSelectDepartmentData.getId()){
                        // Returning right after the removal ends the loop before the iterator sees
                        // the changed list.
                        mHasSelectData.remove(mItem);
                        return;
                    }
                }
                mHasSelectData.add(mSelectDepartmentData);
            }else {
                if (mHasSelectData != null){
                    mHasSelectData.add(mSelectDepartmentData);
                }else {
                    mHasSelectData = new ArrayList<>();
                    mHasSelectData.add(mSelectDepartmentData);
                }
            }
        }
    }
    /**
     * With nothing picked, a toast asks for a group or a department and the screen stays open.
     * Otherwise the picks return as a parcelable list under the same key used for the incoming
     * type extra.
     */
    private void sendSelectData(){
        if (CollectionUtils.isEmpty(mHasSelectData)){
            if (selectType == 0){
                ToastUtils.showShort("请选择群组");
            }else if (selectType == 1){
                ToastUtils.showShort("请选择部门");
            }
        }else {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("extra.param.type.key",mHasSelectData);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
