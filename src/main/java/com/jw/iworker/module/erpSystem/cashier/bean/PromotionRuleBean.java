/*
 * Describes one store promotion rule with typed fields. It repeats the id, activity type and name,
 * sale type id and scope found on PromotionBean, and adds a full name and a rule type. It also
 * adds discount, threshold and cap settings, and gift settings with a list of present products.
 * Only field accessors are present; applying a rule to a cart happens elsewhere.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店的一条促销规则 (type 0 为折扣/减价活动, 1 为满减满赠活动)
 */
public class PromotionRuleBean implements Serializable {
    private long id;
    private String activity_type;
    private String activity_name;
    private String activity_full_name;
    private int sale_type_id;
    private String sale_scope;
    /**
     * A primitive int defaulting to 0. Per the class comment 0 is the discount activity type, so a
     * rule whose type was never set reads as a discount rule, not a threshold rule.
     */
    private int type;
    /**
     * The numeric settings are primitives, so each missing one reads as 0 or 0.0 rather than null.
     * An absent threshold or discount cannot be told apart from a real zero.
     */
    private int discount_type;
    private double discount_amount;
    private double limit_amount;
    private int limit_condition;
    /**
     * limit_roof is an int, while limit_amount and discount_amount are doubles, so it holds whole
     * numbers only.
     */
    private int limit_roof;
    private double discount;
    private int discount_unit;
    private int present_type;
    /**
     * present_money is a double, while present_type is an int code stored without interpretation.
     */
    private double present_money;
    /**
     * Null until set. For the rule to serialize, the CartProductBean objects in this list must
     * themselves be serializable.
     */
    private List<CartProductBean> present;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_full_name() {
        return activity_full_name;
    }

    public void setActivity_full_name(String activity_full_name) {
        this.activity_full_name = activity_full_name;
    }

    public int getSale_type_id() {
        return sale_type_id;
    }

    public void setSale_type_id(int sale_type_id) {
        this.sale_type_id = sale_type_id;
    }

    public String getSale_scope() {
        return sale_scope;
    }

    public void setSale_scope(String sale_scope) {
        this.sale_scope = sale_scope;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    public double getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(double discount_amount) {
        this.discount_amount = discount_amount;
    }

    public double getLimit_amount() {
        return limit_amount;
    }

    public void setLimit_amount(double limit_amount) {
        this.limit_amount = limit_amount;
    }

    public int getLimit_condition() {
        return limit_condition;
    }

    public void setLimit_condition(int limit_condition) {
        this.limit_condition = limit_condition;
    }

    public int getLimit_roof() {
        return limit_roof;
    }

    public void setLimit_roof(int limit_roof) {
        this.limit_roof = limit_roof;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getDiscount_unit() {
        return discount_unit;
    }

    public void setDiscount_unit(int discount_unit) {
        this.discount_unit = discount_unit;
    }

    public int getPresent_type() {
        return present_type;
    }

    public void setPresent_type(int present_type) {
        this.present_type = present_type;
    }

    public double getPresent_money() {
        return present_money;
    }

    public void setPresent_money(double present_money) {
        this.present_money = present_money;
    }

    public List<CartProductBean> getPresent() {
        return present;
    }

    public void setPresent(List<CartProductBean> present) {
        this.present = present;
    }
}
