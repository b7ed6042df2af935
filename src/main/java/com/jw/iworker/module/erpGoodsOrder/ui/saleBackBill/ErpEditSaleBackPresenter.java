/*
 * Loads a sales return bill into the edit view, fetches the store's payment settings, and on save
 * turns the template's result models into one JSON array string that it posts with the bill
 * metadata. detailViewData must run first: it records the header id in correlationId, which the
 * save reuses, and starts the settings request whose callback sets recordTypeId. That id picks how
 * the saved header's payment fields are filled: stub mode uses the payment configs in
 * recordModePayInfo, and cashier mode fills cash-refund defaults. The settings arrive
 * asynchronously, so a save made before the callback sees a null recordTypeId and neither branch
 * runs.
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
import com.jw.iworker.commonModule.form.view.formWidgets.ToolsDetailDataVolumeView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.EditTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.EditToolsTemplateInterface;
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
 * 销售退单
 *
 */
public class ErpEditSaleBackPresenter extends EditTemplatePresenter {

    /**
     * Filled by the settings callback or the setter; cashier-mode saves read record_type_name from
     * it and write an empty name when it is null.
     */
    private StorePaySettingInfo storePaySettingInfo;
    /**
     * Null until settings are loaded or set. Only the two StorePaySettingInfo record type
     * constants change the save; null or any other value leaves the payment fields as the view
     * produced them.
     */
    private Integer recordTypeId;
    /**
     * Starts empty, so stub handling is skipped until the setter supplies a non-empty list; a null
     * list is also tolerated.
     */
    private List<PayConfig> recordModePayInfo=new ArrayList<>();
    /**
     * Store id taken from the loaded bill header; kept for callers through getStoreId.
     */
    private Long storeId;

    public ErpEditSaleBackPresenter(EditToolsTemplateInterface iView, IWorkerTemplateManager iModel) {
        super(iView, iModel);
    }

    /**
     * Any object other than a ToolsDetailDataVolumeView is silently ignored, as are a null
     * appointLayout and a view with no result data.
     */
    @Override
    public void sendEditBillToNet(Object object, ToolsBusinessFlowNodeLayout appointLayout, ToolsBullAuditLayout toolsBullAuditLayout, long postId,long originalBillId) {
        if(object == null ||appointLayout == null ){
            return;
        }
        if(object instanceof ToolsDetailDataVolumeView){
            ToolsDetailDataVolumeView toolsDetailDataVolumeView = (ToolsDetailDataVolumeView) object;
            TemplateLayout workLayout = toolsDetailDataVolumeView.getTemplateLayout();
            ReturnResultModel returnResultModel = workLayout.getReturnResultModel();
            if(returnResultModel == null){
                return;
            }
            List<BackResultModel> saveModelList = returnResultModel.getData();
            if(saveModelList == null){
                return;
            }
            Map<String,Object > paramsMap = new HashMap<>();
            paramsMap.put("company_id",PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
            paramsMap.put("object_key",mTemplateBean.getObject_key() );
            // Runs before save_data is added because it may also put delete_data into the same
            // paramsMap.
            Object saveObject = initSaveResultData(paramsMap, saveModelList,originalBillId);
            paramsMap.put("save_data",saveObject);
            paramsMap.put("view_key",mTemplateBean.getView_key());

            // Only templates with a positive id send template_id and the executor node data from
            // appointLayout.
            if(mTemplateBean.getTemplate_id()>0){
                paramsMap.put("template_id",mTemplateBean.getTemplate_id());
                paramsMap.put("executor",appointLayout.getNodeData());
            }
            if(postId>0){
                paramsMap.put("post_id",postId);
            }
            // Audit users are sent only when the audit layout returns a non-null list.
            JSONArray auditPersonList = toolsBullAuditLayout.getSendAuditUser();
            if(auditPersonList != null){
                paramsMap.put("audit_user",auditPersonList);
            }
            // On success the raw response goes to the view; on failure the view is told first and
            // then a network error toast is shown.
            M.sendToolsBillToNet(paramsMap, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ErpEditSaleBackPresenter.this.V.networkSuccessfully(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ErpEditSaleBackPresenter.this.V.networkFailure();
                    ToastUtils.showNetErrorToast();
                }

            });


        }
    }

