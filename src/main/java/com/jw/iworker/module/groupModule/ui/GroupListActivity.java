/*
 * Lists the groups of the signed-in user, whose id is read from preferences under "iworker.userid"
 * with 0 as the default. Each onResume shows the stored groups, then fetches the list from the
 * server. The response is written to the database, stored groups of this user that the server left
 * out are deleted, and the list is rebuilt from storage. Pull-to-refresh repeats the fetch, while
 * load-more only stops the spinner. Tapping a group opens its detail screen, and a title button
 * can open CreateGroupActivity.
 */
package com.jw.iworker.module.groupModule.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.GroupHelper;
import com.jw.iworker.db.model.New.MyGroup;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.groupModule.adapter.GroupListAdapter;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupListActivity extends BaseActivity {

    private GroupListAdapter groupListAdapter;
    private MySwipeRefreshLayout mySwipeRefreshLayout;

    @Override
    protected int getActivityTag() {
        return R.integer.GroupListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_message;
    }

    @Override
    protected void initView() {
        groupListAdapter = new GroupListAdapter();
        mySwipeRefreshLayout = (MySwipeRefreshLayout)findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    protected void initEvent() {
        setText(R.string.is_group_title);
        setLeftDefault();
        // The create button is added only when PermissionUtils.isExternal returns false for the
        // current user id.
        if (!PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L)))
            setRightImageRes(R.drawable.ttitle_create_select, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(GroupListActivity.this, CreateGroupActivity.class);
                    startActivityForResult(intent, 3072);
                }
            });
        groupListAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                MyGroup group = groupListAdapter.getDataAtPosition(position);
                Intent intent = new Intent(GroupListActivity.this, GroupDetailActivity.class);
                intent.putExtra("extra.param.type.key", group.getId());
                intent.putExtra("name", group.getName());
                // The detail screen gets the group id under "extra.param.type.key" and the group
                // name under "name".
                startActivityForResult(intent, 161);
            }
        });
        mySwipeRefreshLayout.setAdapter(groupListAdapter);
        mySwipeRefreshLayout.setRefreshAction(new MyRefreshInvoke(this),false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity comes to the foreground, including after CreateGroupActivity
        // or GroupDetailActivity closes, so this class needs no onActivityResult.
        loadDataFromLocal(true);
    }

    /**
     * Shows every stored group whose user_id matches the current user; "id" is passed to DbHandler
     * as well. The network callback passes false, so a reply does not start another fetch.
     */
    private void loadDataFromLocal(boolean isLoadNet){
        long user_id = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
        List<MyGroup> roles = DbHandler.findAllWithEqual(MyGroup.class, "id","user_id", user_id);
        groupListAdapter.refreshWithLocalData(roles);
        if(isLoadNet){
            loadDataFromNet();
        }
    }

    private void loadDataFromNet(){
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        NetworkLayerApi.requestGroupList(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray roleArray) {
                mySwipeRefreshLayout.disMissRefreshAnimation();
                long user_id = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
                List<Long> ids = new ArrayList<>();
                for (int index=0; index<roleArray.size(); index++) {
                    MyGroup groupModel = GroupHelper.groupWithDictionary(roleArray.getJSONObject(index));
                    // Tagging each group with the current user id is what lets loadDataFromLocal
                    // and the deletion loop below find it.
                    groupModel.setUser_id(user_id);
                    DbHandler.add(groupModel);
                    // Collects the ids in this response. Any stored group of this user whose id is
                    // missing here is deleted below, so an empty array deletes all of them.
                    ids.add(groupModel.getId());
                }
                // Stored groups the server no longer lists (left or deleted) are removed.
                for (MyGroup group : DbHandler.findAllWithEqual(MyGroup.class, "user_id", user_id)) {
                    if (!ids.contains(group.getId())) {
                        DbHandler.delete(MyGroup.class, group.getId());
                    }
                }
                loadDataFromLocal(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mySwipeRefreshLayout.disMissRefreshAnimation();
            }
        });
    }

    private static class MyRefreshInvoke implements MySwipeRefreshLayout.RefreshInterface{

        private WeakReference<GroupListActivity> mGroupListActivityWeakReference;

        private MyRefreshInvoke(GroupListActivity groupListActivity){
            mGroupListActivityWeakReference = new WeakReference<>(groupListActivity);
        }

        @Override
        public void refreshNew() {
            GroupListActivity groupListActivity;
            if((mGroupListActivityWeakReference != null) && (groupListActivity = mGroupListActivityWeakReference.get()) != null){
                groupListActivity.loadDataFromNet();
            }
        }

        @Override
        public void refreshMore() {
            GroupListActivity groupListActivity;
            if((mGroupListActivityWeakReference != null) && (groupListActivity = mGroupListActivityWeakReference.get()) != null){
                // The group list is not paged, so load-more only hides the spinner.
                groupListActivity.mySwipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
