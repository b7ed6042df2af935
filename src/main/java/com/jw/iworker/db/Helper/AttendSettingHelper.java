/*
 * Copies the id, company, type, date, location, user, org and address fields of one attendance
 * setting from a JSON object into a new AttendSetting; absent keys stay at the model's defaults.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.AttendSetting;

/**
 * 签到离规则数据
 */
public class AttendSettingHelper {

    /**
     * Builds a new object on each call without consulting stored settings, so the result carries
     * only what this JSON holds. user_id and org_id are read as strings, not numbers.
     */
    public static AttendSetting attendSettingWithDic(JSONObject dic) {
        AttendSetting attendSetting = new AttendSetting();
        if (dic.containsKey("id")) {
            attendSetting.setId(dic.getLongValue("id"));
        }
        if (dic.containsKey("company_id")) {
            attendSetting.setCompany_id(dic.getLongValue("company_id"));
        }
        if (dic.containsKey("type")) {
            attendSetting.setType(dic.getIntValue("type"));
        }
        if (dic.containsKey("date")) {
            attendSetting.setDate(dic.getString("date"));
        }
        if (dic.containsKey("location")) {
            attendSetting.setLocation(dic.getString("location"));
        }
        if (dic.containsKey("user_id")) {
            attendSetting.setUser_id(dic.getString("user_id"));
        }
        if (dic.containsKey("org_id")) {
            attendSetting.setOrg_id(dic.getString("org_id"));
        }
        if (dic.containsKey("address")) {
            attendSetting.setAddress(dic.getString("address"));
        }
        return attendSetting;
    }
}
