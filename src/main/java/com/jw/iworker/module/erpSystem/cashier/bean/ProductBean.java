/*
 * A Realm-persisted catalog product keyed by sku_id, with image links, unit, prices, deposit,
 * weighing flag and stripe code. convertCartProductObject copies the fields a cart line needs into
 * a new CartProductBean and turns the string unit_cost into a double. isIs_weighing and
 * is_weighing both return the same flag.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ProductBean extends RealmObject implements Serializable{
    private String thumbnail_pic;
    private String bmiddle_pic;
    private String original_pic;
    /**
     * sku_id is the primary key, so it must be unique among stored products.
     */
    @PrimaryKey
    private String sku_id;
    private String sku_name;
    private String unit;
    private double price;
    private double old_price;
    private String sku_no;
    private int unit_decimal;
    private boolean is_weighing;
    /**
     * unit_cost is held as a String here but as a double on CartProductBean;
     * convertCartProductObject parses it.
     */
    private String unit_cost;
    private double product_deposit;
    /**
     * Defaults to -1 rather than 0, so a product whose retail price was never set returns -1 from
     * getRetail_price, distinct from a real price of 0.
     */
    private double retail_price = -1;
    private String stripe_code;

    public double getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(double retail_price) {
        this.retail_price = retail_price;
    }

    public String getUnit_cost() {
        return unit_cost;
    }

    public void setUnit_cost(String unit_cost) {
        this.unit_cost = unit_cost;
    }

    public double getProduct_deposit() {
        return product_deposit;
    }

    public void setProduct_deposit(double product_deposit) {
        this.product_deposit = product_deposit;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getUnit_decimal() {
        return unit_decimal;
    }

    public void setUnit_decimal(int unit_decimal) {
        this.unit_decimal = unit_decimal;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOld_price() {
        return old_price;
    }

    public void setOld_price(double old_price) {
        this.old_price = old_price;
    }

    public boolean isIs_weighing() {
        return is_weighing;
    }

    public void setIs_weighing(boolean is_weighing) {
        this.is_weighing = is_weighing;
    }

    public String getThumbnail_pic() {
        return thumbnail_pic;
    }

    public void setThumbnail_pic(String thumbnail_pic) {
        this.thumbnail_pic = thumbnail_pic;
    }

    public String getBmiddle_pic() {
        return bmiddle_pic;
    }

    public void setBmiddle_pic(String bmiddle_pic) {
        this.bmiddle_pic = bmiddle_pic;
    }

    public String getOriginal_pic() {
        return original_pic;
    }

    public void setOriginal_pic(String original_pic) {
        this.original_pic = original_pic;
    }

    public String getSku_no() {
        return sku_no;
    }

    public void setSku_no(String sku_no) {
        this.sku_no = sku_no;
    }

    public boolean is_weighing() {
        return is_weighing;
    }

    /**
     * Builds a new CartProductBean priced from price, not retail_price or old_price. num, weight
     * and isFree keep their defaults of 0 and false, so the caller must set the quantity. The name
     * is set through setName, so product_name on the cart line stays null.
     */
    public static CartProductBean convertCartProductObject(ProductBean productBean) {
        CartProductBean cartProductBean = new CartProductBean();
        cartProductBean.setName(productBean.getSku_name());
        cartProductBean.setWeighingProduct(productBean.isIs_weighing());
        cartProductBean.setPrice(productBean.getPrice());
        // Concatenating with "" turns a null sku_id or sku_no into the text "null" instead of
        // null.
        cartProductBean.setProduct_id("" + productBean.getSku_id());
        cartProductBean.setProduct_no("" + productBean.getSku_no());
        cartProductBean.setUnit_decimal(productBean.getUnit_decimal());
        cartProductBean.setProduct_desposit(productBean.getProduct_deposit());
        String unitCost = productBean.getUnit_cost();
        // An empty or null unit_cost leaves the cart line's unit_cost at 0. Unparseable text
        // throws NumberFormatException, which is caught and printed, also leaving 0.
        if (!TextUtils.isEmpty(unitCost)){
            try{
                double tmpCost = Double.parseDouble(unitCost);
                cartProductBean.setUnit_cost(tmpCost);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return cartProductBean;
    }

    public String getStripe_code() {
        return stripe_code;
    }

    public void setStripe_code(String stripe_code) {
        this.stripe_code = stripe_code;
    }
}
