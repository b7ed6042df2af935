/*
 * Stores one goods category as a Realm object keyed by id, with its parent, path strings, child
 * count, unit fields, an is_detail flag and a property name. Because it extends RealmObject, its
 * fields form a Realm schema, so changing a field needs a schema migration for data already
 * stored.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * 商品分类, 以 id 为主键存于 Realm; parentid 为上级分类, long_id 为从根到本级的 id 路径
 */
public class ErpGoodsTypeModel extends RealmObject implements Serializable {
    /**
     * Realm keeps at most one row per id; an update with the same id overwrites that row.
     */
    @PrimaryKey
    private long id;
    /**
     * data_id is stored apart from the primary key id, and nothing here ties the two together.
     */
    private long data_id;
    private long company_id;
    private String company_name;
    /**
     * parentid is a primitive long, so a category whose parent was never set reads parentid 0.
     */
    private long parentid;
    private String parentname;
    /**
     * long_id and long_name are plain strings; nothing here splits them or keeps them in step with
     * parentid or name.
     */
    private String long_id;
    private String long_name;
    private String name;
    /**
     * child_count is stored as given, not counted from other rows.
     */
    private int child_count;
    private long unit_id;
    private String unit;
    /**
     * unit_decimal is a String here but an int in other goods models, so values copied across need
     * parsing.
     */
    private String unit_decimal;
    /**
     * is_detail is an int, not a boolean, and defaults to 0 when unset.
     */
    private int is_detail;
    private String property_name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getData_id() {
        return data_id;
    }

    public void setData_id(long data_id) {
        this.data_id = data_id;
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

    public long getParentid() {
        return parentid;
    }

    public void setParentid(long parentid) {
        this.parentid = parentid;
    }

    public String getParentname() {
        return parentname;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public String getLong_id() {
        return long_id;
    }

    public void setLong_id(String long_id) {
        this.long_id = long_id;
    }

    public String getLong_name() {
        return long_name;
    }

    public void setLong_name(String long_name) {
        this.long_name = long_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChild_count() {
        return child_count;
    }

    public void setChild_count(int child_count) {
        this.child_count = child_count;
    }

    public long getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(long unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_decimal() {
        return unit_decimal;
    }

    public void setUnit_decimal(String unit_decimal) {
        this.unit_decimal = unit_decimal;
    }

    public int getIs_detail() {
        return is_detail;
    }

    public void setIs_detail(int is_detail) {
        this.is_detail = is_detail;
    }

    public String getProperty_name() {
        return property_name;
    }

    public void setProperty_name(String property_name) {
        this.property_name = property_name;
    }
}
