/*
 * Builds and sends the sales return bill, and holds the store pay state that the activity reads
 * and writes. getStorePaySettingForNet stores the fetched store pay setting and adopts its record
 * type. sendBillToNet collects the form results, serializes them through initSaveResultData and
 * posts them. The save data is a JSON array of goods rows followed by one header object. The
 * header is changed in one of two cases: an only-save bill with chosen pay methods gets pay
 * details and the actual pay amount, and a cashier bill with no source bill number becomes a cash
 * refund.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.saleBackBill;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.ReturnResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.ToolsBullAuditLayout;
import com.jw.iworker.commonModule.form.view.ToolsBusinessFlowNodeLayout;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.NewTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsNewTemplateInterface;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.payManager.PayManagerUtil;
import com.jw.iworker.util.payManager.bean.PayConfig;
import com.jw.iworker.util.payManager.bean.StorePaySettingInfo;
import com.jw.iworker.util.payManager.payInterface.IPayCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售退货单主页面创建条目
 *
 */
public class ErpCreateSaleBackBillPresenter extends NewTemplatePresenter{

    /**
     * storePaySettingInfo stays null until a fetch succeeds. recordTypeId is set both from the
     * activity's event header and from fetched settings. recordModePayInfo starts empty and is
     * replaced with the methods chosen in payment selection; only a non-empty list adds pay fields
     * to the header.
     */
    private StorePaySettingInfo storePaySettingInfo;//门店支付配置model
    private Integer recordTypeId;//票据类型
    private List<PayConfig> recordModePayInfo = new ArrayList<>();//仅记账支付配置

    public ErpCreateSaleBackBillPresenter(ToolsNewTemplateInterface view, IWorkerTemplateManager model) {
        super(view,model);
    }

    @Override
    public void initData() {
        super.initData();
    }


    /**
     * 网络提交动作
     */
    @Override
    public void sendBillToNet(Object templateLayout, ToolsBusinessFlowNodeLayout appointLayout, ToolsBullAuditLayout toolsBullAuditLayout) {
        // Nothing is sent unless the layout is a TemplateLayout and an appoint layout is present.
        // template_id and executor are only included when the template id is positive, and
        // audit_user only when the audit layout returns users.
        if(templateLayout != null && appointLayout != null && (templateLayout instanceof TemplateLayout)){
            TemplateLayout templateItem = (TemplateLayout) templateLayout;
            ReturnResultModel returnResultModel = templateItem.getReturnResultModel();
            if(returnResultModel != null){
                List<BackResultModel> backResultModels = returnResultModel.getData();
                if (backResultModels != null) {
                    Map<String, Object> sendParam = new HashMap<>();
                    sendParam.put("company_id",
                            (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
                    sendParam.put("object_key", mTemplateBean.getObject_key());
                    sendParam.put("save_data", initSaveResultData(backResultModels));
                    sendParam.put("view_key", mTemplateBean.getView_key());
                    if(mTemplateBean.getTemplate_id() > 0){
                        sendParam.put("template_id",mTemplateBean.getTemplate_id());
                        sendParam.put("executor", appointLayout.getNodeData());
                    }
                    JSONArray userArray = toolsBullAuditLayout.getSendAuditUser();
                    if(userArray != null){
                        sendParam.put("audit_user",userArray);
                    }
                    // The loading dialog is hidden in both the success and the error callback.
                    V.showLoadDialog("提交中...");
                    M.sendToolsBillToNet(sendParam, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            V.networkSuccessfully(response);
                            V.hideLoadDialog();

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            V.networkFailure();
                            ToastUtils.showNetErrorToast();
                            V.hideLoadDialog();

                        }
                    });
                }
            }
        }
    }

