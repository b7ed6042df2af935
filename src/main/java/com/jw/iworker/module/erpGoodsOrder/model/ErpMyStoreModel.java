/*
 * Groups two store lists, in_store and see_store, in a Serializable holder with plain accessors.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的门店 (in_store) 与可查看的门店 (see_store)
 */
public class ErpMyStoreModel implements Serializable {
    /**
     * Both lists stay null until set, and each setter keeps the given reference instead of a copy.
     */
    private List<ErpUserInfoStoresModel> in_store;
    private List<ErpUserInfoStoresModel> see_store;

    public List<ErpUserInfoStoresModel> getIn_store() {
        return in_store;
    }

    public void setIn_store(List<ErpUserInfoStoresModel> in_store) {
        this.in_store = in_store;
    }

    public List<ErpUserInfoStoresModel> getSee_store() {
        return see_store;
    }

    public void setSee_store(List<ErpUserInfoStoresModel> see_store) {
        this.see_store = see_store;
    }
}
