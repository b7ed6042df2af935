/*
 * Turns a fastjson JSONObject into a GoodsBrandModel by writing it out as a JSON string and
 * parsing that back into the model class.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpGoodsOrder.model.GoodsBrandModel;

public class GoodsBrandHelper {

    public static GoodsBrandModel getGoodsTypeWithDic(JSONObject dic) {
        GoodsBrandModel goodsBrandModel = JSON.parseObject(dic.toJSONString(),GoodsBrandModel.class);
        return goodsBrandModel;
    }
}
