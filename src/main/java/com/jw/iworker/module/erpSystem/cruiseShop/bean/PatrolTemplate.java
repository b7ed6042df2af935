/*
 * Holds a patrol template as its rating scale in raw JSON text plus a typed list of module items;
 * the JSON is left unparsed here, so callers decode it when needed.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 巡店模板: interval_json 为评价档位 (PatrolTemplateType 列表的 JSON), module_data 为巡店项
 */
public class PatrolTemplate implements Serializable {
    private String interval_json;
    /**
     * Stays null until set, so callers should check it before iterating.
     */
    private List<PatrolTemplateData> module_data;

    public String getInterval_json() {
        return interval_json;
    }

    public void setInterval_json(String interval_json) {
        this.interval_json = interval_json;
    }

    public List<PatrolTemplateData> getModule_data() {
        return module_data;
    }

    public void setModule_data(List<PatrolTemplateData> module_data) {
        this.module_data = module_data;
    }
}
