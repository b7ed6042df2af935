/*
 * Carries the values printed on a pre-sale bill: the receivable and deposit amounts, order number
 * and time, shop, salesperson, member name and balance, settlement type, cashier, the bill amount,
 * quantity and discount totals, two payment flags, and the goods lines. It extends BasePrintModel
 * so a print task typed on that base can take it. The accessors only store and return fields, and
 * no amount is calculated or validated here.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.printBean;

import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.BasePrintModel;

import java.util.List;

public class CashierPreSalePrintBillBean extends BasePrintModel {
    private double amountReceivable;
    /**
     * depositAmt is separate from amountReceivable and billAmount; none of them is derived from
     * another inside this bean.
     */
    private double depositAmt;
    private String orderNo;
    private String orderTime;
    private String shopName;
    private String salerName;
    private String memebrName;
    /**
     * The member balance is kept as a String, unlike the double amounts, so any formatting the
     * caller applied is kept as is.
     */
    private String memberBlance;
    private String settleType;
    private String cashierName;
    private double billAmount;
    private double billQty;
    private double discountTotal;
    /**
     * isCash and isMemberPayType are independent flags; nothing here stops both from being true at
     * once.
     */
    private boolean isCash;
    private boolean isMemberPayType;

    /**
     * Goods lines use the same CashierSettlePrintGoodBean type as the sale settlement bean; the
     * list reference is stored and returned unchanged and is null until set.
     */
    private List<CashierSettlePrintGoodBean> goods;

    public double getAmountReceivable() {
        return amountReceivable;
    }

    public void setAmountReceivable(double amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public String getOrderNo() {
        return orderNo;
    }
    public double getDepositAmt() {
        return depositAmt;
    }

    public void setDepositAmt(double depositAmt) {
        this.depositAmt = depositAmt;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getMemebrName() {
        return memebrName;
    }

    public void setMemebrName(String memebrName) {
        this.memebrName = memebrName;
    }

    public String getMemberBlance() {
        return memberBlance;
    }

    public void setMemberBlance(String memberBlance) {
        this.memberBlance = memberBlance;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public double getBillQty() {
        return billQty;
    }

    public void setBillQty(double billQty) {
        this.billQty = billQty;
    }

    public double getDiscountTotal() {
        return discountTotal;
    }

    public void setDiscountTotal(double discountTotal) {
        this.discountTotal = discountTotal;
    }

    public boolean isCash() {
        return isCash;
    }

    public void setCash(boolean cash) {
        isCash = cash;
    }

    public boolean isMemberPayType() {
        return isMemberPayType;
    }

    public void setMemberPayType(boolean memberPayType) {
        isMemberPayType = memberPayType;
    }

    public List<CashierSettlePrintGoodBean> getGoods() {
        return goods;
    }

    public void setGoods(List<CashierSettlePrintGoodBean> goods) {
        this.goods = goods;
    }

}
