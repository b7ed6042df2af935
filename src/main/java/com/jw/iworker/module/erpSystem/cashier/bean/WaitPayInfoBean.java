/*
 * Carries what the customer display shows while a payment waits: the bill number and object key,
 * the pay type, the amounts and a QR code URL for scan payment. Amounts are held as strings, so
 * any formatting happens before they are set, and nothing here adds or checks them.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import java.io.Serializable;

/**
 * 副屏上显示的待支付信息 (金额, 优惠, 订金, 扫码支付二维码)
 */
public class WaitPayInfoBean implements Serializable {
    private String orderNo;
    private String orderObjectKey;
    /**
     * The same ErpCommonEnum.PayType that CashierConfigManager.getPayConfigPattern takes to look
     * up the store's scan pattern.
     */
    private ErpCommonEnum.PayType payType;
    private String amount;
    private String discountAmount;
    private String depositAmt;
    private String receivableAmount;
    /**
     * Null when not set. Only the URL string is kept here, not an image.
     */
    private String qrcodeUrl;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderObjectKey() {
        return orderObjectKey;
    }

    public void setOrderObjectKey(String orderObjectKey) {
        this.orderObjectKey = orderObjectKey;
    }

    public ErpCommonEnum.PayType getPayType() {
        return payType;
    }

    public void setPayType(ErpCommonEnum.PayType payType) {
        this.payType = payType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDepositAmt() {
        return depositAmt;
    }

    public void setDepositAmt(String depositAmt) {
        this.depositAmt = depositAmt;
    }

    public String getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(String receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }
}
