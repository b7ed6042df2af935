/*
 * One cart line persisted by Realm, with price, quantity or weight, deposit and display flags.
 * getTotal and getDespositTotal compute their values on each call instead of returning the total
 * and despositTotal fields, which the setters write but nothing here reads. Both scale weighed
 * items by the store's measure conversion value from CashierConfigManager and round to two
 * decimals half-up. getDescription likewise rebuilds its text from the reduce and discount flags
 * each time.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.math.BigDecimal;

public class CartProductBean extends RealmObject {
    private String product_id;
    private String product_no;
    private String name;
    private double price;
    private double num;
    @Ignore
    private boolean isSelected;
    private boolean isWeighingProduct;
    private double weight;
    @Ignore
    private double total;
    private double unit_cost;
    @Ignore
    private double despositTotal;
    private boolean isFree;
    private double product_desposit;
    private int unit_decimal;
    private String product_name;
    /**
     * amount is persisted and only stored and returned here; unlike getTotal it is never computed
     * from price and quantity.
     */
    private double amount;//小计
    @Ignore
    private String description;
    @Ignore
    private boolean isReduce; //享受满减
    @Ignore
    private boolean isDiscount;//享受折扣

    public double getUnit_cost() {
        return unit_cost;
    }

    public void setUnit_cost(double unit_cost) {
        this.unit_cost = unit_cost;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_no() {
        return product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isWeighingProduct() {
        return isWeighingProduct;
    }

    public void setWeighingProduct(boolean weighingProduct) {
        isWeighingProduct = weighingProduct;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getTotal() {
        // For a weighing product the price is per conversion unit, so total is price / unitValue *
        // weight, e.g. price 10, conversion 1000, weight 500 gives 5.00; otherwise total is num *
        // price, e.g. 3 * 2.5 = 7.50.
        double total;
        if (isWeighingProduct()){
            double tmpPrice = getPrice();
            // Without a weight config the conversion value stays 1, so price applies per unit of
            // weight as given.
            int unitValue = 1;
            StoreBaseInfoBean.WeightConfigBean weightConfigBean = CashierConfigManager.getInstance().getWeightConfigInfo();
            if (weightConfigBean!= null){
                unitValue = weightConfigBean.getMeasure_conver_value();
            }
            // A conversion value of 0 makes this infinite or NaN, and BigDecimal.valueOf then throws
            // NumberFormatException.
            total = tmpPrice/unitValue*getWeight();
        }else{
            total = getNum()*getPrice();
        }
        // BigDecimal.valueOf works from the double's decimal string, then setScale(2, HALF_UP)
        // rounds to cents, e.g. price 10, conversion 3, weight 1 gives 3.333... and returns 3.33.
        BigDecimal totalBigDecimal = BigDecimal.valueOf(total);
        double tmpData = totalBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return tmpData;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getUnit_decimal() {
        return unit_decimal;
    }

    public void setUnit_decimal(int unit_decimal) {
        this.unit_decimal = unit_decimal;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
        // Setting product_name also sets name to keep both in step, while setName alone leaves
        // product_name unchanged.
        setName(product_name);
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDescription() {
        // Rebuilt on every call from isReduce and isDiscount, replacing whatever setDescription
        // stored: "on_reduce", "on_discount", both joined by a single space, or an empty string
        // when neither flag is set.
        description = "";
        if (isReduce()){
            description += "on_reduce";
        }

        if (isDiscount()){
            if(description.length()>0){
                description += " on_discount";
            }else{
                description += "on_discount";
            }
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isReduce() {
        return isReduce;
    }

    public void setReduce(boolean reduce) {
        isReduce = reduce;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    public double getProduct_desposit() {
        return product_desposit;
    }

    public void setProduct_desposit(double product_desposit) {
        this.product_desposit = product_desposit;
    }

    public double getDespositTotal() {
        double tmpDeposit;
        if (isFree()){ //赠品不计算押金
            tmpDeposit = 0;
        }else{
            // Uses the same formula and two-decimal half-up rounding as getTotal with
            // product_desposit in place of price, e.g. deposit 0.5 with num 4 gives 2.00.
            double tmpPrice = getProduct_desposit();
            double tmpDespositTotal;
            if (isWeighingProduct()){
                int unitValue = 1;
                StoreBaseInfoBean.WeightConfigBean weightConfigBean = CashierConfigManager.getInstance().getWeightConfigInfo();
                if (weightConfigBean!= null){
                    unitValue = weightConfigBean.getMeasure_conver_value();
                }
                tmpDespositTotal = tmpPrice/unitValue*getWeight();
            }else{
                tmpDespositTotal = getNum()*tmpPrice;
            }
            BigDecimal tmpDespositTotalBigDecimal = BigDecimal.valueOf(tmpDespositTotal);
            tmpDeposit = tmpDespositTotalBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        return tmpDeposit;
    }

    /**
     * The stored value is never read by getDespositTotal, which always recomputes.
     */
    public void setDespositTotal(double despositTotal) {
        this.despositTotal = despositTotal;
    }
}
