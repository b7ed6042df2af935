/*
 * Groups goods of any type T under one warehouse id and name. Unlike the models around it, it is
 * not Serializable.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.sales;

import java.util.List;

/**
 * 按仓库分组的商品
 */
public class ErpStockGroupModel<T> {
    private long stock_id;
    private String name;
    /**
     * Null until set; the setter keeps the caller's list reference.
     */
    private List<T> goods;

    public long getStock_id() {
        return stock_id;
    }

    public void setStock_id(long stock_id) {
        this.stock_id = stock_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<T> getGoods() {
        return goods;
    }

    public void setGoods(List<T> goods) {
        this.goods = goods;
    }
}
