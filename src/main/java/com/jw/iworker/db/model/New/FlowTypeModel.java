/*
 * Realm object for an approval-flow folder. It is keyed by folder_id and carries the folder name
 * plus a RealmList of the FlowTypeItemModel templates inside it.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 审批流程类型model  新
 */
public class FlowTypeModel extends RealmObject{

    /**
     * 文件夹的id
     * folder_id
     */
    @PrimaryKey
    private String folder_id;
    /**
     * 文件夹的名字
     * folder_name
     */
    private String folder_name;
    /**
     * 文件夹下的审批流程类型
     * template
     */
    private RealmList<FlowTypeItemModel> template;

    /**
     * Replaces the whole list reference; the new list is not merged with the one held before.
     */
    public void setTemplate(RealmList<FlowTypeItemModel> template) {
        this.template = template;
    }

    public RealmList<FlowTypeItemModel> getTemplate() {
        return template;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public String getFolder_id() {
        return folder_id;
    }
}
