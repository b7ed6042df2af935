/*
 * Adds two completion flags to TradeOrderBean for a reserve order, with no behaviour of its own.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

/**
 * 预售(预订)单: 在收银单据的基础上记录商品和赠品是否已全部出库
 */
public class CashierReserveOrderBean extends TradeOrderBean {
    /**
     * Boolean wrappers, not primitives: each flag is null until set, and unboxing a null into
     * boolean throws NullPointerException, so check for null first.
     */
    private Boolean giftIsAllout;
    private Boolean productIsAllOut;

    public Boolean getGiftIsAllout() {
        return giftIsAllout;
    }

    public void setGiftIsAllout(Boolean giftIsAllout) {
        this.giftIsAllout = giftIsAllout;
    }

    public Boolean getProductIsAllOut() {
        return productIsAllOut;
    }

    public void setProductIsAllOut(Boolean productIsAllOut) {
        this.productIsAllOut = productIsAllOut;
    }
}
