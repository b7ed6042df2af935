/*
 * Holds the values printed on a sales-return receipt: the return and related order numbers,
 * member, shop, salesperson, time and note strings, the returned quantity and amount totals, the
 * refund payment type, the operator, and one nested item record per returned good. The outer class
 * extends BasePrintModel, so it can be the data of a print task typed on that base, and the nested
 * static item class is Serializable on its own. Every accessor only stores or returns its field,
 * and nothing is computed or checked here, so the caller must fill in the totals.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.printBean;

import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.BasePrintModel;

import java.io.Serializable;
import java.util.List;

public class CashierOrderReturnPrintBean extends BasePrintModel {
    private String orderReturnNo;
    private String relatedOrderNo;

    private String memberName;
    private String shopName;
    private String salerName;
    private String billTime;
    private String note;

    /**
     * allQty and allTotal are set independently; nothing here sums returnGoods, so they match the
     * item lines only if the caller keeps them in step.
     */
    private double allQty;
    private double allTotal;
    private String returnPayType;

    /**
     * Null until setReturnGoods is called; the setter keeps the caller's list reference and the
     * getter hands that same list back, so later changes to the list show up in the bean.
     */
    private List<CashierOrderReturnGoodItemPrintBean> returnGoods;

    private String operatorName;

    public String getReturnPayType() {
        return returnPayType;
    }

    public void setReturnPayType(String returnPayType) {
        this.returnPayType = returnPayType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOrderReturnNo() {
        return orderReturnNo;
    }

    public void setOrderReturnNo(String orderReturnNo) {
        this.orderReturnNo = orderReturnNo;
    }

    public String getRelatedOrderNo() {
        return relatedOrderNo;
    }

    public void setRelatedOrderNo(String relatedOrderNo) {
        this.relatedOrderNo = relatedOrderNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getAllQty() {
        return allQty;
    }

    public void setAllQty(double allQty) {
        this.allQty = allQty;
    }

    public double getAllTotal() {
        return allTotal;
    }

    public void setAllTotal(double allTotal) {
        this.allTotal = allTotal;
    }

    public List<CashierOrderReturnGoodItemPrintBean> getReturnGoods() {
        return returnGoods;
    }

    public void setReturnGoods(List<CashierOrderReturnGoodItemPrintBean> returnGoods) {
        this.returnGoods = returnGoods;
    }


    /**
     * One returned line; because the class is static it holds no reference to an outer bean and
     * can be built on its own.
     */
    public static class CashierOrderReturnGoodItemPrintBean implements Serializable {
        private String goodName;
        private double  backQty;
        private double price;
        /**
         * returnAmount is stored as given, not derived from price times backQty.
         */
        private double returnAmount;
        private boolean isWeighing;

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public double getBackQty() {
            return backQty;
        }

        public void setBackQty(double backQty) {
            this.backQty = backQty;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(double returnAmount) {
            this.returnAmount = returnAmount;
        }

        public boolean isWeighing() {
            return isWeighing;
        }

        public void setWeighing(boolean weighing) {
            isWeighing = weighing;
        }
    }
}
