/*
 * Contract picker built on the shared bill list. It fixes the bill type to contract before the
 * base view setup runs. initData reads the launching intent: an optional return key, an optional
 * relation model and an optional date filter. getListData always pages through the relation-list
 * endpoint with the query from getParam. When the return key is nonzero, tapping a row sends the
 * chosen contract back to the caller instead of using the base behaviour. The top-right button
 * opens a new-contract template prefilled from the relation model, and a RESULT_OK coming back
 * reloads the list from page 1.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.allBill;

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
import com.jw.iworker.module.ppc.contract.model.BillListTypeModel;
import com.jw.iworker.module.ppc.ui.activity.CustomerRelationManageActivity;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 功能：合同选择
 *
 */
public class ContractListActivity extends ErpBillListActivity {
    /**
     * Intent extra key for the BillListTypeModel that both narrows the query and prefills new
     * templates.
     */
    public static String TYPE_CONTRACT = "type_contract";
    /**
     * Zero when the caller passes no "extra.param.obj.key" extra, which keeps browse mode; any
     * nonzero value turns row taps into pick-and-return.
     */
    private long needToReplay;
    private BillListTypeModel typeModel;
    private CustomerRelationManageActivity.DirectoryDate dateType;

    @Override
    protected int getActivityTag() {
        return R.integer.ContactsListActivity;
    }

    @Override
    protected void initView() {
        // This is set before super.initView so the base class starts with the contract type. The
        // base may still replace it from the ERP_BILL_TYPE extra, which is why objectKey is read
        // back from billType afterwards.
        billType = ErpCommonEnum.BillType.BILL_CONTRACT;
        super.initView();
        objectKey = billType.getObject_key();
    }

    @Override
    public boolean getAddBtnShow() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // getLongExtra returns 0 when the extra is absent, so a missing key means browse mode.
        needToReplay = intent.getLongExtra("extra.param.obj.key", 0);
        typeModel = (BillListTypeModel) intent.getSerializableExtra(TYPE_CONTRACT);
        if(intent.hasExtra("SINGLE_DIRECTORY_type")){
            dateType = (CustomerRelationManageActivity.DirectoryDate) intent.getSerializableExtra("SINGLE_DIRECTORY_type");
        }
        String title = intent.getStringExtra(TITLE);
        // A missing or blank title falls back to the crm_contract string and replaces any title
        // the base class set earlier.
        if(!StringUtils.isNotBlank(title)){
            title = getString(R.string.crm_contract);
        }
        setText(title);
        setLeftDefault();
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The template opens for the current bill type. With a relation model, its id and
                // name go into a JSON string under keys chosen by its type. For example, PROJECT
                // with id 7 and name "A" gives {"project_id":7,"project_name":"A"}, and any other
                // type gives "{}".
                Intent intent = ToolsHelper.getToolsNewTemplateIntent(activity,billType.getObject_key());
                if(typeModel!=null){
                    BillListTypeModel.LIST_TYPE type = typeModel.getType();
                    long id = typeModel.getId();
                    String name = typeModel.getName();
                    JSONObject other_object = new JSONObject();
                    switch (type) {
                        case CONTRACT:
                            other_object.put("contract_id",id);
                            other_object.put("contract_bill_no",name);
                            break;
                        case PROJECT:
                            other_object.put("project_id",id);
                            other_object.put("project_name",name);
                            break;
                        case BUSINESS:
                            other_object.put("business_id",id);
                            other_object.put("business_name",name);
                            break;
                        case CUSTOMER:
                            other_object.put("customer_id",id);
                            other_object.put("customer_name",name);
                            break;
                        default:
                            break;
                    }
                    intent.putExtra("template_other_param",other_object.toString());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void getListData() {
        // The contract list always uses the relation endpoint, whatever the base isRelation flag
        // says.
        getDataForService(page);
    }

    @Override
    protected boolean onItemClickSelf(final ToolsListBaseBean toolsListBaseBean) {
        // Pick mode needs both a row and a nonzero return key; otherwise the tap goes to the base
        // handling.
        if (toolsListBaseBean != null && needToReplay!=0) {
            String initialData = toolsListBaseBean.getInitial_data();
            // The row's initial_data is parsed into a model. The result carries a Parameter (id
            // plus bill number) under the caller's key, and a ParameterReturn built by
            // re-serialising the model so fields with matching names are copied. Returning true
            // marks the tap as handled.
            final ErpFlowModel erpFlowModel = JSONObject.parseObject(initialData, ErpFlowModel.class);
            if (erpFlowModel != null) {
                Intent it = new Intent();
                Parameter parameter = new Parameter();
                parameter.setId(erpFlowModel.getId());
                parameter.setName(erpFlowModel.getBill_no());
                it.putExtra("extra.param.obj.key",parameter);
                JSONObject jsonObject = (JSONObject)JSONObject.toJSON(erpFlowModel);
                ParameterReturn build = JSON.parseObject(jsonObject.toString(), ParameterReturn.class);
                it.putExtra(INTENT_ASSOCIATED_STRING, build);
                setResult(RESULT_OK, it);
                finish();
                return true;
            }

        }
        return super.onItemClickSelf(toolsListBaseBean);
    }


    public void getDataForService(final int pageName) {
        NetworkLayerApi.getHandlerSelectRelationList(getParam(pageName), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray objects) {
                showBillToolsData(objects);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorNet(volleyError);
            }
        });
    }

    /**
     * The page number becomes start_index, with a fixed page size of 10. other_params is a JSON
     * string: either the relation model's parameter name mapped to its id, or
     * {"relation_type":"customer"} when no model was passed. date_type is added only when a date
     * filter arrived.
     */
    private Map<String, Object> getParam(int pageName) {
        // The company id is read from preferences and is 0 when it was never stored.
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("company_id", company_id);
        param.put("start_index", pageName);
        param.put("page_size", 10);
        param.put("object_key", billType.getObject_key());
        JSONObject other_params = new JSONObject();
        if(typeModel!=null){
            other_params.put(typeModel.getType().getParam(),typeModel.getId());
            param.put("other_params", other_params.toJSONString());
        }else {
            other_params.put("relation_type","customer");
            param.put("other_params", other_params.toJSONString());
        }
        if(dateType!=null){
            param.put("date_type", dateType.getTime_type());
        }
        return param;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, such as a contract created from the template screen, reloads from the
        // first page.
        if(resultCode == RESULT_OK){
            onRefresh(1);
        }
    }
}
