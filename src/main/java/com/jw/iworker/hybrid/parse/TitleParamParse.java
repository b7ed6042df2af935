/*
 * Builds a title-bar description from a JSON string with fastjson. The lowercased "type" picks a
 * TextTitleParam for "text" or a SelectTitleParam for "select". An optional "method" string and
 * "data" are then copied into it. Empty input, a missing "type" or any other type value yields
 * null.
 */
package com.jw.iworker.hybrid.parse;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.hybrid.param.title.BaseTitleParam;
import com.jw.iworker.hybrid.param.title.SelectTitleParam;
import com.jw.iworker.hybrid.param.title.TextTitleParam;

public class TitleParamParse {
    public static BaseTitleParam parse(String json){
        String type;
        BaseTitleParam titleParam = null;
        if (TextUtils.isEmpty(json)){
            return titleParam;
        }
        JSONObject jsonObject = JSON.parseObject(json);
        if (jsonObject == null || !jsonObject.containsKey("type")){
            return  titleParam;
        }
        // Lowercasing lets "Select" or "TEXT" match, and the same lowercased value is passed on to
        // setData.
        type = jsonObject.getString("type").toLowerCase();
        if (type.equals("text")){
            titleParam = new TextTitleParam(type);
        }else if (type.equals("select")){
            titleParam = new SelectTitleParam(type);
        }
        if (jsonObject.containsKey("method") && titleParam != null){
            titleParam.setMethod(jsonObject.getString("method"));
        }
        if (titleParam != null)setData(type,jsonObject,titleParam);
        return titleParam;
    }

    /**
     * Called only with a non-null param whose class matches type. For "text", data is read as a
     * string; for "select", it must be a JSON object.
     */
    private static void setData(String type, JSONObject jsonObject, BaseTitleParam titleParam) {
        if (TextUtils.isEmpty(type) || ! jsonObject.containsKey("data")){
            return;
        }
        if (type.equals("text")){
            ((TextTitleParam)titleParam).setData(jsonObject.getString("data"));
        }else if (type.equals("select")){
            parseMenuData(jsonObject.getJSONObject("data"),titleParam);
        }
    }

    private static void parseMenuData(JSONObject data, BaseTitleParam titleParam) {
        // Round-trips the object through its JSON text so fastjson maps its fields onto
        // MenuItemInfos by bean property names.
        SelectTitleParam.MenuItemInfos menuItemInfos = JSONObject.parseObject(data.toJSONString(),SelectTitleParam.MenuItemInfos.class);
        if (menuItemInfos != null){
            ((SelectTitleParam)titleParam).setData(menuItemInfos);
        }
    }
}
