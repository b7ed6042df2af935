/*
 * Builds an ErpGoodsOutInWareHouseModel from a JSON object returned by the network, copying each
 * known field only when its key is present; a null object gives null.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsOutInWareHouseModel;

public class ErpGoodsFortheHelper {

    /**
     * Absent keys leave the model's defaults in place, and fastjson's primitive getters return 0
     * for a key whose value is null.
     */
    public static ErpGoodsOutInWareHouseModel getFortheModelForNet(JSONObject jsonDic) {
        ErpGoodsOutInWareHouseModel goodsFortheModel = null;
        if (jsonDic != null) {
            goodsFortheModel = new ErpGoodsOutInWareHouseModel();
            // The ids are read as longs, object_id and unit_decimal as ints, and qty, date and
            // current_qty as doubles.
            if (jsonDic.containsKey("id")) {
                goodsFortheModel.setId(jsonDic.getLongValue("id"));
            }
            if (jsonDic.containsKey("company_id")) {
                goodsFortheModel.setCompany_id(jsonDic.getLongValue("company_id"));
            }
            if (jsonDic.containsKey("sku_id")) {
                goodsFortheModel.setSku_id(jsonDic.getLongValue("sku_id"));
            }
            if (jsonDic.containsKey("sku_name")) {
                goodsFortheModel.setSku_name(jsonDic.getString("sku_name"));
            }
            if (jsonDic.containsKey("object_id")) {
                goodsFortheModel.setObject_id(jsonDic.getIntValue("object_id"));
            }
            if (jsonDic.containsKey("object_name")) {
                goodsFortheModel.setObject_name(jsonDic.getString("object_name"));
            }
            if (jsonDic.containsKey("qty")) {
                goodsFortheModel.setQty(jsonDic.getDoubleValue("qty"));
            }
            // Unit is tested by value rather than by key, so a null unit is skipped; a value is
            // stored with a leading space, so kg becomes " kg".
            if (jsonDic.getString("unit") != null) {
                goodsFortheModel.setUnit(" " + jsonDic.getString("unit"));
            }
            if (jsonDic.containsKey("unit_decimal")) {
                goodsFortheModel.setUnit_decimal(jsonDic.getIntValue("unit_decimal"));
            }
            if (jsonDic.containsKey("bill_number")) {
                goodsFortheModel.setBill_number(jsonDic.getString("bill_number"));
            }
            if (jsonDic.containsKey("bill_id")) {
                goodsFortheModel.setBill_id(jsonDic.getLongValue("bill_id"));
            }
            if (jsonDic.containsKey("date")) {
                goodsFortheModel.setDate(jsonDic.getDoubleValue("date"));
            }
            if (jsonDic.containsKey("current_qty")) {
                goodsFortheModel.setCurrent_qty(jsonDic.getDoubleValue("current_qty"));
            }
            if (jsonDic.containsKey("object_key")) {
                goodsFortheModel.setObject_key(jsonDic.getString("object_key"));
            }
        }
        return goodsFortheModel;
    }
}