    /***
     * 数据源处理
     */
    private String initSaveResultData(List<BackResultModel> backResultModels) {
        // Every result with a non-null value is used. Input type 65 values are parsed as JSON
        // objects and added as goods rows. Other values go into the header as strings, and only
        // when they have a field name and the structure "header"; all others are dropped. Example:
        // two goods rows plus the header fields give
        // [row1,row2,{"structure":"header","data":{...}}], with the header always last.
        int size = backResultModels.size();
        JSONArray rentArray = new JSONArray();
        JSONObject templateBean = new JSONObject();
        templateBean.put("structure", "header");
        JSONObject headerObject = new JSONObject();
        for (int i = 0; i < size; i++) {
            BackResultModel backResultModel = backResultModels.get(i);
            String value = backResultModel.getValues();
            if (value != null) {
                if (backResultModel.getInput_type() == 65) {
                    rentArray.add(JSONObject.parseObject(value));
                } else {
                    String dbFieldName = backResultModel.getDb_field_name();
                    if (!StringUtils.isBlank(dbFieldName)) {
                        String structure = backResultModel.getStructure();
                        if (StringUtils.isNotBlank(structure) && structure.equals("header")) {
                            headerObject.put(dbFieldName, value);
                        }
                    }
                }
            }
        }
        //仅记账且已选择支付方式
        if(recordTypeId != null && recordTypeId == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE && CollectionUtils.isNotEmpty(recordModePayInfo)){
            // discount_total_amt is stored as a string and read back as a double. PayManagerUtil
            // builds pay_detail_json and the actual pay amount from the chosen methods. Both
            // amount fields are then replaced by that pay amount before the pay type fields are
            // set.
            Double totalAmount = headerObject.getDouble("discount_total_amt");
            headerObject.put("record_type_id", StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE);
            headerObject.put("pay_detail_json", PayManagerUtil.getPayDetailJsonParamsStr(recordModePayInfo, totalAmount));
            //金额处理，以实际收款金额为准
            double payAmount = PayManagerUtil.getPayAmountJsonParamsStr(recordModePayInfo, totalAmount);
            headerObject.put("bill_amount", payAmount);
            headerObject.put("discount_total_amt", payAmount);
            otherPayParamsHandle(recordModePayInfo, headerObject);//支付方式处理
        }
        //收银机，源单编号为空的处理
        String sourceBillNo = "";
        if(headerObject.containsKey("source_bill_no")){
            sourceBillNo = headerObject.getString("source_bill_no");
        }
        // Applies only when there is no source bill number and the record type is cashier. The
        // bill is then marked as a cash refund with payment status 1, and bill_amount is copied
        // from discount_total_amt.
        if(TextUtils.isEmpty(sourceBillNo) && recordTypeId != null
                && recordTypeId == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_CASHIER){//收银机
            headerObject.put("record_type_id", StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_CASHIER);
            headerObject.put("record_type_name", storePaySettingInfo != null ? storePaySettingInfo.getRecord_type_name() : "");
            Double totalAmount = headerObject.getDouble("discount_total_amt");
            headerObject.put("pay_type_code", ErpCommonEnum.PayType.CASH.getType());
            headerObject.put("pay_type_name", ErpCommonEnum.PayType.CASH.getName());
            headerObject.put("bill_amount", totalAmount);
            headerObject.put("discount_total_amt", totalAmount);
            headerObject.put("payment_status_id", 1);
            headerObject.put("payment_status_name", "已退款");
        }
        templateBean.put("data", headerObject);
        rentArray.add(templateBean);
        return rentArray.toJSONString();
    }

    /**获取支付配置*/
    public void getStorePaySettingForNet(Long storeId){
        // A null store id sends no request. On success the result is stored even when it is null,
        // replacing any earlier setting. The store's record type replaces any value set from the
        // event header.
        if(storeId != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
            param.put("store_id", storeId);
            PayManagerUtil.getPayBasicInfo(param, new IPayCallBack<StorePaySettingInfo, String>() {
                @Override
                public void onSuccess(StorePaySettingInfo successInfo) {
                    storePaySettingInfo = successInfo;
                    if(storePaySettingInfo != null){
                        setRecordTypeId(storePaySettingInfo.getRecord_type_id());
                    }
                    if(storePaySettingInfo != null && CollectionUtils.isEmpty(storePaySettingInfo.getPay_info())){
                        ToastUtils.showLong(IworkerApplication.getContext().getResources().getString(R.string.no_set_payconfig_tip));
                    }
                }

                @Override
                public void onError(String s) {
                    ToastUtils.showShort(s);
                }
            });
        }
    }

    public StorePaySettingInfo getStorePayInfo(){
        return storePaySettingInfo;
    }

    public Integer getRecordTypeId() {
        return recordTypeId;
    }

    public void setRecordTypeId(Integer recordTypeId) {
        this.recordTypeId = recordTypeId;
    }

    public void setRecordModePayInfo(List<PayConfig> recordModePayInfo){
        this.recordModePayInfo = recordModePayInfo;
    }

    public List<PayConfig> getRecordModePayInfo(){
        return recordModePayInfo;
    }

    /**
     * 其他支付方式参数字段处理
     * @param recordModeSelectedPayInfos
     * @param headerJsonObj
     */
    public void otherPayParamsHandle(List<PayConfig> recordModeSelectedPayInfos, JSONObject headerJsonObj){
        // With one chosen method, both pay_type_name and pay_type_code come from that method, the
        // code taken from getName. With several, only pay_type_name is set, to the mixed type, and
        // no code is written. A null or empty list leaves the header unchanged.
        if(!CollectionUtils.isEmpty(recordModeSelectedPayInfos)){
            if(recordModeSelectedPayInfos.size() == 1){
                PayConfig payConfig = recordModeSelectedPayInfos.get(0);
                String paytypeName = payConfig.getPay_type_name();
                String payTypeCode = payConfig.getName();
                headerJsonObj.put("pay_type_name", paytypeName);
                headerJsonObj.put("pay_type_code", payTypeCode);
            }else{
                headerJsonObj.put("pay_type_name", ErpCommonEnum.PayType.MIXED.getName());
            }
        }
    }
}
