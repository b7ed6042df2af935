/*
 * Builds the MyInformation entry for one home-page message type from pushed JSON, keyed by its
 * type string rather than a numeric id. The stored entry for that type, if there is one, is copied
 * out of Realm. It is updated with message, company_id and the per-link counts, then the Realm is
 * closed and the detached object returned.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MessageGroupNumber;
import com.jw.iworker.db.model.New.MyInformation;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * 推送来的首页消息(红点)，与 MyMessageInfo 取自同一段 JSON，按 type 区分
 */
public class MyInformationHelper extends DbHelper {

    /**
     * Looks up the stored entry by its type string. Only keys present in the JSON are copied,
     * and nothing is persisted here.
     */
    public static MyInformation homeMessageWithDictionary(JSONObject dictJson) {
        // The type string is both the lookup key and, for a new entry, its type field.
        String homeType = dictJson.getString("type");
        Realm realm = getRealm();
        MyInformation myOldInformation = (MyInformation) findByElement(realm, MyInformation.class, "type", homeType);
        MyInformation myInformation;
        if (myOldInformation == null) {
            myInformation = new MyInformation();
            myInformation.setType(homeType);
        } else {
            myInformation = realm.copyFromRealm(myOldInformation);
        }
        if (dictJson.containsKey("message")) {
            myInformation.setMessage(dictJson.getString("message"));
        }
        if (dictJson.containsKey("company_id")) {
            myInformation.setCompany_id(dictJson.getLongValue("company_id"));
        }
        // A link_ids array replaces all earlier counts, and each element becomes one
        // MessageGroupNumber. For example [{link_id:"a",number:2}] gives one entry with number 2,
        // and an element without number gets 0.
        if (dictJson.containsKey("link_ids")) {
            JSONArray jsonArray = dictJson.getJSONArray("link_ids");
            if (jsonArray != null) {
                RealmList<MessageGroupNumber> realmList = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MessageGroupNumber messageGroupNumber = new MessageGroupNumber();
                    messageGroupNumber.setLink_id(jsonObject.getString("link_id"));
                    messageGroupNumber.setNumber(jsonObject.getIntValue("number"));
                    realmList.add(messageGroupNumber);
                }
                myInformation.setLink_ids(realmList);
            }
        }
        closeReadRealm(realm);
        return myInformation;
    }
}
