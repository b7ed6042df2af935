/*
 * Holds flow settings as level, pay_org, wf_name and audit_scope strings plus a list of
 * CreateFlowConfigEntry items.
 */
package com.jw.iworker.module.flow.ui.model;

import java.io.Serializable;
import java.util.List;

public class CreateFlowConfig implements Serializable {

    /**
     * level is a String here, while each EntrysModel entry keeps its own level as an int.
     */
    private String level;
    private String pay_org;
    private String wf_name;
    /**
     * Has a setter but no getter in this class, so it can be written but not read through it.
     */
    private String audit_scope;
    private List<CreateFlowConfigEntry> entrys;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPay_org() {
        return pay_org;
    }

    public void setPay_org(String pay_org) {
        this.pay_org = pay_org;
    }

    public String getWf_name() {
        return wf_name;
    }

    public void setWf_name(String wf_name) {
        this.wf_name = wf_name;
    }

    public void setAudit_scope(String audit_scope) {
        this.audit_scope = audit_scope;
    }

    public List<CreateFlowConfigEntry> getEntrys() {
        return entrys;
    }

    public void setEntrys(List<CreateFlowConfigEntry> entrys) {
        this.entrys = entrys;
    }
}
