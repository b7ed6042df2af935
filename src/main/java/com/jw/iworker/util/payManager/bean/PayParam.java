/*
 * Mutable serializable parameters for one payment, filled by the caller before
 * IPaymentMethod.submitPay. CashPay and its subclasses require companyId > 0 and a non-null
 * payConfig. They also require billId > 0 unless memberRecharge is set, and MemberCardPay requires
 * memberId > 0 outside recharge. The ids, objectKey and deviceInfo go to the top level of the
 * submit map. Store data, the amount or recharge data, and the payConfig name go inside the data
 * JSON.
 */
package com.jw.iworker.util.payManager.bean;

import java.io.Serializable;

/**
 * 一次支付的参数: 单据, 金额, 支付方式及其密钥, 扫码条码, 会员充值数据
 */
public class PayParam implements Serializable {
    /**
     * This must be positive, or checkPayParam returns a message and nothing is submitted.
     */
    private long companyId;
    /**
     * This must be positive for a bill payment and is not checked for a member recharge.
     */
    private long billId;
    private String objectKey;
    private String orderNo;
    /**
     * Outside member recharge, this float is sent as the paid-in amount.
     */
    private float payAmount;
    /**
     * This must be set, because its name becomes the payment-type code in the data JSON.
     */
    private PayConfig payConfig;
    private String payKey;
    private String paySecret;
    /**
     * This is put into the submit map as a top-level field, not into the data JSON.
     */
    private String deviceInfo;
    private long storeId;
    private String storeName;
    /**
     * MemberCardPay sends this and requires it to be positive, but only when memberRecharge is
     * false.
     */
    private long memberId;
    /**
     * Per the class comment, this is the scanned code. The cash-style methods shown here never
     * read it.
     */
    private String barCode;
    private boolean activeScan;
    /**
     * When true, CashPay sends rechargeModel's fields instead of payAmount, and the billId
     * requirement is lifted.
     */
    private boolean memberRecharge;
    /**
     * This is read only when memberRecharge is true. If it is null there, only payAmount is sent.
     */
    private MemberRechargeModel rechargeModel;

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getBillId() {
        return billId;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public PayConfig getPayConfig() {
        return payConfig;
    }

    public void setPayConfig(PayConfig payConfig) {
        this.payConfig = payConfig;
    }

    public String getPayKey() {
        return payKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public String getPaySecret() {
        return paySecret;
    }

    public void setPaySecret(String paySecret) {
        this.paySecret = paySecret;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public boolean isActiveScan() {
        return activeScan;
    }

    public void setActiveScan(boolean activeScan) {
        this.activeScan = activeScan;
    }

    public boolean isMemberRecharge() {
        return memberRecharge;
    }

    public void setMemberRecharge(boolean memberRecharge) {
        this.memberRecharge = memberRecharge;
    }

    public MemberRechargeModel getRechargeModel() {
        return rechargeModel;
    }

    public void setRechargeModel(MemberRechargeModel rechargeModel) {
        this.rechargeModel = rechargeModel;
    }
}
