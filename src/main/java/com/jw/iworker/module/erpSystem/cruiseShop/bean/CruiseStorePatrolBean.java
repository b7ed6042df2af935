/*
 * Bundles a store's current patrol state, made of a header string, a data string, the typed
 * PatrolTemplate and a to_task string, all Serializable so the whole state serializes together.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.bean;

import java.io.Serializable;

/**
 * 门店当前的巡店状态: header 为未完成巡店单的单据头 (JSON, 为空表示未到店), data 为各巡店项已填写的数据 (JSON, 以巡店项 id 为键), to_task 为可转整改任务的异常项
 */
public class CruiseStorePatrolBean implements Serializable {
    private String header;
    private String data;
    /**
     * Unlike the other fields, the template arrives as an object rather than text, and it must
     * also be Serializable for this bean to serialize, which PatrolTemplate is.
     */
    private PatrolTemplate template;
    private String to_task;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public PatrolTemplate getTemplate() {
        return template;
    }

    public void setTemplate(PatrolTemplate template) {
        this.template = template;
    }

    public String getTo_task() {
        return to_task;
    }

    public void setTo_task(String to_task) {
        this.to_task = to_task;
    }
}
