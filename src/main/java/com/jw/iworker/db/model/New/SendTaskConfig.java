/*
 * Realm table for one task-creation field setting, keyed by a string id that is not a primary key,
 * with is_show and must_input flags that both default to false.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 创建任务的字段配置
 */
public class SendTaskConfig extends RealmObject {

    private String id;
    private boolean is_show;
    private boolean must_input;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public boolean getMust_input() {
        return must_input;
    }

    public void setMust_input(boolean must_input) {
        this.must_input = must_input;
    }
}
