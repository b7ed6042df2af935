/*
 * Shows a list of work plans, either the full timeline or one plan type, drawing rows from the
 * local database and then updating them from the network. Each load first reads from DbHandler,
 * filtered by a set of user ids when one is set, and hands the rows to the adapter. It then sends
 * a request with a time cursor taken from the first or last row shown. Each response is saved into
 * the database and the list is rebuilt from there, so the screen always shows database rows.
 * Pull-to-refresh and load-more reach the fragment through a soft-referenced callback that runs
 * the network load.
 */
package com.jw.iworker.module.workplan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.WorkPlanHelper;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.workplan.adapter.WorkPlanListAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ListStatusLayoutUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ListStatusLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class WorkPlanListFragment extends BaseFragment {
    /**
     * Page size sent as "count" in both network requests.
     */
    private static final int DATA_COUNT = 10;
    /**
     * Argument keys written by newInstance and read back in initEvent.
     */
    private static final String LOCAL_DATA_TRANSFORM_KEY = "local_data_transform_key";
    private static final String LOCAL_DATA_WORKPLAN_TYPE = "local_data_work_plan_type";
    private MySwipeRefreshLayout mMySwipeRefreshLayout;
    /**
     * Request code used when opening the detail screen for a tapped row.
     */
    public static final int WORKPLAN_DETAIL = 17;
    private ListStatusLayout mListStatusLayout;
    /**
     * Set once onResume has run; together with isVisible2User and isInitData it makes the first
     * load wait until the view exists and the fragment is visible.
     */
    private boolean isInitView;
    private boolean isVisible2User;
    private MyRefreshInvoke myRefreshInvoke;
    private List<Long> mUserIds = new ArrayList<>();
    private boolean isInitData = false;
    public WorkPlanListAdapter mWorkPlanListAdapter;
    private WorkPlanListActivity.WorkPlanType mWorkPlanType;
    private int mWorkPlanTypeValue;
    /**
     * While true, both request builders send a time of 0 instead of a row's lastreply; cleared by
     * the first successful response of either request.
     */
    private boolean isFirstGetData = true;

    /**
     * -1 means no user filter; any other value makes loadDataFromLocal keep only plans whose user
     * id is in mUserIds.
     */
    private long mScheduleUserId = -1;
    private boolean isOrg = false;

    public static WorkPlanListFragment newInstance(WorkPlanListActivity.WorkPlanType type,int planTypeValue) {
        WorkPlanListFragment workPlanListFragment = new WorkPlanListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LOCAL_DATA_TRANSFORM_KEY, type);
        bundle.putInt(LOCAL_DATA_WORKPLAN_TYPE,planTypeValue);
        workPlanListFragment.setArguments(bundle);
        return workPlanListFragment;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.WorkPlanListFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.my_swipe_refresh_layout;
    }

    @Override
    protected void initView() {
        mMySwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    protected void initEvent() {
        myRefreshInvoke = new MyRefreshInvoke(this);
        mMySwipeRefreshLayout.setRefreshAction(myRefreshInvoke,false);
        // With no arguments the fragment falls back to the timeline and a plan type of -1.
        mWorkPlanType = getArguments() != null ? (WorkPlanListActivity.WorkPlanType) getArguments().getSerializable(LOCAL_DATA_TRANSFORM_KEY) : WorkPlanListActivity.WorkPlanType.WORK_PLAN_TIMELINE;
        mWorkPlanTypeValue = getArguments() != null ? getArguments().getInt(LOCAL_DATA_WORKPLAN_TYPE) : -1;
        mWorkPlanListAdapter = new WorkPlanListAdapter();
        mMySwipeRefreshLayout.setAdapter(mWorkPlanListAdapter);
        // A tap opens the detail screen for that row's plan id, expecting a result under
        // WORKPLAN_DETAIL.
        mWorkPlanListAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                MyWorkPlan myWorkPlan = mWorkPlanListAdapter.getDataAtPosition(position);
                Intent intent = new Intent(getActivity(), WorkPlanDetailActivity.class);
                intent.putExtra("id", myWorkPlan.getId());
                startActivityForResult(intent, WORKPLAN_DETAIL);
            }
        });
        setNodataStatusPic();

    }
    /**
     * Builds the empty page, whose action opens CreateWorkPlanActivity with request code 193. It
     * also wires reload to show the spinner and rerun onResume, which reloads local rows and, when
     * visible, the network.
     */
    private void setNodataStatusPic(){
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
        mListStatusLayout.setStatus(4);
        View emptyView = ListStatusLayoutUtils.getNodataViewForCreateLinkStyle(getActivity(), R.mipmap.list_status_empty, getString(R.string.sorry_no_data), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent lIntent = new Intent(getActivity(),CreateWorkPlanActivity.class);
                startActivityForResult(lIntent,193);
            }
        });
        mListStatusLayout.setEmptyPage(emptyView);
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                mMySwipeRefreshLayout.setRefreshing(true);
                mListStatusLayout.setStatus(4);
                onResume();
            }
        });
    }
    @Override
    protected void initData() {

    }

    /**
     * Reloads at least 10 rows, or as many as the adapter already holds, so returning to the
     * screen does not shrink a list the user has paged through; for example 23 shown rows reload
     * as 23, then a network refresh follows.
     */
    @Override
    public void onResume() {
        super.onResume();
        isInitView = true;
        if (isVisible2User) {
            int dataShowCount = 10;
            if (mWorkPlanListAdapter != null && mWorkPlanListAdapter.getData() != null && mWorkPlanListAdapter.getData().size() > 0) {
                dataShowCount = mWorkPlanListAdapter.getData().size();
            }
            loadDataFromLocal(dataShowCount, true);
            isInitData = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible2User = isVisibleToUser;
        // Covers the case where the view was created while hidden: the first time it becomes
        // visible, onResume is run by hand to do the first load.
        if (isVisibleToUser && isInitView && !isInitData) {
            onResume();
        }
    }


    /**
     * The id is an organization id when isOrg is true, and then every collected user of that
     * organization tree becomes the filter. The list is only rebuilt here; nothing is reloaded
     * until the next local load.
     */
    public void setmScheduleUserId(long mScheduleUserId,boolean isOrg) {
        mUserIds.clear();
        this.isOrg=isOrg;
        if(isOrg){
            mUserIds.addAll(getAllUsersByOrgId(mScheduleUserId));
        }else{
            mUserIds.add(mScheduleUserId);
        }
        this.mScheduleUserId = mScheduleUserId;
    }


    /**
     * If the organization lookup yields null, the NullPointerException from parentOrg.getId() is
     * caught inside getSubOrgUsers and an empty list comes back.
     */
    private List<Long> getAllUsersByOrgId(long orgId) {
        List<Long> users = new ArrayList<>();
        MyOrganization myOrganization = DbHandler.findById(MyOrganization.class, orgId);
        getSubOrgUsers(myOrganization, users);
        return users;
    }

    /**
     * Recursively collects the active managers and members of the organization and its sub-organizations.
     */

    private void getSubOrgUsers(MyOrganization parentOrg, List<Long> users) {
        try{
            // Only sub-organizations whose parent is this org and whose status is 1 are visited.
            // Recursion is depth-first, so descendants' ids land in the list before this org's
            // managers.
            List<MyOrganization> subOrgs = DbHandler.findResultByNameValueWithStatus(MyOrganization.class,"parent",parentOrg.getId(),"status",1);
            if(CollectionUtils.isNotEmpty(subOrgs)){
                for (MyOrganization subOrg : subOrgs) {
                    if (subOrg.getId() != 0) {
                        getSubOrgUsers(subOrg, users);
                    }
                }
            }
            // A manager id of 0 is skipped. A manager is added only if found, not external, and
            // with a state other than -1, -3 or 0.
            if (0 != parentOrg.getManager_id()) {
                MyUser mMainManager = DbHandler.findById(MyUser.class,parentOrg.getManager_id());
                if (mMainManager != null && !mMainManager.getIs_external() && mMainManager.getState() != -1 && mMainManager.getState() != -3 && mMainManager.getState() != 0) {
                    users.add(mMainManager.getId());
                }
            }
            if (StringUtils.isNotBlank(parentOrg.getOtherManager())) {
                // The extra managers are a comma-separated id list checked with the same rules; a
                // token that is not a number throws NumberFormatException. The catch then stops
                // the rest of this org, but the parent's loop goes on.
                StringTokenizer stringTokenizer = new StringTokenizer(parentOrg.getOtherManager(), ",");
                while (stringTokenizer.hasMoreTokens()) {
                    MyUser mOtherManager = DbHandler.findById(MyUser.class, Long.parseLong(stringTokenizer.nextToken()));
                    if (mOtherManager != null && !mOtherManager.getIs_external() && mOtherManager.getState() != -1 && mOtherManager.getState() != -3 && mOtherManager.getState() != 0)
                        users.add(mOtherManager.getId());
                }
            }
            // Plain members of this org are added only if their id is not already in the list.
            List<MyUser> subUsers = DbHandler.findResultByOrgID(MyUser.class,parentOrg.getId());
            for (MyUser subUser : subUsers) {
                if (!users.contains(subUser.getId())) {
                    users.add(subUser.getId());
                }
            }
        }catch (Exception e){

        }



    }

    /**
     * The timeline reads every plan ordered by lastreply, and other types read only plans whose
     * plan_type equals mWorkPlanTypeValue. With a user filter all matching plans are kept and
     * count is ignored; without one the list is cut to count, e.g. 25 rows with count 10 gives the
     * first 10.
     */
    public void loadDataFromLocal(int count,boolean isNetRequest) {
        List<MyWorkPlan> localDataList = null;
        if (mWorkPlanType == WorkPlanListActivity.WorkPlanType.WORK_PLAN_TIMELINE) {
            localDataList = DbHandler.findAllOrderBy(MyWorkPlan.class,"lastreply");
        } else {
            localDataList = DbHandler.findAllWithEqual(MyWorkPlan.class,"lastreply","plan_type",mWorkPlanTypeValue);
        }
        List<MyWorkPlan> list;
        if(mScheduleUserId!=-1){
            list = new ArrayList<>();
            for(MyWorkPlan myWorkPlan:localDataList){
                if(mUserIds.contains(myWorkPlan.getUser().getId())){
                    list.add(myWorkPlan);
                }
            }
        }else
            if(localDataList.size()>count){
            // subList is a view over localDataList, not a copy.
            list = localDataList.subList(0,count);
        }else{
            list = localDataList;
        }

        if(mWorkPlanListAdapter!=null)mWorkPlanListAdapter.refreshWithLocalData(list);
        // parseData passes false here, so rebuilding after a response does not start another
        // request.
        if(isNetRequest){
            loadDataFromNet(false);
        }
    }

    /**
     * request data from net according to workplan type.
     */

    private void loadDataFromNet(boolean isLoadMore){
        switch (mWorkPlanType){
            case WORK_PLAN_TIMELINE:
                requestTimeLine(isLoadMore);
                break;
            case WORK_PLAN_APPLICATION:
                requestApplicationWorkPlanList(isLoadMore);
                break;
        }
    }

    private void requestApplicationWorkPlanList(final boolean isLoadMore) {
        // The spinner is shown here and hidden in both callbacks, whether the request succeeds or
        // fails.
        mMySwipeRefreshLayout.setRefreshing(true);
        NetworkLayerApi.requestApplicationWorkPlanList(prepareApplicationWorkPlan(isLoadMore), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                mMySwipeRefreshLayout.disMissRefreshAnimation();
                isFirstGetData = false;
                parseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mMySwipeRefreshLayout.disMissRefreshAnimation();
                ToastUtils.showNetErrorToast();
                // On failure the status layout is checked against the rows already shown.
                listStatuaLayoutErrorHandler(error);
            }
        });
    }

    private void requestTimeLine(final boolean isLoadMore) {
        mMySwipeRefreshLayout.setRefreshing(true);
        NetworkLayerApi.requestWorkPlanTimeLine(prepareTimeLineParams(isLoadMore), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                mMySwipeRefreshLayout.disMissRefreshAnimation();
                isFirstGetData = false;
                parseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mMySwipeRefreshLayout.disMissRefreshAnimation();
                ToastUtils.showNetErrorToast();
                listStatuaLayoutErrorHandler(error);
            }
        });
    }

    private void listStatuaLayoutErrorHandler(VolleyError error){
        mListStatusLayout.checkListDataIsException(error,mWorkPlanListAdapter.getData());
    }

    /**
     * Runs the same path as pull-to-refresh: a network request for newer items.
     */
    @Override
    public void refresh() {
        super.refresh();
        if(myRefreshInvoke!=null)myRefreshInvoke.refreshNew();
    }

    /**
     * Each item is stored through DbHandler.add before the list is rebuilt from the database. Rows
     * already shown are matched with the adapter list's contains, so it depends on MyWorkPlan's
     * equals.
     */
    private void parseData(JSONArray response){
        // items already shown are counted so the local reload does not count them twice
        int repeatCount = 0;
        for(int i=0;i<response.size();i++){
            MyWorkPlan myWorkPlan = WorkPlanHelper.workPlanWithDictionary(response.getJSONObject(i));
            DbHandler.add(myWorkPlan);
            if(mWorkPlanListAdapter.getData().contains(myWorkPlan)){
                repeatCount= repeatCount+1;
            }
        }
        // The new size is shown rows plus response items minus repeats, e.g. 10 shown and 4
        // received, 1 of them already shown, reloads 13 rows.
        loadDataFromLocal(mWorkPlanListAdapter.getItemCount()+response.size()-repeatCount,false);
        mListStatusLayout.checkListDataSetStatus(mWorkPlanListAdapter.getData(), 1);
    }

    /**
     * For refresh the cursor is the first row's lastreply, sent as since_time; for load-more it is
     * the last row's, sent as max_time. With no rows or before the first response it is 0. The
     * value is turned into a long by DateUtils.mDoubletoLong and then divided by 1000 using
     * integer division.
     */
    private Map<String, Object> prepareTimeLineParams(boolean isLoadMore) {
        double time = 0.0;
        if (mWorkPlanListAdapter.getItemCount() > 0) {
            if (isFirstGetData) {
                time = 0.0;
            } else {
                MyWorkPlan myWorkPlan = mWorkPlanListAdapter.getDataAtPosition(isLoadMore ? mWorkPlanListAdapter.getItemCount() - 1 : 0);
                time = myWorkPlan.getLastreply();
            }
        }
        Map<String, Object> params = new HashMap<>();
        long l = DateUtils.mDoubletoLong(time);
        params.put(isLoadMore ? "max_time" : "since_time", l/1000);
        params.put("count", DATA_COUNT);
        return params;
    }

    private Map<String, Object> prepareApplicationWorkPlan(boolean isLoadMore){
        Map<String,Object> params = new HashMap<>();
        double time = 0.0;
        if(mWorkPlanListAdapter.getItemCount()>0){
            if(isFirstGetData){
                time = 0.0;
            }else{
                MyWorkPlan myWorkPlan = mWorkPlanListAdapter.getDataAtPosition(isLoadMore ? mWorkPlanListAdapter.getItemCount() - 1 : 0);
                time = myWorkPlan.getLastreply();
            }
        }
        // Unlike the timeline, the raw double is sent here without being divided.
        params.put(isLoadMore?"max_time":"since_time",time);
        params.put("count", DATA_COUNT);
        String userIds = StringUtils.getUserIds(mUserIds);
        if (userIds.length() > 0) {
            // The first and last characters of the joined id string are cut off. Since the
            // delimiter set is empty, StringTokenizer returns what is left as one token, so the
            // array holds at most one string element.
            StringTokenizer stringTokenizer = new StringTokenizer(userIds.substring(1, userIds.length() - 1), "");
            JSONArray jsonArray = new JSONArray();
            while (stringTokenizer.hasMoreElements()) {
                jsonArray.add(stringTokenizer.nextElement());
            }
            params.put("user_ids", jsonArray.toString());
        }
        // The plan type goes with every application request so the server filters the same way the
        // local query does.
        params.put("plan_type",mWorkPlanTypeValue);
        return params;
    }

    /**
     * Static, and holding the fragment only through a SoftReference, so the refresh layout's
     * callback does not keep the fragment alive by itself. Once the reference is cleared, refresh
     * and load-more do nothing.
     */
    private static final class MyRefreshInvoke implements MySwipeRefreshLayout.RefreshInterface{
        private  SoftReference<WorkPlanListFragment> mWorkPlanListFragmentSoftReference;
        public MyRefreshInvoke(WorkPlanListFragment workPlanListFragment) {
            mWorkPlanListFragmentSoftReference = new SoftReference<WorkPlanListFragment>(workPlanListFragment);
        }

        @Override
        public void refreshNew() {
            if(mWorkPlanListFragmentSoftReference!=null){
                WorkPlanListFragment workPlanListFragment = mWorkPlanListFragmentSoftReference.get();
                if(workPlanListFragment!=null){
                    workPlanListFragment.loadDataFromNet(false);
                }
            }
        }

        @Override
        public void refreshMore() {
            if(mWorkPlanListFragmentSoftReference!=null){
                WorkPlanListFragment workPlanListFragment = mWorkPlanListFragmentSoftReference.get();
                if(workPlanListFragment!=null){
                    workPlanListFragment.loadDataFromNet(true);
                }
            }
        }
    }
}
