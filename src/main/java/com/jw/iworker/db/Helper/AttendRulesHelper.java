/*
 * Reads the four attendance rule numbers, sign, sign_out, late and leave_early, from a JSON object
 * into a new AttendRules; any missing key stays at the model's default.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.AttendRules;

/**
 * 签到的规则数据
 */
public class AttendRulesHelper {

    /**
     * Expects a non-null dic; the caller in AttendBaseDataHelper checks this first.
     */
    public static AttendRules attendRulesWithDic(JSONObject dic) {
        AttendRules attendRules = new AttendRules();
        if (dic.containsKey("sign")) {
            attendRules.setSign(dic.getIntValue("sign"));
        }
        if (dic.containsKey("sign_out")) {
            attendRules.setSign_out(dic.getIntValue("sign_out"));
        }
        if (dic.containsKey("late")) {
            attendRules.setLate(dic.getIntValue("late"));
        }
        if (dic.containsKey("leave_early")) {
            attendRules.setLeave_early(dic.getIntValue("leave_early"));
        }
        return attendRules;
    }
}
