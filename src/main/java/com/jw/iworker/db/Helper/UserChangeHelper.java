/*
 * Builds a UserChange for one company from a JSON dictionary. It reuses the stored record with the
 * same company_id as an unmanaged copy, or makes a new one, then applies since_time when present.
 * The result is returned without being saved here.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.UserChange;

import io.realm.Realm;


public class UserChangeHelper extends DbHelper
{
    public static UserChange userChangeWithDictionary(JSONObject dictJson)
    {
        // fastjson's getLongValue yields 0 when the key is absent, so such input is matched
        // against company id 0.
        long company_id = dictJson.getLongValue("company_id");

        Realm realm = getRealm();

        UserChange myOldUserChange = null;
        myOldUserChange = DbHandler.findById(UserChange.class, "company_id", company_id);
        UserChange myUserChange = null;
        if (myOldUserChange == null)
        {
            myUserChange = new UserChange();
            myUserChange.setCompany_id(company_id);
        }
        else
        {
            myUserChange = realm.copyFromRealm(myOldUserChange);
        }
        updateUserChangeWithDict(myUserChange, dictJson);
        closeReadRealm(realm);
        return myUserChange;
    }

    private static void updateUserChangeWithDict(UserChange myUserChange, JSONObject dictJson)
    {

        // Without the key, the stored since_time is kept, or the default for a new record.
        if (dictJson.containsKey("since_time"))
        {
            myUserChange.setSince_time(dictJson.getDoubleValue("since_time"));
        }


    }
}
