/*
 * Tracks the attribute combination chosen among a goods item's variants and finds the variant that
 * matches it. The constructor turns each variant's property_value JSON into a key string, ordered
 * by the keys of the initial parameter JSON, and maps the parsed JSON to its variant. isCanSelect
 * tests a one-value change against those strings. resetSelectedParam and reChooseExistParam update
 * the shared selection, and getCurrentGoodsModel looks the selection up in the map.
 */
package com.jw.iworker.module.erpGoodsOrder.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 存储子商品的参数类别,并作为以后商品筛选和选择新的商品参数的依据
 */
public class ErpGoodsParamSelect {
    private List<String> paramList;
    private Map<JSONObject, ErpGoodsModel> goodsModelMap;
    private JSONObject currentJson;
    private JSONObject preJson;
    private ErpGoodsModel currentGoods;
    public ErpGoodsParamSelect(JSONObject param, List<ErpGoodsModel> erpGoodsModelList) {
        // preJson and currentJson are the same object, so later puts change both; since puts only
        // touch keys already present, the key set that orders the strings stays fixed.
        preJson = param;
        currentJson = param;
        paramList = getParamListFromGoodsList(erpGoodsModelList);
    }

    private List<String> getParamListFromGoodsList(List<ErpGoodsModel> goodsModelList){
        paramList = new ArrayList<>();
        for (ErpGoodsModel model: goodsModelList) {
            JSONObject jsonObject = JSON.parseObject(model.getProperty_value());
            if (jsonObject != null) {
                String temp = joinParamToStringWithSeparator(jsonObject);
                // Variants whose properties share no key with the initial JSON produce an empty
                // string and are left out of both paramList and the map.
                if (temp.length() > 0) {
                    paramList.add(temp);
                    if (goodsModelMap == null) {
                        goodsModelMap = new HashMap<>();
                    }
                    goodsModelMap.put(jsonObject, model);
                }
            }
        }
        return paramList;
    }

    public boolean isCanSelect(String keyName, String value) {
        // Works on a clone so that testing a value leaves the selection unchanged. Example: with
        // current {color: red, size: M}, isCanSelect("size","L") builds "color-red,size-L" and is
        // true only if some variant has exactly that string.
        JSONObject copyJson = currentJson.clone();
        if (copyJson.containsKey(keyName)) {
            copyJson.put(keyName, value);
            String newKey = joinParamToStringWithSeparator(copyJson);
            if (newKey.length() > 0) {
                if (paramList.contains(newKey)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
    private String joinParamToStringWithSeparator(JSONObject jsonObject){
        String temp = "";
        Set<String> preSet = preJson.keySet();
        for (String keyS: preSet) {
            String skey = keyS.toString();
            String cvalue = jsonObject.getString(skey);
            if (cvalue != null) {
                // Keys missing from a variant are skipped, so its string is shorter and never
                // equals a full selection.
                temp += skey + "-" + cvalue + ",";
            }
        }
        if (temp.length() > 0) {
            temp = temp.substring(0, temp.length() - 1);
        }
        return temp;
    }

    public void resetSelectedParam(String keyName, String value) {
        if (currentJson.containsKey(keyName)) {
            currentJson.put(keyName, value);
        }
    }

    public void reChooseExistParam(String keyName, String value) {
        String temp = keyName + "-" + value;
        for (String s: paramList) {
            // Commas on both sides make "size-L" match a whole pair, never part of "size-XL".
            if (("," + s + ",").contains("," + temp + ",")) {
                String[] arrKV = s.split(",");
                for (String s1: arrKV) {
                    // A limit of 2 splits at the first dash only, keeping any dashes inside the
                    // value.
                    String s2[] = s1.split("-", 2);
                    currentJson.put(s2[0], s2[1]);
                }
                break;
            }
        }
    }

    public ErpGoodsModel getCurrentGoodsModel() {

        // Lookup relies on JSONObject equality, so it finds a variant only when currentJson has
        // the same keys and values as that variant's parsed property_value.
        return goodsModelMap == null ? null : goodsModelMap.get(currentJson);
    }

    public JSONObject getCurrentParamJson() {
        return currentJson;
    }
}
