/*
 * Carries the text printed on a member top-up receipt: the shop, order number and time, the
 * cashier and salesperson, the member account, the amounts involved and the recharge type. It is a
 * plain holder in which each field has one getter and one setter, and nothing is computed, checked
 * or derived from another field. It extends BasePrintModel, so it can be passed wherever that
 * print model type is accepted.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.printBean;

import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.BasePrintModel;

/**
 * 会员充值小票
 */
public class CashierMemberRechargePrintBean extends BasePrintModel {
    private String shopName;
    private String orderNo;
    /**
     * The time is plain text too, so no date type or format is enforced.
     */
    private String rechargeTime;
    private String cashierName;
    private String salerName;
    private String rechargeAccount;
    /**
     * Amounts are kept as String, so the bean does no arithmetic or rounding; whatever text is
     * set, null included, is what the getter returns, and any number format must be applied before
     * the setter is called.
     */
    private String rechargeAmount;
    /**
     * The three amount fields are independent, and the bean never checks that currentAmount
     * relates to rechargeAmount or donationAmount.
     */
    private String donationAmount;
    private String currentAmount;
    private String rechargeType;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getRechargeAccount() {
        return rechargeAccount;
    }

    public void setRechargeAccount(String rechargeAccount) {
        this.rechargeAccount = rechargeAccount;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getDonationAmount() {
        return donationAmount;
    }

    public void setDonationAmount(String donationAmount) {
        this.donationAmount = donationAmount;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }
}
