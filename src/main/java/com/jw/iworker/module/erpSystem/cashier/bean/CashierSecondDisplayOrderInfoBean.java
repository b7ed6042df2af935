/*
 * Carries an order summary for a second display as four text fields. Nothing here computes or
 * formats: the strings set are the strings returned.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;

/**
 * 副屏上显示的当前订单汇总 (会员, 合计, 优惠)
 */
public class CashierSecondDisplayOrderInfoBean implements Serializable {
    private String orderObjectKey;
    private String memberInfo;
    /**
     * total and discountAmount are Strings. Whatever text is set is stored as is, with no parsing,
     * rounding or currency handling in this class.
     */
    private String total;
    private String discountAmount;

    public String getOrderObjectKey() {
        return orderObjectKey;
    }

    public void setOrderObjectKey(String orderObjectKey) {
        this.orderObjectKey = orderObjectKey;
    }

    public String getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(String memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }
}
