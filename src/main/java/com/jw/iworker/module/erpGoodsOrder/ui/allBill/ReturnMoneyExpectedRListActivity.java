/*
 * Lists expected-return bills through getHandlerSelectList, filtered only by company and object
 * key. It acts as a picker when launched with a nonzero "extra.param.obj.key": tapping an item
 * returns it to the caller, with the amount as its display name. initView sets billType to
 * EXPECTED_RETURN before super.initView and copies its object key afterwards. initData sets the
 * title and the picker flag. Unlike ExpectedRListActivity, it does not override getAddBtnShow.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.allBill;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.flow.returnMoney.model.ParameterReturn;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ReturnMoneyExpectedRListActivity extends ErpBillListActivity{

    @Override
    protected int getActivityTag() {
        return R.integer.ExpectedRListActivity;
    }

    @Override
    protected void initView() {
        billType = ErpCommonEnum.BillType.EXPECTED_RETURN;
        super.initView();
        objectKey = billType.getObject_key();
    }

    /**
     * Nonzero means the screen was opened to pick a bill; it defaults to 0 when the extra is
     * absent.
     */
    private long needToReplay;
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        needToReplay = intent.getLongExtra("extra.param.obj.key",0);
        String title = intent.getStringExtra("title");
        // A missing or blank title falls back to the expected-return-money string.
        if (!StringUtils.isNotBlank(title)) title = getString(R.string.expected_return_money);
        setText(title);

        setLeftDefault();
    }

    @Override
    protected boolean onItemClickSelf(ToolsListBaseBean toolsListBaseBean) {
        // Picker mode needs a non-null bean and a nonzero needToReplay; otherwise the superclass
        // handles the tap.
        if(toolsListBaseBean != null && needToReplay != 0l){
            String initialData = toolsListBaseBean.getInitial_data();
            ErpFlowModel erpFlowModel = JSONObject.parseObject(initialData, ErpFlowModel.class);
            if(erpFlowModel != null){
                Intent it = new Intent();
                Parameter parameter = new Parameter();
                parameter.setId(erpFlowModel.getId());
                // The display name is the amount turned into text by string concatenation.
                parameter.setName("" + erpFlowModel.getAmount());
                it.putExtra("extra.param.obj.key",parameter);
                JSONObject json = (JSONObject) JSONObject.toJSON(erpFlowModel);
                // The JSON round trip copies the fields whose names match into a ParameterReturn
                // for the caller.
                ParameterReturn parseObject = JSON.parseObject(json.toString(), ParameterReturn.class);
                it.putExtra("extra_intent_associated_string", parseObject);
                setResult(Activity.RESULT_OK, it);
                finish();
                return true;
            }
        }
        // Reached outside picker mode, or when initial_data parses to null.
        return super.onItemClickSelf(toolsListBaseBean);
    }

    @Override
    protected void getListData() {
        getDataForService(page);
    }

    public void getDataForService(int pageName){
        NetworkLayerApi.getHandlerSelectList(getParam(pageName), new Response.Listener<JSONArray>() {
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

    /**
     * Unlike ExpectedRListActivity, this request sends no other_params and no date_type.
     */
    private Map<String, Object> getParam(int pageName) {
        long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id",0L);

        Map<String , Object> params = new HashMap<>();
        params.put("company_id",companyId);
        params.put("start_index",pageName);
        params.put("page_size", 10);
        params.put("object_key",billType.getObject_key());
        return params;
    }
}
