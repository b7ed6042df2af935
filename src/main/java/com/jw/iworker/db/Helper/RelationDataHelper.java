/*
 * Turns a relation JSON object into a new RelationData, copying id, apptype, customer name,
 * business name and the view flag only when their keys are present. Nothing is read from or
 * written to the database.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.RelationData;

public class RelationDataHelper {


    public static RelationData parsRelationWihtJson(JSONObject jsonObject){

        RelationData data=new RelationData();

        if (jsonObject.containsKey("id")){
            data.setId(jsonObject.getLongValue("id"));
        }

        if (jsonObject.containsKey("apptype")){
            data.setApptype(jsonObject.getIntValue("apptype"));
        }

        if (jsonObject.containsKey("customer_name")){
            data.setCustomer_name(jsonObject.getString("customer_name"));
        }

        if (jsonObject.containsKey("business_name")){
            data.setBusiness_name(jsonObject.getString("business_name"));
        }

        if (jsonObject.containsKey("can_view")){
            // getBoolean returns a Boolean object, which is null when the key holds JSON null.
            data.setCan_view(jsonObject.getBoolean("can_view"));
        }


        return data;
    }

}
