/*
 * Turns one JSON object into a business source model, copying only its id and name.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyBusinessSource;

/**
 * 商机来源
 */
public class BussinessSourceHelper extends DbHelper {

    public static MyBusinessSource businessSourceWithDictionary(JSONObject dictJson) {
        MyBusinessSource source = new MyBusinessSource();
        // A missing id leaves the model's default. A present but null id becomes 0, because
        // getLongValue is used.
        if (dictJson.containsKey("id")) {
            source.setId(dictJson.getLongValue("id"));
        }
        if (dictJson.containsKey("name")) {
            // A missing name key leaves the model's default name unchanged.
            source.setName(dictJson.getString("name"));
        }
        return source;
    }
}
