/*
 * Serializable bean of nine String fields, each with a plain getter and setter and nothing else.
 * No value is checked, converted or defaulted, so an absent key leaves its field null, and
 * numeric-looking values such as company_id stay strings. The snake_case accessor names give
 * bean-based JSON mapping property names identical to the field names.
 */
package com.jw.iworker.hybrid.param.report;

import java.io.Serializable;

public class ReportTaskFlowParam implements Serializable {

    /**
     * Renaming a field or its accessors changes the key it maps to, so keep each getter, setter
     * and field name in step.
     */
    private String report_item_key;
    private String child_key;
    private String company_id;
    private String module_key;
    private String cycle_time;
    private String report_key;
    private String to_key;
    private String to_type;
    private String to_user;

    public String getReport_item_key() {
        return report_item_key;
    }

    public void setReport_item_key(String report_item_key) {
        this.report_item_key = report_item_key;
    }

    public String getChild_key() {
        return child_key;
    }

    public void setChild_key(String child_key) {
        this.child_key = child_key;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getModule_key() {
        return module_key;
    }

    public void setModule_key(String module_key) {
        this.module_key = module_key;
    }

    public String getCycle_time() {
        return cycle_time;
    }

    public void setCycle_time(String cycle_time) {
        this.cycle_time = cycle_time;
    }

    public String getReport_key() {
        return report_key;
    }

    public void setReport_key(String report_key) {
        this.report_key = report_key;
    }

    public String getTo_key() {
        return to_key;
    }

    public void setTo_key(String to_key) {
        this.to_key = to_key;
    }

    public String getTo_type() {
        return to_type;
    }

    public void setTo_type(String to_type) {
        this.to_type = to_type;
    }

    public String getTo_user() {
        return to_user;
    }

    public void setTo_user(String to_user) {
        this.to_user = to_user;
    }
}
