/*
 * Realm snapshot of one warehouse's stock-taking list, stored per company and warehouse. The
 * presenter builds the key as company_id + "_" + stock id, writes the list and a timestamp, reads
 * the snapshot back by that key and deletes it after a save, submit or delete.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StockGoodsModel extends RealmObject {

    @PrimaryKey
    private String companyStockKey;

    private long stock_id;
    private long company_id;
    private RealmList<com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel> realmList;
    /**
     * Set to the current time in whole seconds, stored as a double.
     */
    private double time;

    public String getCompanyStockKey() {
        return companyStockKey;
    }

    public void setCompanyStockKey(String companyStockKey) {
        this.companyStockKey = companyStockKey;
    }

    public long getStock_id() {
        return stock_id;
    }

    public void setStock_id(long stock_id) {
        this.stock_id = stock_id;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public RealmList<com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel> getRealmList() {
        return realmList;
    }

    public void setRealmList(RealmList<com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel> realmList) {
        this.realmList = realmList;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }
}
