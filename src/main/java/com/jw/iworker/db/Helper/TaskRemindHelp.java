/*
 * Parses a task reminder exactly as a remind option.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyRemindOption;

/**
 * 任务的提醒(remind1/remind2)，与 RemindOptionHelper 同样解析
 */
public class TaskRemindHelp extends DbHelper {

    /**
     * Returns whatever RemindOptionHelper gives, so only id and name are read.
     */
    public static MyRemindOption taskRemindWithDictionary(JSONObject dictJson) {
        return RemindOptionHelper.remindOptionWithDictionary(dictJson);
    }
}
