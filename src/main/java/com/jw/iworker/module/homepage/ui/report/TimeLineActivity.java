/*
 * Base for paged list screens that load from the H5 list endpoint and leave parsing and display to
 * subclasses. onRefresh builds its request from every extra of the launching intent. Action 1
 * resets the list and sends since_time 0; any other action sends a max_time cursor from the
 * subclass when items are already loaded. The response array goes to parseData, after which the
 * adapter is notified and the refresh is marked complete. getNetParams instead builds a fixed set
 * of keys from a ReportTaskFlowParam under "params", and onRefresh does not use it.
 */
package com.jw.iworker.module.homepage.ui.report;

import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.hybrid.param.report.ReportTaskFlowParam;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract  class TimeLineActivity<T> extends BaseListActivity<T> {


    @Override
    protected int getActivityTag() {
        return R.integer.TimeLineActivity;
    }
    /**
     * 获取请求的参数
     *
     * @return 请求参数
     */
    public Map<String, Object> getNetParams() {
        Map<String, Object> param = new HashMap<String, Object>();
        // Copies each field of the ReportTaskFlowParam stored under "params" into the map; if the
        // intent has no extras, the map is returned empty.
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            ReportTaskFlowParam taskFlowParam = (ReportTaskFlowParam) getIntent().getSerializableExtra("params");
            param.put("child_key", taskFlowParam.getChild_key());
            param.put("company_id", taskFlowParam.getCompany_id());
            param.put("module_key", taskFlowParam.getModule_key());
            param.put("cycle_time", taskFlowParam.getCycle_time());
            param.put("report_item_key", taskFlowParam.getReport_item_key());
            param.put("report_key", taskFlowParam.getReport_key());
            param.put("to_key", taskFlowParam.getTo_key());
            param.put("to_type", taskFlowParam.getTo_type());
            param.put("to_user", taskFlowParam.getTo_user());

        }
        return param;
    }

    public Map<String, Object> findBundleNetParams() {
        Map<String, Object> param = new HashMap<String, Object>();
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            Bundle bundle=getIntent().getExtras();
            Set<String> keys=bundle.keySet();
            for (String key:keys){
                // Bundle.getString yields null for any extra that is not a String, so such keys
                // are sent with null values.
                param.put(key,bundle.getString(key));
            }
        }
        return param;
    }



    @Override
    public void onRefresh(final int action) {
        Map<String, Object> param = findBundleNetParams();
        // action 1: pull-down refresh, reload from the start
        if (action == 1) {
            // Clears the rows and notifies the adapter before the request, so old items disappear
            // while the first page loads.
            param.put("since_time",0);
            mListData.clear();
            notifyDataSetChanged();
        } else if (mListData.size() > 0) {
            param.put("max_time", getLastDataMaxTime());
        }
        NetworkLayerApi.h5PostList(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response != null) {
                    // An empty array shows the "no more data" toast and is still passed to
                    // parseData.
                    if(response.size()==0){
                        ToastUtils.showNoMoreListData();
                    }
                    parseData(response);
                }
                // Runs even when the response is null, so the refresh indicator always stops; the
                // error path also stops it but shows no message.
                notifyDataSetChanged();
                onRefreshCompleted();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRefreshCompleted();
            }
        });

    }
    /**
     * Supplies the value sent as max_time; it is called only when mListData is non-empty.
     */
    protected abstract String getLastDataMaxTime();
    /**
     * Receives every non-null response, including an empty one; the base class notifies the
     * adapter after it returns.
     */
    protected abstract void parseData(JSONArray response);
    @Override
    protected abstract BaseViewHolder onCreateItemViewHolder(ViewGroup parent);

    @Override
    protected abstract String getMiddleTitleText();
}
