/*
 * A Realm-persisted shopping cart keyed by orderId, holding product lines plus quantity, total,
 * discount and sale-rule fields. Fields marked @Ignore (bound member, selection flag, bill type)
 * live only in memory and are not stored by Realm. getOrderId builds an id on first read and
 * getAllQty recounts from the product lines on every call, so both getters write to their fields.
 * total is not derived here; it holds whatever a caller sets.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Random;

public class CartBean extends RealmObject implements Serializable {
    /**
     * orderId is the primary key, so it must be unique among stored carts; getOrderId fills it in
     * when it is still null.
     */
    @PrimaryKey
    private String orderId;
    private String salerId;
    private RealmList<CartProductBean> products;
    @Ignore
    private CashierMemberBean bindMember;
    private double allQty;
    private double total;
    @Ignore
    private boolean isSelected;
    private double discount_total_amt;
    private double discount_amt;
    private String sale_rule_id;
    private String sale_rule_name;
    private String sale_rule_content;
    @Ignore
    private String curBillType = ErpCommonEnum.BillType.SALE_BILL.getObject_key();
    /**
     * Taken when the object is constructed, in milliseconds from System.currentTimeMillis.
     */
    private long createdTime = System.currentTimeMillis();//生成订单时间

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getOrderId() {
        // The generated id has the shape yyyyMMdd-HHmmss followed by a random number from 0 to 999
        // that is not zero-padded, so the id length varies by up to two characters. Two carts
        // created in the same second get the same id if their random parts match.
        if (orderId == null){
            String dateStr = DateUtils.format(System.currentTimeMillis(),"yyyyMMdd")+"-";
            String timeStr = DateUtils.format(System.currentTimeMillis(), "HHmmss")+new Random().nextInt(1000);
            setOrderId(dateStr+timeStr);
        }
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getAllQty() {
        // allQty is recomputed and stored on every call, replacing any value given to setAllQty;
        // with a null or empty product list it returns 0.
        allQty = 0;
        if (CollectionUtils.isNotEmpty(products)){
            double qty = 0;
            for (CartProductBean productBean:products){
                // A weighing product with positive weight counts as one item whatever its weight,
                // and every other line adds its num; for example a 0.35 weight line plus a line
                // with num 2 gives allQty 3.
                if (productBean.isWeighingProduct()&&productBean.getWeight()>0){
                    qty++;
                }else{
                    qty+= productBean.getNum();
                }
            }

            allQty = qty;
        }
        return allQty;
    }

    public void setAllQty(double allQty) {
        this.allQty = allQty;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public RealmList<CartProductBean> getProducts() {
        // A new empty RealmList is created on first access so callers can add products without a
        // null check.
        if (products == null){
            products = new RealmList<>();
        }
        return products;
    }

    public void setProducts(RealmList<CartProductBean> products) {
        this.products = products;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSalerId() {
        return salerId;
    }

    public void setSalerId(String salerId) {
        this.salerId = salerId;
    }

    public CashierMemberBean getBindMember() {
        return bindMember;
    }

    public void setBindMember(CashierMemberBean bindMember) {
        this.bindMember = bindMember;
    }

    public double getDiscount_amt() {
        return discount_amt;
    }

    public void setDiscount_amt(double discount_amt) {
        this.discount_amt = discount_amt;
    }

    public double getDiscount_total_amt() {
        return discount_total_amt;
    }

    public void setDiscount_total_amt(double discount_total_amt) {
        this.discount_total_amt = discount_total_amt;
    }

    public String getSale_rule_id() {
        return sale_rule_id;
    }

    public void setSale_rule_id(String sale_rule_id) {
        this.sale_rule_id = sale_rule_id;
    }

    public String getSale_rule_name() {
        return sale_rule_name;
    }

    public void setSale_rule_name(String sale_rule_name) {
        this.sale_rule_name = sale_rule_name;
    }

    public String getSale_rule_content() {
        return sale_rule_content;
    }

    public void setSale_rule_content(String sale_rule_content) {
        this.sale_rule_content = sale_rule_content;
    }

    public String getCurBillType() {
        return curBillType;
    }

    public void setCurBillType(String curBillType) {
        this.curBillType = curBillType;
    }
}
