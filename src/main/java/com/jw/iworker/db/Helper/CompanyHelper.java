/*
 * Builds a MyCompany from server JSON. It starts from an unmanaged copy of the company already
 * stored under the same id, or from a new one, and overwrites only the keys the JSON contains.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyCompany;

import io.realm.Realm;

public class CompanyHelper extends DbHelper{

    public static MyCompany companyWithDictionary(JSONObject dictJson) {

        long id = dictJson.getLongValue("id");
        Realm realm = getRealm();

        MyCompany myOldCompany = findById(realm,MyCompany.class,id);

        MyCompany myCompany;

        if (myOldCompany == null) {
            myCompany = new MyCompany();
            myCompany.setId(id);
        } else {
            myCompany = realm.copyFromRealm(myOldCompany);
        }

        // The update has to run before closeReadRealm, and the detached copy it edits stays valid
        // afterwards.
        updateCompanyWithDict(myCompany, dictJson);
        closeReadRealm(realm);

        return myCompany;
    }

    private static void updateCompanyWithDict( MyCompany companyModel, JSONObject dictJson) {

        if (dictJson.containsKey("name")) {
            companyModel.setName(dictJson.getString("name"));

        }
        if (dictJson.containsKey("description")) {
            companyModel.setDescription(dictJson.getString("description"));
        }
        if (dictJson.containsKey("avatar")) {
            companyModel.setAvatar(dictJson.getString("avatar"));
        }

        // These three flags are read with getBoolean, which returns a Boolean object, unlike the
        // getBooleanValue used by the other helpers. points and number use getIntValue, so a null
        // value gives 0.
        if (dictJson.containsKey("is_creator")) {
            companyModel.setIs_creator(dictJson.getBoolean("is_creator"));
        }

        if (dictJson.containsKey("is_default")) {
            companyModel.setIs_default(dictJson.getBoolean("is_default"));
        }
        if (dictJson.containsKey("is_vip")) {
            companyModel.setIs_vip(dictJson.getBoolean("is_vip"));
        }
        if (dictJson.containsKey("points")) {
            companyModel.setPoints(dictJson.getIntValue("points"));
        }
        if (dictJson.containsKey("number")) {
            companyModel.setNumber(dictJson.getIntValue("number"));
        }

    }
}
