/*
 * Shows one filtered list of approval flows, choosing its query from the flow category and numeric
 * type passed in through the fragment arguments. Each refresh first draws the list from the local
 * database and then asks the server for items newer or older than those shown. Each server reply
 * is parsed into MyFlow records. Every record is stored together with a FlowReplaceModel row that
 * ties its post id to this fragment's type, and the list is then rebuilt from the database. The
 * isFirstGetData flag is shared between the parameter builders and savePost, and it decides when
 * the stored rows for this type are cleared and re-filled from time zero.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.FlowReplaceModel;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.flow.ui.adapter.FlowAdapter;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ListStatusLayoutUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.ListStatusLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Lifecycle entry points are the BaseFragment hooks initView and initEvent, plus onResume, which
 * starts every load cycle. Both initView and initEvent read the arguments, so the instance must be
 * created through newInstance for any category other than ALL.
 */
public class FlowFragment extends BaseFragment {
    /**
     * Picks which of the three server endpoints loadDataFromNet calls and which timestamp field
     * orders the local list.
     */
    private FlowActivity.Type mType;
    /**
     * Bundle keys shared by newInstance and the two init hooks; they must stay the same in all
     * three places.
     */
    private static final  String LOCAL_DATA_TRANSFORM_KEY = "local_data_transform_key";
    private static final  String LOCAL_DATA_WORKPLAN_TYPE = "local_data_work_plan_type";
    /**
     * Server-supplied value taken from the last unfinished-list reply and echoed back only when
     * that list loads more.
     */
    private long mUpdateTime = 0L;
    public FlowAdapter adapter;
    private MySwipeRefreshLayout mySwipeRefreshLayout;
    private ListStatusLayout mListStatusLayout;
    /**
     * Type used to filter and tag FlowReplaceModel rows. It is -1 when there are no arguments, and
     * a value of 0 makes the local read take every row regardless of type.
     */
    private int mTypeValue;
    /**
     * While true, the next pull-down refresh sends since_time 0, and its first saved record wipes
     * this type's stored rows before new ones are added.
     */
    private boolean isFirstGetData = true;

    public FlowFragment() {
    }

