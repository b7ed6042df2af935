/*
 * Serializable entry for one approval level in a business flow that needs an approver chosen: a
 * level number, a label, a picker setting, a multi flag and a workflow reference.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;

/**
 * 业务流程中需指定的一级审批人: level 为级别, userpicker 为可选人员, multi 为是否多选
 */
public class ToolsBusinessFlowAppointModel implements Serializable {
    private int level;
    private String name;
    private String userpicker;
    /**
     * multi is a String rather than a boolean, so callers compare its text; userpicker and
     * workflow are likewise unparsed strings.
     */
    private String multi;
    private String workflow;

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

    public String getUserpicker() {
        return userpicker;
    }

    public void setUserpicker(String userpicker) {
        this.userpicker = userpicker;
    }

    public String getMulti() {
        return multi;
    }

    public void setMulti(String multi) {
        this.multi = multi;
    }

    public String getWorkflow() {
        return workflow;
    }

    public void setWorkflow(String workflow) {
        this.workflow = workflow;
    }
}
