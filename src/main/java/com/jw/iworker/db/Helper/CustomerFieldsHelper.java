/*
 * Builds a new, unsaved CustomerFields from one JSON entry, copying key, name and value as text
 * whenever each key is present.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.CustomerFields;

/**
 * 客户/商机/联系人的自定义字段
 */
public class CustomerFieldsHelper extends DbHelper {

    /**
     * A key absent from the JSON leaves that field untouched on the fresh object, while a key
     * present with a JSON null sets null.
     */
    public static CustomerFields CustomerFieldSourceDictionary(JSONObject dictJson) {
        CustomerFields customerFields = new CustomerFields();
        if (dictJson.containsKey("key")) {
            customerFields.setKey(dictJson.getString("key"));
        }
        if (dictJson.containsKey("name")) {
            customerFields.setName(dictJson.getString("name"));
        }
        if (dictJson.containsKey("value")) {
            customerFields.setValue(dictJson.getString("value"));
        }
        return customerFields;
    }
}
