/*
 * Holds the id and name of one store assistant. CashierConfigManager.querySalesPersonBean finds
 * one by exact id match among the store's assistants.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;

/**
 * 门店导购 (咨询师)
 */
public class SalesPersonBean implements Serializable {
    private String id;
    private String name;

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
}
