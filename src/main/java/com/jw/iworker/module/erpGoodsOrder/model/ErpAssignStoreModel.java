/*
 * Records one SKU's stock held in one stock location of one store: ids, names, a quantity with its
 * unit and unit_decimal, and a lat/lng pair. Accessors only read and write fields.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import java.io.Serializable;

/**
 * 某商品在一个仓库的库存
 */
public class ErpAssignStoreModel implements Serializable {
    /**
     * sku_id, stock_id and store_id are longs that default to 0, so an unset id reads as 0.
     */
    private long sku_id;
    private long stock_id;
    private String stock_name;
    private long store_id;
    private String store_name;
    /**
     * qty is a double, so fractional stock passes through unchanged; unit_decimal is stored beside
     * it, but nothing here applies it to qty.
     */
    private double qty;
    private String unit;
    private int unit_decimal;
    /**
     * lat and lng are plain doubles that default to 0.0, so an unset position reads the same as
     * 0,0.
     */
    private double lat;
    private double lng;

    public long getSku_id() {
        return sku_id;
    }

    public void setSku_id(long sku_id) {
        this.sku_id = sku_id;
    }

    public long getStock_id() {
        return stock_id;
    }

    public void setStock_id(long stock_id) {
        this.stock_id = stock_id;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public long getStore_id() {
        return store_id;
    }

    public void setStore_id(long store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
