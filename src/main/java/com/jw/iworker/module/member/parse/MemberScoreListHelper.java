/*
 * Turns a paged member score-list JSON response into a MemberScoreListModel.
 * parsingScoreListForNet copies the paging fields, then passes each row object to
 * parsingScoreDetailForNet and keeps the non-null results. Both methods return null for null
 * input. A key absent from the JSON leaves its setter uncalled, so that field keeps whatever
 * default the model has.
 */
package com.jw.iworker.module.member.parse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.member.model.MemberScoreListModel;

import java.util.ArrayList;
import java.util.List;

public class MemberScoreListHelper {

    public static MemberScoreListModel parsingScoreListForNet(JSONObject jObject) {
        MemberScoreListModel model = null;
        if(jObject != null){
            model = new MemberScoreListModel();
            if(jObject.containsKey("cache_key")){
                model.setCache_key(jObject.getString("cache_key"));
            }
            if(jObject.containsKey("page")){
                model.setPage(jObject.getIntValue("page"));
            }
            if(jObject.containsKey("total")){
                model.setTotal(jObject.getIntValue("total"));
            }
            if(jObject.containsKey("pages")){
                model.setPages(jObject.getIntValue("pages"));
            }
            // The row list is set only when "rows" exists and reads as an array; otherwise setRows
            // is never called, and getRows returns whatever the model holds by default.
            if(jObject.containsKey("rows")){
                JSONArray jArray = jObject.getJSONArray("rows");
                if(jArray != null){
                    List<MemberScoreListModel.MemberScoreDetailModel> detailModels = new ArrayList<MemberScoreListModel.MemberScoreDetailModel>();
                    // Null array elements are skipped, so the list can be shorter than the array:
                    // three entries with one null give two rows.
                    for(int i = 0; i < jArray.size(); i++){
                        JSONObject josnItem = jArray.getJSONObject(i);
                        if(josnItem != null){
                            MemberScoreListModel.MemberScoreDetailModel memberScoreDetailModel = parsingScoreDetailForNet(josnItem);
                            if(memberScoreDetailModel != null){
                                detailModels.add(memberScoreDetailModel);
                            }
                        }
                    }
                    // An empty "rows" array still sets an empty list rather than leaving the rows
                    // unset.
                    model.setRows(detailModels);
                }
            }
        }

        return model;
    }

    /**
     * Returns null only for null input; otherwise returns a detail model with a field set for each
     * key the JSON contains.
     */
    public static MemberScoreListModel.MemberScoreDetailModel parsingScoreDetailForNet(JSONObject jObject) {
        MemberScoreListModel.MemberScoreDetailModel model = null;
        if(jObject != null){
            model = new MemberScoreListModel.MemberScoreDetailModel();
            if(jObject.containsKey("id")){
                model.setId(jObject.getLongValue("id"));
            }
            if(jObject.containsKey("company_id")){
                model.setCompany_id(jObject.getLongValue("company_id"));
            }
            if(jObject.containsKey("can_see")){
                model.setCan_see(jObject.getBooleanValue("can_see"));
            }
            if(jObject.containsKey("bill_id")){
                model.setBill_id(jObject.getLongValue("bill_id"));
            }
            if(jObject.containsKey("bill_no")){
                model.setBill_no(jObject.getString("bill_no"));
            }
            if(jObject.containsKey("expense")){
                model.setExpense(jObject.getDoubleValue("expense"));
            }
            if(jObject.containsKey("integral")){
                model.setIntegral(jObject.getDoubleValue("integral"));
            }
            if(jObject.containsKey("occur_date")){
                model.setOccur_date(jObject.getDoubleValue("occur_date"));
            }
            if(jObject.containsKey("object_id")){
                model.setObject_id(jObject.getIntValue("object_id"));
            }
            if(jObject.containsKey("object_key")){
                model.setObject_key(jObject.getString("object_key"));
            }
        }
        return model;
    }
}
