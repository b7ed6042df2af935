/*
 * Converts server JSON for a goods list into ErpGoodsListModel objects, and splits order entry
 * models into paid and free goods lists. getGoodsListWithDic reads the paging fields and hands the
 * "sku_list" array to getGoodsModels. getGoodsModels builds each item through
 * ErpGoodsDetailHelper.getGoodsWithDic. ErpMyOrderToGoodsListModel works separately: it copies
 * each ErpNewGoodsModel into an ErpGoodsModel and groups the results by their free flag.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsListModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpGoodsListHelper {

    /**
     * Never returns null: a null input or missing keys leave the model's default values, so
     * callers always get an object to read.
     */
    public static ErpGoodsListModel getGoodsListWithDic(JSONObject goodsListDic) {
        ErpGoodsListModel mGoodsListModel = new ErpGoodsListModel();
        if (goodsListDic != null) {
            if (goodsListDic.containsKey("page")) {
                mGoodsListModel.setPage(goodsListDic.getIntValue("page"));
            }
            if (goodsListDic.containsKey("total")) {
                mGoodsListModel.setTotal(goodsListDic.getIntValue("total"));
            }
            if (goodsListDic.containsKey("pages")) {
                mGoodsListModel.setPages(goodsListDic.getIntValue("pages"));
            }
            // The array is only parsed when the key exists, so a response without "sku_list" keeps
            // the model's default list instead of an empty one.
            if (goodsListDic.containsKey("sku_list")) {
                List<ErpGoodsModel> mGoodsList = getGoodsModels(goodsListDic);
                mGoodsListModel.setSku_list(mGoodsList);
            }
        }
        return mGoodsListModel;
    }

    /**
     * Expects a non-null object; getGoodsListWithDic only calls it after its own null check. It
     * always returns a list, which is empty when the array is absent or empty.
     */
    @NonNull
    public static List<ErpGoodsModel> getGoodsModels(JSONObject goodsListDic) {
        JSONArray mGoodsArray = goodsListDic.getJSONArray("sku_list");
        List<ErpGoodsModel> mGoodsList = new ArrayList<>();
        if (mGoodsArray != null && mGoodsArray.size() > 0) {
            for (int i = 0; i < mGoodsArray.size(); i++) {
                JSONObject mItemGoodsObject = mGoodsArray.getJSONObject(i);
                if (mItemGoodsObject != null) {
                    // Null array entries and entries the detail helper cannot turn into a model
                    // are skipped, so the result can be shorter than the array.
                    ErpGoodsModel goodsModel = ErpGoodsDetailHelper.getGoodsWithDic(mItemGoodsObject);
                    if (goodsModel != null) {
                        mGoodsList.add(goodsModel);
                    }
                }
            }
        }
        return mGoodsList;
    }

    /**
     * Returns null for a null or empty input. Otherwise the map holds "buy_goods" and/or
     * "free_goods" only when at least one entry of that kind exists, so callers must handle a
     * missing key.
     */
    public static Map<String ,List<ErpGoodsModel>> ErpMyOrderToGoodsListModel(List<ErpNewGoodsModel> mMyOrderData) {
        if (CollectionUtils.isNotEmpty(mMyOrderData)) {
            Map<String ,List<ErpGoodsModel>> map = new HashMap<>();
            //订单实体转模型 分类
            List<ErpGoodsModel> buyGoodsList = null;//正常的产品列表
            List<ErpGoodsModel> isfreeList = null;//赠品的产品列表
            // Counts free entries so that the free list is created on the first one only. For
            // example, flags 1, 0, 1 create the list once and leave the count at 2.
            int indexFree = 0;
            for (ErpNewGoodsModel erpMyOrderEntry :mMyOrderData) {
                if ( erpMyOrderEntry == null) {
                    continue;
                }
                ErpGoodsModel dataSource;
                // Round-tripping through JSON copies every property whose name matches in both
                // model types; the setters below then map fields whose names differ, such as
                // sku_name to name.
                Object obj = JSONObject.toJSON(erpMyOrderEntry);
                dataSource = JSON.parseObject(obj.toString(), ErpGoodsModel.class);
                dataSource.setName(erpMyOrderEntry.getSku_name());
                dataSource.setParentname(erpMyOrderEntry.getParentname());
                dataSource.setProperty_value(erpMyOrderEntry.getProperty_value());
                dataSource.setNumber(erpMyOrderEntry.getSku_no());
                dataSource.setStripe_code(erpMyOrderEntry.getSku_code());
                dataSource.setId(erpMyOrderEntry.getSku_id());
                // The one sku picture fills all three picture sizes.
                dataSource.setBmiddle_pic(erpMyOrderEntry.getSku_pic());
                dataSource.setOriginal_pic(erpMyOrderEntry.getSku_pic());
                dataSource.setThumbnail_pic(erpMyOrderEntry.getSku_pic());
                dataSource.setUnit(erpMyOrderEntry.getUnit());
                dataSource.setAddType(erpMyOrderEntry.getAddType());
                dataSource.setTaking_qty(erpMyOrderEntry.getTaking_qty());
                dataSource.setEntry_id(erpMyOrderEntry.getId());
                dataSource.setStock_qty(erpMyOrderEntry.getStock_qty());
                // The entry's quantity becomes the cart number shown for the goods.
                dataSource.setCartnNumber(erpMyOrderEntry.getQty());
                dataSource.setBatch_number(erpMyOrderEntry.getBatch_number());
                dataSource.setIs_open_batch(erpMyOrderEntry.getSku_is_open_batch());
                dataSource.setBatch_type(erpMyOrderEntry.getSku_batch_type());
                dataSource.setBatch_number_rule_id(erpMyOrderEntry.getSku_batch_number_rule_id());
                dataSource.setStock_id(erpMyOrderEntry.getStock_id());
                dataSource.setStock_name(erpMyOrderEntry.getStock_name());
                dataSource.setData_id(erpMyOrderEntry.getData_id());

                // Only a flag of exactly 1 counts as free; any other value goes to the paid list.
                if (erpMyOrderEntry.getIs_free() == 1 ) {
                    if(indexFree == 0){
                        isfreeList = new ArrayList<>();
                    }
                    isfreeList.add(dataSource);
                    indexFree ++;
                } else {
                    if (buyGoodsList == null) {
                        buyGoodsList = new ArrayList<>();
                    }
                    buyGoodsList.add(dataSource);
                }
            }
            if(buyGoodsList != null ){
                map.put("buy_goods",buyGoodsList);
            }
            if(isfreeList != null ){
                map.put("free_goods",isfreeList);
            }

            return map;
        }
        return null;
    }
}
