/*
 * Builds a new project type from JSON, copying id and name when present.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.ProjectType;

/**
 * 项目类型
 */
public class ProjectTypeHelper extends DbHelper {

    public static ProjectType projectTypeWithDictionary(JSONObject dictJson) {
        ProjectType projectType = new ProjectType();
        // An id key holding null reads as 0.
        if (dictJson.containsKey("id")) {
            projectType.setId(dictJson.getLongValue("id"));
        }
        if (dictJson.containsKey("name")) {
            projectType.setName(dictJson.getString("name"));
        }
        return projectType;
    }
}
