/*
 * Describes one return bill tied to a sales bill, read from JSON, plus two fields that the
 * fastjson annotation keeps out of JSON: the goods read from the bill's detail and a selection
 * flag. Goods are added through the list that getGoods returns, as there is no setter.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 与销售单关联的一张退货单; goods 在读取详情后填入
 */
public class ReturnOrderBean implements Serializable {
    private String id;
    private String bill_no;
    private double bill_amount;
    private String pay_type_code;
    private String payment_status_name;
    /**
     * Fields marked serialize and deserialize false are neither written nor read by fastjson.
     * goods therefore starts as an empty list and stays one until code adds to it.
     */
    @JSONField(serialize = false, deserialize = false)
    private List<RelatedReturnOrderDetailBean.RelatedReturnOrderGoodEntryBean> goods = new ArrayList<>();
    /**
     * Selection state held only on the device. It defaults to false, and fastjson never writes it.
     */
    @JSONField(serialize = false, deserialize = false)
    private boolean selected;

    public List<RelatedReturnOrderDetailBean.RelatedReturnOrderGoodEntryBean> getGoods() {
        return goods;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBill_no() {
        return bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public double getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(double bill_amount) {
        this.bill_amount = bill_amount;
    }

    public String getPay_type_code() {
        return pay_type_code;
    }

    public void setPay_type_code(String pay_type_code) {
        this.pay_type_code = pay_type_code;
    }

    public String getPayment_status_name() {
        return payment_status_name;
    }

    public void setPayment_status_name(String payment_status_name) {
        this.payment_status_name = payment_status_name;
    }
}
