/*
 * Converts goods data between JSON and the order models. Whole JSON objects are parsed by fastjson
 * into ErpGoodsModel or ErpNewGoodsModel. An ErpGoodsModel can be copied field by field into an
 * ErpNewGoodsModel, and a property JSON text is turned into a readable key:value line. Every
 * method is static and keeps no state.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;

import java.util.Iterator;
import java.util.Set;

public class ErpGoodsDetailHelper {

    /**
     * After the bean parse, the two array fields are stored again as raw JSON text, each only when
     * its key is present.
     */
    public static ErpGoodsModel getGoodsWithDic(JSONObject jsonDic) {
        ErpGoodsModel goodsDetailModel = JSON.parseObject(jsonDic.toJSONString(), ErpGoodsModel.class);
        if (jsonDic.containsKey("user_defined_fields")) {
            goodsDetailModel.setUser_defined_fields(jsonDic.getJSONArray("user_defined_fields").toJSONString());
        }
        if (jsonDic.containsKey("discount_price")) {
            goodsDetailModel.setDiscount_price(jsonDic.getJSONArray("discount_price").toJSONString());
        }
        return goodsDetailModel;
    }

    public static ErpNewGoodsModel getStockGoodsWithDic(JSONObject jsonDic) {
        ErpNewGoodsModel goodsDetailModel = JSON.parseObject(jsonDic.toJSONString(), ErpNewGoodsModel.class);
        return goodsDetailModel;
    }
    /**
     * Copies the name, codes, picture, unit, batch settings and taking quantity into a new model.
     */
    public static ErpNewGoodsModel changeGoodsModel(ErpGoodsModel goodsModel){
        ErpNewGoodsModel stockTaking=new ErpNewGoodsModel();
        stockTaking.setSku_name(goodsModel.getName());
        stockTaking.setParentname( goodsModel.getParentname());
        stockTaking.setProperty_value(goodsModel.getProperty_value());
        stockTaking.setSku_no(goodsModel.getNumber());
        stockTaking.setSku_code(goodsModel.getStripe_code());
        stockTaking.setSku_id(goodsModel.getId());
        stockTaking.setSku_pic(goodsModel.getBmiddle_pic());
        stockTaking.setUnit( goodsModel.getUnit());
        stockTaking.setUnit_decimal(goodsModel.getUnit_decimal());
        stockTaking.setAddType( goodsModel.getAddType());
        // A taking quantity of 0 becomes 1; any other value, such as 2.5, is copied as it is.
        stockTaking.setTaking_qty(goodsModel.getTaking_qty()==0? 1:goodsModel.getTaking_qty());
        stockTaking.setBatch_number(goodsModel.getBatch_number());
        stockTaking.setSku_is_open_batch(goodsModel.getIs_open_batch());
        stockTaking.setSku_batch_type(goodsModel.getBatch_type());
        stockTaking.setSku_batch_number_rule_id(goodsModel.getBatch_number_rule_id());
        return stockTaking;
    }
    /**
     * Joins each key and value as key:value with commas, in the key set's iteration order, so
     * {"size":"L"} gives size:L. Returns "" when the parse yields null or the object has no keys.
     */
    public static String getPropertyValueString(String propertyValue){
        String  result="";
        JSONObject  jsonObject= (JSONObject) JSONObject.parse(propertyValue);
        if (null==jsonObject){
            return result;
        }
        StringBuffer  buffer=new StringBuffer();
        Set<String>  strings=jsonObject.keySet();
        if (strings==null){
            return result;
        }
        Iterator<String>  lIterator=strings.iterator();
        while (lIterator.hasNext()){
            String  key=lIterator.next();
            buffer.append(key+":").append(jsonObject.getString(key)+",");
        }
        // Drops the trailing comma; an empty buffer has none, so the result stays empty.
        if (buffer.toString().endsWith(",")){
            result=buffer.substring(0,buffer.length()-1);
        }
        return result;
    }
}
