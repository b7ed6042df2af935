/*
 * Serializable pair of a payment method and its amount on a bill. All three fields are strings, so
 * value must be parsed before any arithmetic.
 */
package com.jw.iworker.util.payManager.bean;

import java.io.Serializable;

/**
 * 单据的一种支付方式及金额
 */
public class PayDetailBean implements Serializable {
    private String id;
    private String name;
    /**
     * This is the amount as text, with no format enforced here.
     */
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
