/*
 * Shows a paged list of sign-in records for the logged-in user, or for users or a department
 * picked from a selector. initView reads the current user id from preferences, builds the adapter
 * and seeds mSelectIds with that id. initData first shows cached records from the local database,
 * then starts a network refresh. getData loads records newer than the first row and refreshMore
 * loads records older than the last row; both parse "create_data" into MySignInfo, store it
 * through DbHandler and pass it to the swipe layout. A picker result replaces the selection and
 * title, clears the list and reloads it.
 */
package com.jw.iworker.module.location.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.SingleInfoHelper;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.location.ui.adapter.HomeAttendListAdapter;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Its list and title follow mSelectIds and mTitleName, which onActivityResult rewrites after the
 * selector screen returns.
 */
public class LocationListActivity extends BaseActivity{
    private MySwipeRefreshLayout mSwipeRefreshLayout;
    private HomeAttendListAdapter mHomeAttendListAdapter;
    /**
     * User ids whose records are requested, joined by StringUtils.getUserIds into the user_ids
     * parameter; onActivityResult either replaces the list or clears and refills it.
     */
    private List<Long> mSelectIds=new ArrayList<>();
    /**
     * Title text: the login name plus a fixed suffix at first, later a picked user or department
     * name; isDisplayTitleLogo and MyHandler read it.
     */
    private String mTitleName;
    /**
     * True when PermissionUtils.isExternal reports the user as external; such users get a plain
     * title with no selector.
     */
    private Boolean is_out_comPany=false;

    @Override
    protected int getActivityTag() {
        return R.integer.LocationListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_loaction_list_layout;
    }

    @Override
    protected void initView() {
        // The default is a boxed 0L, so the cast to Long holds even when no user id is stored.
        is_out_comPany= PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid",0L));
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSwipeRefreshLayout=(MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mHomeAttendListAdapter=new HomeAttendListAdapter(getBaseContext());
        mSwipeRefreshLayout.setAdapter(mHomeAttendListAdapter);
        // Starting with the user's own id makes the first request return their own records.
        mSelectIds.add((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        mTitleName=UserHelper.getLoginUserName().concat("的签到");
    }

    @Override
    protected void initEvent() {
        // MyHandler keeps only a weak reference, so a queued message does not keep a finished
        // activity alive.
        mMyHandler=new MyHandler(LocationListActivity.this);
        mHomeAttendListAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // getDataAtPosition can return null, and then the tap does nothing.
                MySignInfo mData=mHomeAttendListAdapter.getDataAtPosition(position);
                if (mData!=null){
                    Intent intent=new Intent(LocationListActivity.this,AttendDetailActivity.class);
                    LocationOneModel mLocationOneModel=toChangeModel(mData);
                    intent.putExtra("data",mLocationOneModel);
                    // onActivityResult does not tell this request code apart from the selector's;
                    // it branches on resultCode, on whether data is null and on the extras.
                    startActivityForResult(intent,193);
                }
            }
        });
    }


    @Override
    protected void initData() {
        // External users get a static title; other users go through isDisplayTitleLogo, which may
        // make the title open the selector.
        if (is_out_comPany){
            setText(mTitleName);
        }else {
            isDisplayTitleLogo();
        }
        // refreshNew delegates to getData; refreshMore pages backwards from the oldest row shown.
        refreshInterface=new MySwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                getData();
            }

