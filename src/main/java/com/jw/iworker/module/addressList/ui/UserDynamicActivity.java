/*
 * Shows one user's activity feed in a swipe-refresh list and opens a detail screen for the tapped
 * item. initView reads the user id from the intent and closes the screen when it is missing, then
 * wires the adapter and a click handler keyed on each item's apptype. initData registers a refresh
 * callback pair. A pull for newer items sends a since_time cursor taken from the first listed row,
 * and a load-more sends a max_time cursor taken from the last listed row, both asking for pages of
 * ten. Pull responses drop any flow whose id is already in the adapter before handing the rows to
 * the refresh layout, while load-more responses are passed on unfiltered.
 */
package com.jw.iworker.module.addressList.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.addressList.adapter.UserDynamicAdapter;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDynamicActivity extends BaseActivity {

    MySwipeRefreshLayout swipeRefreshLayout;
    UserDynamicAdapter adapter;
    /**
     * Id of the user whose feed is shown; 0 means the intent carried no id, which initView
     * rejects.
     */
    long userid;
    /**
     * Empty-state view, toggled by the pull-for-new responses and errors.
     */
    View nothingMessage;

    @Override
    protected int getActivityTag() {
        return R.integer.UserDynamicActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_dynamic;
    }

    @Override
    protected void initView() {
        // Falls back to 0 when the "mUserId" extra is absent, which is the value the check below
        // looks for.
        userid =  getIntent().getLongExtra("mUserId",0);
        if (userid==0){
            ToastUtils.showShort("数据有问题");
            finish();
            // finish() does not end this method, so the return keeps the views from being looked
            // up and wired on a screen that is closing.
            return;
        }
        setLeftDefault();
        setText("个人动态");
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        nothingMessage = findViewById(R.id.nothing_message);
        adapter = new UserDynamicAdapter();
        // The refresh layout owns the adapter from here on, and rows reach it through
        // notifyDataSetChanged on the layout in initData.
        swipeRefreshLayout.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                MyFlow flowModel = adapter.getDataAtPosition(position);
                // apptype picks the target screen: 1 opens status details, 10 opens a work plan
                // and 2 opens a task; any other value does nothing.
                switch (flowModel.getApptype()){
                    case 1:
                        Intent intentSTATUS = new Intent();
                        intentSTATUS.setClass(UserDynamicActivity.this, StatusDetailsActivity.class);
                        intentSTATUS.putExtra("postid", flowModel.getId());
                        intentSTATUS.putExtra("postname", "消息");
                        intentSTATUS.putExtra("apptype", flowModel.getApptype());
                        String name = UserManager.getName(flowModel.getUser());
                        // A display name with a "<font" markup tail is cut before that tag, so
                        // "abc<font color=x>" is passed as "abc".
                        if(name.contains("<font")){
                            intentSTATUS.putExtra("name", name.substring(0, name.indexOf("<font")));
                        }else {
                            intentSTATUS.putExtra("name", name);
                        }
                        startActivity(intentSTATUS);
                        break;
                    case 10:
                        Intent workPlanIntent = new Intent(UserDynamicActivity.this, WorkPlanDetailActivity.class);
                        workPlanIntent.putExtra("id",flowModel.getId());
                        startActivity(workPlanIntent);
                        break;
                    case 2:
                        Intent intent=new Intent();
                        intent.setClass(UserDynamicActivity.this,TaskDetailActivity.class);
                        intent.putExtra("id",flowModel.getId());
                        // Task detail is opened for a result under request code 161.
                        startActivityForResult(intent,161);
                        break;
                }
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setRefreshAction(new MySwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                // Request parameters are the user id, a page size of 10 and a since_time cursor.
                Map<String,Object> mParamter = new HashMap<>();
                mParamter.put("user_id",userid);
                mParamter.put("count",10);
                if(adapter!=null&&CollectionUtils.isNotEmpty(adapter.getData())){
                    MyFlow myFlow = adapter.getDataAtPosition(0);
                    if(myFlow!=null){
                        // The cursor is the first row's last-reply time turned into a long and
                        // divided by 1000, so 1500000 from mDoubletoLong is sent as 1500.
                        mParamter.put("since_time",DateUtils.mDoubletoLong(myFlow.getLastreply())/1000);
                    }else {
                        mParamter.put("since_time",0);
                    }
                }else{
                    // With no rows yet, since_time is 0, which is what the first load sends.
                    mParamter.put("since_time",0);
                }
                NetworkLayerApi.requestUserDynamicUrl(mParamter, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The spinner is stopped before any branch, so it ends on data, empty and
                        // null responses alike.
                        swipeRefreshLayout.disMissRefreshAnimation();
                        if(response!=null&&response.size()>0) {
                            nothingMessage.setVisibility(View.GONE);
                            List<MyFlow> flowList = new ArrayList<>();
                            for (int i = 0; i < response.size(); i++) {
                                JSONObject flowObject = response.getJSONObject(i);
                                if (flowObject != null) {
                                    // Stays true unless a listed row has the same id as the parsed
                                    // flow.
                                    boolean isNocontint = true;
                                    MyFlow myFlow = FlowHelper.singleInfoWithDictionary(flowObject);
                                    // skip flows that are already shown
                                    if (adapter != null && CollectionUtils.isNotEmpty(adapter.getData())) {
                                        List<MyFlow> mData = adapter.getData();
                                        if (mData != null) {
                                            for (MyFlow myDataFlow : mData) {
                                                if (myDataFlow != null && myDataFlow.getId() == myFlow.getId()) {
                                                    isNocontint = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    if (isNocontint) {
                                        flowList.add(myFlow);
                                    }
                                }
                            }
                            // Only flows not already listed are handed over; if every flow was a
                            // duplicate, the empty list is still passed, with false where
                            // refreshMore passes true.
                            swipeRefreshLayout.notifyDataSetChanged(flowList,false);
                        }else{
                            // An empty or null response shows the empty message only when no
                            // rows are listed.
                            if (adapter == null || !CollectionUtils.isNotEmpty(adapter.getData())) {
                                nothingMessage.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.disMissRefreshAnimation();
                        // A network error shows the empty message even when rows are listed,
                        // unlike the empty-response branch above.
                        nothingMessage.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void refreshMore() {
                // Needs at least one listed row, since an empty adapter would give position -1
                // here.
                MyFlow flowModel = adapter.getDataAtPosition(adapter.getItemCount()-1);
                Map<String,Object> mParamter = new HashMap<>();
                mParamter.put("user_id",userid);
                mParamter.put("count",10);
                // max_time uses the same conversion as since_time, read from the last row instead
                // of the first.
                mParamter.put("max_time",DateUtils.mDoubletoLong(flowModel.getLastreply())/1000);
                NetworkLayerApi.requestUserDynamicUrl(mParamter, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        swipeRefreshLayout.disMissRefreshAnimation();
                        if(response!=null&&response.size()>0) {
                            if (response != null && response.size() > 0) {
                                List<MyFlow> flowList = new ArrayList<>();
                                for (int i = 0; i < response.size(); i++) {
                                    JSONObject flowObject = response.getJSONObject(i);
                                    if (flowObject != null) {
                                        MyFlow myFlow = FlowHelper.singleInfoWithDictionary(flowObject);
                                        // No duplicate check here, so every parsed flow is
                                        // appended.
                                        flowList.add(myFlow);
                                    }
                                }
                                swipeRefreshLayout.notifyDataSetChanged(flowList, true);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A load-more error only stops the spinner and leaves the empty message
                        // and rows as they are.
                        swipeRefreshLayout.disMissRefreshAnimation();
                    }
                });
            }
        },true);
    }
}
