/*
 * Bundles everything a goods order save needs: the edit flag, order note, goods lines, store
 * transfer data, customer, delivery info and approval flow data. Each field sits behind a plain
 * getter and setter with no checks, defaults or copying, so callers share the same list and
 * objects.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import com.jw.iworker.db.model.New.MyCustomer;

import java.util.List;

public class ErpSaveHomeModel {
    //是否为编辑操作
    private boolean isEdit;
    private String erpNote;
    /**
     * Holds the caller's list as given, so later changes to that list show up here. It is null
     * until set.
     */
    private List<ErpGoodsModel> mErpBillModel;
    private ErpTransferStoreOutModel mErpStoreModel;
    private MyCustomer myCustomer;
    private ErpDeliveryInfoModel mDeliveryInfoModel;
    private ErpFlowModel mErpFlowModel;

    public ErpFlowModel getmErpFlowModel() {
        return mErpFlowModel;
    }

    public void setmErpFlowModel(ErpFlowModel mErpFlowModel) {
        this.mErpFlowModel = mErpFlowModel;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getErpNote() {
        return erpNote;
    }

    public void setErpNote(String erpNote) {
        this.erpNote = erpNote;
    }

    public List<ErpGoodsModel> getmErpBillModel() {
        return mErpBillModel;
    }

    public void setmErpBillModel(List<ErpGoodsModel> mErpBillModel) {
        this.mErpBillModel = mErpBillModel;
    }

    public ErpTransferStoreOutModel getmErpStoreModel() {
        return mErpStoreModel;
    }

    public void setmErpStoreModel(ErpTransferStoreOutModel mErpStoreModel) {
        this.mErpStoreModel = mErpStoreModel;
    }

    public MyCustomer getMyCustomer() {
        return myCustomer;
    }

    public void setMyCustomer(MyCustomer myCustomer) {
        this.myCustomer = myCustomer;
    }

    public ErpDeliveryInfoModel getmDeliveryInfoModel() {
        return mDeliveryInfoModel;
    }

    public void setmDeliveryInfoModel(ErpDeliveryInfoModel mDeliveryInfoModel) {
        this.mDeliveryInfoModel = mDeliveryInfoModel;
    }
}
