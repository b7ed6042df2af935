/*
 * Holds one currency record as a Realm-persisted object that can also be passed around as a
 * Serializable. Every field is private and is reached only through a plain getter and setter, so a
 * managed instance reads and writes through Realm's accessors. Nothing here computes or checks
 * values: any conversion that uses exchange_rate or accuracy is up to the caller.
 */
package com.jw.iworker.module.flow.returnMoney.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class MoneySpeciesModel extends RealmObject implements Serializable {
    /**
     * Realm identifies stored rows by currency_key, so two objects with the same key are the same
     * row. A plain insert of a duplicate key fails, while an insert-or-update call replaces the
     * stored row. The key must be set before the object is stored.
     */
    @PrimaryKey
    private String currency_key;
    private String currency_name;
    private int id;
    private String operator_name;
    /**
     * Kept as a double, so a rate is a binary floating-point value and may not equal a decimal
     * fraction exactly.
     */
    private double exchange_rate;
    private int operator_id;
    private String method_name;
    /**
     * Kept as an int rather than a long, so any stored value must fit in 32 bits.
     */
    private int operate_date;
    private int rank;
    /**
     * accuracy and is_standard_money are plain ints, and their setters accept any value without
     * checking it.
     */
    private int accuracy;
    private int is_standard_money;

    public String getCurrency_key() {
        return currency_key;
    }

    public void setCurrency_key(String currency_key) {
        this.currency_key = currency_key;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public double getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(double exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public int getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(int operator_id) {
        this.operator_id = operator_id;
    }

    public String getMethod_name() {
        return method_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public int getOperate_date() {
        return operate_date;
    }

    public void setOperate_date(int operate_date) {
        this.operate_date = operate_date;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getIs_standard_money() {
        return is_standard_money;
    }

    public void setIs_standard_money(int is_standard_money) {
        this.is_standard_money = is_standard_money;
    }
}
