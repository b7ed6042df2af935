/*
 * Describes one stock movement of a SKU: the source object and bill it came from, when it
 * happened, the moved quantity and the resulting quantity, with unit and unit_decimal. It is a
 * Serializable bean whose accessors only get and set.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import java.io.Serializable;

/**
 * 商品的一条出入库记录 (来源单据, 数量与结存)
 */
public class ErpGoodsOutInWareHouseModel implements Serializable {
    private long id;
    private long company_id;
    private long sku_id;
    private String sku_name;
    /**
     * object_id is an int while the other ids are longs, so it cannot hold values above
     * Integer.MAX_VALUE.
     */
    private int object_id;
    /**
     * object_key and object_name are strings stored beside object_id; nothing here keeps the three
     * consistent.
     */
    private String object_key;
    private String object_name;
    private long bill_id;
    private String bill_number;
    /**
     * date is a double rather than a Date or long; any conversion to a calendar value happens
     * outside this class.
     */
    private double date;
    /**
     * qty and current_qty are independent doubles; neither is computed from the other here.
     */
    private double qty;
    private double current_qty;
    private String unit;
    /**
     * unit_decimal is an int here but a String in ErpGoodsTypeModel, so values moved between them
     * need converting.
     */
    private int unit_decimal;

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

    public long getSku_id() {
        return sku_id;
    }

    public void setSku_id(long sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public String getObject_name() {
        return object_name;
    }

    public void setObject_name(String object_name) {
        this.object_name = object_name;
    }

    public long getBill_id() {
        return bill_id;
    }

    public void setBill_id(long bill_id) {
        this.bill_id = bill_id;
    }

    public String getBill_number() {
        return bill_number;
    }

    public void setBill_number(String bill_number) {
        this.bill_number = bill_number;
    }

    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getCurrent_qty() {
        return current_qty;
    }

    public void setCurrent_qty(double current_qty) {
        this.current_qty = current_qty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getUnit_decimal() {
        return unit_decimal;
    }

    public void setUnit_decimal(int unit_decimal) {
        this.unit_decimal = unit_decimal;
    }
}
