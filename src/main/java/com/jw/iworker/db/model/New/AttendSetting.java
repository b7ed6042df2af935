/*
 * Describes one sign-in or sign-out setting as a plain object with no persistence of its own. It
 * records where the setting applies (address and location text) and which company, organisation
 * and user it belongs to. It also holds a date, an id and an integer type.
 */
package com.jw.iworker.db.model.New;

/**
 * 签到/签退设置
 */
public class AttendSetting {

    private String address;
    /**
     * The company id is a long, while org_id and user_id below are Strings, so code matching them
     * against other records must compare using the matching type.
     */
    private long company_id;
    /**
     * The date is kept as text here, unlike the double date in AttendState, so any conversion
     * between the two is up to the caller.
     */
    private String date;
    private long id;
    private String location;
    private String org_id;
    private int type;
    private String user_id;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
