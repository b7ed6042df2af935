/*
 * Bundles what the payment page needs for one bill: pay type, bill identity and amount, paid,
 * discount and deposit figures, member and card, store and salesperson, and whether to only query
 * the payment state. It is Serializable, so it can be put into an Intent. It computes nothing, and
 * no amount is derived from another here.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;

/**
 * 传给支付页面 (CashierPayActivity) 的支付参数; toQuery 为 true 时只查询该单据的支付状态
 */
public class CashierPayParamsBean implements Serializable {
    /**
     * payType is free text; nothing here checks it against a known set of values.
     */
    private String payType;
    /**
     * billId and billNo are separate strings, each set on its own.
     */
    private String billId;
    private String billNo;
    private String billTypeName;
    private String objectKey;
    /**
     * billAmount is text, while paidInAmount, discountAmt and the deposit amounts are doubles, so
     * any arithmetic across them needs billAmount parsed first.
     */
    private String billAmount;
    /**
     * Doubles default to 0.0, so a paid, discount or deposit amount that was never set counts as
     * zero in any sum.
     */
    private double paidInAmount;
    private double discountAmt;
    private double depositAmt;
    /**
     * availableDepositAmt is a separate value from depositAmt, and nothing here relates the two.
     */
    private double availableDepositAmt;
    /**
     * Held as text like billAmount, unlike the other amounts.
     */
    private String donationAmount;
    /**
     * A primitive long, so an unset member id reads as 0, not null.
     */
    private long memberId;
    private String memberName;
    private String memberPayPwd;
    /**
     * cardNo is held apart from memberId, and nothing here checks that both refer to the same
     * member.
     */
    private String cardNo;
    /**
     * storeId and salerId are text ids, while memberId is a long.
     */
    private String storeId;
    private String storeName;
    private String salerId;
    private String salerName;
    /**
     * Defaults to false when not set.
     */
    private boolean toQuery;

    /**
     * Named getToQuery rather than isToQuery, so callers must use that name.
     */
    public boolean getToQuery() {
        return toQuery;
    }

    public void setToQuery(boolean toQuery) {
        this.toQuery = toQuery;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public double getPaidInAmount() {
        return paidInAmount;
    }

    public void setPaidInAmount(double paidInAmount) {
        this.paidInAmount = paidInAmount;
    }

    public double getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(double discountAmt) {
        this.discountAmt = discountAmt;
    }

    public double getDepositAmt() {
        return depositAmt;
    }

    public void setDepositAmt(double depositAmt) {
        this.depositAmt = depositAmt;
    }

    public double getAvailableDepositAmt() {
        return availableDepositAmt;
    }

    public void setAvailableDepositAmt(double availableDepositAmt) {
        this.availableDepositAmt = availableDepositAmt;
    }

    public String getDonationAmount() {
        return donationAmount;
    }

    public void setDonationAmount(String donationAmount) {
        this.donationAmount = donationAmount;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberPayPwd() {
        return memberPayPwd;
    }

    public void setMemberPayPwd(String memberPayPwd) {
        this.memberPayPwd = memberPayPwd;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSalerId() {
        return salerId;
    }

    public void setSalerId(String salerId) {
        this.salerId = salerId;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }
}
