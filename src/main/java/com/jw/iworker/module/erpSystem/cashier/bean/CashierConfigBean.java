/*
 * Pairs a config id with its value text; nothing here parses the value.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

/**
 * 收银配置项 (value 为配置内容, 通常为 JSON 文本)
 */
public class CashierConfigBean {
    /**
     * The id is text, not a number.
     */
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
