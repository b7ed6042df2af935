/*
 * Builds a MemberSummaryModel for the member dashboard from one JSON object, copying each
 * recognised key into the field of the same name and leaving absent keys at the model's defaults.
 */
package com.jw.iworker.module.member.parse;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.member.model.dashboard.MemberSummaryModel;

public class MemberSummaryHelper {

    public static MemberSummaryModel getUserInfoFopDrc(JSONObject jsonObject){
        // The model is created before the null check, so null input yields an empty model, not
        // null, unlike the score-list parser.
        MemberSummaryModel model = new MemberSummaryModel();
        if(jsonObject != null){
            if(jsonObject.containsKey("id")){
                model.setId(jsonObject.getLongValue("id"));
            }
            if(jsonObject.containsKey("id_type")){
                model.setId_type(jsonObject.getIntValue("id_type"));
            }
            if(jsonObject.containsKey("date_type")){
                model.setDate_type(jsonObject.getIntValue("date_type"));
            }
            if(jsonObject.containsKey("name")){
                model.setName(jsonObject.getString("name"));
            }
            if(jsonObject.containsKey("total_expense")){
                model.setTotal_expense(jsonObject.getDoubleValue("total_expense"));
            }
            // Member counts and the id fields below are read as long values.
            if(jsonObject.containsKey("total_members")){
                model.setTotal_members(jsonObject.getLongValue("total_members"));
            }
            if(jsonObject.containsKey("new_members")){
                model.setNew_members(jsonObject.getLongValue("new_members"));
            }
            if(jsonObject.containsKey("total_id")){
                model.setTotal_id(jsonObject.getLongValue("total_id"));
            }
            if(jsonObject.containsKey("total_id_type")){
                model.setTotal_Id_type(jsonObject.getLongValue("total_id_type"));
            }
            if(jsonObject.containsKey("new_id")){
                model.setNew_id(jsonObject.getLongValue("new_id"));
            }
            if(jsonObject.containsKey("new_id_type")){
                model.setNew_id_type(jsonObject.getLongValue("new_id_type"));
            }
        }
        return model;
    }
}
