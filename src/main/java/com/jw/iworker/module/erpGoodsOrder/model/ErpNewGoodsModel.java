/*
 * Realm-persisted, Serializable record of one SKU line for ERP documents, with catalogue fields,
 * price, cost, stock and stocktake quantities, batch settings, a gift flag, and links to a source
 * bill and entry. Every method is a plain getter or setter with no derived values. It is keyed by
 * sku_id, while a separate id field is stored without any constraint.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 说明: erp 基础信息
 */
public class ErpNewGoodsModel extends RealmObject implements Serializable {

    /**
     * Numeric quantity here, whereas ErpGoodsModel keeps qty as a string.
     */
    private double qty;

    private String amount;

    /**
     * Realm primary key, so two lines for the same SKU cannot both be stored; an update-style copy
     * replaces the existing row.
     */
    @PrimaryKey
    private long sku_id;

    private String parentid;

    private int unit_decimal;//单位精度

    private String sku_code;

    private String sku_name;

    private String description;

    private String sku_no;

    /**
     * Selling price that callers fill with the possibly changed price; no other price field is
     * updated alongside it.
     */
    private double price;//售价  有的商品存在改价  所以字段 返回 price 对应 售价

    private String unit_id;

    private String unit;

    private String sku_pic;

    private String sku_brand_id;

    private String sku_brand;

    private String sku_long_id;

    private String sku_long_name;

    private String property_value;

    /**
     * Numeric company identifier, stored independently of the string companyId below; nothing
     * keeps them consistent.
     */
    private long company_id;

    /**
     * Cost amount, cost price and discount rule are text, unlike the double price, so they need
     * parsing before any arithmetic.
     */
    private String cost_amount;//成本金额
    private String cost_price;//成本单价
    private String discount_rule_id;//折扣id


    /**
     * Stock and stocktake quantities are independent doubles; no method compares or derives one
     * from the other.
     */
    private double stock_qty;//库存数量

    private double taking_qty;//盘点数量


    private long stock_id;

    private String stock_name;//库存名称


    /**
     * Type code held as text ("0", "1", "2").
     */
    private String addType;//添加商品的类型   0为商品，1 是体验卡，2是服务

    //租户id
    private String companyId;

    private String parentname;

    /**
     * Defaults to 0 when no batch rule has been assigned.
     */
    private long sku_batch_number_rule_id;//批号规则编码

    private String sku_batch_type;//批号类型

    /**
     * Text "0" or "1", so it must be compared as a string.
     */
    private String sku_is_open_batch;//是否开启批号管理(0是关闭，1是开启)





    /**
     * Identifier under which the batch data is saved.
     */
    private String data_id;//批号保存的唯一标示

    /**
     * Gift flag stored as an int rather than a boolean; its meaning for values other than the
     * stored one is left to callers.
     */
    private int is_free;//是否赠品
    private String note;//备注
    private String source_object_id;
    private String source_object_name;

    /**
     * Return quantity is text here, while qty is a double.
     */
    private String return_qty;//退货数量

    /**
     * Source bill and source entry ids are kept as strings, although sku_id and id are longs.
     */
    private String source_bill_id;//销售的id
    private String source_entry_id;//来源订单id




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

    public String getSku_batch_type() {
        return sku_batch_type;
    }

    public void setSku_batch_type(String sku_batch_type) {
        this.sku_batch_type = sku_batch_type;
    }

    public String getSku_is_open_batch() {
        return sku_is_open_batch;
    }

    public void setSku_is_open_batch(String sku_is_open_batch) {
        this.sku_is_open_batch = sku_is_open_batch;
    }

    public long getSku_batch_number_rule_id() {
        return sku_batch_number_rule_id;
    }

    public void setSku_batch_number_rule_id(long sku_batch_number_rule_id) {
        this.sku_batch_number_rule_id = sku_batch_number_rule_id;
    }

    public String getProperty_value() {
        return property_value;
    }

    public void setProperty_value(String property_value) {
        this.property_value = property_value;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Reads id, which is declared further down; Java fields are usable anywhere in the class
     * regardless of declaration order.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Plain persisted long, not the primary key, so duplicates are allowed and it stays 0 until
     * set.
     */
    private long id;//id

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSku_brand() {
        return sku_brand;
    }

    public void setSku_brand(String sku_brand) {
        this.sku_brand = sku_brand;
    }

    public String getSku_long_id() {
        return sku_long_id;
    }

    public void setSku_long_id(String sku_long_id) {
        this.sku_long_id = sku_long_id;
    }

    public String getSku_pic() {
        return sku_pic;
    }

    public void setSku_pic(String sku_pic) {
        this.sku_pic = sku_pic;
    }

    public String getSku_brand_id() {
        return sku_brand_id;
    }

    public void setSku_brand_id(String sku_brand_id) {
        this.sku_brand_id = sku_brand_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public int getUnit_decimal() {
        return unit_decimal;
    }

    public void setUnit_decimal(int unit_decimal) {
        this.unit_decimal = unit_decimal;
    }

    public long getSku_id() {
        return sku_id;
    }

    public void setSku_id(long sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_no() {
        return sku_no;
    }

    public void setSku_no(String sku_no) {
        this.sku_no = sku_no;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTaking_qty() {
        return taking_qty;
    }

    public void setTaking_qty(double taking_qty) {
        this.taking_qty = taking_qty;
    }

    public double getStock_qty() {
        return stock_qty;
    }

    public void setStock_qty(double stock_qty) {
        this.stock_qty = stock_qty;
    }

    public String getAddType() {
        return addType;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }


    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public String getParentname() {
        return parentname;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getSource_bill_id() {
        return source_bill_id;
    }

    public void setSource_bill_id(String source_bill_id) {
        this.source_bill_id = source_bill_id;
    }

    public String getSource_entry_id() {
        return source_entry_id;
    }

    public void setSource_entry_id(String source_entry_id) {
        this.source_entry_id = source_entry_id;
    }

    public String getSource_object_id() {
        return source_object_id;
    }

    public void setSource_object_id(String source_object_id) {
        this.source_object_id = source_object_id;
    }

    public String getSource_object_name() {
        return source_object_name;
    }

    public void setSource_object_name(String source_object_name) {
        this.source_object_name = source_object_name;
    }

    public String getReturn_qty() {
        return return_qty;
    }

    public void setReturn_qty(String return_qty) {
        this.return_qty = return_qty;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscount_rule_id() {
        return discount_rule_id;
    }

    public void setDiscount_rule_id(String discount_rule_id) {
        this.discount_rule_id = discount_rule_id;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getCost_amount() {
        return cost_amount;
    }

    public void setCost_amount(String cost_amount) {
        this.cost_amount = cost_amount;
    }

    public String getSku_long_name() {
        return sku_long_name;
    }

    public void setSku_long_name(String sku_long_name) {
        this.sku_long_name = sku_long_name;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    public String getBatch_number() {
        return batch_number;
    }

    /**
     * Declared last, but it is still a persisted column read and written by the accessors just
     * above.
     */
    private String  batch_number;
}
