/*
 * Carries the data of a store on either side of a transfer: identity, status, manager and member,
 * contact and address, and the default warehouse. It is a Serializable bean with only getters and
 * setters, so every value is exactly what a caller last set. Fields that were never set keep the
 * Java defaults: 0 for numbers and null for strings and Booleans.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import java.io.Serializable;

/**
 * 调拨的调入/调出门店
 */
public class ErpTransferStoreOutModel implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the shape of the class; adding or
     * renaming fields makes earlier serialized copies unreadable.
     */
    private long id;
    private long company_id;
    private String name;
    private String first_char;
    private String full_char;
    private String status_name;
    /**
     * Held as a Boolean object, so it has three states: true, false and null. Unboxing it while it
     * is still null throws NullPointerException.
     */
    private Boolean status_id;
    /**
     * Kept as text even though its name ends in id, unlike the long company_id above.
     */
    private String store_type_id;
    private long master_id;
    private String master_name;
    /**
     * Held as text, while master_id is a long, so the two ids use different types.
     */
    private String member_id;
    private String member_name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * Free text; there are no separate latitude or longitude fields here.
     */
    private String location;
    /**
     * Held as an int, whereas ErpUserInfoStoresModel keeps default_stock_id as a long. Copying
     * from there to here needs a cast, which keeps only the low 32 bits.
     */
    private int default_stock_id;
    private String default_stock_name;
    /**
     * Boxed like status_id, so null means never set and must be checked before the value is used
     * as a boolean.
     */
    private Boolean stock_is_auto;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirst_char() {
        return first_char;
    }

    public void setFirst_char(String first_char) {
        this.first_char = first_char;
    }

    public String getFull_char() {
        return full_char;
    }

    public void setFull_char(String full_char) {
        this.full_char = full_char;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    /**
     * Returns the boxed value as it is, including null.
     */
    public Boolean getStatus_id() {
        return status_id;
    }

    public void setStatus_id(Boolean status_id) {
        this.status_id = status_id;
    }

    public String getStore_type_id() {
        return store_type_id;
    }

    public void setStore_type_id(String store_type_id) {
        this.store_type_id = store_type_id;
    }

    public long getMaster_id() {
        return master_id;
    }

    public void setMaster_id(long master_id) {
        this.master_id = master_id;
    }

    public String getMaster_name() {
        return master_name;
    }

    public void setMaster_name(String master_name) {
        this.master_name = master_name;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getDefault_stock_id() {
        return default_stock_id;
    }

    public void setDefault_stock_id(int default_stock_id) {
        this.default_stock_id = default_stock_id;
    }

    public String getDefault_stock_name() {
        return default_stock_name;
    }

    public void setDefault_stock_name(String default_stock_name) {
        this.default_stock_name = default_stock_name;
    }

    public Boolean getStock_is_auto() {
        return stock_is_auto;
    }

    public void setStock_is_auto(Boolean stock_is_auto) {
        this.stock_is_auto = stock_is_auto;
    }
}
