/*
 * Stores a product brand in Realm as an id and a name, with the id as the primary key.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * 商品品牌, 以 id 为主键存于 Realm
 */
public class GoodsBrandModel extends RealmObject implements Serializable {
    /**
     * Realm allows only one stored brand for each id.
     */
    @PrimaryKey
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
