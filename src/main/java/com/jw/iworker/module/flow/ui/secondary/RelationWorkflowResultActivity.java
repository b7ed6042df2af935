/*
 * Lists the workflows related to one application record. initData reads the record id, flow type,
 * app type and title from the intent and maps the app type to one of five relation-list endpoints.
 * It fetches only when the id is non-zero and an endpoint was chosen. The response array becomes
 * MyFlow rows through FlowHelper, which are shown with the shared FlowViewHolder. The status
 * layout then shows the empty, filled or error state.
 */
package com.jw.iworker.module.flow.ui.secondary;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.FlowViewHolder;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.HashMap;

/**
 * 关联审批流显示结果界面
 */

public class RelationWorkflowResultActivity extends BaseListActivity<MyFlow>{
    /**
     * 0 (the value when the extra is missing) means no record, and no request is made.
     */
    private long postId;//申请记录Id
    private String urlRequest;//接口名称
    /**
     * Sent unchanged as the "type" request parameter; it is null when the intent has no
     * "flow_type" extra.
     */
    private String flowType;//审批流类型
    @Override
    protected int getActivityTag() {
        return R.integer.RelationWorkflowResultActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        enableLoadMore(false);
        enablePullToRefresh(false);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent=getIntent();
        postId=intent.getLongExtra("post_id",0);
        flowType=intent.getStringExtra("flow_type");
        int mAppType=intent.getIntExtra("app_type",0);//按申请类型选择不同接口
        setText(intent.getStringExtra("title_name"));
        // Reset before the switch so that an unmapped app type leaves it blank.
        urlRequest="";
        // App types 7, 12, 11, 3 and 14 each select their own endpoint. Any other value leaves
        // urlRequest blank, so the guard below skips the request and the list stays empty.
        switch (mAppType){
            case 7://请假申请
                urlRequest="leave/relation_workflows_list.json";
                break;
            case 12:
                urlRequest="back/relation_workflows_list.json";//回款申请
                break;
            case 11:
                urlRequest="workflow/relation_workflows_list.json";
                break;
            case 3://报销
                urlRequest="expenses/relation_workflows_list.json";
                break;
            case 14://费用申请
                urlRequest="feeapply/relation_workflows_list.json";
                break;
            default:
                break;
        }
        if(postId!=0&& StringUtils.isNotBlank(urlRequest)){
            getNetworkData();
        }
    }
    private void getNetworkData(){
        HashMap<String,Object> params=new HashMap<>();
        // Company id stored in preferences, with 0 when none is saved.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        params.put("post_id",postId);
        params.put("type",flowType);

        NetworkLayerApi.getRelationWorkFlowsList(urlRequest, params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Entries that are not JSON objects are skipped. Each remaining one is converted
                // to a MyFlow and appended in response order.
                if(CollectionUtils.isNotEmpty(response)){
                    for(int i=0;i<response.size();i++){
                        JSONObject mPostJson=response.getJSONObject(i);
                        if(mPostJson!=null){
                            MyFlow flow= FlowHelper.singleInfoWithDictionary(mPostJson);
                            mListData.add(flow);
                        }
                    }
                }
               // Runs even for an empty response, so the refresh indicator stops and the status
               // layout can show its empty state.
               notifyDataSetChanged();
                onRefreshCompleted();
                mListStatusLayout.checkListDataSetStatus(mListData,1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the status layout picks its message from the error and from whatever
                // rows the list already holds.
                onRefreshCompleted();
                mListStatusLayout.checkListDataIsException(error,mListData);
            }
        });
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view= View.inflate(this,R.layout.act_flow_item_layout,null);
        // The holder receives the same mListData list, so it sees rows added later by the network
        // callback.
        return new FlowViewHolder(this,view,mListData);
    }

    @Override
    protected String getMiddleTitleText() {
        return "关联";
    }

    @Override
    public void onRefresh(int action) {
        // Pull-to-refresh is off and rows arrive only from the request in initData, so refreshing
        // just redraws the current list.
        onRefreshCompleted();
        notifyDataSetChanged();
    }

}
