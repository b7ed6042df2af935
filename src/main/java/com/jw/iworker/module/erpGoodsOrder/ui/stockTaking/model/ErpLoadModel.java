/*
 * Realm-stored record keyed by company id that holds a size string, a boolean flag and a time
 * value; it has plain getters and setters and no logic of its own.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ErpLoadModel extends RealmObject {

    private String size;
    /**
     * As the primary key, company_id allows only one such record per company.
     */
    @PrimaryKey
    private long company_id;
    private boolean version;
    private double time;

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isVersion() {
        return version;
    }

    public void setVersion(boolean version) {
        this.version = version;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }
}
