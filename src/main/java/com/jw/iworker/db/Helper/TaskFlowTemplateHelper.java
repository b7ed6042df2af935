/*
 * Builds a new task-flow template from JSON, copying id and name and keeping fields and nodes as
 * unparsed text.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.TaskFlowTemplate;

/**
 * 任务流模板，fields 与 nodes 以 JSON 文本保存
 */
public class TaskFlowTemplateHelper extends DbHelper {

    public static TaskFlowTemplate templatesWithDictionary(JSONObject dictJson) {
        TaskFlowTemplate template = new TaskFlowTemplate();
        if (dictJson.containsKey("id")) {
            template.setId(dictJson.getString("id"));
        }
        if (dictJson.containsKey("name")) {
            template.setName(dictJson.getString("name"));
        }
        // getString on an array or object gives its serialized JSON, so callers must parse fields
        // and nodes again.
        if (dictJson.containsKey("fields")) {
            template.setFields(dictJson.getString("fields"));
        }
        if (dictJson.containsKey("nodes")) {
            template.setNodes(dictJson.getString("nodes"));
        }
        return template;
    }
}
