/*
 * Realm-stored record that pairs a string key with a string of saved data.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CruiseShopTypeSaveDataBean extends RealmObject {

    /**
     * As the primary key, Realm keeps at most one record for each key value.
     */
    @PrimaryKey
    private String key;
    private String saveData;


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSaveData() {
        return saveData;
    }

    public void setSaveData(String saveData) {
        this.saveData = saveData;
    }



}
