/*
 * Shows expected-return bills related to customers, and can also serve as a picker. When launched
 * with a nonzero long "extra.param.obj.key", tapping an item returns that bill to the caller
 * instead of taking the inherited item action. initView sets billType to EXPECTED_RETURN before
 * super.initView runs, then copies its object key. initData reads the title, the optional date
 * filter and the picker flag, and wires a top-right button that opens a new-bill template. Each
 * page request sends the company id, paging, object key, an optional date_type and a fixed
 * relation_type of customer.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.allBill;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.flow.returnMoney.model.ParameterReturn;
import com.jw.iworker.module.ppc.ui.activity.CustomerRelationManageActivity;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ExpectedRListActivity extends ErpBillListActivity{

    /**
     * Optional date filter taken from the "SINGLE_DIRECTORY_type" extra; while it is null, no
     * date_type is sent.
     */
    private CustomerRelationManageActivity.DirectoryDate dateType;

    @Override
    public boolean getAddBtnShow() {
        return false;
    }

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
        if(intent.hasExtra("SINGLE_DIRECTORY_type")){
            dateType = (CustomerRelationManageActivity.DirectoryDate) intent.getSerializableExtra("SINGLE_DIRECTORY_type");
        }
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new-bill template for the same object key the list uses.
                ToolsHelper.jumpToolsNewTemplate(activity, billType.getObject_key());
            }
        });
    }

    @Override
    protected void getListData() {
        getDataForService(page);
    }

    @Override
    protected boolean onItemClickSelf(ToolsListBaseBean toolsListBaseBean) {
        // Picker mode needs both a non-null bean and a nonzero needToReplay; otherwise the
        // superclass handles the tap.
        if(toolsListBaseBean != null && needToReplay != 0l){
            String initialData = toolsListBaseBean.getInitial_data();
            // initial_data is parsed into an ErpFlowModel; a null result falls through to the
            // superclass.
            ErpFlowModel erpFlowModel = JSONObject.parseObject(initialData, ErpFlowModel.class);
            if(erpFlowModel != null){
                Intent it = new Intent();
                Parameter parameter = new Parameter();
                parameter.setId(erpFlowModel.getId());
                // The display name is the bill's amount turned into text by string concatenation.
                parameter.setName("" + erpFlowModel.getAmount());
                it.putExtra("extra.param.obj.key",parameter);
                // Converting the model to JSON and parsing it back as ParameterReturn copies the
                // fields whose names match. That copy is returned under
                // extra_intent_associated_string alongside the Parameter.
                JSONObject json = (JSONObject) JSONObject.toJSON(erpFlowModel);
                ParameterReturn parseObject = JSON.parseObject(json.toString(), ParameterReturn.class);
                it.putExtra("extra_intent_associated_string", parseObject);
                // RESULT_OK plus finish hands the pick back to the caller; returning true marks
                // the tap as handled.
                setResult(Activity.RESULT_OK, it);
                finish();
                return true;
            }
        }
        return super.onItemClickSelf(toolsListBaseBean);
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
        // date_type is only added when a date filter was supplied.
        if(dateType != null)
            params.put("date_type",dateType.getTime_type());
        // other_params travels as a JSON string, here {"relation_type":"customer"}.
        JSONObject otherParam = new JSONObject();
        otherParam.put("relation_type", "customer");
        params.put("other_params",otherParam.toJSONString());
        return params;
    }
}
