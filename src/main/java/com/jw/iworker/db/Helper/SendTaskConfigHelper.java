/*
 * Builds one field setting of the task form from JSON: its id and whether the field is shown and
 * required.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.SendTaskConfig;

/**
 * 创建任务的字段配置(是否显示、是否必填)
 */
public class SendTaskConfigHelper extends DbHelper {

    public static SendTaskConfig sendTaskConfigWithDictionary(JSONObject dictJson) {
        SendTaskConfig config = new SendTaskConfig();
        if (dictJson.containsKey("id")) {
            // id is read as text, so a numeric id becomes its string form.
            config.setId(dictJson.getString("id"));
        }
        // Both flags read false when the key holds null.
        if (dictJson.containsKey("is_show")) {
            config.setIs_show(dictJson.getBooleanValue("is_show"));
        }
        if (dictJson.containsKey("must_input")) {
            config.setMust_input(dictJson.getBooleanValue("must_input"));
        }
        return config;
    }
}
