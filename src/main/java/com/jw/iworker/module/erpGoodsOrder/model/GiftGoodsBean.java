/*
 * Holds one gift product for a promotion: product id, name and thumbnail, unit price and count, a
 * decimal setting, and the position in the form detail that it belongs to. It is Serializable and
 * has no logic.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import java.io.Serializable;

/**
 * 促销活动的赠品: amount 为单价, num 为赠送数量; tagNumModel 为所在表单明细的位置
 */
public class GiftGoodsBean implements Serializable {
    private String product_id;
    private String product_name;
    private String pic_thumbnail;
    /**
     * Price and count are doubles, so fractional counts are possible, and sums of them carry
     * binary rounding error.
     */
    private double amount;
    private double num;
    /**
     * Stored as given; nothing here applies it to num.
     */
    private int unit_decimal;
    /**
     * Java serialization of this bean also writes this field, so its type must be serializable
     * whenever the field is non-null.
     */
    private TemplateLayoutTagModel tagNumModel;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getPic_thumbnail() {
        return pic_thumbnail;
    }

    public void setPic_thumbnail(String pic_thumbnail) {
        this.pic_thumbnail = pic_thumbnail;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public int getUnit_decimal() {
        return unit_decimal;
    }

    public void setUnit_decimal(int unit_decimal) {
        this.unit_decimal = unit_decimal;
    }

    public TemplateLayoutTagModel getTagNumModel() {
        return tagNumModel;
    }

    public void setTagNumModel(TemplateLayoutTagModel tagNumModel) {
        this.tagNumModel = tagNumModel;
    }
}
