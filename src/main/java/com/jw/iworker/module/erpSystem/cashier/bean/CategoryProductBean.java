/*
 * Stores a product category and its products in Realm, keyed by category_id. Realm needs the
 * implicit public no-argument constructor and handles the fields through its own accessors.
 * Setters on a managed instance must run inside a write transaction.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * 收银台的商品分类及其商品, 以 category_id 为主键存于 Realm
 */
public class CategoryProductBean extends RealmObject implements Serializable {
    private String category_name;
    /**
     * As the primary key, category_id decides identity. Realm's insert-or-update calls replace the
     * stored category with the same id, while a plain copyToRealm of a duplicate id throws.
     */
    @PrimaryKey
    private long category_id;
    private String category_long_id;
    /**
     * RealmList requires a Realm model element type, so ProductBean must itself be a Realm model.
     * For a managed category this list is live, and edits to it must happen inside a write
     * transaction.
     */
    private RealmList<ProductBean> skus;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public String getCategory_long_id() {
        return category_long_id;
    }

    public void setCategory_long_id(String category_long_id) {
        this.category_long_id = category_long_id;
    }

    public RealmList<ProductBean> getSkus() {
        return skus;
    }

    public void setSkus(RealmList<ProductBean> skus) {
        this.skus = skus;
    }
}
