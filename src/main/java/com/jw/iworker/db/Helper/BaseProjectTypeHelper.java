/*
 * Parses a project type from the base-data JSON using the same rules as ProjectTypeHelper.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.ProjectType;

/**
 * 基础数据里的项目类型(及考勤地址)，与 ProjectTypeHelper 同样解析
 */
public class BaseProjectTypeHelper extends DbHelper {

    /**
     * Delegates the whole JSON object unchanged, so both helpers always give the same result.
     */
    public static ProjectType projectTypeWihtDictionary(JSONObject dictJson) {
        return ProjectTypeHelper.projectTypeWithDictionary(dictJson);
    }
}
