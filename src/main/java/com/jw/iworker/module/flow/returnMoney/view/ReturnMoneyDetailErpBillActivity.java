/*
 * Pages through the documents linked to a return-money record, using the source_bill_data string
 * that the caller puts in the intent. onRefresh resets the page to 1 when it is passed 1, then
 * asks for ten rows of the current page. A non-empty reply advances the page and appends rows to
 * mListData, so later calls fetch the following page. On page 1, both the success path and the
 * error path clear the list first, so a refresh replaces the rows instead of adding to them. Rows
 * are drawn by ReturnMoneyErpBillHolder over an ItemChooseLayout that shares the same list.
 */
package com.jw.iworker.module.flow.returnMoney.view;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.flow.returnMoney.view.adpter.ReturnMoneyErpBillHolder;
import com.jw.iworker.module.flow.returnMoney.view.adpter.ReturnMoneyErpBillModel;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.ItemChooseLayout;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class ReturnMoneyDetailErpBillActivity extends BaseListActivity<ReturnMoneyErpBillModel> {

    /**
     * Raw string from the "source_bill_data" extra, sent unchanged as a request parameter; it is
     * null if the extra is absent.
     */
    private String sourceBiilData;
    /**
     * 1-based page for the next request, advanced only after a reply that contains rows.
     */
    private int page = 1;

    @Override
    protected int getActivityTag() {
        return R.integer.ReturnMoneyDetailErpBillActivity;
    }

    @Override
    protected void initData() {
        super.initData();
        sourceBiilData = getIntent().getStringExtra("source_bill_data");
    }

    @Override
    protected String getMiddleTitleText() {
        return "关联单据";
    }

    @Override
    public void onRefresh(int paramInt) {
        // A value of 1 restarts from the first page, and any other value continues from the
        // current page.
        if(paramInt == 1){
            page = 1;
        }
        getDataForNet();
    }

    private void getDataForNet(){
        long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        HashMap<String, Object> mSendParam = new HashMap<>();
        mSendParam.put("company_id", companyId);
        mSendParam.put("page",page);
        mSendParam.put("rows",10);
        mSendParam.put("source_bill_data",sourceBiilData);
        NetworkLayerApi.getDetailByBacksection(mSendParam, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                // The list is cleared in the callback rather than before the request, so the old
                // rows stay visible until the first page arrives.
                if(page == 1){
                    mListData.clear();
                }
                onRefreshCompleted();
                if(jsonArray != null && jsonArray.size() > 0){
                    // Example: page 2 returns 10 rows, so the next call asks for page 3; an empty
                    // reply leaves the page unchanged, so the next call asks for the same page
                    // again.
                    page ++;
                    List<ReturnMoneyErpBillModel> erpFlowModels =
                            JSON.parseArray(jsonArray.toJSONString(), ReturnMoneyErpBillModel.class);
                    mListData.addAll(erpFlowModels);
                }
                notifyDataSetChanged();
                // The empty or content state is judged from the whole merged list, not just from
                // this reply.
                mListStatusLayout.checkListDataSetStatus(mListData,1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed first-page load empties the list so that stale rows do not remain,
                // while a failure on a later page keeps the rows already loaded.
                if(page == 1){
                    mListData.clear();
                    notifyDataSetChanged();
                }
                onRefreshCompleted();
                ToastUtils.showNetErrorToast();
                mListStatusLayout.checkListDataIsException(volleyError,mListData);
            }
        });
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        ItemChooseLayout itemChooseLayout = new ItemChooseLayout(activity, R.layout.erp_order_list_item,false);
        // The holder receives the mListData reference itself, so it sees the rows added later.
        return new ReturnMoneyErpBillHolder(activity,itemChooseLayout,mListData);
    }
}
