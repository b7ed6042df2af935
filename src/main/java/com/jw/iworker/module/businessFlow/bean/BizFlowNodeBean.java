/*
 * One node of a business flow: its name, int level, int assign state and two AuditBean lists,
 * audits and assigns. BusinessFlowBean keeps these in its nodes list.
 */
package com.jw.iworker.module.businessFlow.bean;

import java.io.Serializable;
import java.util.List;

public class BizFlowNodeBean implements Serializable {

    private List<AuditBean> audits;
    private int assign_state;
    private List<AuditBean> assigns;
    private String name;
    /**
     * Plain int level; BusinessFlowBean also carries an int current_level next to the node list.
     */
    private int level;

    public List<AuditBean> getAudits() {
        return audits;
    }

    public void setAudits(List<AuditBean> audits) {
        this.audits = audits;
    }

    public int getAssign_state() {
        return assign_state;
    }

    public void setAssign_state(int assign_state) {
        this.assign_state = assign_state;
    }

    public List<AuditBean> getAssigns() {
        return assigns;
    }

    public void setAssigns(List<AuditBean> assigns) {
        this.assigns = assigns;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
