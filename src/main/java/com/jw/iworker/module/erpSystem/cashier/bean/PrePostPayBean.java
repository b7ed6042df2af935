/*
 * Serializable parameters for one payment step: an object key, paid-in and deposit amounts held as
 * strings, a pay type, whether scan-code pay is on, and an auth code.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;

import java.io.Serializable;

public class PrePostPayBean implements Serializable {
    private String objectKey;
    /**
     * Amounts are strings, so callers must parse them; nothing here checks their format.
     */
    private String paidInAmount;
    private boolean isOpenScanCodePay;
    /**
     * Stays null until setPaytype is called.
     */
    private ErpCommonEnum.PayType paytype;
    /**
     * Starts as an empty string rather than null, so getAuthCode returns non-null unless null is
     * set explicitly.
     */
    private String authCode = "";
    private String depositAmount;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public  ErpCommonEnum.PayType getPaytype() {
        return paytype;
    }

    public void setPaytype( ErpCommonEnum.PayType paytype) {
        this.paytype = paytype;
    }

    public boolean isOpenScanCodePay() {
        return isOpenScanCodePay;
    }

    public void setOpenScanCodePay(boolean openScanCodePay) {
        isOpenScanCodePay = openScanCodePay;
    }

    public String getPaidInAmount() {
        return paidInAmount;
    }

    public void setPaidInAmount(String paidInAmount) {
        this.paidInAmount = paidInAmount;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }
}
