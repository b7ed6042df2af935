/*
 * Carries the receiver's name, phone and address for a delivery as three Serializable strings,
 * each null until set.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import java.io.Serializable;

/**
 * 送货信息 (收货人, 电话, 地址)
 */
public class ErpDeliveryInfoModel implements Serializable {
    private String deliveryManName;
    /**
     * The phone is stored as free text; nothing here checks its format or length.
     */
    private String deliveryManPhone;
    private String deliveryManAddress;

    public String getDeliveryManName() {
        return deliveryManName;
    }

    public void setDeliveryManName(String deliveryManName) {
        this.deliveryManName = deliveryManName;
    }

    public String getDeliveryManPhone() {
        return deliveryManPhone;
    }

    public void setDeliveryManPhone(String deliveryManPhone) {
        this.deliveryManPhone = deliveryManPhone;
    }

    public String getDeliveryManAddress() {
        return deliveryManAddress;
    }

    public void setDeliveryManAddress(String deliveryManAddress) {
        this.deliveryManAddress = deliveryManAddress;
    }
}
