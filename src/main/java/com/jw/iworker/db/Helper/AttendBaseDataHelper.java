/*
 * Assembles an AttendBaseData from a JSON object by handing each nested part to its own parser.
 * Attendance rules go to AttendRulesHelper, the start and end settings go to AttendSettingHelper,
 * and each company address goes to BaseProjectTypeHelper. Keys that are absent or null leave the
 * matching field unset.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.AttendBaseData;
import com.jw.iworker.db.model.New.AttendRules;
import com.jw.iworker.db.model.New.AttendSetting;

import io.realm.RealmList;

/**
 * 签到的基本规则数据
 */
public class AttendBaseDataHelper {

    public static AttendBaseData attendBaseDataWithDic(JSONObject dic) {
        AttendBaseData attendBaseData = new AttendBaseData();
        if (dic.containsKey("attend_distance")) {
            attendBaseData.setAttend_distance(dic.getIntValue("attend_distance"));
        }
        // A key that is present with a null value is skipped the same way as a missing key.
        if(dic.containsKey("attend_rule")){
            JSONObject attendRulesDic = dic.getJSONObject("attend_rule");
            if(attendRulesDic!= null){
                AttendRules attendRules = AttendRulesHelper.attendRulesWithDic(attendRulesDic);
                attendBaseData.setAttendRules(attendRules);
            }
        }
        if(dic.containsKey("start_attend_setting")){
            JSONObject attendSettingDic = dic.getJSONObject("start_attend_setting");
            if(attendSettingDic != null){
                AttendSetting attendSetting  = AttendSettingHelper.attendSettingWithDic(attendSettingDic);
                attendBaseData.setSignSetting(attendSetting);
            }
        }
        if(dic.containsKey("company_addresses")){
            JSONArray jsonArray =dic.getJSONArray("company_addresses");
            // An empty array leaves the company address list unset rather than setting an empty
            // list. Each element goes through the project type parser, so the list holds whatever
            // that parser returns.
            if(jsonArray != null && jsonArray.size() > 0){
                RealmList companyAddresses = new RealmList<>();
                for (int i = 0;i < jsonArray.size();i++){
                    JSONObject companyAddressesDic = jsonArray.getJSONObject(i);
                    companyAddresses.add(BaseProjectTypeHelper.projectTypeWihtDictionary(companyAddressesDic));
                }
                attendBaseData.setCompanyAddresses(companyAddresses);
            }
        }
        // The end setting is stored as the sign-out setting, while start_attend_setting above is
        // stored as the sign-in setting.
        if(dic.containsKey("end_attend_setting")){
            JSONObject outAttendSettingDic = dic.getJSONObject("end_attend_setting");
            if(outAttendSettingDic != null){
                AttendSetting outAttendSetting  = AttendSettingHelper.attendSettingWithDic(outAttendSettingDic);
                attendBaseData.setSignOutSetting(outAttendSetting);
            }
        }
        return attendBaseData;
    }
}
