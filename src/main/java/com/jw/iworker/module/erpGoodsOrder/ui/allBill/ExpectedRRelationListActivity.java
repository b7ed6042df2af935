/*
 * Lists expected-return bills tied to one customer, business, project or contract, passed in as a
 * BillListTypeModel. initIntent turns that model into extraParam, an id/name pair keyed by the
 * relation kind. The same object filters every page request as other_params and is handed to the
 * new-bill template opened from the top-right button as template_other_param. When no model is
 * supplied, requests fall back to relation_type customer.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.allBill;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.ppc.contract.model.BillListTypeModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ExpectedRRelationListActivity extends ErpBillListActivity{

    @Override
    protected int getActivityTag() {
        return R.integer.ExpectedRListActivity;
    }

    /**
     * Filled by initIntent; an empty object means no relation was supplied.
     */
    private JSONObject extraParam = new JSONObject();
    /**
     * Despite the key name, this carries a BillListTypeModel of any of the handled kinds.
     */
    public static final String EXTRA_PARAM_CONTRACT_TYPE = "extra_param_customer";
    private BillListTypeModel typeModel;

    /**
     * No title is put here, so the screen shows the default expected-return title unless the
     * caller adds a "title" extra.
     */
    public static Intent getExpectedRIntent(Activity activity, long bill_id,BillListTypeModel typeModel){
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PARAM_CONTRACT_TYPE, typeModel);
        intent.putExtra("bill_id", bill_id);
        intent.setClass(activity, ExpectedRRelationListActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        // billType must be set before super.initView; objectKey is copied from it afterwards.
        billType = ErpCommonEnum.BillType.EXPECTED_RETURN;
        super.initView();
        objectKey = billType.getObject_key();
        initIntent();
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ToolsHelper.getToolsNewTemplateIntent(activity, billType.getObject_key());
                // Only a non-empty extraParam is sent to the template, as a JSON string of a fresh
                // copy.
                if(CollectionUtils.isNotEmpty(extraParam)){
                    intent.putExtra("template_other_param", new JSONObject(extraParam).toString());
                }
                ExpectedRRelationListActivity.this.startActivity(intent);
            }
        });
    }

    private void initIntent(){
        Intent i = getIntent();
        if(i.hasExtra(EXTRA_PARAM_CONTRACT_TYPE)){
            typeModel = (BillListTypeModel) i.getSerializableExtra(EXTRA_PARAM_CONTRACT_TYPE);
            // Clearing first leaves exactly one relation's keys in the object.
            extraParam.clear();
            // Trace: a CUSTOMER model with id 8 and name "A" gives
            // {"customer_id":8,"customer_name":"A"}. CONTRACT stores its name under
            // contract_bill_no. A type not listed here leaves extraParam empty.
            switch (typeModel.getType()){
                case CUSTOMER:
                    extraParam.put("customer_id", typeModel.getId());
                    extraParam.put("customer_name", typeModel.getName());
                    break;
                case BUSINESS:
                    extraParam.put("business_id", typeModel.getId());
                    extraParam.put("business_name", typeModel.getName());
                    break;
                case PROJECT:
                    extraParam.put("project_id", typeModel.getId());
                    extraParam.put("project_name", typeModel.getName());
                    break;
                case CONTRACT:
                    extraParam.put("contract_id", typeModel.getId());
                    extraParam.put("contract_bill_no", typeModel.getName());
                    break;
            }
        }
        String title = i.getStringExtra("title");
        // A missing or blank title falls back to the expected-return-money string.
        if (!StringUtils.isNotBlank(title)) title = getString(R.string.expected_return_money);
        setText(title);
    }

    @Override
    protected void getListData() {
        getDataForService(page);
    }

    public void getDataForService(int pageName){
        NetworkLayerApi.getHandlerSelectRelationList(getParam(pageName), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                showBillToolsData(jsonArray);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorNet(error);
            }
        });
    }

    private Map<String, Object> getParam(int pageName) {
        long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id",0L);
        Map<String , Object> params = new HashMap<>();
        params.put("company_id",companyId);
        params.put("start_index",pageName);
        params.put("page_size", 10);
        params.put("object_key",billType.getObject_key());
        // A relation pair, when present, replaces the default relation_type customer filter.
        if(extraParam.size() > 0){
            params.put("other_params",extraParam.toJSONString());
        }else{
            JSONObject otherParam = new JSONObject();
            otherParam.put("relation_type", "customer");
            params.put("other_params",otherParam.toJSONString());
        }
        return params;
    }
}
