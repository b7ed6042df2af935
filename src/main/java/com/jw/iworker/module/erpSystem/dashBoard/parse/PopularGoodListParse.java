/*
 * Parses the popular-goods response. parse copies the paging and type fields from the top-level
 * object, then turns each element of "rows" into an ErpPopularGoodInfo through parseGoodInfo and
 * stores that list. A null input yields an empty response object rather than null.
 */
package com.jw.iworker.module.erpSystem.dashBoard.parse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpPopularGoodInfo;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpPopularGoodListResponseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 热销商品接口 数据解析
 */
public class PopularGoodListParse {
    public ErpPopularGoodListResponseInfo parse(JSONObject jsonObject) {
        ErpPopularGoodListResponseInfo popularGoods = new ErpPopularGoodListResponseInfo();
        if (jsonObject != null) {
            // Each field is set only when its key exists, so missing keys leave the response's
            // defaults untouched.
            if (jsonObject.containsKey("page")) {
                popularGoods.setPage(jsonObject.getIntValue("page"));
            }
            if (jsonObject.containsKey("total")) {
                popularGoods.setTotal(jsonObject.getInteger("total"));
            }
            if (jsonObject.containsKey("pages")) {
                popularGoods.setPages(jsonObject.getIntValue("pages"));
            }
            if (jsonObject.containsKey("date_type")) {
                popularGoods.setDate_type(jsonObject.getIntValue("date_type"));
            }
            if (jsonObject.containsKey("data_type")) {
                popularGoods.setData_type(jsonObject.getIntValue("data_type"));
            }
            // Whenever the "rows" key exists, the list is set even if the array is null or empty;
            // when the key is absent, setRows is never called.
            if (jsonObject.containsKey("rows")) {
                JSONArray jsonArray = jsonObject.getJSONArray("rows");
                List<ErpPopularGoodInfo> mGoodsList = new ArrayList<>();
                if (jsonArray != null && jsonArray.size() > 0) {
                    // Null elements are skipped, so the list can be shorter than the array, and
                    // the surviving items keep their relative order.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject mItemGoodsObject = jsonArray.getJSONObject(i);
                        if (mItemGoodsObject != null) {
                            ErpPopularGoodInfo goodInfo = parseGoodInfo(mItemGoodsObject);
                            if (goodInfo != null) {
                                mGoodsList.add(goodInfo);
                            }
                        }
                    }
                }
                popularGoods.setRows( mGoodsList);
            }
        }
        return popularGoods;
    }

    /**
     * Builds one good from whichever keys are present; it always returns a new object, never null.
     */
    private ErpPopularGoodInfo parseGoodInfo(JSONObject mItemGoodsObject) {
        ErpPopularGoodInfo goodInfo = new ErpPopularGoodInfo();
        if (mItemGoodsObject.containsKey("sku_id")) {
            goodInfo.setSku_id(mItemGoodsObject.getString("sku_id"));
        }
        if (mItemGoodsObject.containsKey("sku_number")) {
            String sku_number = mItemGoodsObject.getString("sku_number");
            goodInfo.setSku_number(sku_number);
        }
        if (mItemGoodsObject.containsKey("sku_name")) {
            goodInfo.setSku_name(mItemGoodsObject.getString("sku_name"));
        }
        if (mItemGoodsObject.containsKey("img_url")) {
            goodInfo.setImg_url(mItemGoodsObject.getString("img_url"));
        }
        if (mItemGoodsObject.containsKey("data")) {
            // data and percent_data are both read as floats; getFloatValue gives 0 when the stored
            // value is null.
            goodInfo.setData(mItemGoodsObject.getFloatValue("data"));
        }
        if (mItemGoodsObject.containsKey("percent_data")) {
            goodInfo.setPercent_data(mItemGoodsObject.getFloatValue("percent_data"));
        }
        return goodInfo;
    }
}
