/*
 * Stores one customer as a Realm object keyed by id, holding name, contact, address, province/city
 * and manager fields plus the lookup strings first_char and full_char. Because it extends
 * RealmObject, its fields form a Realm schema, so adding, removing or retyping a field needs a
 * schema migration for data already stored. Objects read from a Realm are managed and are valid
 * only on that Realm's thread while it is open.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * ERP 客户 (往来单位), 以 id 为主键存于 Realm; post_id 为对应的 CRM 客户 id
 */
public class ErpCustomerModel extends RealmObject implements Serializable {
    /**
     * Realm keeps at most one row per id, so copyToRealmOrUpdate or insertOrUpdate with an
     * existing id overwrites that row instead of adding one.
     */
    @PrimaryKey
    private long id;
    /**
     * company_id, post_id and manager_id are primitive longs and read 0 when unset.
     */
    private long company_id;
    private long post_id;
    private String name;
    /**
     * first_char and full_char are stored as given; nothing here derives them from name, so
     * changing name does not update them.
     */
    private String first_char;
    private String full_char;
    private String link_man;
    private String link_phone;
    private String address;
    private String province;
    private String city;
    /**
     * manager_id and manager_name are set separately; changing one leaves the other as it was.
     */
    private long manager_id;
    private String manager_name;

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

    public long getPost_id() {
        return post_id;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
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

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public long getManager_id() {
        return manager_id;
    }

    public void setManager_id(long manager_id) {
        this.manager_id = manager_id;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }
}
