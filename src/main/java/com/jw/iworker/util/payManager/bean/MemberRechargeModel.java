/*
 * Serializable holder of member recharge data, read and written only through plain getter and
 * setter pairs. When PayParam.isMemberRecharge() is true, CashPay.getPayParam copies every field
 * except memberPsd into the payment JSON. Unset numeric fields are sent as 0 and unset strings as
 * null.
 */
package com.jw.iworker.util.payManager.bean;

import java.io.Serializable;

/**
 * 会员充值的支付参数
 */
public class MemberRechargeModel implements Serializable {
    /**
     * During a recharge this id is the one sent. MemberCardPay does not add PayParam.memberId in
     * that case.
     */
    private long memberId;
    private String memberName;
    /**
     * CashPay.getPayParam does not put this field into the payment data.
     */
    private String memberPsd;
    private String cardNo;
    private String phone;
    /**
     * The bill, donation and paid-in amounts are float and are sent as three separate keys. The
     * shown code does not relate them to one another.
     */
    private float billAmount;
    private float donationAmount;
    private float paidInAmount;
    /**
     * The salesman id and name are copied unchanged into the JSON.
     */
    private long salesmanId;
    private String salesmanName;
    private String note;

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

    public String getMemberPsd() {
        return memberPsd;
    }

    public void setMemberPsd(String memberPsd) {
        this.memberPsd = memberPsd;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public float getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(float billAmount) {
        this.billAmount = billAmount;
    }

    public float getDonationAmount() {
        return donationAmount;
    }

    public void setDonationAmount(float donationAmount) {
        this.donationAmount = donationAmount;
    }

    public float getPaidInAmount() {
        return paidInAmount;
    }

    public void setPaidInAmount(float paidInAmount) {
        this.paidInAmount = paidInAmount;
    }

    public long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
