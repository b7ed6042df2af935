/*
 * Carries one patrol record row, with its id, user id, store name, a leave/attend value, a source
 * and a build date, all read and written through plain accessors.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.bean;

/**
 * 巡店记录列表中的一条巡店单
 */
public class CruiseShopRecordBean {
    private long id;
    private long user_id;
    private String store_name;
    /**
     * Kept as a String, and no values are checked here.
     */
    private String leave_attend;
    private String source;
    /**
     * The build date is a double rather than a long, and this class does no unit conversion, so
     * callers decide how to turn it into a date.
     */
    private double build_date;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getLeave_attend() {
        return leave_attend;
    }

    public void setLeave_attend(String leave_attend) {
        this.leave_attend = leave_attend;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getBuild_date() {
        return build_date;
    }

    public void setBuild_date(double build_date) {
        this.build_date = build_date;
    }
}
