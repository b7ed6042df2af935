/*
 * Realm-stored sync mark, one row per company_id, holding the since_time value for that company.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 用户变动的同步时间
 */
public class UserChange extends RealmObject {

    @PrimaryKey
    private long company_id;
    /**
     * Stored as a double; its unit is set by whoever writes it.
     */
    private double since_time;

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public double getSince_time() {
        return since_time;
    }

    public void setSince_time(double since_time) {
        this.since_time = since_time;
    }
}
