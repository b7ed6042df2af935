/*
 * Builds a new remind option from JSON, copying id and name when present.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyRemindOption;

/**
 * 提醒选项
 */
public class RemindOptionHelper extends DbHelper {

    /**
     * TaskRemindHelp delegates here, so a change to this method also changes how task reminders
     * are parsed.
     */
    public static MyRemindOption remindOptionWithDictionary(JSONObject dictJson) {
        MyRemindOption remindOption = new MyRemindOption();
        if (dictJson.containsKey("id")) {
            remindOption.setId(dictJson.getIntValue("id"));
        }
        if (dictJson.containsKey("name")) {
            remindOption.setName(dictJson.getString("name"));
        }
        return remindOption;
    }
}
