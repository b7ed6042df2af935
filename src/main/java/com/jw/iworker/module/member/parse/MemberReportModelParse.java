/*
 * Parses the member report JSON into its model objects. parseCommonInfo reads the shared header
 * fields one key at a time. parseData binds one report section. An array section takes its element
 * type from the MemberReportModel list field named after the section, and an object section binds
 * to the class passed in. The two parseRankList overloads bind the ranking either as a whole
 * object or as a list of rows.
 */
package com.jw.iworker.module.member.parse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.member.model.dashboard.MemberConsumptionRankModel;
import com.jw.iworker.module.member.model.dashboard.MemberDashBoardCommonModel;
import com.jw.iworker.module.member.model.dashboard.MemberReportModel;
import com.jw.iworker.util.ReflectUtils;

import java.util.List;

public class MemberReportModelParse {
    /**
     * data must not be null, because containsKey is called on it directly.
     */
    public static MemberDashBoardCommonModel parseCommonInfo(JSONObject data) {
        MemberDashBoardCommonModel info = new MemberDashBoardCommonModel();
        if (data.containsKey("id")) {
            info.setId(data.getIntValue("id"));
        }
        if (data.containsKey("name")) {
            info.setName(data.getString("name"));
        }
        if (data.containsKey("id_type")) {
            info.setId_type(data.getIntValue("id_type"));
        }
        if (data.containsKey("guid_key")) {
            info.setGuid_key(data.getString("guid_key"));
        }
        // The check uses get rather than containsKey, so a module key with a JSON null value is
        // skipped instead of being parsed.
        if (data.get("module") != null) {
            JSONArray modules = data.getJSONArray("module");
            List<String> results = JSON.parseArray(modules.toJSONString(), String.class);
            info.setModule(results);
        }
        return info;
    }

    /**
     * Returns null for null data. For an array, clazz is ignored. The section name picks the
     * element type, so "trend" binds to MemberConsumptionCurveModel. A name with no matching field
     * prints the stack trace and returns null. Any other value is cast to JSONObject, so a
     * non-object, non-array value throws ClassCastException.
     */
    public static Object parseData(Object data, String moudleName, Class clazz) throws IllegalAccessException, InstantiationException {
        Object result = null;
        if (data != null) {
            if (data instanceof JSONArray) {
                JSONArray jsonArrayObj = (JSONArray) data;
                try {
                    // element type is taken from the matching list field of MemberReportModel
                    Class dataType = ReflectUtils.getListGenericType(MemberReportModel.class.getDeclaredField(moudleName));
                    result = JSON.parseArray(jsonArrayObj.toJSONString(), dataType);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject jsonObj = (JSONObject) data;
                result = JSON.parseObject(jsonObj.toJSONString(), clazz);
            }

        }
        return result;
    }

    /**
     * Binds the whole rank object, including its nested rows, in one call.
     */
    public static MemberConsumptionRankModel parseRankList(JSONObject data) {
        MemberConsumptionRankModel rankModel = JSON.parseObject(data.toJSONString(), MemberConsumptionRankModel.class);
        return rankModel;
    }

    /**
     * Binds a bare array straight to the row type that MemberReportModel.rank holds.
     */
    public static List<MemberConsumptionRankModel.ConsumptionRankInfo> parseRankList(JSONArray response) {
        List<MemberConsumptionRankModel.ConsumptionRankInfo> rankModels = JSON.parseArray(response.toJSONString(), MemberConsumptionRankModel.ConsumptionRankInfo.class);
        return rankModels;
    }


}
