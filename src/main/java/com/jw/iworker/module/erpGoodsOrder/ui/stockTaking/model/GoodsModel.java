/*
 * Realm-stored goods entry keyed by SKU id, which the stock-taking presenter searches by
 * stripe_code when a code is scanned. The first match is copied field by field into an
 * ErpNewGoodsModel: name, parent name, property value, number, stripe code, SKU id, picture path
 * and unit.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GoodsModel extends RealmObject {

    private String parentname;
    private String unit;
    /**
     * As the primary key, sku_id allows one stored row per SKU.
     */
    @PrimaryKey
    private long sku_id;
    private String name;
    private String number;
    private String property_value;
    /**
     * This is the field the scan lookup matches with equality, and only the first matching row is
     * used.
     */
    private String stripe_code;

    public String getParentname() {
        return parentname;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    /**
     * 商品单位
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getSku_id() {
        return sku_id;
    }

    public void setSku_id(long sku_id) {
        this.sku_id = sku_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getProperty_value() {
        return property_value;
    }

    public void setProperty_value(String property_value) {
        this.property_value = property_value;
    }

    public String getStripe_code() {
        return stripe_code;
    }

    public void setStripe_code(String stripe_code) {
        this.stripe_code = stripe_code;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    /**
     * 图片路径
     */
    private String pic_url;

}
