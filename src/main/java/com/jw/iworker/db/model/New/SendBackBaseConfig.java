/*
 * Realm table for one field setting on a payment collection form: the field's name and whether it
 * is shown and required. No rule here ties must_input to is_show, and both default to false.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 回款单的字段配置
 */
public class SendBackBaseConfig extends RealmObject {

    private boolean is_show;
    private boolean must_input;
    private String name;

    public boolean is_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public boolean isMust_input() {
        return must_input;
    }

    public void setMust_input(boolean must_input) {
        this.must_input = must_input;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
