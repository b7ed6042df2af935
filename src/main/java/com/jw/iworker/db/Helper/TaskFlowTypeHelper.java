/*
 * Builds a task-flow folder from JSON, copying its name and turning each templates entry into a
 * TaskFlowTemplate through TaskFlowTemplateHelper.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.TaskFlowTemplate;
import com.jw.iworker.db.model.New.TaskFlowType;

import io.realm.RealmList;

/**
 * 任务流分类(文件夹)及其下的模板
 */
public class TaskFlowTypeHelper extends DbHelper {

    public static TaskFlowType taskFlowTypeWithDictionary(JSONObject dictJson) {
        TaskFlowType taskFlowType = new TaskFlowType();
        if (dictJson.containsKey("folder_name")) {
            taskFlowType.setFolder_name(dictJson.getString("folder_name"));
        }
        if (dictJson.containsKey("templates")) {
            JSONArray jsonArray = dictJson.getJSONArray("templates");
            // An empty array gives an empty list, while a templates key holding null leaves
            // templates unset, and entries keep their JSON order.
            if (jsonArray != null) {
                RealmList<TaskFlowTemplate> templates = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    templates.add(TaskFlowTemplateHelper.templatesWithDictionary(jsonArray.getJSONObject(i)));
                }
                taskFlowType.setTemplates(templates);
            }
        }
        return taskFlowType;
    }
}
