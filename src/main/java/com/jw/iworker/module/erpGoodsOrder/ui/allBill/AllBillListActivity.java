/*
 * Shows a paged list of bills fetched from the relation-list endpoint, using the paging fields and
 * list views inherited from the shared list screen. initView reads the launching intent's title,
 * object key and optional filter map. Each getListData call then sends the object key and filters
 * with the current page as start_index and a page size of 10. A non-empty response is appended and
 * advances page. An empty one leaves page unchanged, so the next call asks for the same page
 * again.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.allBill;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsListModel;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.publicModule.statusAction.invoke.BillDetailAction;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllBillListActivity extends ToolsListActivity {
    public static final String HASH_MAP_PARAM = "hash_map_param";
    private String object_key;
    private HashMap mParam;

    @Override
    protected int getActivityTag() {
        return R.integer.ErpBillListActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // The title extra is optional; without it the inherited title text stays.
        if(intent.hasExtra("title")) {
            setText(getIntent().getStringExtra("title"));
        }
        if (intent.hasExtra(BillDetailAction.OBJECT_KEY)) {
            object_key = getIntent().getStringExtra(BillDetailAction.OBJECT_KEY);
        }
        if(intent.hasExtra(HASH_MAP_PARAM)){
            mParam = (HashMap) intent.getSerializableExtra(HASH_MAP_PARAM);
        }
    }

    /**
     * Builds the launch intent without a title extra. A null map leaves mParam null in initView,
     * so only the base parameters are sent.
     */
    public static Intent jumpAllBillListActivity(Context activity, String object_key,HashMap map) {
        Intent intent = new Intent(activity, AllBillListActivity.class);
        intent.putExtra(BillDetailAction.OBJECT_KEY, object_key);
        intent.putExtra(HASH_MAP_PARAM,map);
        return intent;
    }

    @Override
    protected void getListData() {
        getDataForService(page);
    }

    private void getDataForService(final int pageName) {
        // The company id comes from stored preferences and is 0 when it was never saved.
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String,Object> param = new HashMap<>();
        param.put("company_id", company_id);
        param.put("start_index", pageName);
        param.put("page_size", 10);
        param.put("object_key", object_key);
        // Filters are added after the base keys, so a filter with the same key wins. For example,
        // {"page_size": 20} sends 20 instead of 10.
        if(mParam != null && mParam.size() > 0){
            param.putAll(mParam);
        }
        NetworkLayerApi.getHandlerSelectRelationList(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray array) {
                List<String> beanFields = new ArrayList<String>();
                List<ToolsListBaseBean> toolsListBaseBeen = ToolsListModel.getInstance().parseToolsListData(array, beanFields);
                if (CollectionUtils.isNotEmpty(toolsListBaseBeen)) {
                    mListData.addAll(toolsListBaseBeen);
                    // page only moves forward when rows arrived, which keeps a retry on the same
                    // page after an empty answer.
                    page++;
                }
                notifyDataSetChanged();
                mListStatusLayout.checkListDataSetStatus(mListData, 1);
                // The no-more-data toast appears only when earlier rows exist and this page came
                // back empty. An empty first load shows no toast.
                if(CollectionUtils.isNotEmpty(mListData) && CollectionUtils.isEmpty(toolsListBaseBeen)){
                    toast(IworkerApplication.getContext().getString(R.string.cashier_toast_no_more_data));
                }
                onRefreshCompleted();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure the refresh indicator is stopped before the status layout is told
                // about the error, and already loaded rows are passed along with it.
                ToastUtils.showShort(volleyError.getMessage());
                onRefreshCompleted();
                mListStatusLayout.checkListDataIsException(volleyError,mListData);
            }
        });
    }

}
