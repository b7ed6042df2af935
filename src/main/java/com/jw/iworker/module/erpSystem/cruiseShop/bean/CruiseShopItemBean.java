/*
 * Holds one inspection item of a patrol record with its id, name and pass rate, as a plain mutable
 * bean with no logic beyond getters and setters.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.bean;

/**
 * 巡店记录详情中的一个巡店项及合格率
 */
public class CruiseShopItemBean {
    private long module_id;
    private String module_name;
    /**
     * The pass rate is kept as text, so nothing here formats or parses it.
     */
    private String qualified_percent;

    public long getModule_id() {
        return module_id;
    }

    public void setModule_id(long module_id) {
        this.module_id = module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getQualified_percent() {
        return qualified_percent;
    }

    public void setQualified_percent(String qualified_percent) {
        this.qualified_percent = qualified_percent;
    }
}
