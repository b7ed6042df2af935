/*
 * Plain in-memory holder of one purchase form's state: edit flag, bill and commit dates as
 * doubles, purchaser and salesperson ids and names, a note and the goods list. It is not a Realm
 * object, and every method is a direct getter or setter with no checks.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import java.util.List;

public class ErpPurchaseCacheUIDataModel {

    private boolean isEdit;
    /**
     * Bill and commit dates are doubles with no conversion here; callers decide their unit.
     */
    private double billDate;//单据日期
    /**
     * The ids are 0 until set, and each id is stored independently of the name paired with it.
     */
    private long purchase_people_id;//采购员id
    private String purchase_people_name;//采购员名字

    private long purchase_sale_id;//销售员的id
    private String purchase_sale_name;//销售员的name



    private String note;//备注
    private double commitDate;//提交日期

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public List<ErpGoodsModel> getGoodsModelList() {
        return goodsModelList;
    }

    public void setGoodsModelList(List<ErpGoodsModel> goodsModelList) {
        this.goodsModelList = goodsModelList;
    }

    /**
     * The list is null until setGoodsModelList is called; the getter hands back the stored
     * reference itself, not a copy.
     */
    private List<ErpGoodsModel> goodsModelList;//所有商品

    public double getBillDate() {
        return billDate;
    }

    public void setBillDate(double billDate) {
        this.billDate = billDate;
    }

    public double getCommitDate() {
        return commitDate;
    }

    public void setCommitDate(double commitDate) {
        this.commitDate = commitDate;
    }

    public long getPurchase_people_id() {
        return purchase_people_id;
    }

    public void setPurchase_people_id(long purchase_people_id) {
        this.purchase_people_id = purchase_people_id;
    }

    public String getPurchase_people_name() {
        return purchase_people_name;
    }

    public void setPurchase_people_name(String purchase_people_name) {
        this.purchase_people_name = purchase_people_name;
    }

    public long getPurchase_sale_id() {
        return purchase_sale_id;
    }

    public void setPurchase_sale_id(long purchase_sale_id) {
        this.purchase_sale_id = purchase_sale_id;
    }

    public String getPurchase_sale_name() {
        return purchase_sale_name;
    }

    public void setPurchase_sale_name(String purchase_sale_name) {
        this.purchase_sale_name = purchase_sale_name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
