/*
 * Turns one customer contact JSON object into a CustomerContacts model, including its list of
 * custom fields. Each field element is converted by CustomerFieldsHelper.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.CustomerContacts;
import com.jw.iworker.db.model.New.CustomerFields;

import io.realm.RealmList;

/**
 * 客户联系人
 */
public class CustomerContactsHelper extends DbHelper {

    public static CustomerContacts contactsWithDictionary(JSONObject dictJson) {
        CustomerContacts contacts = new CustomerContacts();
        // Only keys that are present are copied, and the string fields take the JSON value as
        // text.
        if (dictJson.containsKey("name")) {
            contacts.setName(dictJson.getString("name"));
        }
        if (dictJson.containsKey("phone")) {
            contacts.setPhone(dictJson.getString("phone"));
        }
        if (dictJson.containsKey("position")) {
            contacts.setPosition(dictJson.getString("position"));
        }
        if (dictJson.containsKey("email")) {
            contacts.setEmail(dictJson.getString("email"));
        }
        if (dictJson.containsKey("is_main")) {
            // Kept as text: callers compare it with "1".
            contacts.setIs_main(dictJson.getString("is_main"));
        }
        // A fields key whose value is null leaves the contact's fields unchanged. An empty array
        // sets an empty list.
        if (dictJson.containsKey("fields")) {
            JSONArray jsonArray = dictJson.getJSONArray("fields");
            if (jsonArray != null) {
                // A new list is built and set as a whole, rather than added to any list already on
                // the model.
                RealmList<CustomerFields> fields = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Elements are converted in array order, so the stored fields keep the
                    // server's order. Each element is handed to CustomerFieldsHelper as it is,
                    // without a null check here.
                    fields.add(CustomerFieldsHelper.CustomerFieldSourceDictionary(jsonArray.getJSONObject(i)));
                }
                contacts.setFields(fields);
            }
        }
        return contacts;
    }
}
