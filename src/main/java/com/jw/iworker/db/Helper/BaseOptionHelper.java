package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.BaseOption;

/**
 * 基础选项，elements 原样保存为 JSON 文本，用时再由 BaseOptionElementsHelper 解析
 */
public class BaseOptionHelper extends DbHelper {

    public static BaseOption optionWithDictionary(JSONObject dictJson) {
        BaseOption option = new BaseOption();
        if (dictJson.containsKey("type")) {
            option.setType(dictJson.getString("type"));
        }
        if (dictJson.containsKey("elements")) {
            // getString gives the JSON text of the array.
            option.setElements(dictJson.getString("elements"));
        }
        return option;
    }
}
