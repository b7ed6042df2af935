/*
 * Realm-stored folder that groups task-flow templates under a name; it has no primary key, so
 * several folders may share one folder_name.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * 任务流分类
 */
public class TaskFlowType extends RealmObject {

    private String folder_name;
    /**
     * Links to stored TaskFlowTemplate rows rather than copying them.
     */
    private RealmList<TaskFlowTemplate> templates;

    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public RealmList<TaskFlowTemplate> getTemplates() {
        return templates;
    }

    public void setTemplates(RealmList<TaskFlowTemplate> templates) {
        this.templates = templates;
    }
}
