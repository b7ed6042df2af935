/*
 * Serializable set of values that can be passed whole in an Intent extra: text content, start and
 * end dates, a source name and a data id. Every field is a String or a long, so serialization
 * needs nothing else.
 */
package com.jw.iworker.module.task.ui.model;

import java.io.Serializable;

public class ToolsFlowToTaskModel implements Serializable {

    private String apply_content;
    /**
     * Dates are Strings; no format is set or checked here, so parsing is up to whoever reads them.
     */
    private String start_date;
    private String end_date;
    private String source_name;
    private long data_id;

    public String getApply_content() {
        return apply_content;
    }

    public void setApply_content(String apply_content) {
        this.apply_content = apply_content;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public long getData_id() {
        return data_id;
    }

    public void setData_id(long data_id) {
        this.data_id = data_id;
    }
}
