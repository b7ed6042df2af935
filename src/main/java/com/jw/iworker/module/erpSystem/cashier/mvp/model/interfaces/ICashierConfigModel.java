/*
 * Reads and writes store cashier config items by key. Results come back asynchronously through
 * HttpResponseListener, as a raw JSONObject for a save and as a CashierConfigBean for a read.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierConfigBean;

/**
 * 门店收银配置项的读写
 */
public interface ICashierConfigModel {

    /**
     * 保存配置项; id 为空时新增
     */
    void saveConfig(String id, String key, String value, HttpResponseListener<JSONObject> listener);

    void getConfig(String key, HttpResponseListener<CashierConfigBean> listener);
}
