/*
 * Serializable option for a picker: an id/name pair, a flag string, and the raw fastjson record
 * behind it.
 */
package com.jw.iworker.commonModule.form.model;

import com.alibaba.fastjson.JSONObject;
import java.io.Serializable;

/**
 * 下拉选择项: id 与显示名称, jsonObject 为原始数据, isStandard 为是否默认项
 */
public class FormIdAndNameModel implements Serializable {
    /**
     * No-arg constructor, so the option can be built empty and filled through setters.
     */
    public FormIdAndNameModel() {
    }

    /**
     * Convenience constructor for the common id/name case; isStandard and jsonObject stay null.
     */
    public FormIdAndNameModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    private String id;
    private String name;
    /**
     * isStandard is a String, not a boolean, so callers must compare its text.
     */
    private String isStandard;
    private JSONObject jsonObject;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
