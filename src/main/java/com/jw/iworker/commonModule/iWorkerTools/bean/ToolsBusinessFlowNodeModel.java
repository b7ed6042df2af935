/*
 * Holds one approval node of a bill flow: its level and name, several boolean state flags, the
 * assignees and auditor name as strings, and the view_key and bill id of the record it belongs to.
 * There are only getters and setters; nothing here parses or checks a value. Booleans start false
 * and numbers 0, so an unset flag reads the same as an explicit false.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;

/**
 *@describe 单据流程审批部分数据类
 */


public class ToolsBusinessFlowNodeModel implements Serializable{

    /**
     * level is a plain int; nothing here enforces a range or an order between nodes.
     */
    private int level;
    private String name;
    /**
     * These flags stay false until set; the class gives them no meaning of its own.
     */
    private boolean assign_state;
    private boolean need_node_audit;
    private boolean specified_state;
    /**
     * assigns is one string, so any list of people inside it must be parsed by the caller.
     */
    private String assigns;
    private String audit_name;
    private boolean audit_state;
    private boolean can_select;
    //当前那条数据所在的view_key
    private String view_key;
    //当前那条数据的Id
    private long bill_id;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getView_key() {
        return view_key;
    }

    public void setView_key(String view_key) {
        this.view_key = view_key;
    }

    /**
     * Returns 0 when no id was set, which can't be told apart here from a real id of 0.
     */
    public long getBill_id() {
        return bill_id;
    }

    public void setBill_id(long bill_id) {
        this.bill_id = bill_id;
    }

    public boolean isAssign_state() {
        return assign_state;
    }

    public void setAssign_state(boolean assign_state) {
        this.assign_state = assign_state;
    }

    public boolean isNeed_node_audit() {
        return need_node_audit;
    }

    public void setNeed_node_audit(boolean need_node_audit) {
        this.need_node_audit = need_node_audit;
    }

    public String getAudit_name() {
        return audit_name;
    }

    public void setAudit_name(String audit_name) {
        this.audit_name = audit_name;
    }

    public boolean isAudit_state() {
        return audit_state;
    }

    public void setAudit_state(boolean audit_state) {
        this.audit_state = audit_state;
    }

    public String getAssigns() {
        return assigns;
    }

    public void setAssigns(String assigns) {
        this.assigns = assigns;
    }

    public boolean isSpecified_state() {
        return specified_state;
    }

    public void setSpecified_state(boolean specified_state) {
        this.specified_state = specified_state;
    }

    /**
     * can_select reads false until set to true.
     */
    public boolean isCan_select() {
        return can_select;
    }

    public void setCan_select(boolean can_select) {
        this.can_select = can_select;
    }
}
