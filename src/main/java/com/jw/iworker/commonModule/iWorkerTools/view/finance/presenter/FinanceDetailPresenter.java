/*
 * Loads accounts-receivable and accounts-payable period ranges for the current company and turns a
 * title view into a drop-down that passes the chosen period back to the screen, and forwards three
 * summary and amount requests. Both period loaders write the same list field, so whichever
 * response lands last decides what both menus offer. Every request shares one error listener that
 * only shows a network-error toast.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.finance.presenter;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.finance.ArPeriodRangeModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinanceDetailPresenter {

    /**
     * Holds the last non-empty parsed period list for both loaders; an empty or null response
     * never clears it.
     */
    private List<ArPeriodRangeModel> arPeriodRangeModels;
    /**
     * Shared by every request below, so any failure only shows the toast and passes nothing to the
     * caller.
     */
    private Response.ErrorListener errorListener=new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtils.showNetErrorToast();
        }
    };

    /**
     * The company id comes from preferences with 0 as the fallback when none is stored; the
     * response is parsed into the shared field before the view is changed.
     */
    public void getArPeriodRange(final BaseActivity detailActivity, final TextView topRightTitleText) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        NetworkLayerApi.getArPeriodRange(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // An empty response skips parsing, leaving any earlier list in place.
                if(CollectionUtils.isNotEmpty(response)){
                    arPeriodRangeModels= JSONArray.parseArray(response.toJSONString(),ArPeriodRangeModel.class);
                }
                // Tests the field rather than the response, so a list left by an earlier call
                // still enables the menu.
                if(CollectionUtils.isNotEmpty(arPeriodRangeModels)) {
                    topRightTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_jw_arrowdown_nor, 0);
                    // The 4dp gap is converted to pixels for the current screen density.
                    topRightTitleText.setCompoundDrawablePadding(ViewUtils.dip2px(4));
                    topRightTitleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PromptManager.showCustomMessage(detailActivity, arPeriodRangeModels, new PromptManager.PopMenuCallback() {
                                @Override
                                public void onPopMenuItemClick(List list,int position) {
                                    // Reads the field at pick time, so the chosen position indexes
                                    // whatever list the field holds then.
                                    ArPeriodRangeModel periodRangeModel=arPeriodRangeModels.get(position);
                                    detailActivity.refresh(periodRangeModel);
                                }
                            });
                        }
                    });
                }

            }
        },errorListener);
    }

    /**
     * Works like getArPeriodRange against the payable endpoint, except that it sets no drawable
     * padding.
     */
    public void getApPeriodRange(final BaseActivity detailActivity, final TextView topRightTitleText) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        NetworkLayerApi.getApPeriodRange(param, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                if(CollectionUtils.isNotEmpty(response)){
                    arPeriodRangeModels= JSONArray.parseArray(response.toJSONString(),ArPeriodRangeModel.class);
                }
                if(CollectionUtils.isNotEmpty(arPeriodRangeModels)) {
                    topRightTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_jw_arrowdown_nor, 0);
                    topRightTitleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PromptManager.showCustomMessage(detailActivity, arPeriodRangeModels, new PromptManager.PopMenuCallback() {
                                @Override
                                public void onPopMenuItemClick(List list, int position) {
                                    ArPeriodRangeModel periodRangeModel=arPeriodRangeModels.get(position);
                                    detailActivity.refresh(periodRangeModel);
                                }
                            });
                        }
                    });
                }

            }
        },errorListener);
    }

    /**
     * The caller's listener receives the JSON summary; failures go to the shared toast.
     */
    public void getCustomerBalanceListHeader(Map<String, Object> paramSum, Response.Listener<JSONObject> listener) {

        NetworkLayerApi.getHandlerSelectListSum(paramSum, listener, errorListener);
    }

    /**
     * Same pattern: caller-built params, caller's success listener, shared error handling.
     */
    public void getCustomerReceiveAmount(HashMap<String, Object> paramReceiveAmount, Response.Listener<JSONObject> listener) {
        NetworkLayerApi.getCustomerReceiveAmount(paramReceiveAmount, listener, errorListener);
    }

    public void getSupplierPayAmount(HashMap<String, Object> paramReceiveAmount, Response.Listener<JSONObject> listener) {
        NetworkLayerApi.getSupplierPayAmount(paramReceiveAmount, listener, errorListener);
    }
}
