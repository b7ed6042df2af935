/*
 * Turns a sender JSON object into an unmanaged InviteSenderModel, reusing a stored sender with the
 * same id when one exists and otherwise creating one with that id. Only keys present in the JSON
 * overwrite fields, so a partial sender keeps the rest of its stored profile.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.InviteSenderModel;

import io.realm.Realm;

public class InviteSenderHelper extends DbHelper {

    public static InviteSenderModel inviteSenderWithDic(JSONObject dictJson){
        // A missing id reads as 0 and is looked up as such.
        long id = dictJson.getLongValue("id");
        Realm realm = getRealm();
        InviteSenderModel oldSender = findById(realm, InviteSenderModel.class, id);
        InviteSenderModel sender;
        if (oldSender == null){
            sender = new InviteSenderModel();
            sender.setId(id);
        }else {
            // Detached copy, so the setters below need no write transaction.
            sender  = realm.copyFromRealm(oldSender);
        }
        updateInviteSenderWithDict(sender,dictJson);
        UserHelper.closeReadRealm(realm);
        return  sender;
    }

    private static void updateInviteSenderWithDict(InviteSenderModel senderModel, JSONObject jsonObject){
        // A key that is present with a null value still calls the setter and clears that field to
        // null.
        if (jsonObject.containsKey("name")){
            senderModel.setName( jsonObject.getString("name"));
        }
        if (jsonObject.containsKey("screen_name")){
            senderModel.setScreen_name(jsonObject.getString("screen_name"));
        }
        if (jsonObject.containsKey("profile_image_url")){
            senderModel.setProfile_image_url(jsonObject.getString("profile_image_url"));
        }
        if (jsonObject.containsKey("init_image_url")){
            senderModel.setInit_image_url(jsonObject.getString("init_image_url"));
        }
        if (jsonObject.containsKey("email")){
            senderModel.setEmail(jsonObject.getString("email"));
        }
    }
}
