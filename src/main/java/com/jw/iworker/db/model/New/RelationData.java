/*
 * Realm table for a linked customer or business record, holding its id, an integer app type code,
 * both possible names and a can_view flag; both names are nullable strings, and nothing here
 * requires either.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 关联的客户/商机
 */
public class RelationData extends RealmObject {

    private int apptype;
    private String business_name;
    /**
     * Defaults to false, so a row written without it reads as not viewable.
     */
    private boolean can_view;
    private String customer_name;
    /**
     * Not a primary key, so the same record can appear in several rows.
     */
    private long id;

    public int getApptype() {
        return apptype;
    }

    public void setApptype(int apptype) {
        this.apptype = apptype;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public boolean getCan_view() {
        return can_view;
    }

    public void setCan_view(boolean can_view) {
        this.can_view = can_view;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
