/*
 * Serializable holder for a payment submit or status result: status code, bill id, order number,
 * QR code text and total amount. Each is exposed through a plain getter and setter, and the
 * property names keep their snake_case form.
 */
package com.jw.iworker.util.payManager.bean;

import java.io.Serializable;

/**
 * 提交支付/查询支付结果的返回: status 为结果码 (见 PayConst), 顾客扫码时带 qr_code
 */
public class PayBackBean implements Serializable {
    private String status;
    /**
     * This is a primitive long, so an unset bill id reads as 0, not null.
     */
    private long bill_id;
    private String order_no;
    /**
     * Per the class comment, this is filled when the customer scans a code, and is otherwise left
     * null.
     */
    private String qr_code;
    /**
     * The total is held as text, so callers must parse it before doing arithmetic.
     */
    private String total_amount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getBill_id() {
        return bill_id;
    }

    public void setBill_id(long bill_id) {
        this.bill_id = bill_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