    /**
     * Entry models become separate array elements in list order, and one header object
     * {"structure":"header","data":{...}} is always appended last. The array is returned as a JSON
     * string, not as a JSONArray.
     */
    private Object initSaveResultData(Map<String, Object> paramsMap, List<BackResultModel> modelList,long originalBillId){
        int size = modelList.size();
        JSONArray jsonArray  = new JSONArray();
        JSONObject deteleObject = new JSONObject();

        JSONObject headerBean = new JSONObject();
        headerBean.put("structure","header");
        JSONObject headerData = new JSONObject();

        // The id comes from correlationId, which detailViewData fills; if no bill was loaded this
        // puts null.
        headerData.put("id",correlationId.get("header"));

        for(int i=0;i<size;i++){
            BackResultModel resultModel = modelList.get(i);
            String valueStr = resultModel.getValues();
            String deleteValueStr = resultModel.getDeleteValues();

            // A model with null values is skipped entirely, including its delete values.
            if(valueStr != null ){
                if(resultModel.getInput_type() == 0x41){//处理entry数据
                    // Each entry value must be a complete JSON object string. Its delete values
                    // are a JSON object of arrays merged by key, so the same key in a later model
                    // replaces the earlier array.
                    jsonArray.add(JSONObject.parseObject(valueStr));

                    if(deleteValueStr != null){
                        JSONObject tempDeleteObject = JSONObject.parseObject(deleteValueStr);
                        for(String key : tempDeleteObject.keySet()){
                            deteleObject.put(key,tempDeleteObject.getJSONArray(key));
                        }
                    }

                }else{//这里是header中的数据
                    // A header field is kept only if it has a field name and its structure is
                    // exactly "header". It is stored as the raw string, and a later model with the
                    // same field name overwrites it.
                    String fieldName = resultModel.getDb_field_name();
                    if(!StringUtils.isBlank(fieldName) ){
                        String structure = resultModel.getStructure();
                        if(StringUtils.isNotBlank(structure) && structure.equals("header")){
                            headerData.put(fieldName,valueStr);
                        }
                    }

                }

            }
        }

        //判断是售货员存根 , 对详情单据进行存根处理,增加存根标识,和相关付款方式信息
        if(recordTypeId!=null&& recordTypeId == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE){
            if(recordModePayInfo != null&&recordModePayInfo.size()>0){
                // Stub mode: getDoubleValue yields 0 when the field is missing. The pay detail
                // JSON is built from this original amount before the amount is replaced by
                // PayManagerUtil's result. That result is then written to both bill_amount and
                // discount_total_amt, so swapping these steps would change the detail.
                Double orderAmount= headerData.getDoubleValue("discount_total_amt");
                headerData.put("record_type_id",StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE);//存根标识

                String payDetailJson=PayManagerUtil.getPayDetailJsonParamsStr(recordModePayInfo,orderAmount.doubleValue());

                orderAmount=PayManagerUtil.getPayAmountJsonParamsStr(recordModePayInfo, orderAmount);
                headerData.put("pay_detail_json",payDetailJson);
                headerData.put("bill_amount",orderAmount);
                headerData.put("discount_total_amt",orderAmount);

                // Also sets the pay type name, and for a single config the code, from the selected
                // configs.
                otherPayParamsHandle(recordModePayInfo,headerData);

            }
        }
        // Cashier defaults apply only when the header has no source bill number or an empty one.
        String source_bill_no="";
        if(headerData.containsKey("source_bill_no")){
            source_bill_no=headerData.getString("source_bill_no");
        }
        //收银员模式 , 对存根收银员模式单据进行付款信息预选
        if(TextUtils.isEmpty(source_bill_no)&&recordTypeId!=null&&recordTypeId == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_CASHIER){

            // Cashier mode marks the refund as cash and already refunded with status 1.
            // bill_amount copies discount_total_amt: a header value "88.5" is parsed by getDouble
            // to 88.5, and that number is written to both keys. If the field is missing, getDouble
            // returns null and null is written.
            headerData.put("record_type_id",StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_CASHIER);//存根标识
            headerData.put("record_type_name",storePaySettingInfo!=null?storePaySettingInfo.getRecord_type_name():"");//存根标识
            Double discount_total_amt= headerData.getDouble("discount_total_amt");
            //标记付款方式是现金
            headerData.put("pay_type_code",ErpCommonEnum.PayType.CASH.getType());
            headerData.put("pay_type_name",ErpCommonEnum.PayType.CASH.getName());
            headerData.put("bill_amount",discount_total_amt);
            headerData.put("discount_total_amt",discount_total_amt);
            headerData.put("payment_status_id",1);
            headerData.put("payment_status_name","已退款");

        }

        // bill_id is written after both payment branches and goes into every header.
        headerData.put("bill_id",originalBillId);
        headerBean.put("data",headerData);
        jsonArray.add(headerBean);
        // delete_data is added only when some model supplied delete values, and it is sent as a
        // JSON string.
        if(deteleObject != null && deteleObject.size() > 0){
            paramsMap.put("delete_data",deteleObject.toJSONString());
        }

        return jsonArray.toJSONString();
    }

    public StorePaySettingInfo getStorePaySettingInfo() {
        return storePaySettingInfo;
    }

    public void setStorePaySettingInfo(StorePaySettingInfo storePaySettingInfo) {
        this.storePaySettingInfo = storePaySettingInfo;
    }

    public Integer getRecordTypeId() {
        return recordTypeId;
    }

    public void setRecordTypeId(Integer recordTypeId) {
        this.recordTypeId = recordTypeId;
    }

    public List<PayConfig> getRecordModePayInfo() {
        return recordModePayInfo;
    }

    public void setRecordModePayInfo(List<PayConfig> recordModePayInfo) {
        this.recordModePayInfo = recordModePayInfo;
    }

