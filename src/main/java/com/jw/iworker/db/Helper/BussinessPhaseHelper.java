/*
 * Turns one JSON object into a MyBusinessPhase model. BaseOptionElementsHelper.parseBusinessPhase
 * calls it once for each element of an elements array.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyBusinessPhase;

/**
 * 商机阶段(也用于请假类型等基础选项)
 */
public class BussinessPhaseHelper extends DbHelper {

    /**
     * Builds a new, unsaved phase. Only keys present in the JSON are copied.
     */
    public static MyBusinessPhase businessPhaseWithDictionary(JSONObject dictJson) {
        MyBusinessPhase phase = new MyBusinessPhase();
        // Each field is guarded by containsKey, so a missing key leaves the model's default value.
        // A key that is present but null becomes 0 for int fields and null for string fields.
        if (dictJson.containsKey("id")) {
            // getIntValue also converts a numeric string such as "5" to 5.
            phase.setId(dictJson.getIntValue("id"));
        }
        if (dictJson.containsKey("name")) {
            phase.setName(dictJson.getString("name"));
        }
        if (dictJson.containsKey("state")) {
            phase.setState(dictJson.getIntValue("state"));
        }
        if (dictJson.containsKey("type")) {
            phase.setType(dictJson.getString("type"));
        }
        if (dictJson.containsKey("grade")) {
            phase.setGrade(dictJson.getIntValue("grade"));
        }
        // is_used is stored as an int, not a boolean.
        if (dictJson.containsKey("is_used")) {
            phase.setIs_used(dictJson.getIntValue("is_used"));
        }
        if (dictJson.containsKey("company_id")) {
            phase.setCompany_id(dictJson.getIntValue("company_id"));
        }
        // default_value is kept as text, even when the JSON holds a number.
        if (dictJson.containsKey("default_value")) {
            phase.setDefault_value(dictJson.getString("default_value"));
        }
        return phase;
    }
}
