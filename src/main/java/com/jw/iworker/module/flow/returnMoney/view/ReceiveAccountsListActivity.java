/*
 * Shows the current company's receiving accounts as a single-choice list and hands the tapped
 * account back to the screen that opened it. Each refresh from the base list sends the stored
 * company id to the server. The reply is filtered to entries whose status_id is "1", and those are
 * appended to the inherited mListData. The inner holder reads that same list both to draw a row
 * and to pick the model on a tap. A tap puts the model in the result intent, sets RESULT_OK and
 * finishes, so callers start it for a result through newIntent.
 */
package com.jw.iworker.module.flow.returnMoney.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.flow.returnMoney.model.MoneyAccountModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveAccountsListActivity extends BaseListActivity<MoneyAccountModel> {
    /**
     * Request code offered to callers that start this screen for a result.
     */
    public static final int REQUEST_MONEY_ACCCOUNTS = 0x334;
    /**
     * Key of the extra under which the chosen MoneyAccountModel is returned as a Serializable.
     */
    public static final  String MONEY_ACCOUNTS_OBTAIN = "money_accounts_obtain";


    @Override
    protected int getActivityTag() {
        return R.integer.ReceiveAccountsListActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both paging and pull-to-refresh are switched off, so the list comes from a single fetch
        // of every account.
        enableLoadMore(false);
        enablePullToRefresh(false);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        setLeftDefault();
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Each row is a bare TextView with 16dp padding on all four sides, kept to one line with
        // an end ellipsis, so long account names are cut off rather than wrapped.
        TextView textView = new TextView(activity);
        int paddingH = getResources().getDimensionPixelSize(R.dimen.activity_16dp);
        textView.setPadding(paddingH,paddingH,paddingH,paddingH);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return new ReceiveAccountHolder(textView);
    }

    @Override
    protected String getMiddleTitleText() {
        return "收款账户";
    }

    @Override
    public void onRefresh(int paramInt) {
        // paramInt is ignored, and every refresh runs the same full fetch.
        getDateFromService();
    }

    private void getDateFromService(){
        Map<String, Object> params = getStringObjectMap();
        NetworkLayerApi.getReceivedAccounts(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonObject) {
                // Completion is signalled before parsing, so the loading state ends even when the
                // reply array is null.
                onRefreshCompleted();
                if(jsonObject != null){
                    List<MoneyAccountModel> myBaseAllList = new ArrayList<> ();
                    for (int i = 0;i < jsonObject.size(); i++) {
                        // Each element is serialized again and parsed into MoneyAccountModel, and
                        // only status_id "1" survives; for example, three items with status ids
                        // "1", "0" and "1" give two rows.
                        JSONObject jsonObject1 = jsonObject.getJSONObject(i);
                        MoneyAccountModel model = JSON.parseObject(jsonObject1.toJSONString(), MoneyAccountModel.class);
                        if ("1".equals(model.getStatus_id())){
                            myBaseAllList.add(model);
                        }
                    }
                    // If the filter leaves nothing, the list is left as it was and the status
                    // layout gets 1, while a network error sets 2 instead.
                    if(CollectionUtils.isNotEmpty(myBaseAllList)){
                        mListData.addAll(myBaseAllList);
                        notifyDataSetChanged();
                    }else{
                        mListStatusLayout.setStatus(1);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                onRefreshCompleted();
                mListStatusLayout.setStatus(2);
            }
        });
    }

    @Override
    protected int getListDataCount() {
        // Null-safe count that reports 0 while mListData is not yet created.
        return mListData != null ? mListData.size() : 0;
    }

    @NonNull
    private Map<String, Object> getStringObjectMap() {
        Map<String, Object> params = new HashMap<>();
        // The company id comes from preferences with a long default of 0, so a missing preference
        // sends 0.
        params.put("company_id", (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        return params;
    }


    /**
     * Non-static inner class, so it can read mListData and call setResult and finish on the
     * enclosing activity.
     */
    class ReceiveAccountHolder extends BaseViewHolder{
        TextView textView;
        public ReceiveAccountHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }

        @Override
        protected void onItemClick(View v, int position) {
            // The adapter position indexes mListData directly, so the list order must match what
            // is on screen.
            MoneyAccountModel accountsModel = mListData.get(position);
            Intent data =  new Intent();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable(MONEY_ACCOUNTS_OBTAIN, accountsModel);
            data.putExtras(mBundle);
            // The account travels in the bundle under MONEY_ACCOUNTS_OBTAIN, and finish hands
            // control back to the caller's result handler.
            setResult(Activity.RESULT_OK, data);
            finish();
        }

        @Override
        protected void onBindViewHolder(int position) {
            MoneyAccountModel accountsModel = mListData.get(position);
            textView.setText(accountsModel.getName());
        }
    }


    public static Intent newIntent(Context from){
        return new Intent(from,ReceiveAccountsListActivity.class);
    }
}
