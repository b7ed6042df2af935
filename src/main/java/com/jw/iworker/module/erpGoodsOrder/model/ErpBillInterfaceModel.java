/*
 * Maps a bill type key to display strings and activity classes, resolved once in the constructor
 * and then read through getters. Only the stocktaking key fills every field, reading its text from
 * the application's string resources. The purchase key sets just the three strings, as fixed
 * literals. Any other key leaves all fields null.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.ErpStockTakingActivity;

/**
 * 描述：获取ErpBillInterface 接口信息
 */

@SuppressWarnings("all")
public class ErpBillInterfaceModel {

    private String billName;
    private String billTag;
    private String billSubmitTag;
    /**
     * Both activity classes are set only for the stocktaking bill and stay null otherwise.
     */
    private Class<?> billMainActivity;
    private Class<?> billEditActivity;

    public ErpBillInterfaceModel(ErpCommonEnum.BillType typeObj) {
        // A null enum becomes the empty string, which setFields accepts and leaves all fields
        // null. Passing null straight to the string constructor would throw NullPointerException
        // at the switch.
        this(typeObj != null ? typeObj.getObject_key() : "");
    }

    public ErpBillInterfaceModel(String typeTag) {
        setFields(typeTag);
    }

    public String getBillName() {
        return billName;
    }

    public String getBillTag() {
        return billTag;
    }

    public String getBillSubmitTag() {
        return billSubmitTag;
    }

    public Class<?> getBillMainActivity() {
        return billMainActivity;
    }

    public Class<?> getBillEditActivity() {
        return billEditActivity;
    }

    private void setFields(String typeTag) {
        switch (typeTag) {
            case "bill_stocktaking_store":
                setStockTakingBillFields();
                break;
            case "":
            case "bill_inventory":
            case "bill_contract":
            case "bill_expect_returned_money":
            case "bill_inventory_store":
                break;
            case "bill_order_purchaseing":
                setPurchaseBill();
                break;
            default:
                break;
        }
    }

    private void setPurchaseBill() {
        billName = "采购订单";
        billTag = "采购订单";
        billSubmitTag = "加入采购订单";
    }

    /**
     * 初始化盘点单元素
     */
    private void setStockTakingBillFields() {
        // The application context must already be available when this model is constructed.
        billName = IworkerApplication.getContext().getString(R.string.erp_bill_type_stock);
        billTag = IworkerApplication.getContext().getString(R.string.erp_bill_title_stock);
        billSubmitTag = IworkerApplication.getContext().getString(R.string.button_join_inventories);
        billMainActivity = ErpStockTakingActivity.class;
        billEditActivity = ErpStockTakingActivity.class;
    }
}