            @Override
            public void refreshMore() {
                // The last row is the paging cursor, and its date becomes moreTime for
                // getParamter.
                final MySignInfo mLocationListModel=mHomeAttendListAdapter.getDataAtPosition(mHomeAttendListAdapter.getItemCount()-1);
                // Passing 0 as freshTime and a positive cursor as moreTime selects the max_time
                // branch. For example, a cursor of 1700000000000 is sent as max_time 1700000000.
                NetworkLayerApi.requestLocationList(getParamter(StringUtils.getUserIds(mSelectIds), 0, DateUtils.mDoubletoLong(mLocationListModel.getDate())), new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The animation is dismissed before parsing, so it stops whether or not
                        // rows arrive.
                        mSwipeRefreshLayout.disMissRefreshAnimation();
                        if (response.containsKey("create_data")) {
                            JSONArray dataArray = response.getJSONArray("create_data");
                            // A missing or empty array leaves the list unchanged.
                            if (dataArray == null || dataArray.size() <= 0) {

                            } else {
                                List<MySignInfo> signInfos = new ArrayList<MySignInfo>();
                                for (int i = 0; i < dataArray.size(); i++) {
                                    JSONObject signinfo = dataArray.getJSONObject(i);
                                    if (signinfo != null) {
                                        // Entries that fail to convert come back null and are
                                        // skipped rather than added.
                                        MySignInfo mySignInfo = SingleInfoHelper.singleInfoWithDictionary(signinfo);
                                        if (mySignInfo != null)
                                            signInfos.add(mySignInfo);

                                    }
                                }
                                // Saving the page lets the database read in initData show these
                                // rows on a later visit.
                                DbHandler.addAll(signInfos);
                                // The true flag marks this as a load-more result; getData and the
                                // cache load pass false.
                                mSwipeRefreshLayout.notifyDataSetChanged(signInfos, true);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mSwipeRefreshLayout.disMissRefreshAnimation();
                    }
                });

            }
        };
        mSwipeRefreshLayout.setRefreshAction(refreshInterface, false);



        // Reads up to 10 rows ordered by "date". They can belong to other users, so the loop keeps
        // only rows whose user id matches the logged-in id.
        List<MySignInfo> attenList = DbHandler.findTopElements(MySignInfo.class, "date", 10);
        if (CollectionUtils.isNotEmpty(attenList)) {
            // An entry with no user, or a null entry, is dropped rather than compared.
            long myUserId = (long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
            List<MySignInfo> myNewMySignInfo = new ArrayList<MySignInfo>();
            for (MySignInfo mySignInfo : attenList) {
                if (mySignInfo != null && mySignInfo.getUser() != null && mySignInfo.getUser().getId() == myUserId)
                    myNewMySignInfo.add(mySignInfo);
            }
            // The filtered list may be empty even when attenList was not.
            mSwipeRefreshLayout.notifyDataSetChanged(myNewMySignInfo, false);
        }
        // Skips starting a second request when a refresh is already running.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(true);
            getData();
        }
    }

    /**
     * Fetches records newer than the first row. On an empty list, sinceTime stays 0, which is sent
     * as since_time 0.
     */
    private void getData(){
        long sinceTime=0;
        // The first row is taken as the newest, so its date marks where new records begin.
        if (mHomeAttendListAdapter.getDataAtPosition(0)!=null){
            sinceTime=DateUtils.mDoubletoLong(mHomeAttendListAdapter.getDataAtPosition(0).getDate());
        }
        String useIdString=StringUtils.getUserIds(mSelectIds);
        NetworkLayerApi.requestLocationList(getParamter(useIdString,sinceTime,0), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mSwipeRefreshLayout.disMissRefreshAnimation();
                if (response.containsKey("create_data")) {
                    JSONArray dataArray = response.getJSONArray("create_data");
                    if (dataArray == null || dataArray.size() <= 0) {

                    } else {
                        List<MySignInfo> signInfos = new ArrayList<MySignInfo>();
                        for (int i = 0; i < dataArray.size(); i++) {
                            JSONObject signinfo = dataArray.getJSONObject(i);
                            if (signinfo != null) {
                                MySignInfo mySignInfo = SingleInfoHelper.singleInfoWithDictionary(signinfo);
                                if (mySignInfo != null)
                                    signInfos.add(mySignInfo);

                            }
                        }
                        DbHandler.addAll(signInfos);
                        mSwipeRefreshLayout.notifyDataSetChanged(signInfos, false);
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The animation stops only when a non-null error is delivered.
                if (error!=null)
                    mSwipeRefreshLayout.disMissRefreshAnimation();
            }
        });
    }

    /**
     * Copies a MySignInfo into the LocationOneModel that AttendDetailActivity receives. A null
     * input yields an empty model, and a missing picture, customer or user becomes an empty string
     * or 0.
     */
    private LocationOneModel toChangeModel(MySignInfo mLocationListModel){
        LocationOneModel mLocationOneModel=new LocationOneModel();
        if (mLocationListModel!=null){
            mLocationOneModel.setId(mLocationListModel.getId());
            mLocationOneModel.setLat(mLocationListModel.getLat());
            mLocationOneModel.setLng(mLocationListModel.getLng());
            mLocationOneModel.setAddress(mLocationListModel.getAddress());
            mLocationOneModel.setAddress_id(mLocationListModel.getAddress_id());
            mLocationOneModel.setBmiddle_pic(mLocationListModel.getPicture()==null?"":mLocationListModel.getPicture().getBmiddle_pic());
            mLocationOneModel.setDate(mLocationListModel.getDate());
            mLocationOneModel.setmCustomerId(mLocationListModel.getCustomer()==null?0:mLocationListModel.getCustomer().getId());
            mLocationOneModel.setmCustomerName(mLocationListModel.getCustomer()==null?"":mLocationListModel.getCustomer().getCustomer_name());
            mLocationOneModel.setPost_comment_id(mLocationListModel.getPost_comment_id());
            mLocationOneModel.setOriginal_pic(mLocationListModel.getPicture()==null?"":mLocationListModel.getPicture().getOriginal_pic());
            mLocationOneModel.setThumbnail_pic(mLocationListModel.getPicture()==null?"":mLocationListModel.getPicture().getThumbnail_pic());
            // The task post id is copied only when it is positive and a task object exists;
            // otherwise the model keeps its own default.
            long taskPostId=mLocationListModel.getTask_post_id();
            if (taskPostId > 0 && mLocationListModel.getTask() != null)
                mLocationOneModel.setTask_post_id(mLocationListModel.getTask_post_id());
            mLocationOneModel.setUserId(mLocationListModel.getUser()==null?0L:mLocationListModel.getUser().getId());
            mLocationOneModel.setUserName(mLocationListModel.getUser()==null?"":mLocationListModel.getUser().getName());
            // The record's remarks are stored as the model's node.
            mLocationOneModel.setNode(mLocationListModel.getRemarks());
        }
        return mLocationOneModel;
    }

    /**
     * Assigned in initData; onActivityResult calls refreshNew on it, so initData must have run
     * first.
     */
    MySwipeRefreshLayout.RefreshInterface refreshInterface;


    /**
     * Sets a plain title, then makes it clickable only when the permission set holds more than one
     * user. For example, a set holding only the user's own id leaves the title plain.
     */
    private void isDisplayTitleLogo() {
        setText(mTitleName);
        // Both sets are looked up for the current user id and captured by the click listener.
        final Set<Long> permissionUsers= PermissionUtils.getPermissionUsers((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        final Set<Long> permissionOrgs=PermissionUtils.getPermissionOrgs((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        if (!(permissionUsers.size()<=1)){
            setText(mTitleName, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(LocationListActivity.this, SelectDGOUserActivity.class);
                    intent.putExtra("user_id_can_view", StringUtils.join(permissionUsers, ","));
                    intent.putExtra("user_id_can_view_boolean",true);//是全部权限可查看的用户
                    intent.putExtra("select_holder_layout",1);
                    intent.putExtra("single_user",true);
                    List<Long> longs=new ArrayList<>();
                    // The org set is copied into an ArrayList so that it can be passed as a
                    // Serializable extra.
                    longs.addAll(permissionOrgs);
                    //有权限的部门
                    intent.putExtra("select_org_value", (Serializable) longs);
                    startActivityForResult(intent, 193);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens unless the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            // This request code only reloads newer records and leaves the selection unchanged.
            if (requestCode==12576){
                getData();
            }else if(data!=null){
                // When the selector returns a user id list, it replaces the mSelectIds reference.
                List<Long> mHasSelectUserId= (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                if (mHasSelectUserId!=null){
                    mSelectIds=mHasSelectUserId;
                }
                HashMap<Long,String> mHasSelectUser=(HashMap<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
                if (CollectionUtils.isNotEmpty(mHasSelectUserId)){
                    // The title is renamed only when exactly one name came back; it uses the name
                    // stored under the first selected id.
                    if (mHasSelectUser!=null && mHasSelectUser!=null && mHasSelectUser.size()==1){
                        String titleName=mHasSelectUser.get(mHasSelectUserId.get(0)).concat("的签到");
                        TextView title=(TextView)findViewById(R.id.title_tv);
                        title.setText(titleName);
                    }
                }
                // When a department was picked, the title comes from its local organization record
                // and the ids are replaced by that department's managers and members.
                boolean mHasResoutOrg=data.getBooleanExtra("is_select_resout",false);
                if (mHasResoutOrg){
                    long mResoutOrgId=data.getLongExtra("resout_orgID",0L);
                    MyOrganization departmentModel= DbHandler.findById(MyOrganization.class,mResoutOrgId);
                    mTitleName=departmentModel.getName().concat("的签到");
                    TextView title=(TextView)findViewById(R.id.title_tv);
                    title.setText(mTitleName);
                    if (mSelectIds!=null) {
                        mSelectIds.clear();
                        mSelectIds.addAll(PermissionUtils.getOtherManagerAndMember(mResoutOrgId));
                    }
                    if (is_out_comPany){
                        setText(mTitleName);
                    }else {
                        // Running this again rebuilds the title listener with the new mTitleName.
                        isDisplayTitleLogo();
                    }
                }
                // Clearing the rows makes getData see an empty list, so sinceTime is 0 and the new
                // selection loads from the start.
                mHomeAttendListAdapter.getData().clear();
                mHomeAttendListAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.disMissRefreshAnimation();
                mSwipeRefreshLayout.setRefreshing(true);
                refreshInterface.refreshNew();
            }
        }
    }

    /**
     * Builds the list request. A positive moreTime is sent as max_time and otherwise freshTime is
     * sent as since_time, both divided by 1000; count is always 10. For example, (ids, 0,
     * 1700000000000) gives max_time 1700000000.
     */
    private Map<String,Object> getParamter(String mUserIds,long freshTime,long moreTime){
        Map<String,Object> mParamter=new HashMap<>();
        mParamter.put("user_ids",mUserIds);
        if (moreTime>0){
            mParamter.put("max_time",moreTime/1000);
        }else {
            mParamter.put("since_time",freshTime/1000);
        }
        mParamter.put("count",10);
        return mParamter;
    }
    private MyHandler mMyHandler;
    /**
     * Expects msg.obj to be an ArrayList holding the user id set at index 0 and the org id set at
     * index 1, and applies the same title-click setup as isDisplayTitleLogo.
     */
    private static class MyHandler extends Handler {
        private WeakReference<LocationListActivity> mLocationListActivityWeakReference;
        public MyHandler(LocationListActivity pLocationListActivity){
            mLocationListActivityWeakReference=new WeakReference<LocationListActivity>(pLocationListActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            final LocationListActivity lLocationListActivity=mLocationListActivityWeakReference.get();
            // Does nothing once the activity has been collected.
            if (lLocationListActivity != null) {
                ArrayList<Set<Long>> mArray= (ArrayList<Set<Long>>) msg.obj;
                final Set<Long> permissionUsers=mArray.get(0);
                final Set<Long> permissionOrgs=mArray.get(1);
                // A set of one or fewer users leaves the title without a listener.
                if (!(permissionUsers.size()<=1)){
                    long[] idLong=new long[permissionUsers.size()];
                    int i=0;
                    for (long s:permissionUsers){
                        idLong[i]=s;
                        i++;
                    }
                    lLocationListActivity.setText(lLocationListActivity.mTitleName, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(lLocationListActivity, SelectDGOUserActivity.class);
                            intent.putExtra("user_id_can_view", StringUtils.join(permissionUsers, ","));
                            intent.putExtra("user_id_can_view_boolean",true);//是全部权限可查看的用户
                            intent.putExtra("select_holder_layout",1);
                            intent.putExtra("single_user",true);
                            List<Long> longs=new ArrayList<>();
                            longs.addAll(permissionOrgs);
                            //有权限的部门
                            intent.putExtra("select_org_value", (Serializable) longs);
                            lLocationListActivity.startActivityForResult(intent, 193);
                        }
                    });
                }
            }
        }
    }
}