    /**
     * Packs the category and the type number into the arguments so they survive fragment
     * re-creation; param2 becomes mTypeValue in initEvent.
     */
    public static FlowFragment newInstance(FlowActivity.Type param1,int param2) {
        FlowFragment fragment = new FlowFragment();
        Bundle args = new Bundle();
        args.putSerializable(LOCAL_DATA_TRANSFORM_KEY, param1);
        args.putInt(LOCAL_DATA_WORKPLAN_TYPE, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.FlowFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.flow_all_layout;
    }

    @Override
    protected void initView() {
        mySwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
        mListStatusLayout.setStatus(4);
        // Missing arguments fall back to ALL, so the UN_FINISH empty page below is only installed
        // when the caller asked for it explicitly.
        mType = getArguments() != null ? (FlowActivity.Type) getArguments().getSerializable(LOCAL_DATA_TRANSFORM_KEY) : FlowActivity.Type.ALL;
        if(mType == FlowActivity.Type.UN_FINISH) {
            String tipTitle = getString(R.string.no_approval_to_be_processed);
            View emptyView = ListStatusLayoutUtils.getNodataViewForMainSubTitleStyle(getActivity(), R.mipmap.ic_no_data_status_style2, tipTitle, "");
            mListStatusLayout.setEmptyPage(emptyView);
        }

    }

    @Override
    protected void initEvent() {
        // The refresh callbacks go through a static holder that keeps only a weak reference, so
        // pull-to-refresh cannot keep a discarded fragment alive.
        mySwipeRefreshLayout.setRefreshAction(new MyRefreshInvoke(this), false);
        mType = getArguments() != null ? (FlowActivity.Type) getArguments().getSerializable(LOCAL_DATA_TRANSFORM_KEY) : FlowActivity.Type.ALL;
        // The reload listener and the refresh callbacks call into the data methods, and those need
        // mTypeValue and mType, which are set here before the listeners are registered.
        mTypeValue = getArguments() != null ? getArguments().getInt(LOCAL_DATA_WORKPLAN_TYPE) : -1;
        adapter = new FlowAdapter();
        mySwipeRefreshLayout.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // Resolves the tapped row from the adapter's current data, so positions must match
                // the list last passed to refreshWithLocalData.
                MyFlow flowModel = adapter.getDataAtPosition(position);
                // ERP items open their own detail screen with just the id; other flows also pass a
                // display name, app type, the author's image URL and name.
                if (flowModel.is_erp()){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ErpDetailsActivity.class);
                    intent.putExtra(ErpDetailsActivity.POST_ID, flowModel.getId());
                    // Request code 0 is the one onActivityResult checks to force a full reload
                    // after the detail screen reports RESULT_OK.
                    startActivityForResult(intent, 0);
                }else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), FlowDetailsActivity.class);
                    intent.putExtra("postid", flowModel.getId());
                    intent.putExtra("postname", FlowManager.getFlowTypeName(flowModel.getApptype(), flowModel.getWf_name()));
                    intent.putExtra("apptype", flowModel.getApptype());
                    intent.putExtra("user_url", flowModel.getUser().getProfile_image_url());
                    intent.putExtra("name", UserManager.getName(flowModel.getUser()));
                    startActivityForResult(intent, 0);
                }

            }
        });
        //事件注册
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                // Resets the status layout and shows the spinner before retrying, then runs a
                // normal pull-down fetch, not a page-more fetch.
                mListStatusLayout.setStatus(4);
                //显示下拉加载
                mySwipeRefreshLayout.setRefreshing(true);
                //调用网络请求重载方法
                loadDataFromNet(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a RESULT_OK return from either detail screen, the next pull-down fetch asks from time
        // 0 and replaces this type's stored rows. This covers the case where the opened item
        // changed.
        if (requestCode==0&&resultCode==getActivity().RESULT_OK){
            isFirstGetData= true;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment redraws from the database first, so cached items appear
        // before the network fetch that follows.
        loadDataFromLocal(10, true);
    }

    /**
     * Builds the list in three steps. It collects the post ids indexed for this type, loads all
     * MyFlow rows ordered by the chosen field, and keeps only those whose id is in the set. With
     * isReloadData false, only the database is read; network callbacks use this to redraw after
     * saving without starting another request.
     */
    public void loadDataFromLocal(int count, boolean isReloadData) {
        List<FlowReplaceModel> flowReplaceModelLists;
        // A type of 0 reads the whole index table, while any other value, including the -1
        // default, filters on the type column.
        if (mTypeValue!=0){
            flowReplaceModelLists = DbHandler.findAllWithNoSort(FlowReplaceModel.class, "type", mTypeValue);

        }else {
            flowReplaceModelLists = DbHandler.findAll(FlowReplaceModel.class);
        }
        // When the index query returns null, the adapter keeps its current contents, but a network
        // reload can still follow.
        if(flowReplaceModelLists != null){
            List<Long> lLongList = new ArrayList<Long>();
            for(FlowReplaceModel flowReplaceModel : flowReplaceModelLists){
                lLongList.add(flowReplaceModel.getPost_id());
            }
            // The ALL list orders by last reply time, matching the lastreply field that
            // prepareHomeTimeLineParams uses for paging. The other lists order by creation time,
            // which their builders use as well.
            String sortField = "created_at";
            if(mType == FlowActivity.Type.ALL) {
                sortField = "lastreply";
            }
            List<MyFlow> myFlows = DbHandler.findAllOrderBy(MyFlow.class, sortField);
            List<MyFlow> myFlowArrayList = new ArrayList<>();
            Iterator<MyFlow> lIterator = myFlows.iterator();
            while(lIterator.hasNext()){
                MyFlow myFlow = lIterator.next();
                // contains on a List is a linear scan per flow, so the cost grows with flows times
                // indexed ids.
                if(lLongList.contains(myFlow.getId())){
                    myFlowArrayList.add(myFlow);
                }
            }
            // Replaces the adapter content with the filtered list; the ordering comes from the
            // database query, not from the index rows.
            adapter.refreshWithLocalData(myFlowArrayList);
        }
        if(isReloadData) {
            loadDataFromNet(false);
        }

    }
    /**
     * isRefreshUp true means load older items (max_time) and false means load newer ones
     * (since_time). A category outside the three cases sends no request.
     */
    public void loadDataFromNet(boolean isRefreshUp) {
        switch (mType) {
            case ALL:
                requestHomeTimeLine(isRefreshUp);
                break;
            case UN_FINISH:
                requestUnFinshTimeLine(isRefreshUp);
                break;
            case APP_POST:
                requestAppTimeLine(isRefreshUp);
                break;
        }
    }
    /**
     * The parameter is the same load-more flag; it is kept final because the response listener
     * passes it to savePost.
     */
    private void requestHomeTimeLine(final boolean hasMoreData) {
        mySwipeRefreshLayout.setRefreshing(true);
        NetworkLayerApi.requestHomeFlowList(prepareHomeTimeLineParams(hasMoreData), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                mySwipeRefreshLayout.setRefreshing(false);
                // An empty or null array saves nothing and leaves the list unchanged, but the
                // status check below still runs.
                if (response != null && response.size() > 0) {
                    for (int i = 0; i < response.size(); i++) {
                        com.alibaba.fastjson.JSONObject mPostJson = response.getJSONObject(i);
                        if (mPostJson != null) {
                            MyFlow myPost = FlowHelper.singleInfoWithDictionary(mPostJson);
                            savePost(myPost, hasMoreData);
                        }
                    }
                    // Saving goes to the database first, and the visible list is then rebuilt from
                    // it with no further network call.
                    loadDataFromLocal(adapter.getItemCount() + response.size(), false);
                }
                /**
                 * 检验数据状态
                 */
                mListStatusLayout.checkListDataSetStatus(adapter.getData(), 1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mySwipeRefreshLayout.setRefreshing(false);
                /**
                 * 检查数据异常（附带是否为网络异常）状态
                 */
                listStatuaLayoutErrorHandler(error);
            }
        });
    }

    /**
     * Same flow as the home list, except the reply is an object whose create_data array holds the
     * items.
     */
    private void requestUnFinshTimeLine(final boolean hasMoreData) {
        mySwipeRefreshLayout.setRefreshing(true);
        NetworkLayerApi.requestUnFinishFlowList(prepareUnfinishedFlowParams(hasMoreData), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                mySwipeRefreshLayout.setRefreshing(false);
                if(jsonObject != null) {
                    // Stored whenever a reply object arrives, even one with no items, so the next
                    // load-more sends the latest value.
                    mUpdateTime = jsonObject.getLongValue("update_time");
                    com.alibaba.fastjson.JSONArray response = jsonObject.getJSONArray("create_data");
                    if (response != null && response.size() > 0) {
                        for (int i = 0; i < response.size(); i++) {
                            com.alibaba.fastjson.JSONObject mPostJson = response.getJSONObject(i);
                            if (mPostJson != null) {
                                MyFlow myPost = FlowHelper.singleInfoWithDictionary(mPostJson);
                                savePost(myPost, hasMoreData);
                            }
                        }
                        loadDataFromLocal(adapter.getItemCount() + response.size(), false);
                    }
                }
                /**
                 * 检验数据状态
                 */
                mListStatusLayout.checkListDataSetStatus(adapter.getData(), 1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mySwipeRefreshLayout.setRefreshing(false);
                /**
                 * 检查数据异常（附带是否为网络异常）状态
                 */
                listStatuaLayoutErrorHandler(error);
            }
        });
    }



    /**
     * Same flow again for the app list, whose reply also nests its items under create_data.
     */
    private void requestAppTimeLine(final boolean hasMoreData) {
        mySwipeRefreshLayout.setRefreshing(true);
        NetworkLayerApi.requestAppFlowList(prepareAppTimeLineParams(hasMoreData), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mySwipeRefreshLayout.setRefreshing(false);
                if (response!=null){
                    // A missing or empty array leaves the list as it is, and control falls through
                    // to the status check.
                    JSONArray dataJsonAarry = response.getJSONArray("create_data");
                    if (dataJsonAarry != null && dataJsonAarry.size() > 0) {
                        for (int i = 0; i < dataJsonAarry.size(); i++) {
                            com.alibaba.fastjson.JSONObject mPostJson = dataJsonAarry.getJSONObject(i);
                            if (mPostJson != null) {
                                MyFlow myPost = FlowHelper.singleInfoWithDictionary(mPostJson);
                                savePost(myPost, hasMoreData);
                            }
                        }
                        loadDataFromLocal(adapter.getItemCount() + response.size(), false);
                    }
                }

                /**
                 * 检验数据状态
                 */
                mListStatusLayout.checkListDataSetStatus(adapter.getData(), 1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mySwipeRefreshLayout.setRefreshing(false);
                /**
                 * 检查数据异常（附带是否为网络异常）状态
                 */
                listStatuaLayoutErrorHandler(error);
            }
        });
    }

    /**
     * listStatuaLayout 错误异常处理实现
     * @param error
     */
    private void listStatuaLayoutErrorHandler(VolleyError error) {
        // Lets the status layout choose an error or keep-content state from the failure and
        // whatever items the adapter still holds.
        mListStatusLayout.checkListDataIsException(error, adapter.getData());
    }


    /**
     * Saves one index row, with a fresh key, the post id and this fragment's type, plus the flow
     * itself.
     */
    private void savePost(MyFlow myPost, boolean hasMoreData) {
        myPost.getClass().getPackage().toString();
        FlowReplaceModel replaceModel = new FlowReplaceModel();
        replaceModel.setId(DbHandler.newKey());
        replaceModel.setPost_id(myPost.getId());
        replaceModel.setType(mTypeValue);
        // The clear happens only on a pull-down fetch while the flag is set, and only before the
        // first record of that reply. The remaining records in the same reply append to the
        // freshly emptied index; an empty reply never clears it.
        if (!hasMoreData && isFirstGetData ) {
            DbHandler.delete(FlowReplaceModel.class, "type", mTypeValue);
            isFirstGetData = false;
        }
        DbHandler.add(replaceModel);
        DbHandler.add(myPost);
    }



    /**
     * Pages with count 10 and the app type. Loading more uses the last item's created_at as
     * max_time; a pull-down uses the first item's created_at as since_time, or 0 on the first
     * fetch. An empty adapter sends 0 either way.
     */
    private Map<String, Object> prepareAppTimeLineParams(boolean isRefreshMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("count",10);
        long time = 0l;
        if (adapter.getItemCount()>0){
            if(isRefreshMore) {
                // The converted timestamp is divided by 1000, so a converted value of 1500000 is
                // sent as 1500.
                time = DateUtils.mDoubletoLong(adapter.getDataAtPosition(adapter.getItemCount() - 1).getCreated_at()) / 1000;
            } else {
                if (isFirstGetData){
                    time= 0l;
                }else {
                    time = DateUtils.mDoubletoLong(adapter.getDataAtPosition(0).getCreated_at()) / 1000;
                }
            }
        }
        params.put("type",mTypeValue);
        // Exactly one of max_time and since_time is sent, chosen by the load-more flag.
        if(isRefreshMore) {
            params.put("max_time", time);
        } else {
            params.put("since_time", time);
        }
        return  params;
    }

    /**
     * Same scheme, but keyed on lastreply and with no type parameter. With three items shown and
     * isFirstGetData false, a pull-down sends the first item's lastreply and a load-more sends the
     * third item's.
     */
    private Map<String, Object> prepareHomeTimeLineParams(boolean isRefreshMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("count",10);
        long time = 0l;
        if (adapter.getItemCount()>0){
            if(isRefreshMore) {
                time = DateUtils.mDoubletoLong(adapter.getDataAtPosition(adapter.getItemCount() - 1).getLastreply()) / 1000;
            } else {
                if (isFirstGetData){
                    time= 0l;
                }else {
                    time = DateUtils.mDoubletoLong(adapter.getDataAtPosition(0).getLastreply()) / 1000;
                }
            }
        }
        if(isRefreshMore) {
            params.put("max_time", time);
        } else {
            params.put("since_time", time);
        }
        return  params;
    }
    /**
     * Keyed on created_at like the app list; a load-more also carries the server's update_time and
     * the ids already shown.
     */
    private Map<String, Object> prepareUnfinishedFlowParams(boolean isRefreshMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("count",10);
        long time = 0l;
        if (adapter.getItemCount()>0){
            if(isRefreshMore) {
                time = DateUtils.mDoubletoLong(adapter.getDataAtPosition(adapter.getItemCount() - 1).getCreated_at()) / 1000;
            } else {
                if (isFirstGetData){
                    time= 0L;
                }else {
                    time = DateUtils.mDoubletoLong(adapter.getDataAtPosition(0).getCreated_at()) / 1000;
                }
            }
        }
        if(isRefreshMore) {
            params.put("max_time", time);
            params.put("update_time", mUpdateTime);
            List<Long> ids = new ArrayList<Long>();
            // The ids come from every item currently in the adapter, in display order, and are
            // joined with commas, so three items give a string like "5,8,9".
            for (int i = 0 ; i  < adapter.getData().size() ; i ++){
                ids.add(adapter.getData().get(i).getId());
            }
            params.put("ids", StringUtils.join(ids, ","));
        } else {
            params.put("since_time", time);
        }
        return  params;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Maps the swipe layout's two gestures onto loadDataFromNet: refreshNew passes false and
     * refreshMore passes true.
     */
    private static class MyRefreshInvoke implements MySwipeRefreshLayout.RefreshInterface{
        /**
         * Once the fragment has been collected, get returns null and both callbacks do nothing.
         */
        private  WeakReference<FlowFragment> mFlowActivityWeakReference = null;
        public MyRefreshInvoke(FlowFragment flowActivity) {
            mFlowActivityWeakReference = new WeakReference<FlowFragment>(flowActivity);
        }
        @Override
        public void refreshNew() {
            if(mFlowActivityWeakReference != null) {
                FlowFragment flowActivity = mFlowActivityWeakReference.get();
                if(flowActivity != null) {
                    flowActivity.loadDataFromNet(false);
                }
            }
        }

        @Override
        public void refreshMore() {
            // Loading more relies on the adapter's last item for max_time, so it only pages past
            // items already drawn.
            if(mFlowActivityWeakReference != null) {
                FlowFragment flowActivity = mFlowActivityWeakReference.get();
                if(flowActivity != null) {
                    flowActivity.loadDataFromNet(true);
                }
            }
        }
    }
}
