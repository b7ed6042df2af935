/*
 * Shows the company's currencies in a single request, with pull-to-refresh and load-more turned
 * off. The tapped currency is returned as a Serializable extra under MONEY_SPECIES_OBTAIN. Rows
 * are bound from responseList instead of the base list data, so getListDataCount is overridden to
 * count that list. onRefresh only starts the fetch, and the fetch's callbacks fill responseList or
 * set an error or empty status.
 */
package com.jw.iworker.module.flow.returnMoney.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.flow.returnMoney.model.MoneySpeciesModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 币别选择
 */

public class MoneySpeciesListActivity extends BaseListActivity<MoneySpeciesModel> {

    public static final int REQUEST_MONEY_SPECIES = 810;
    public static final String MONEY_SPECIES_OBTAIN = "money_species_obtain";

    /**
     * Fetched currencies. This stays null until the first non-empty response, and a later response
     * replaces its contents rather than appending to them.
     */
    private ArrayList<MoneySpeciesModel> responseList;

    @Override
    protected int getActivityTag() {
        return R.integer.MoneySpeciesListActivity;
    }


    @Override
    protected void initView() {
        super.initView();
        // The list is loaded once in full, so paging and pull-down refresh are turned off.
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
        ContentRelativeLayout receiveAccountsLayout = new ContentRelativeLayout(this);
        receiveAccountsLayout.setVisibleBottomLine(false);
        return new MoneySpeciesHolder(receiveAccountsLayout);
    }

    /**
     * 标题
     */
    @Override
    protected String getMiddleTitleText() {
        return "币别";
    }

    @Override
    public void onRefresh(int action) {
        getDateFromService();
    }

    /**
     * 获取数据
     */
    private void getDateFromService() {
        final Map<String, Object> params = new HashMap<>();
        final long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        params.put("company_id", companyId);
        NetworkLayerApi.getMoneySpecies(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The refresh indicator is stopped on both success and error, before anything else
                // happens.
                onRefreshCompleted();
                // A null response changes nothing, not even the status layout.
                if (response != null) {
                    List<MoneySpeciesModel> myBaseAllList = JSON.parseArray(response.toJSONString(), MoneySpeciesModel.class);
                    if (CollectionUtils.isNotEmpty(myBaseAllList)) {
                        // Created on first use and cleared on later loads, so refreshing never
                        // duplicates rows.
                        if (responseList == null) {
                            responseList = new ArrayList<>();
                        } else {
                            responseList.clear();
                        }
                        responseList.addAll(myBaseAllList);
                        notifyDataSetChanged();
                    } else {
                        // An empty result only sets status 1; any rows from an earlier load stay
                        // in responseList.
                        mListStatusLayout.setStatus(1);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRefreshCompleted();
                // Errors set status 2 and keep any rows already shown.
                mListStatusLayout.setStatus(2);
            }
        });
    }

    /**
     * 获取子类列表数量
     */
    @Override
    protected int getListDataCount() {
        // The count comes from the same list that onBindViewHolder and onItemClick index, and is 0
        // before the first successful load.
        return responseList != null ? responseList.size() : 0;
    }

    /**
     * 列表item使用
     */
    class MoneySpeciesHolder extends BaseViewHolder {
        private ContentRelativeLayout moneySpecie;

        public MoneySpeciesHolder(View itemView) {
            super(itemView);
            moneySpecie = (ContentRelativeLayout) itemView;
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // adapterPosition indexes responseList directly, in the same order used when binding.
            MoneySpeciesModel specieModel = responseList.get(adapterPosition);
            Intent data = new Intent();
            Bundle mBundle = new Bundle();
            // putSerializable requires MoneySpeciesModel to be Serializable. The caller reads the
            // result back under the same key.
            mBundle.putSerializable(MONEY_SPECIES_OBTAIN, specieModel);
            data.putExtras(mBundle);
            setResult(RESULT_OK, data);
            finish();
        }

        /**
         * 数据处理 填充显示 列表会重用对象 显示时需要重置ui样式
         */
        @Override
        protected void onBindViewHolder(int position) {
            MoneySpeciesModel specieModel = responseList.get(position);
            // Each row shows only the currency name.
            moneySpecie.setLeftTextViewText(specieModel.getCurrency_name());
            moneySpecie.setShowArrow(false);
        }
    }

    public static Intent newIntent(Context context){
        return new Intent(context, MoneySpeciesListActivity.class);
    }

}
