/*
 * Carries the values printed on a sale settlement receipt: the order header strings, the bill
 * amount, quantity and discount totals, the receivable, paid, change and difference amounts, the
 * usable deposit, the member balance, the payment and weighing flags, and the goods lines. It
 * extends BasePrintModel so it can be the data of a print task typed on that base. Each accessor
 * just stores or returns its field, and no arithmetic here ties the payment figures together.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.printBean;

import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.BasePrintModel;

import java.util.List;

public class CashierSaleBillSettlePrintBean extends BasePrintModel {
    private double amountReceivable;
    private String orderNo;
    private String orderTime;
    private String shopName;
    private String salerName;
    private String memebrName;
    private String memberBlance;
    private String settleType;
    private String cashierName;
    private double billAmount;
    private double billQty;
    private double discountTotal;
    /**
     * paidInAmount, changeAmount and differAmount are independent doubles; for example, paying 100
     * against 80 receivable shows a change of 20 only if the caller sets changeAmount to 20,
     * because the bean never subtracts.
     */
    private double paidInAmount;
    private double changeAmount;
    private double differAmount;
    /**
     * Only this settlement bean has availableDepositAmt; the pre-sale bill keeps a plain
     * depositAmt instead, so code that fills both beans must use the matching field.
     */
    private double availableDepositAmt;
    private boolean isCash;
    /**
     * The weighing flag here covers the whole bill, whereas the return bean keeps one flag per
     * item line.
     */
    private boolean isWeighing;
    private boolean isMemberPayType;

    public double getAvailableDepositAmt() {
        return availableDepositAmt;
    }

    public void setAvailableDepositAmt(double availableDepositAmt) {
        this.availableDepositAmt = availableDepositAmt;
    }

    public boolean isMemberPayType() {
        return isMemberPayType;
    }

    public void setMemberPayType(boolean memberPayType) {
        isMemberPayType = memberPayType;
    }

    public String getMemberBlance() {
        return memberBlance;
    }

    public void setMemberBlance(String memberBlance) {
        this.memberBlance = memberBlance;
    }

    /**
     * Although it is declared between methods, this is an ordinary instance field; it is null
     * until setGoods is called and it keeps the caller's list reference.
     */
    private List<CashierSettlePrintGoodBean> goods;

    public String getOrderNo() {
        return orderNo;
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

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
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

    public List<CashierSettlePrintGoodBean> getGoods() {
        return goods;
    }

    public void setGoods(List<CashierSettlePrintGoodBean> goods) {
        this.goods = goods;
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

    public double getAmountReceivable() {
        return amountReceivable;
    }

    public void setAmountReceivable(double amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public double getPaidInAmount() {
        return paidInAmount;
    }

    public void setPaidInAmount(double paidInAmount) {
        this.paidInAmount = paidInAmount;
    }

    public double getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public double getDifferAmount() {
        return differAmount;
    }

    public void setDifferAmount(double differAmount) {
        this.differAmount = differAmount;
    }


    public boolean isCash() {
        return isCash;
    }

    public void setCash(boolean cash) {
        isCash = cash;
    }

    public boolean isWeighing() {
        return isWeighing;
    }

    public void setWeighing(boolean weighing) {
        isWeighing = weighing;
    }
}
