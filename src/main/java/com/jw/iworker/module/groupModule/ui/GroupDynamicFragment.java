/*
 * Shows the posts of one group: stored posts are read from the local database first, then the
 * server is asked for newer or older ones. Each network response is saved through DbHandler and
 * the list is rebuilt from the database, so the adapter only shows stored rows. prepareParams
 * takes its time bound from the first or last adapter item, so it depends on what the list
 * currently holds. Pull-to-refresh and load-more arrive through MyRefreshInvoke, and a tapped post
 * opens the task or status detail screen.
 */
package com.jw.iworker.module.groupModule.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.MyPostHelper;
import com.jw.iworker.db.manager.StatusManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.dynamicState.ui.adapter.StatusAdapter;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupDynamicFragment extends BaseFragment {

    /**
     * Group whose posts are listed; onCreate sets it from the "groupId" argument, and it stays 0
     * when the fragment has no arguments.
     */
    private long mGroupId;
    private StatusAdapter statusAdapter;
    private MySwipeRefreshLayout mMySwipeRefreshLayout;

    public static GroupDynamicFragment newInstance(long groupId){
        GroupDynamicFragment groupDynamicFragment = new GroupDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        groupDynamicFragment.setArguments(bundle);
        return  groupDynamicFragment;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.GroupDynamicFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle  != null){
            mGroupId = bundle.getLong("groupId");
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.flow_all_layout;
    }

    @Override
    protected void initView() {
        statusAdapter = new StatusAdapter();
        mMySwipeRefreshLayout = (MySwipeRefreshLayout)findViewById(R.id.swipeRefreshLayout);

    }

    @Override
    protected void initEvent() {
        statusAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // Any exception thrown while reading the post or starting the screen is logged,
                // and the tap does nothing.
                try{
                    // Posts with apptype 2 open TaskDetailActivity keyed by
                    // "extra.param.type.key". Every other type opens StatusDetailsActivity with
                    // its id, type name, apptype and author name.
                    MyPost post = statusAdapter.getDataAtPosition(position);
                    // apptype 2 is a task
                    if(post.getApptype() == 2){
                        Intent intent_detail = new Intent(getActivity(), TaskDetailActivity.class);
                        intent_detail.putExtra("extra.param.type.key", post.getId());
                        intent_detail.putExtra("user_url", post.getUser().getProfile_image_url());
                        // onActivityResult never checks this code or 193, so RESULT_OK from either
                        // screen reloads the list.
                        startActivityForResult(intent_detail, 161);
                    }else{
                        Intent intent_detail = new Intent();
                        intent_detail.setClass(getActivity(), StatusDetailsActivity.class);
                        intent_detail.putExtra("postid", post.getId());
                        intent_detail.putExtra("postname", StatusManager.getStatusTypeName(post));
                        intent_detail.putExtra("apptype", post.getApptype());
                        intent_detail.putExtra("name", UserManager.getName(post.getUser()));
                        startActivityForResult(intent_detail, 193);
                    }
                }catch(Exception e){
                    Log.e("GroupDynamicFragment", "Could not open post at position " + position, e);
                }

            }
        });
        mMySwipeRefreshLayout.setAdapter(statusAdapter);
        mMySwipeRefreshLayout.setRefreshAction(new MyRefreshInvoke(this),false);

    }

    @Override
    protected void initData() {
        // The first load shows at most 10 stored posts and then requests newer ones.
        loadDataFromLocal(10,true);

    }

    /**
     * Shows at most limit stored posts of this group; for example, 25 stored posts with limit 10
     * shows the first 10. When DbHandler returns null, nothing is shown and no request is made,
     * even if isLoadNet is true. Network callbacks pass false, so a reply does not start another
     * request.
     */
    private void loadDataFromLocal(int limit,boolean isLoadNet){
        List<MyPost> dynamicMenuList = DbHandler.findAllWithEqual(MyPost.class,"lastreply","groupid",mGroupId);
        if(dynamicMenuList != null){
            statusAdapter.refreshWithLocalData(dynamicMenuList.size() > limit ? dynamicMenuList.subList(0, limit) : dynamicMenuList);
            if(isLoadNet){
                loadDataFromNet(false);
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        loadDataFromNet(false);
    }

    /**
     * Fetches newer posts when isLoadMore is false and older ones when it is true. The refresh
     * animation is stopped on both success and error.
     */
    private void loadDataFromNet(final boolean isLoadMore){
        Map<String,Object> params = prepareParams(isLoadMore);
        NetworkLayerApi.requestGroupDynamicList(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                mMySwipeRefreshLayout.disMissRefreshAnimation();
                if(jsonArray != null){
                    for(int i=0;i<jsonArray.size();i++){
                        MyPost myPost = MyPostHelper.postWithDictionary(jsonArray.getJSONObject(i));
                        DbHandler.add(myPost);
                    }
                }
                // Widens the visible window by the number of posts received: with 10 showing and
                // 10 returned, up to 20 stored posts are shown. A null response keeps the current
                // count.
                loadDataFromLocal((jsonArray != null ? jsonArray.size() : 0) + statusAdapter.getItemCount(),false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mMySwipeRefreshLayout.disMissRefreshAnimation();
            }
        });
    }

    /**
     * Requests 10 posts of this group. With an empty list the time bound is 0. Otherwise a refresh
     * sends the first item's lastreply as since_time, and load-more sends the last item's as
     * max_time. Each is passed through DateUtils.mDoubletoLong and divided by 1000, so 1500000
     * becomes 1500.
     */
    private Map<String,Object> prepareParams(boolean isLoadMore){
        Map<String,Object> params = new HashMap<>();
        params.put("count", 10);
        params.put("group_id", mGroupId);
        long time = 0;
        if(statusAdapter.getItemCount() != 0){
            if(isLoadMore){
                time = DateUtils.mDoubletoLong(statusAdapter.getDataAtPosition(statusAdapter.getItemCount() - 1).getLastreply())/1000;
            }else{
                time = DateUtils.mDoubletoLong(statusAdapter.getDataAtPosition(0).getLastreply())/1000;
            }
        }
        if(isLoadMore){
            params.put("max_time", time);
        }else{
            params.put("since_time", time);
        }
        return  params;
    }

    /**
     * Holds the fragment through a WeakReference, so the refresh layout does not keep it
     * reachable. If the fragment is gone, both callbacks do nothing.
     */
    private static class MyRefreshInvoke implements MySwipeRefreshLayout.RefreshInterface{

        private WeakReference<GroupDynamicFragment> mGroupListActivityWeakReference;

        private MyRefreshInvoke(GroupDynamicFragment groupDynamicFragment){
            mGroupListActivityWeakReference = new WeakReference<>(groupDynamicFragment);
        }

        @Override
        public void refreshNew() {
            GroupDynamicFragment groupListActivity;
            if((mGroupListActivityWeakReference != null) && (groupListActivity = mGroupListActivityWeakReference.get()) != null){
                groupListActivity.loadDataFromNet(false);
            }
        }

        @Override
        public void refreshMore() {
            GroupDynamicFragment groupListActivity;
            if((mGroupListActivityWeakReference != null) && (groupListActivity = mGroupListActivityWeakReference.get()) != null){
                groupListActivity.loadDataFromNet(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Reloads as many stored posts as are currently shown, then asks the server for newer
            // ones.
            loadDataFromLocal(statusAdapter.getItemCount(),true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
