/*
 * Converts JSON into ErpNewGoodsModel objects by writing it out as text and letting fastjson bind
 * fields by name. One overload handles a single object and one handles an array. Both call
 * toString on the argument, so null input is not accepted.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;

import java.util.List;

/**
* [新建商品帮助类]
*/
public class ErpNewGoodsModelHelper {

    public static ErpNewGoodsModel getErpNewGoodsModelWithDic(JSONObject jsonObject){

        ErpNewGoodsModel goodsModel = JSON.parseObject(jsonObject.toString(), ErpNewGoodsModel.class);
      return goodsModel;
    }


    public static List<ErpNewGoodsModel> getErpNewGoodsModelWithDic(JSONArray jsonObject){

        List<ErpNewGoodsModel> goodsModels = JSON.parseArray(jsonObject.toString(), ErpNewGoodsModel.class);

      return goodsModels;
    }
    }
