/*
 * Builds a new task type from JSON, copying id and name when present.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyTaskType;

/**
 * 任务类型
 */
public class MyTaskTypeHelp extends DbHelper {

    public static MyTaskType taskTypeWithDictionary(JSONObject dictJson) {
        MyTaskType taskType = new MyTaskType();
        // The id is read as text, so a numeric 5 in the JSON becomes "5".
        if (dictJson.containsKey("id")) {
            taskType.setId(dictJson.getString("id"));
        }
        if (dictJson.containsKey("name")) {
            taskType.setName(dictJson.getString("name"));
        }
        return taskType;
    }
}
