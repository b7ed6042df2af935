/*
 * Turns one approval-history JSON entry into an unmanaged MyFlowAudit, reusing a stored record
 * with the same id when one is present. Numeric fields go through fastjson's typed getters, and
 * the nested user is built by UserHelper.userWithDictionary before being attached.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyUser;

import io.realm.Realm;

/**
 * 流程审批历史记录Helper
 */

public class MyFlowAuditHelper extends  DbHelper {

    public static MyFlowAudit flowAuditPastWithJson(JSONObject jsonObject){
        long id = jsonObject.getLongValue("id");

        Realm realm = getRealm();
        MyFlowAudit myOldFlowAudit = findById(realm, MyFlowAudit.class,id);
        MyFlowAudit myFlowAudit;
        if (myOldFlowAudit == null){
            myFlowAudit = new MyFlowAudit();
            myFlowAudit.setId(id);
        }else {
            // Detached copy, so the setters need no write transaction and absent keys keep their
            // stored values.
            myFlowAudit = realm.copyFromRealm(myOldFlowAudit);
        }
        upDateFlowAuditWithJson(myFlowAudit,jsonObject);
        closeReadRealm(realm);
        return myFlowAudit;
    }

    private static void upDateFlowAuditWithJson( MyFlowAudit myFlowAudit,JSONObject jsonObject){

        if (jsonObject.containsKey("flow_id")){
            // The typed getters return 0 for a present but null value, so such a key resets the
            // field to 0 rather than leaving it as it was.
            myFlowAudit.setFlow_id(jsonObject.getLongValue("flow_id"));
        }
        if (jsonObject.containsKey("audit_type")){
            myFlowAudit.setAudit_type(jsonObject.getIntValue("audit_type"));
        }
        if (jsonObject.containsKey("audit_date")){
            // audit_date is kept as a long, unlike the double dates in the invite and message
            // helpers.
            myFlowAudit.setAudit_date(jsonObject.getLongValue("audit_date"));
        }
        if (jsonObject.containsKey("state")){
            myFlowAudit.setState(jsonObject.getIntValue("state"));
        }
        if (jsonObject.containsKey("level")){
            myFlowAudit.setLevel(jsonObject.getIntValue("level"));
        }
        if (jsonObject.containsKey("audit_scope")){
            myFlowAudit.setAudit_scope(jsonObject.getString("audit_scope"));
        }

        if (jsonObject.containsKey("user")){
            JSONObject userObject = jsonObject.getJSONObject("user");
            // A null user leaves the previous user reference untouched.
            if (userObject !=null){
                MyUser myUser = UserHelper.userWithDictionary(userObject);
                myFlowAudit.setUser(myUser);
            }
        }

    }
}
