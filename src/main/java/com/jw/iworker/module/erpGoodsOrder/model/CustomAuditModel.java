/*
 * Holds one level of a bill's custom approval setup as a plain Serializable bean: ids, a level
 * number and super level, an approval type with its scope in two string forms, a chosen user, and
 * a compare field/type/value triple. Getters return fields as they are and setters overwrite them,
 * with no checks or derived values.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import java.io.Serializable;

/**
 * 单据的一级自定义审批设置: audit_type 11 为指定人员审批, audit_scope 为可选审批人
 */
public class CustomAuditModel implements Serializable {
    /**
     * id, wf_template_id and compare_field_id are primitive longs, so a level whose ids were never
     * set reads 0 rather than null, and 0 cannot be told apart from an unset id.
     */
    private long id;
    private long wf_template_id;
    /**
     * level_no, super_level and audit_type are ints that default to 0 when never set.
     */
    private int level_no;
    private int super_level;
    private int audit_type;
    /**
     * audit_scope and audit_scope_json are independent raw strings; setting one leaves the other
     * unchanged, and nothing here parses either.
     */
    private String audit_scope;
    private String audit_scope_json;
    private String audit_user;
    private long compare_field_id;
    /**
     * compare_type and compare_value are kept as raw strings next to the numeric compare_field_id,
     * so any comparison or number parsing is done by the caller.
     */
    private String compare_type;
    private String compare_value;
    private String info;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWf_template_id() {
        return wf_template_id;
    }

    public void setWf_template_id(long wf_template_id) {
        this.wf_template_id = wf_template_id;
    }

    public int getLevel_no() {
        return level_no;
    }

    public void setLevel_no(int level_no) {
        this.level_no = level_no;
    }

    public int getSuper_level() {
        return super_level;
    }

    public void setSuper_level(int super_level) {
        this.super_level = super_level;
    }

    public int getAudit_type() {
        return audit_type;
    }

    public void setAudit_type(int audit_type) {
        this.audit_type = audit_type;
    }

    public String getAudit_scope() {
        return audit_scope;
    }

    public void setAudit_scope(String audit_scope) {
        this.audit_scope = audit_scope;
    }

    public String getAudit_scope_json() {
        return audit_scope_json;
    }

    public void setAudit_scope_json(String audit_scope_json) {
        this.audit_scope_json = audit_scope_json;
    }

    public String getAudit_user() {
        return audit_user;
    }

    public void setAudit_user(String audit_user) {
        this.audit_user = audit_user;
    }

    public long getCompare_field_id() {
        return compare_field_id;
    }

    public void setCompare_field_id(long compare_field_id) {
        this.compare_field_id = compare_field_id;
    }

    public String getCompare_type() {
        return compare_type;
    }

    public void setCompare_type(String compare_type) {
        this.compare_type = compare_type;
    }

    public String getCompare_value() {
        return compare_value;
    }

    public void setCompare_value(String compare_value) {
        this.compare_value = compare_value;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
