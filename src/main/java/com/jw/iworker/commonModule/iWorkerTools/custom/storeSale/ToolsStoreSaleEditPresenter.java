/*
 * Builds the submit payload when a store sale bill is edited, and adds pending payment fields to
 * it. Payment choices wait in waitSubmitPayParams, set through otherPayParamsHandle or the getter.
 * initResultData puts one JSON object per embedded-table result into an array, then adds a header
 * object last. Before that, it copies the pending payment fields into the header and clears them.
 * Deleted embedded rows are gathered into delete_data on the request params.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.storeSale;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.EditTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.EditToolsTemplateInterface;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.payManager.bean.PayConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 门店销售单编辑实现
 *
 */
public class ToolsStoreSaleEditPresenter extends EditTemplatePresenter {
    /**
     * Pending header fields keyed by field name. They stay in the map until the next
     * initResultData copies them and clears it.
     */
    private Map<String,Object> waitSubmitPayParams=new HashMap<>();
    public ToolsStoreSaleEditPresenter(EditToolsTemplateInterface view, IWorkerTemplateManager model) {
        super(view, model);
    }


    @Override
    protected String initResultData(Map<String, Object> param, List<BackResultModel> results, long dataId) {
        int size = results.size();
        JSONArray arrayJson = new JSONArray();
        JSONObject deleteJson = new JSONObject();
        JSONObject templateBean = new JSONObject();
        templateBean.put("structure", "header");
        JSONObject dataHeader = new JSONObject();
        // The header's id comes from the "header" entry of correlationId.
        dataHeader.put("id", correlationId.get("header"));
        for (int i = 0; i < size; i++) {
            BackResultModel backResultModel = results.get(i);
            String vlaus = backResultModel.getValues();
            String deleteVlas = backResultModel.getDeleteValues();
            if (vlaus != null) {
                // input type 65: embedded table rows
                if (backResultModel.getInput_type() == 65) {
                    // Each embedded-table result adds its own object to the array, ahead of the
                    // header object. For example, two tables and the header give an array of three
                    // objects with the header last.
                    arrayJson.add(JSONObject.parseObject(vlaus));
                    if (deleteVlas != null) {
                        // Deleted rows are merged by key. A later result with the same key
                        // replaces the earlier array.
                        JSONObject jsonObject = JSONObject.parseObject(deleteVlas);
                        Set<String> keys = jsonObject.keySet();
                        for (String key : keys) {
                            deleteJson.put(key, jsonObject.getJSONArray(key));
                        }
                    }
                } else {
                    String field_name = backResultModel.getDb_field_name();
                    // Results without a field name are dropped. Non-table results are copied only
                    // when their structure is "header".
                    if(StringUtils.isBlank(field_name)){
                        continue;
                    }
                    String structure = backResultModel.getStructure();
                    if (StringUtils.isNotBlank(structure) && structure.equals("header")) {
                       dataHeader.put(field_name, vlaus);
                    }
                }
            }
        }
            // Payment fields are written after the form values, so they replace header fields of
            // the same name, such as pay_type_name.
            handlePayParams( dataHeader);
        // bill_id is set after the payment fields, so it is always dataId.
        dataHeader.put("bill_id",dataId);
        templateBean.put("data", dataHeader);
        arrayJson.add(templateBean);
        // delete_data is added only when at least one deletion was collected.
        if (deleteJson != null && deleteJson.size() > 0) {
            param.put("delete_data", deleteJson.toJSONString());
        }
        return arrayJson.toJSONString();

    }

    private void handlePayParams(JSONObject dataHeader){
           putParamsForMap(dataHeader,waitSubmitPayParams);
    }

    private void putParamsForMap(JSONObject dataHeader,Map<String,Object> payParams){
        if(CollectionUtils.isNotEmpty(payParams)&&dataHeader!=null){
            Iterator<Map.Entry<String, Object>> iterator =
                    payParams.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                dataHeader.put(entry.getKey(),entry.getValue());
            }
            // Clearing means a second submit with no new payment choice sends no payment fields.
            // The map is cleared only if the copy ran.
            payParams.clear();
        }
    }

    /**
     * Returns the live map, so anything a caller puts in it is included by the next
     * initResultData.
     */
    public Map<String, Object> getWaitSubmitPayParams() {
        return waitSubmitPayParams;
    }

    /**
     * One selection sets both name and code, with the code taken from getName. Several selections
     * set pay_type_name to the mixed name and remove any earlier pay_type_code from the map. An
     * empty or null list changes nothing.
     */
    public void otherPayParamsHandle(List<PayConfig> selectedList){
        if(!CollectionUtils.isEmpty(selectedList)){
            if(selectedList.size()==1){
                PayConfig payConfig = selectedList.get(0);
                String pay_type_name =
                        payConfig.getPay_type_name();
                String pay_type_code = payConfig.getName();
                getWaitSubmitPayParams().put("pay_type_name",pay_type_name);
                getWaitSubmitPayParams().put("pay_type_code",pay_type_code);
            }
            else{
                getWaitSubmitPayParams().put("pay_type_name",
                        ErpCommonEnum.PayType.MIXED.getName());
                getWaitSubmitPayParams().remove("pay_type_code");
            }
        }
    }
}
