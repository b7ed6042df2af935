/*
 * Converts store and stock-assignment JSON into models. Each method creates a new model and copies
 * only the keys that are present, leaving the rest at the model's defaults. Numeric keys go
 * through fastjson's Value getters, which give 0 for a null value. The two methods share no state
 * and can be called in any order.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpGoodsOrder.model.ErpAssignStoreModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpTransferStoreOutModel;

/**
* 调出仓库帮助类
 * 将json转换为Model类
*/
public class ErpTransferStoreOutHelper {


    /**
     * Null input yields an empty model rather than null, so this method always returns an object.
     */
    public static ErpTransferStoreOutModel parseTransferStoreOutModelWithDic(JSONObject dicJson){
        ErpTransferStoreOutModel model = new ErpTransferStoreOutModel();

        if (dicJson != null) {

            if (dicJson.containsKey("status_name")) {
                model.setStatus_name(dicJson.getString("status_name"));
            }
            if (dicJson.containsKey("address")) {
                model.setAddress(dicJson.getString("address"));
            }
            if (dicJson.containsKey("master_name")) {
                model.setMaster_name(dicJson.getString("master_name"));
            }
            if (dicJson.containsKey("default_stock_id")) {
                model.setDefault_stock_id(dicJson.getIntValue("default_stock_id"));
            }
            if (dicJson.containsKey("company_id")) {
                model.setCompany_id(dicJson.getLongValue("company_id"));
            }
            if (dicJson.containsKey("city")) {
                model.setCity(dicJson.getString("city"));
            }
            if (dicJson.containsKey("phone")) {
                model.setPhone(dicJson.getString("phone"));
            }
            if (dicJson.containsKey("county")) {
                model.setCounty(dicJson.getString("county"));
            }
            if (dicJson.containsKey("province")) {
                model.setProvince(dicJson.getString("province"));
            }
            if (dicJson.containsKey("first_char")) {
                model.setFirst_char(dicJson.getString("first_char"));
            }
            if (dicJson.containsKey("master_id")) {
                model.setMaster_id(dicJson.getLongValue("master_id"));
            }
            if (dicJson.containsKey("member_id")) {
                model.setMember_id(dicJson.getString("member_id"));
            }
            // status_id and stock_is_auto are read as Booleans, unlike the other id fields, which
            // are read as numbers or strings.
            if (dicJson.containsKey("status_id")) {
                model.setStatus_id(dicJson.getBoolean("status_id"));
            }
            if (dicJson.containsKey("location")) {
                model.setLocation(dicJson.getString("location"));
            }
            if (dicJson.containsKey("id")) {
                model.setId(dicJson.getLongValue("id"));
            }
            if (dicJson.containsKey("default_stock_name")) {
                model.setDefault_stock_name(dicJson.getString("default_stock_name"));
            }
            if (dicJson.containsKey("member_name")) {
                model.setMember_name(dicJson.getString("member_name"));
            }
            if (dicJson.containsKey("full_char")) {
                model.setFull_char(dicJson.getString("full_char"));
            }
            if (dicJson.containsKey("name")) {
                model.setName(dicJson.getString("name"));
            }
            if (dicJson.containsKey("stock_is_auto")) {
                model.setStock_is_auto(dicJson.getBoolean("stock_is_auto"));
            }
            // store_type_id is kept as a string even though it is an id.
            if (dicJson.containsKey("store_type_id")) {
                model.setStore_type_id(dicJson.getString("store_type_id"));
            }

        }

        return model;
    }

    /**
     * Unlike parseTransferStoreOutModelWithDic, this method has no null check, so jsonObject must
     * be non-null.
     */
    public static ErpAssignStoreModel getAssignStoreModelWithDic(JSONObject jsonObject){

        ErpAssignStoreModel myAssignStoreModel = new ErpAssignStoreModel();

        // qty is a double, so fractional quantities keep their decimals; a null value becomes 0.0.
        if (jsonObject.containsKey("qty")) {
            myAssignStoreModel.setQty(jsonObject.getDoubleValue("qty"));
        }

        if (jsonObject.containsKey("sku_id")) {
            myAssignStoreModel.setSku_id(jsonObject.getLongValue("sku_id"));
        }
        if (jsonObject.containsKey("stock_id")) {
            myAssignStoreModel.setStock_id(jsonObject.getLongValue("stock_id"));
        }
        if (jsonObject.containsKey("stock_name")) {
            myAssignStoreModel.setStock_name(jsonObject.getString("stock_name"));
        }

        if (jsonObject.containsKey("stock_id")) {
            myAssignStoreModel.setStock_id(jsonObject.getLongValue("stock_id"));
        }
        if (jsonObject.containsKey("stock_name")) {
            myAssignStoreModel.setStock_name(jsonObject.getString("stock_name"));
        }
        // The test here is on the value, not the key. A missing key and a null value both leave
        // unit unset. Otherwise one leading space is added, so "box" becomes " box", matching how
        // ErpGoodsTypeHelper stores units.
        if (jsonObject.getString("unit") != null) {
            myAssignStoreModel.setUnit(" "+jsonObject.getString("unit"));
        }
        if (jsonObject.containsKey("store_id")) {
            myAssignStoreModel.setStore_id(jsonObject.getLongValue("store_id"));
        }
        if (jsonObject.containsKey("store_name")) {
            myAssignStoreModel.setStore_name(jsonObject.getString("store_name"));
        }
        // unit_decimal is read as an int here, while ErpGoodsTypeHelper reads the same key as a
        // string.
        if (jsonObject.containsKey("unit_decimal")) {
            myAssignStoreModel.setUnit_decimal(jsonObject.getIntValue("unit_decimal"));
        }

        // Coordinates become 0.0 when the value is null, but stay at the model's default when the
        // key is missing.
        if (jsonObject.containsKey("lng")) {
            myAssignStoreModel.setLng(jsonObject.getDoubleValue("lng"));
        }
        if (jsonObject.containsKey("lat")) {
            myAssignStoreModel.setLat(jsonObject.getDoubleValue("lat"));
        }


        return myAssignStoreModel;
    }
    }
