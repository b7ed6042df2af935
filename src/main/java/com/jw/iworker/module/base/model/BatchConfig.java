/*
 * Serializable batch-number settings kept as strings: an open flag, the field's display label and
 * the batch type. ErpToolsConfig holds one under batch.
 */
package com.jw.iworker.module.base.model;

import java.io.Serializable;

/**
 * 批号配置
 */
public class BatchConfig implements Serializable {
    /** "1"为开启批号 */
    private String is_open;
    /** 批号字段的显示名称 */
    private String batch_field_name;
    /** 批号类型 */
    private String batch_type;

    /**
     * Returned unparsed as a string, so null or any value other than "1" means batch numbers are
     * not open.
     */
    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getBatch_field_name() {
        return batch_field_name;
    }

    public void setBatch_field_name(String batch_field_name) {
        this.batch_field_name = batch_field_name;
    }

    public String getBatch_type() {
        return batch_type;
    }

    public void setBatch_type(String batch_type) {
        this.batch_type = batch_type;
    }
}
