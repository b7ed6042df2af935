/*
 * Maps one company custom flow field from JSON onto an unmanaged MyCustomFlowField. The entry
 * point reuses a stored field with the same id or creates one, then updateCustomFlowWithDicJson
 * copies each key that is present. Nearly every scalar is stored as text, even ids and flags such
 * as workflow_id or is_required. Nested objects take two routes: customer and project are rebuilt
 * through CustomerHelper and ProjectHelper, while store is kept as raw JSON text.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyCustomFlowField;

import io.realm.Realm;

/**
 *
 *公司自定义字段
 */

public class MyCustomFlowFieldHelper extends DbHelper {
    public static MyCustomFlowField CustomFlowFieldWithDictionary(JSONObject dictJson ){
        // A missing id reads as 0.
        long id = dictJson.getLongValue("id");
        Realm realm = getRealm();
        MyCustomFlowField myOldCustomFlowField = findById(realm, MyCustomFlowField.class, id);
        MyCustomFlowField myCustomFlowField;
        if (myOldCustomFlowField == null){
            myCustomFlowField = new MyCustomFlowField();
            myCustomFlowField.setId(id);
        }else{
           // Detached copy; keys absent from this JSON leave the previously stored values in
           // place.
           myCustomFlowField= realm.copyFromRealm(myOldCustomFlowField);
        }
        updateCustomFlowWithDicJson(myCustomFlowField,dictJson);
        closeReadRealm(realm);
        return myCustomFlowField;
    }

    /**
     * 公司自定义字段
     * @param myOldCustomFlowField
     * @param dictJson
     */
    private static void  updateCustomFlowWithDicJson(MyCustomFlowField myOldCustomFlowField,JSONObject dictJson){
        // The object passed in is the detached or new one from CustomFlowFieldWithDictionary, so
        // plain setters work. getString turns numbers into text, e.g. 12 becomes "12".
        if (dictJson.containsKey("workflow_id")){
            myOldCustomFlowField.setWorkflow_id(dictJson.getString("workflow_id"));
        }
        if (dictJson.containsKey("field_id")){
            myOldCustomFlowField.setField_id(dictJson.getString("field_id"));
        }
        if (dictJson.containsKey("field_name")){
            myOldCustomFlowField.setField_name(dictJson.getString("field_name"));
        }
        if (dictJson.containsKey("field_type")){
            myOldCustomFlowField.setField_type(dictJson.getString("field_type"));
        }
        if (dictJson.containsKey("scale")){
            myOldCustomFlowField.setScale(dictJson.getString("scale"));
        }
        if (dictJson.containsKey("field_length")){
            myOldCustomFlowField.setField_length(dictJson.getString("field_length"));
        }

        if (dictJson.containsKey("field_value")){
            myOldCustomFlowField.setField_value(dictJson.getString("field_value"));
        }

        if (dictJson.containsKey("level")){
            myOldCustomFlowField.setLevel(dictJson.getString("level"));
        }
        if (dictJson.containsKey("company_id")){
            myOldCustomFlowField.setCompany_id(dictJson.getString("company_id"));
        }

        if (dictJson.containsKey("is_disable")){
            myOldCustomFlowField.setIs_disable(dictJson.getString("is_disable"));
        }
        if (dictJson.containsKey("order")){
            myOldCustomFlowField.setOrder(dictJson.getString("order"));
        }

        if (dictJson.containsKey("is_required")){
            myOldCustomFlowField.setIs_required(dictJson.getString("is_required"));
        }
        if (dictJson.containsKey("flow")){
            myOldCustomFlowField.setFlow(dictJson.getString("flow"));
        }
        if (dictJson.containsKey("option_value")){
            myOldCustomFlowField.setOption_value(dictJson.getString("option_value"));
        }
        if (dictJson.containsKey("customer")){
            JSONObject mCustomerJson = dictJson.getJSONObject("customer");
            // Customer and project are replaced only when the nested value is a non-null object; a
            // null keeps the old reference.
            if (mCustomerJson !=null){
                myOldCustomFlowField.setCustomer(CustomerHelper.customerWithDictionary(mCustomerJson));
            }

        }

        if (dictJson.containsKey("store")){
            JSONObject mStoreJson = dictJson.getJSONObject("store");
            if (mStoreJson !=null){
                // store is not parsed into a model; its JSON is serialized back to a string, so
                // readers must parse it themselves.
                myOldCustomFlowField.setStore(mStoreJson.toString());

            }

        }
        if (dictJson.containsKey("project")){
            JSONObject mProjectJson = dictJson.getJSONObject("project");
            if (mProjectJson !=null){
                myOldCustomFlowField.setProject(ProjectHelper.projectWithDictionary(mProjectJson));
            }
        }
    }
}
