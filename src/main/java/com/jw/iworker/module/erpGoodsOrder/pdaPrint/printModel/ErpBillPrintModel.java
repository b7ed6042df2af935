/*
 * Gathers everything printed on a bill receipt: bill key and number, times, status, companies and
 * departments, salesperson and member, totals and discounts, payment type and status, and the
 * product lines. Every value is already text, so nothing here formats or computes anything. The
 * totals are not derived from the product lines, and the two can disagree if they are set
 * carelessly. Because the class extends BasePrintModel, the receipt title and bottom text travel
 * with it.
 */
package com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 单据打印 (PDA 小票) 的数据
 */
public class ErpBillPrintModel extends BasePrintModel {
    /**
     * Free text; nothing here restricts its values.
     */
    private String billObjectKey;
    private String orderNo;
    /**
     * billTime, buildTime and deliveryTime are strings, so they are kept as stored and are never
     * parsed or compared here.
     */
    private String billTime;
    private String buildTime;
    private String deliveryTime;
    /**
     * Spelled billSataus, and its accessors use the same spelling, so code that uses the field
     * must use those exact names.
     */
    private String billSataus;
    private String supplyCompany;
    private String orderCompany;
    /**
     * deptNameIn and deptNameOut are separate fields; a bill may fill one, both or neither.
     */
    private String deptNameIn;
    private String deptNameOut;
    private String salerName;
    private String memberName;
    /**
     * orderTotal, discountAmount and discountTotalAmount are independent strings. No relation
     * between them is enforced here, so the caller must keep them consistent.
     */
    private String orderTotal;
    private String discountAmount;
    private String discountTotalAmount;
    private String payTypeName;
    private String payStatusDesc;
    /**
     * Declared as ArrayList rather than List. It is null until set, and the setter keeps the
     * caller's list rather than a copy.
     */
    private ArrayList<ProductItem> productItem;

    /**
     * 一行商品 (已格式化的单价, 数量, 金额)
     */
    public static class ProductItem implements Serializable {
        /**
         * The nested class is static, so a product line needs no outer bill instance; all four of
         * its values are preformatted strings.
         */
        private String name;
        private String price;
        private String qty;
        /**
         * total is not computed from price and qty; it holds whatever was set.
         */
        private String total;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    public String getBillObjectKey() {
        return billObjectKey;
    }

    public void setBillObjectKey(String billObjectKey) {
        this.billObjectKey = billObjectKey;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public String getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getBillSataus() {
        return billSataus;
    }

    public void setBillSataus(String billSataus) {
        this.billSataus = billSataus;
    }

    public String getSupplyCompany() {
        return supplyCompany;
    }

    public void setSupplyCompany(String supplyCompany) {
        this.supplyCompany = supplyCompany;
    }

    public String getOrderCompany() {
        return orderCompany;
    }

    public void setOrderCompany(String orderCompany) {
        this.orderCompany = orderCompany;
    }

    public String getDeptNameIn() {
        return deptNameIn;
    }

    public void setDeptNameIn(String deptNameIn) {
        this.deptNameIn = deptNameIn;
    }

    public String getDeptNameOut() {
        return deptNameOut;
    }

    public void setDeptNameOut(String deptNameOut) {
        this.deptNameOut = deptNameOut;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountTotalAmount() {
        return discountTotalAmount;
    }

    public void setDiscountTotalAmount(String discountTotalAmount) {
        this.discountTotalAmount = discountTotalAmount;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayStatusDesc() {
        return payStatusDesc;
    }

    public void setPayStatusDesc(String payStatusDesc) {
        this.payStatusDesc = payStatusDesc;
    }

    /**
     * Returns the live list, so adding lines to it changes what this model holds.
     */
    public ArrayList<ProductItem> getProductItem() {
        return productItem;
    }

    /**
     * Passing null leaves the bill with no product list at all, which is different from an empty
     * list.
     */
    public void setProductItem(ArrayList<ProductItem> productItem) {
        this.productItem = productItem;
    }
}
