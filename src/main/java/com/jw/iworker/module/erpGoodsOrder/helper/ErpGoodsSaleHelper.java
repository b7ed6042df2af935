/*
 * Builds an ErpGoodsSaleModel from one JSON object describing a sale activity. It copies each
 * known key only when the object contains it, so absent keys leave the model's defaults.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsSaleModel;

public class ErpGoodsSaleHelper {

    /**
     * Returns null only when the input is null; an empty object gives a model with default values.
     */
    public static ErpGoodsSaleModel parsGoodsSaleModelForJson(JSONObject listItem) {
        ErpGoodsSaleModel erpGoodsModel = null;

        if (listItem != null) {
            erpGoodsModel =new ErpGoodsSaleModel();

            if (listItem.containsKey("id")){
                // Numeric keys are read with the typed value getters, which give 0 for a present
                // key whose value is null. Text keys go through getString.
                erpGoodsModel.setId(listItem.getLongValue("id"));
            }
            if (listItem.containsKey("company_id")){
                erpGoodsModel.setCompany_id(listItem.getLongValue("company_id"));
            }
            if (listItem.containsKey("time")){
                erpGoodsModel.setTime(listItem.getString("time"));
            }
            if (listItem.containsKey("sale_type_id")){
                erpGoodsModel.setSale_type_id(listItem.getIntValue("sale_type_id"));
            }
            if (listItem.containsKey("sale_type_name")){
                erpGoodsModel.setSale_type_name(listItem.getString("sale_type_name"));
            }
            if (listItem.containsKey("start_time")){
                erpGoodsModel.setStart_time(listItem.getString("start_time"));
            }
            if (listItem.containsKey("end_time")){
                erpGoodsModel.setEnd_time(listItem.getString("end_time"));
            }
            if (listItem.containsKey("sale_scope")){
                erpGoodsModel.setSale_scope(listItem.getString("sale_scope"));
            }
            if (listItem.containsKey("sale_rule")){
                erpGoodsModel.setSale_rule(listItem.getString("sale_rule"));
            }
            if (listItem.containsKey("activity_name")){
                erpGoodsModel.setActivity_name(listItem.getString("activity_name"));
            }
            if (listItem.containsKey("activity_type")){
                erpGoodsModel.setActivity_type(listItem.getString("activity_type"));
            }
            if (listItem.containsKey("sale_area")){
                erpGoodsModel.setSale_area(listItem.getString("sale_area"));
            }

        }

        return erpGoodsModel;
    }
}
