/*
 * Builds an unmanaged MyInvite from a JSON dictionary. inviteWithDictionary looks up a stored
 * invite with the same id, copies it out of Realm or starts a fresh one, and then lets
 * updateInviteWithDictJson overwrite only the keys present in the JSON. A nested sender is built
 * through InviteSenderHelper, and the invitation sub-object fills the company, name and state
 * fields. The result is returned to the caller and not written back here.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyInvite;

import io.realm.Realm;

public class InviteHelper extends DbHelper{
    public static MyInvite inviteWithDictionary(JSONObject dictJson){

        // fastjson's getLongValue gives 0 for a missing or null id, so such input is matched
        // against a stored invite with id 0.
        long id = dictJson.getLongValue("id");
        Realm realm = getRealm();
        MyInvite myOldInVite = findById(realm, MyInvite.class,id);
        MyInvite myInvite;
        if (myOldInVite ==null){
            myInvite = new MyInvite();
            myInvite.setId(id);
        }else{
            // copyFromRealm returns a detached copy, so the setters below can run outside a write
            // transaction, and fields absent from the JSON keep their stored values.
            myInvite = realm.copyFromRealm(myOldInVite);
        }
        updateInviteWithDictJson(myInvite,dictJson);
        closeReadRealm(realm);
        return myInvite;
    }

    private static void updateInviteWithDictJson(MyInvite myInvite, JSONObject dictJson){
        if (dictJson.containsKey("title")) {
            myInvite.setTitle(dictJson.getString("title"));
        }
        if (dictJson.containsKey("text")){
            myInvite.setText(dictJson.getString("text"));
        }
        if (dictJson.containsKey("date")){
            // The date arrives as text and is parsed, e.g. "1500000000.5" becomes 1.5000000005E9;
            // a non-numeric or null value makes parseDouble throw.
            myInvite.setDate(Double.parseDouble(dictJson.getString("date")));
        }
        if (dictJson.containsKey("sender")){
            JSONObject sender = dictJson.getJSONObject("sender");
            // A null sender leaves the previously stored sender reference in place.
            if (sender !=null){
                myInvite.setSender(InviteSenderHelper.inviteSenderWithDic(sender));
            }
        }

        if (dictJson.containsKey("invitation")){
            JSONObject invitationJson = dictJson.getJSONObject("invitation");
            if (invitationJson !=null){
                if (invitationJson.containsKey("invite_id")){
                    myInvite.setInviteId(invitationJson.getLongValue("invite_id"));
                }
                if (invitationJson.containsKey("company_id")){
                    myInvite.setCompanyId(invitationJson.getLongValue("company_id"));
                }
                if (invitationJson.containsKey("company_name")){
                    myInvite.setCompanyName(invitationJson.getString("company_name"));
                }
                if (invitationJson.containsKey("fullname")){
                    myInvite.setFullname(invitationJson.getString("fullname"));
                }
                if (invitationJson.containsKey("data")){
                    // The invite time is read from the key "data"; getDoubleValue yields 0 when
                    // that value is null.
                    myInvite.setInviteTime(invitationJson.getDoubleValue("data"));
                }
                if (invitationJson.containsKey("state")){
                    myInvite.setInviteState(invitationJson.getIntValue("state"));
                }
            }
        }

    }
}
