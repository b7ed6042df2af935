/*
 * Serializable description of one payment method enabled for a store. name is the code CashPay
 * sends as the payment type, and amount is this method's share in a mixed payment. Every field is
 * reached only through a plain getter and setter.
 */
package com.jw.iworker.util.payManager.bean;

import java.io.Serializable;

/**
 * 门店开启的一种支付方式: name 为支付方式编码, amount 为混合支付时该方式的金额
 */
public class PayConfig implements Serializable {
    /**
     * This is required by CashPay.getPayParam, which reads it for the payment-type code.
     */
    private String name;
    private String pay_type_name;
    private String pay_key;
    private String pay_secret;
    /**
     * This amount is a double, while PayParam.payAmount is a float.
     */
    private double amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    public String getPay_key() {
        return pay_key;
    }

    public void setPay_key(String pay_key) {
        this.pay_key = pay_key;
    }

    public String getPay_secret() {
        return pay_secret;
    }

    public void setPay_secret(String pay_secret) {
        this.pay_secret = pay_secret;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
