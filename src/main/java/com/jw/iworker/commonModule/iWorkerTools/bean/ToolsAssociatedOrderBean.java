/*
 * Serializable description of an order type that can be linked or converted to: a display name,
 * two object keys and a rule key, all plain strings.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;

/**
 * 可关联 (转单) 的单据类型
 */
public class ToolsAssociatedOrderBean implements Serializable {
    private String name;
    private String object_key;
    /**
     * object_key and t_object_key are separate values; neither is derived from the other here.
     */
    private String t_object_key;
    private String rule_key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public String getT_object_key() {
        return t_object_key;
    }

    public void setT_object_key(String t_object_key) {
        this.t_object_key = t_object_key;
    }

    public String getRule_key() {
        return rule_key;
    }

    public void setRule_key(String rule_key) {
        this.rule_key = rule_key;
    }
}
