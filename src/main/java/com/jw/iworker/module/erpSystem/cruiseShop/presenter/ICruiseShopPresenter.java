/*
 * Declares four presenter calls that all return void, so any result must reach the caller some
 * other way.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.presenter;

import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseStoreBean;

/**
 * 门店巡店的业务操作
 */
public interface ICruiseShopPresenter {

    void getPerMissionsMessage();

    /**
     * 按当前位置获取可巡店的门店
     */
    void getAttendMessage(double lat, double lng);

    /**
     * Takes the same coordinate pair as getAttendMessage.
     */
    void postAttend(double lat, double lng);

    /**
     * 获取门店的巡店模板与巡店状态
     */
    void getCruiseShopType(CruiseStoreBean currentStore);
}
