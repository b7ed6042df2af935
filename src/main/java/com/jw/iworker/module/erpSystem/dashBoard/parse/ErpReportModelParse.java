/*
 * Turns dashboard JSON responses into model objects. parseCommonInfo builds the shared filter info
 * field by field. parseData converts one module's payload: for arrays, the element type comes from
 * the generic type of the same-named List field on ErpReportModel; for objects, the given class is
 * used.
 */
package com.jw.iworker.module.erpSystem.dashBoard.parse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpReportModel;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpStatisticsCommonInfo;
import com.jw.iworker.util.ReflectUtils;

import java.util.List;

public class ErpReportModelParse {

    public static ErpStatisticsCommonInfo parseCommonInfo(JSONObject data) {
        ErpStatisticsCommonInfo info = new ErpStatisticsCommonInfo();
        // Each key is copied only when it is present, so absent keys leave the new object's
        // defaults in place.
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
        if (data.containsKey("module")) {
            JSONArray modules = data.getJSONArray("module");
            // Round-trips the array through its JSON text to get a typed list of strings.
            List<String> results = JSON.parseArray(modules.toJSONString(), String.class);
            info.setModule(results);
        }
        return info;
    }

    /**
     * 解析数据
     *
     * @param data
     * @return
     */
    public static Object parseData(Object data, String moudleName, Class clazz) throws IllegalAccessException, InstantiationException {
        Object result = null;
        // A null payload returns null.
        if (data != null) {
            if (data instanceof JSONArray) {//数组
                JSONArray jsonArrayObj = (JSONArray) data;
                try {

                    // moudleName must match a List field declared on ErpReportModel; otherwise the
                    // exception is printed and null is returned.
                    Class listGenericType = ReflectUtils.getListGenericType(ErpReportModel.class.getDeclaredField(moudleName));
                    result = JSON.parseArray(jsonArrayObj.toJSONString(), listGenericType);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            } else {//对象
                // Any payload that is not a JSONArray is treated as a JSONObject and mapped
                // straight onto clazz.
                JSONObject jsonObj = (JSONObject) data;
                result = JSON.parseObject(jsonObj.toJSONString(), clazz);
            }
        }
        return result;
    }
}
