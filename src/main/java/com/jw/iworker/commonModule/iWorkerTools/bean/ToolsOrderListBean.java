/*
 * Serializable holder for one row of a bill list, filled from a server JSON object by
 * ToolsOrderListHelper.parsToolsOrderListBean. Each field is set only when its key is present in
 * that object, so primitive fields stay 0 and strings stay null for keys the row does not carry.
 * The full source object is also kept as text in initial_data, so keys with no matching field can
 * still be read later.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;

public class ToolsOrderListBean implements Serializable {

    private long billId;
    /**
     * Filled from the same "bill_status_name" key as billStateName, so the two always hold the
     * same value after parsing.
     */
    private String bill_status_name;
    /**
     * Camel-case twin of bill_status_name; the helper writes both fields from one key.
     */
    private String billStateName;
    private String objectKey;
    private long dataId;
    private String source;
    /**
     * Read with getDoubleValue, so it is 0 when the key is present but null, and a numeric value
     * keeps any fractional part.
     */
    private double build_date;
    private long id;
    private long builderId;
    private String builderName;
    private String name;

    /**
     * A different JSON key from bill_number below; the helper fills each one independently, so
     * either can be null while the other is set.
     */
    private String bill_no;
    private String bill_number;
    private String objectName;
    /**
     * Stays 0.0 when the source row has no "bill_amount" key.
     */
    private double bill_amount;
    private String supplier_name;//供应商名称
    private String stock_in_name;//收货仓库名称
    private String bill_type_name;//入库单类型名称
    /**
     * Stays 0 when the key is missing or its value is null, because the helper skips the setter in
     * both cases.
     */
    private long bill_date;//入库日期
    /**
     * The whole source JSON object as serialized text, set on every successful parse, including
     * keys that have no field here.
     */
    private String initial_data;

    public String getInitial_data() {
        return initial_data;
    }

    public void setInitial_data(String initial_data) {
        this.initial_data = initial_data;
    }

    public double getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(double bill_amount) {
        this.bill_amount = bill_amount;
    }

    public long getBill_date() {
        return bill_date;
    }

    public void setBill_date(long bill_date) {
        this.bill_date = bill_date;
    }

    public long getBuilderId() {
        return builderId;
    }

    public void setBuilderId(long builderId) {
        this.builderId = builderId;
    }

    public String getBuilderName() {
        return builderName;
    }

    public void setBuilderName(String builderName) {
        this.builderName = builderName;
    }

    public long getBillId() {
        return billId;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public String getBill_number() {
        return bill_number;
    }

    public void setBill_number(String bill_number) {
        this.bill_number = bill_number;
    }

    public String getBillStateName() {
        return billStateName;
    }

    public void setBillStateName(String billStateName) {
        this.billStateName = billStateName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public long getDataId() {
        return dataId;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getBuild_date() {
        return build_date;
    }

    public void setBuild_date(double build_date) {
        this.build_date = build_date;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBill_no() {
        return bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getStock_in_name() {
        return stock_in_name;
    }

    public void setStock_in_name(String stock_in_name) {
        this.stock_in_name = stock_in_name;
    }

    public String getBill_type_name() {
        return bill_type_name;
    }

    public void setBill_type_name(String bill_type_name) {
        this.bill_type_name = bill_type_name;
    }

    public String getBill_status_name() {
        return bill_status_name;
    }

    public void setBill_status_name(String bill_status_name) {
        this.bill_status_name = bill_status_name;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
