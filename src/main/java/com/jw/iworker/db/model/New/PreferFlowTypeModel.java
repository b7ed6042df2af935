/*
 * Realm table of frequently used approval types, each keyed by id and holding a name, a workflow
 * template key and a click counter.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 常用审批类型
 */
public class PreferFlowTypeModel extends RealmObject {

    @PrimaryKey
    private long id;
    /**
     * Only stored here: incrementing it is up to the caller inside a write transaction, and an
     * upsert with the same id overwrites the count.
     */
    private int clickCount;
    private String name;
    private String wf_template_key;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWf_template_key() {
        return wf_template_key;
    }

    public void setWf_template_key(String wf_template_key) {
        this.wf_template_key = wf_template_key;
    }
}
