/*
 * Describes the current user's store in one object. It covers store identity and status, address,
 * manager and members, the default warehouse with a list of warehouses, a linked department, and
 * the user's own id, name and phone. Members and warehouses are held as lists of
 * ErpStoreNumberModel and ErpStockInfoModel; both are Serializable, so the whole tree can be
 * serialized together when the list implementation allows it. There is no logic: each setter
 * stores what it is given and each getter returns it unchanged.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import java.io.Serializable;
import java.util.List;

/**
 * 当前用户所属门店的信息: 门店资料, 默认仓库, 门店仓库与成员
 */
public class ErpUserInfoStoresModel implements Serializable {
    /**
     * Primitive long ids read as 0 when unset, and callers cannot tell that apart from a real id
     * of 0.
     */
    private long id;
    private long company_id;
    private String company_name;
    /**
     * Both name and store_name are held. Nothing here keeps them equal, so code that reads one
     * must not assume the value of the other.
     */
    private String name;
    private String store_name;
    private String store_level;
    private String first_char;
    private String full_char;
    /**
     * A numeric status id held next to its display name; the two are set separately and never
     * cross-checked.
     */
    private long store_status_id;
    private String store_status_name;
    private String province;
    private String city;
    private String county;
    private String address;
    private long master_id;
    private String master_name;
    private String phone;
    private String member_id;
    private String member_name;
    /**
     * members is free text stored next to member_list, and either one may be set without the
     * other.
     */
    private String members;
    /**
     * Null until set, so loops over it need a null check. The setter keeps the caller's list
     * reference, so later edits to that list show through here.
     */
    private List<ErpStoreNumberModel> member_list;
    /**
     * is_delete and is_master are plain ints with no range check, so any value, not only 0 or 1,
     * is stored as given.
     */
    private int is_delete;
    private int is_master;
    /**
     * Defaults to 0, and nothing checks that this id matches an entry in stock_list.
     */
    private long default_stock_id;
    private String default_stock_name;
    /**
     * Shares its list the same way as member_list: the caller's reference is kept, and the field
     * is null until set.
     */
    private List<ErpStockInfoModel> stock_list;
    private long con_dept_id;
    private String con_dept_name;
    /**
     * user_id is a long while member_id is text, so the two cannot be compared without a
     * conversion.
     */
    private long user_id;
    private String user_name;
    /**
     * user_phone is separate from phone, and neither one is validated here.
     */
    private String user_phone;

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

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_level() {
        return store_level;
    }

    public void setStore_level(String store_level) {
        this.store_level = store_level;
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

    public long getStore_status_id() {
        return store_status_id;
    }

    public void setStore_status_id(long store_status_id) {
        this.store_status_id = store_status_id;
    }

    public String getStore_status_name() {
        return store_status_name;
    }

    public void setStore_status_name(String store_status_name) {
        this.store_status_name = store_status_name;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    /**
     * Returns the live list, so callers that add or remove entries change this object's list.
     */
    public List<ErpStoreNumberModel> getMember_list() {
        return member_list;
    }

    /**
     * Stores the reference as given; passing null clears the members list.
     */
    public void setMember_list(List<ErpStoreNumberModel> member_list) {
        this.member_list = member_list;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getIs_master() {
        return is_master;
    }

    public void setIs_master(int is_master) {
        this.is_master = is_master;
    }

    public long getDefault_stock_id() {
        return default_stock_id;
    }

    public void setDefault_stock_id(long default_stock_id) {
        this.default_stock_id = default_stock_id;
    }

    public String getDefault_stock_name() {
        return default_stock_name;
    }

    public void setDefault_stock_name(String default_stock_name) {
        this.default_stock_name = default_stock_name;
    }

    public List<ErpStockInfoModel> getStock_list() {
        return stock_list;
    }

    public void setStock_list(List<ErpStockInfoModel> stock_list) {
        this.stock_list = stock_list;
    }

    public long getCon_dept_id() {
        return con_dept_id;
    }

    public void setCon_dept_id(long con_dept_id) {
        this.con_dept_id = con_dept_id;
    }

    public String getCon_dept_name() {
        return con_dept_name;
    }

    public void setCon_dept_name(String con_dept_name) {
        this.con_dept_name = con_dept_name;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }
}
