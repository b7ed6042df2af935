/*
 * Converts a work-plan settings dictionary into a BaseWorkPlanSetting bean. Flags and the users
 * string are copied when their keys exist. The optional "templates" object holds day, week and
 * month arrays, and each array becomes a list of WorkPlanQuestionTemplate through
 * parseWorkPlanQuestionType and detailSettingWihtDictionary. Nothing is stored in Realm here; the
 * bean is returned to the caller.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.workplan.bean.BaseWorkPlanSetting;
import com.jw.iworker.module.workplan.bean.WorkPlanQuestionTemplate;

import java.util.ArrayList;
import java.util.List;

public class BaseWorkPlanSettingHelper {
    /**
     * A new bean is built on every call, so an absent key leaves that field at the bean's default
     * rather than at any earlier value; a JSON null flag reads as false.
     */
    public static BaseWorkPlanSetting workPlanSettingWihtDictionary(JSONObject dictJson) {
        BaseWorkPlanSetting baseWorkPlanSetting = new BaseWorkPlanSetting();
        if (dictJson.containsKey("is_template")) {
            baseWorkPlanSetting.setIs_template(dictJson.getBooleanValue("is_template"));
        }
        if (dictJson.containsKey("show_customer")) {
            baseWorkPlanSetting.setShow_customer(dictJson.getBooleanValue("show_customer"));
        }
        if (dictJson.containsKey("show_project")) {
            baseWorkPlanSetting.setShow_project(dictJson.getBooleanValue("show_project"));
        }
        if (dictJson.containsKey("show_business")) {
            baseWorkPlanSetting.setShow_business(dictJson.getBooleanValue("show_business"));
        }
        if (dictJson.containsKey("show_task")) {
            baseWorkPlanSetting.setShow_task(dictJson.getBooleanValue("show_task"));
        }
        if (dictJson.containsKey("show_taskflow")) {
            baseWorkPlanSetting.setShow_taskflow(dictJson.getBooleanValue("show_taskflow"));
        }
        if (dictJson.containsKey("users")) {
            baseWorkPlanSetting.setUsers(dictJson.getString("users"));
        }
        // Each period array is optional and set independently; for example, templates with only
        // "plan_week" leaves the day and month lists unset.
        if (dictJson.containsKey("templates")) {
            JSONObject templatesJson = dictJson.getJSONObject("templates");
            if (templatesJson != null) {
                if (templatesJson.containsKey("plan_day")) {
                    JSONArray plan_day = templatesJson.getJSONArray("plan_day");
                    if (plan_day != null) {
                        baseWorkPlanSetting.setPlanDays(parseWorkPlanQuestionType(plan_day));
                    }
                }
                if (templatesJson.containsKey("plan_month")) {
                    JSONArray plan_month = templatesJson.getJSONArray("plan_month");
                    if (plan_month != null) {
                        baseWorkPlanSetting.setPlanMonths(parseWorkPlanQuestionType(plan_month));
                    }
                }
                if (templatesJson.containsKey("plan_week")) {
                    JSONArray plan_week = templatesJson.getJSONArray("plan_week");
                    if (plan_week != null) {
                        baseWorkPlanSetting.setPlanWeeks(parseWorkPlanQuestionType(plan_week));
                    }
                }
            }
        }
        return baseWorkPlanSetting;
    }
    /**
     * Keeps the JSON order, one template per element. An empty array yields an empty list. A null
     * element makes detailSettingWihtDictionary throw NullPointerException, because containsKey is
     * called on it.
     */
    private static List<WorkPlanQuestionTemplate> parseWorkPlanQuestionType(JSONArray jsonArray){
        List<WorkPlanQuestionTemplate> workPlanQuestionTemplates = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            WorkPlanQuestionTemplate workPlanQuestionTemplate = detailSettingWihtDictionary(jsonArray.getJSONObject(i));
            workPlanQuestionTemplates.add(workPlanQuestionTemplate);
        }
        return workPlanQuestionTemplates;
    }
    /**
     * Fields whose keys are missing keep the bean's defaults; id, state and grade read a JSON null
     * as 0. For example, {"id":5,"name":"Goal"} gives id 5 and name "Goal", with state and grade
     * untouched.
     */
    private static WorkPlanQuestionTemplate detailSettingWihtDictionary(JSONObject dictJson) {
        WorkPlanQuestionTemplate workPlanTypeSetting = new WorkPlanQuestionTemplate();
        if (dictJson.containsKey("id")) {
            workPlanTypeSetting.setId(dictJson.getLongValue("id"));
        }
        if (dictJson.containsKey("state")) {
            workPlanTypeSetting.setState(dictJson.getIntValue("state"));
        }
        if (dictJson.containsKey("grade")) {
            workPlanTypeSetting.setGrade(dictJson.getIntValue("grade"));
        }
        if (dictJson.containsKey("name")) {
            workPlanTypeSetting.setName(dictJson.getString("name"));
        }
        return workPlanTypeSetting;
    }
}
