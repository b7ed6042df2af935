/*
 * Turns the form's result models into the JSON array the store sales bill is submitted with.
 * Alongside, it keeps a map of pay fields that the activity fills before each send. initResultData
 * adds every entry row and then one header object. Before adding the header, it merges in the
 * pending pay fields and empties the map, so those fields apply to a single build of the bill.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.storeSale;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.NewTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsNewTemplateInterface;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.payManager.bean.PayConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ToolsStoreSalesPresenter extends NewTemplatePresenter {
    /**
     * Filled by ToolsStoreSalesActivity through getWaitSubmitPayParams and otherPayParamsHandle.
     * It is emptied the next time initResultData builds a header that is not null.
     */
    private Map<String, Object> waitSubmitPayParams = new HashMap<>();
    public ToolsStoreSalesPresenter(ToolsNewTemplateInterface iView, IWorkerTemplateManager iModel) {
        super(iView, iModel);
    }

    /**
     * Models with a null value are skipped. Input type 65 values are parsed as JSON objects and
     * added in order. Other models go into the header only when they have a db field name and
     * their structure is "header". For example, an entry row followed by store_id "5" gives
     * [entry, {"structure":"header","data":{"store_id":"5", ...pay fields}}].
     */
    @Override
    protected String initResultData(List<BackResultModel> backResultModels) {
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
                    // fastjson throws on text that is not JSON, and a parse result of null is
                    // simply not added.
                    JSONObject entryObject = JSONObject.parseObject(value);
                    if (entryObject != null) {
                        rentArray.add(entryObject);
                    }
                } else {
                    String dbFieldName = backResultModel.getDb_field_name();
                    if (!StringUtils.isBlank(dbFieldName)) {
                        String structure = backResultModel.getStructure();
                        if (StringUtils.isNotBlank(structure) && structure.equals("header")){
                            headerObject.put(dbFieldName, value);
                        }
                    }
                }
            }
        }
        // Pay fields are merged after the form fields, so a pay key that matches a form db field
        // name replaces the form value.
        handlePayParams(headerObject);
        templateBean.put("data", headerObject);
        // The header wrapper always goes last, after all entry objects, even when no header fields
        // were found.
        rentArray.add(templateBean);
        return rentArray.toJSONString();
    }

    private void handlePayParams(JSONObject headerObject) {
        putParamsForMap(headerObject, waitSubmitPayParams);
    }

    /**
     * Copies every entry into the header and then clears the map. If the map is empty or the
     * header is null, nothing is copied and the map keeps its contents.
     */
    private void putParamsForMap(JSONObject headerObject, Map<String, Object> paramsMap) {
        if (CollectionUtils.isNotEmpty(paramsMap) && headerObject != null) {
            Iterator<Map.Entry<String, Object>> iterator = paramsMap.entrySet().iterator();
            Map.Entry<String, Object> entry;
            while (iterator.hasNext()) {
                entry = iterator.next();
                headerObject.put(entry.getKey(), entry.getValue());
            }
            paramsMap.clear();
        }
    }


    /**
     * Returns the live map, not a copy, so callers' puts reach the next initResultData.
     */
    public Map<String, Object> getWaitSubmitPayParams() {
        return waitSubmitPayParams;
    }

    /**
     * An empty or null list leaves the map untouched.
     */
    public void otherPayParamsHandle(List<PayConfig> recordModeSelectedPayInfos) {
        if (!CollectionUtils.isEmpty(recordModeSelectedPayInfos)) {
            // With exactly one pay method, its pay type name and its name are sent as
            // pay_type_name and pay_type_code.
            if (recordModeSelectedPayInfos.size() == 1) {
                PayConfig payConfig = recordModeSelectedPayInfos.get(0);
                String payTypeName = payConfig.getPay_type_name();
                String payTypeCode = payConfig.getName();
                getWaitSubmitPayParams().put("pay_type_name", payTypeName);
                getWaitSubmitPayParams().put("pay_type_code", payTypeCode);
            } else {
                // With two or more methods, the mixed pay type name is sent, and any pay_type_code
                // left from an earlier call is removed.
                getWaitSubmitPayParams().put("pay_type_name", ErpCommonEnum.PayType.MIXED.getName());
                getWaitSubmitPayParams().remove("pay_type_code");
            }
        }
    }
}
