/*
 * Holds an id and an amount together with the ids and names of a linked customer, project,
 * business, contract and expect_backsection, plus currency_name and bill_no.
 */
package com.jw.iworker.module.flow.returnMoney.model;

import java.io.Serializable;

public class ParameterReturn implements Serializable {

    /**
     * The ids here are int, while BaseAssociateModel keeps the project, customer and business ids
     * as long, so values copied between them must fit in int.
     */
    private int id;
    /**
     * The primitive fields read 0 when unset, so a missing link and id 0 look the same.
     */
    private double amount;
    private int customer_id;
    private String customer_name;
    private int project_id;
    private String project_name;
    private int business_id;
    private String business_name;
    private int contract_id;
    private String contract_bill_no;
    /**
     * An int, so it holds values only from -2147483648 to 2147483647.
     */
    private int expect_backsection_date;
    private String currency_name;
    private String bill_no;
    /**
     * These field names match the key strings in FlowEnum.ActualRmAssociateType, such as
     * expect_backsection_id, contract_id and contract_bill_no.
     */
    private int expect_backsection_id;
    /**
     * A double kept apart from amount; nothing here ties the two together.
     */
    private double expect_backsection_amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public int getContract_id() {
        return contract_id;
    }

    public void setContract_id(int contract_id) {
        this.contract_id = contract_id;
    }

    public String getContract_bill_no() {
        return contract_bill_no;
    }

    public void setContract_bill_no(String contract_bill_no) {
        this.contract_bill_no = contract_bill_no;
    }

    public int getExpect_backsection_date() {
        return expect_backsection_date;
    }

    public void setExpect_backsection_date(int expect_backsection_date) {
        this.expect_backsection_date = expect_backsection_date;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getBill_no() {
        return bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public int getExpect_backsection_id() {
        return expect_backsection_id;
    }

    public void setExpect_backsection_id(int expect_backsection_id) {
        this.expect_backsection_id = expect_backsection_id;
    }

    public double getExpect_backsection_amount() {
        return expect_backsection_amount;
    }

    public void setExpect_backsection_amount(double expect_backsection_amount) {
        this.expect_backsection_amount = expect_backsection_amount;
    }
}
