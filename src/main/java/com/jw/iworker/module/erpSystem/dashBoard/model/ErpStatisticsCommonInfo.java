/*
 * Describes the object and period a dashboard is computed for: an int id with its type code and
 * name, a date type code, a key string and a list of module names.
 */
package com.jw.iworker.module.erpSystem.dashBoard.model;

import java.io.Serializable;
import java.util.List;

/**
 * 看板的统计对象 (公司, 部门, 门店...) 与统计周期, module 为可查看的模块
 */
public class ErpStatisticsCommonInfo implements Serializable {
    private int id;
    private String name;
    private int id_type;
    private int date_type;
    /**
     * Kept as opaque text, and nothing here parses it.
     */
    private String guid_key;
    /**
     * Null until set, so callers must check it before iterating; an empty list is stored as given.
     */
    private List<String> module;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId_type() {
        return id_type;
    }

    public void setId_type(int id_type) {
        this.id_type = id_type;
    }

    public int getDate_type() {
        return date_type;
    }

    public void setDate_type(int date_type) {
        this.date_type = date_type;
    }

    public String getGuid_key() {
        return guid_key;
    }

    public void setGuid_key(String guid_key) {
        this.guid_key = guid_key;
    }

    public List<String> getModule() {
        return module;
    }

    public void setModule(List<String> module) {
        this.module = module;
    }
}
