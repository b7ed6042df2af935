/*
 * Serializable record of one conversion link between documents: its direction, the linked object
 * key and name, a count, the conversion rule's id, key and name, and a template id.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;

/**
 * 单据的一条转单关系 (上游/下游单据类型与数量)
 */
public class ToolsConvertBean implements Serializable {
    private long id;
    /**
     * direction is free text; nothing here limits it to particular values.
     */
    private String direction;
    private String name;
    private String object_key;
    /**
     * qty is an int, so it cannot hold counts beyond Integer.MAX_VALUE, and it reads 0 until set.
     */
    private int qty;
    /**
     * rule_id is a String while id is a long, so the two ids cannot be swapped for each other
     * without conversion.
     */
    private String rule_id;
    private String rule_key;
    private String rule_name;
    private String template_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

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

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getRule_id() {
        return rule_id;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public String getRule_key() {
        return rule_key;
    }

    public void setRule_key(String rule_key) {
        this.rule_key = rule_key;
    }

    public String getRule_name() {
        return rule_name;
    }

    public void setRule_name(String rule_name) {
        this.rule_name = rule_name;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }
}
