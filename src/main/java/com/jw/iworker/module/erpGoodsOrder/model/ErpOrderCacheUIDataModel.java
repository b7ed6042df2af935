/*
 * Plain in-memory holder of one order form's state: edit flag, bill and delivery dates as doubles,
 * the selected store model, the goods list and a note. It is not a Realm object, and no method
 * validates or derives anything.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import java.util.List;

public class ErpOrderCacheUIDataModel{

    private boolean isEdit;
    private double billDate;
    private double  deliveryDate;//交货日期
    private ErpUserInfoStoresModel erpUserInfoStoresModel;



    private String note;//备注

    public List<ErpGoodsModel> getGoodsModelList() {
        return goodsModelList;
    }

    /**
     * setEdit and setIsEdit both write the same isEdit field, so either one can be used.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public ErpUserInfoStoresModel getErpUserInfoStoresModel() {
        return erpUserInfoStoresModel;
    }

    public void setErpUserInfoStoresModel(ErpUserInfoStoresModel erpUserInfoStoresModel) {
        this.erpUserInfoStoresModel = erpUserInfoStoresModel;
    }

    /**
     * Null until set; the getter returns this same list, so changes made through it change this
     * model.
     */
    private List<ErpGoodsModel> goodsModelList;

    public void setGoodsModelList(List<ErpGoodsModel> goodsModelList) {
        this.goodsModelList = goodsModelList;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public double getBillDate() {
        return billDate;
    }

    public void setBillDate(double billDate) {
        this.billDate = billDate;
    }

    public double getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(double deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

}