    /**
     * A null store id does nothing. The result arrives in the callback, which stores the settings
     * and copies their record type id for later saves. It shows a long toast when the settings
     * exist but list no payment info; on error it shows the error text.
     */
    public void getStorePaySettingForNet(Long storeId){
        if(storeId!=null){
            Map<String,Object> paramMap=new HashMap<>();
            paramMap.put("company_id",((Long)PreferencesUtils.getPreferenceValue("iworker.company_id",0L)).longValue());
            paramMap.put("store_id",storeId);
            PayManagerUtil.getPayBasicInfo(paramMap, new IPayCallBack<StorePaySettingInfo, String>() {
                @Override
                public void onSuccess(StorePaySettingInfo storeConfigInfo) {
                    storePaySettingInfo=storeConfigInfo;
                    if(storePaySettingInfo!=null){
                        setRecordTypeId(storePaySettingInfo.getRecord_type_id());
                    }

                    if(ErpEditSaleBackPresenter.this.storePaySettingInfo!=null
                            &&CollectionUtils.isEmpty(ErpEditSaleBackPresenter.this.storePaySettingInfo.getPay_info())){
                        ToastUtils.showLong(IworkerApplication.getContext().getResources().getString(R.string.no_set_payconfig_tip));
                    }
                }

                @Override
                public void onError(String errorInfo) {
                    ToastUtils.showShort(errorInfo);
                }
            });
        }
    }

    @Override
    protected void detailViewData(JSONObject viewData, TemplateBean templateBeen, ToolsDetailDataVolumeView toolsDetailDataVolumeView) {
        if(viewData == null || templateBeen == null){
            return;
        }
        try {
            // Every failure below is caught at the end and only printed, so any step already done,
            // such as filling the header, stays applied.
            ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(viewData);
            String headerStr = toolsBillDetailModel.getHeader();
            String entrysStr = toolsBillDetailModel.getEntrys();

            JSONArray entrysJsonArray;
            if(StringUtils.isNotBlank(headerStr)){
                JSONObject headerJsonObject = JSONObject.parseObject(headerStr);
                if(headerJsonObject != null){
                    // getLongValue yields 0 when the header has no id, and saves then send 0 as
                    // the header id.
                    correlationId.put("header",headerJsonObject.getLongValue("id"));
                    V.initTemplateData(templateBeen,headerJsonObject);
                    // A header carrying a store id starts the asynchronous settings fetch that
                    // sets recordTypeId.
                    if(headerJsonObject.containsKey("store_id")){
                        Long storeId=headerJsonObject.getLong("store_id");
                        if(storeId!=null){
                            setStoreId(storeId);
                            getStorePaySettingForNet(storeId);
                        }
                    }
                }
            }
            if(StringUtils.isNotBlank(entrysStr)){
                entrysJsonArray = JSONArray.parseArray(entrysStr);
                int entrysSize = entrysJsonArray.size();
                String entryNameStr;
                JSONArray entryDataJsonArray;

                for(int j=0;j<entrysSize;j++){
                    JSONObject oneObject = entrysJsonArray.getJSONObject(j);
                    entryNameStr = "";
                    entryDataJsonArray = null;

                    // Because structure is read after name, it wins when both exist:
                    // {"name":"a","structure":"b"} is passed to the view as "b".
                    if(oneObject.containsKey("name")){
                        entryNameStr = oneObject.getString("name");
                    }
                    if(oneObject.containsKey("structure")){
                        entryNameStr = oneObject.getString("structure");
                    }
                    if(oneObject.containsKey("data")){
                        entryDataJsonArray = oneObject.getJSONArray("data");
                    }

                    // An entry reaches the view only with a non-blank name and a data array.
                    if(StringUtils.isNotBlank(entryNameStr) && entryDataJsonArray != null){
                        V.setTemplateEntryData(entryNameStr,entryDataJsonArray);
                    }
                }
            }

            // The audit appointment check runs only for templates that name a workflow template.
            if(StringUtils.isNotBlank(templateBeen.getWorkflow_template())){
                judgeAuditAppoint();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * One selected config supplies both pay_type_name and pay_type_code, the code coming from its
     * getName. Two or more set only the mixed name and leave any existing pay_type_code unchanged.
     * A null or empty list changes nothing.
     */
    public void otherPayParamsHandle(List<PayConfig> recordModeSelectedPayInfos, JSONObject headerObject) {
       if(!CollectionUtils.isEmpty(recordModeSelectedPayInfos)){
            PayConfig tempPayConfig;
            if(recordModeSelectedPayInfos.size()==1){
                tempPayConfig=recordModeSelectedPayInfos.get(0);
                String payTypeName=tempPayConfig.getPay_type_name();
                String payTypeCode=tempPayConfig.getName();
                headerObject.put("pay_type_name",payTypeName);
                headerObject.put("pay_type_code",payTypeCode);
            }else{
                //多种付款方式
                headerObject.put("pay_type_name",  ErpCommonEnum.PayType.MIXED.getName());
            }
        }
    }

}
