/*
 * Realm-stored goods entry pairing a numeric goods_id with a text code and name; there is no
 * primary key annotation, so Realm keeps rows with the same goods_id apart rather than merging
 * them.
 */
package com.jw.iworker.module.task.ui;

import io.realm.RealmObject;

public class GoodsMessage extends RealmObject {

    private long goods_id;
    private String goods_code;
    private String goods_name;

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
}
