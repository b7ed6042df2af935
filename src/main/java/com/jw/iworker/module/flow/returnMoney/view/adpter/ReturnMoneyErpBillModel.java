/*
 * Holds one bill record: number, id and bill_id, an object key and name, builder id and name, a
 * source, a currency, a build date, an amount and relation fields.
 */
package com.jw.iworker.module.flow.returnMoney.view.adpter;

import java.io.Serializable;

public class ReturnMoneyErpBillModel implements Serializable {

    private String bill_number;
    /**
     * id and bill_id are separate longs; setting one leaves the other unchanged, at 0 if never
     * set.
     */
    private long id;
    private long bill_id;
    private String object_key;
    /**
     * is_related is an int while related_status is a String; both are stored independently and
     * nothing keeps them in agreement.
     */
    private int is_related;
    private String builder_name;
    private long builder_id;
    private String source;
    /**
     * build_date is a double with no unit applied here; reading it as a time is left to the
     * caller.
     */
    private double build_date;
    private String currency_name;
    /**
     * amount_former is a double, so money values carry binary rounding, for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double amount_former;
    private String object_name;
    private String related_status;

    public String getBill_number() {
        return bill_number;
    }

    public void setBill_number(String bill_number) {
        this.bill_number = bill_number;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBill_id() {
        return bill_id;
    }

    public void setBill_id(long bill_id) {
        this.bill_id = bill_id;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public int getIs_related() {
        return is_related;
    }

    public void setIs_related(int is_related) {
        this.is_related = is_related;
    }

    public String getBuilder_name() {
        return builder_name;
    }

    public void setBuilder_name(String builder_name) {
        this.builder_name = builder_name;
    }

    public long getBuilder_id() {
        return builder_id;
    }

    public void setBuilder_id(long builder_id) {
        this.builder_id = builder_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getBuild_date() {
        return build_date;
    }

    public void setBuild_date(double build_date) {
        this.build_date = build_date;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public double getAmount_former() {
        return amount_former;
    }

    public void setAmount_former(double amount_former) {
        this.amount_former = amount_former;
    }

    public String getObject_name() {
        return object_name;
    }

    public void setObject_name(String object_name) {
        this.object_name = object_name;
    }

    public String getRelated_status() {
        return related_status;
    }

    public void setRelated_status(String related_status) {
        this.related_status = related_status;
    }
}
