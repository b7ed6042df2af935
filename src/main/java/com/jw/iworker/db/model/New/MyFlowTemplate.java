/*
 * Realm model of a form template: a name, remark, an entrys string, one attached PostFile and a
 * list of MyCustomFlowField definitions. Unlike several of its neighbours, it does not implement
 * Serializable.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 自定义审批模板
 */
public class MyFlowTemplate extends RealmObject {

    @PrimaryKey
    private long id;
    /**
     * Kept as one opaque String. This class does not parse it.
     */
    private String entrys;
    /**
     * Live RealmList when managed, so changes need a write transaction. On an unmanaged object it
     * stays null until set.
     */
    private RealmList<MyCustomFlowField> fields;
    /**
     * Single optional link to a PostFile. Null means no file is attached.
     */
    private PostFile file;
    private String remark;
    private String wf_name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEntrys() {
        return entrys;
    }

    public void setEntrys(String entrys) {
        this.entrys = entrys;
    }

    public RealmList<MyCustomFlowField> getFields() {
        return fields;
    }

    public void setFields(RealmList<MyCustomFlowField> fields) {
        this.fields = fields;
    }

    public PostFile getFile() {
        return file;
    }

    public void setFile(PostFile file) {
        this.file = file;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWf_name() {
        return wf_name;
    }

    public void setWf_name(String wf_name) {
        this.wf_name = wf_name;
    }
}
