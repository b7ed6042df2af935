/*
 * Mutable row for a batch or serial-number picker list: a numeric id, a display name, two
 * character fields, and the raw record as JSON text.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

/**
 * 批次/编号选择列表中的一项, data 为原始数据 JSON
 */
public class ErpBatchDataModel {
    private long id;
    private String name;
    private String fill_char;
    private String first_char;
    /**
     * data is a JSON string rather than a parsed object, so consumers parse it themselves and must
     * handle null.
     */
    private String data;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFill_char() {
        return fill_char;
    }

    public void setFill_char(String fill_char) {
        this.fill_char = fill_char;
    }

    public String getFirst_char() {
        return first_char;
    }

    public void setFirst_char(String first_char) {
        this.first_char = first_char;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
