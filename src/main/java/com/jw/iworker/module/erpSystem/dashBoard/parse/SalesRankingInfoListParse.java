/*
 * Parses the sales-ranking response. parse copies page, total and pages from the top-level object
 * and maps each element of "rows" through parseSalesRankingItemInfo into the response's row list.
 * A null input yields an empty response object rather than null.
 */
package com.jw.iworker.module.erpSystem.dashBoard.parse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpSalesRankingInfo;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpSalesRankingListResponseInfo;

import java.util.ArrayList;
import java.util.List;

public class SalesRankingInfoListParse {

    public ErpSalesRankingListResponseInfo parse(JSONObject jsonObject) {
        ErpSalesRankingListResponseInfo salesRankingListReponse = new ErpSalesRankingListResponseInfo();
        if(jsonObject!=null){
            // Each field is copied only when its key exists, leaving the response's defaults
            // otherwise.
            if (jsonObject.containsKey("page")) {
                salesRankingListReponse.setPage(jsonObject.getIntValue("page"));
            }
            if (jsonObject.containsKey("total")) {
                salesRankingListReponse.setTotal(jsonObject.getIntValue("total"));
            }
            if (jsonObject.containsKey("pages")) {
                salesRankingListReponse.setPages(jsonObject.getIntValue("pages"));
            }
            // The row list is set whenever the "rows" key exists, even if the array is null or
            // empty.
            if (jsonObject.containsKey("rows")) {
                JSONArray jsonArray =  jsonObject.getJSONArray("rows");
                List<ErpSalesRankingInfo.SalesRankingItemInfo> mItemList = new ArrayList<ErpSalesRankingInfo.SalesRankingItemInfo>();
                if(jsonArray!=null && jsonArray.size()>0){
                    for(int i =0; i<jsonArray.size(); i++){
                       // Null elements are skipped, so rows keep their relative order but may be
                       // fewer than the array's elements.
                       JSONObject mItemSalesRankingObject = jsonArray.getJSONObject(i);
                        if(mItemSalesRankingObject!=null){
                            ErpSalesRankingInfo.SalesRankingItemInfo salesRankingInfo = parseSalesRankingItemInfo(mItemSalesRankingObject);
                            // parseSalesRankingItemInfo always returns a new object, so every
                            // non-null element ends up in the list.
                            if(mItemSalesRankingObject!=null){
                                mItemList.add(salesRankingInfo);
                            }
                        }
                    }
                }
                salesRankingListReponse.setRows(mItemList);
            }
        }
        return  salesRankingListReponse;
    }


    /**
     * Builds one ranking item from the keys present; data is read as a double while percent_data
     * is read as a float.
     */
    private ErpSalesRankingInfo.SalesRankingItemInfo parseSalesRankingItemInfo(JSONObject mItemSalesRankingObject) {
        ErpSalesRankingInfo.SalesRankingItemInfo  itemInfo = new ErpSalesRankingInfo.SalesRankingItemInfo();
        if(mItemSalesRankingObject.containsKey("id")){
            itemInfo.setId(mItemSalesRankingObject.getIntValue("id"));
        }
        if(mItemSalesRankingObject.containsKey("id_type")){
            itemInfo.setId_type(mItemSalesRankingObject.getIntValue("id_type"));
        }
        if(mItemSalesRankingObject.containsKey("data_type")){
            itemInfo.setData_type(mItemSalesRankingObject.getIntValue("data_type"));
        }
        if(mItemSalesRankingObject.containsKey("data")){
            itemInfo.setData(mItemSalesRankingObject.getDoubleValue("data"));
        }
        if(mItemSalesRankingObject.containsKey("name")){
            itemInfo.setName(mItemSalesRankingObject.getString("name"));
        }
        if(mItemSalesRankingObject.containsKey("percent_data")){
            itemInfo.setPercent_data(mItemSalesRankingObject.getFloatValue("percent_data"));
        }
        return itemInfo;
    }
}
