package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 客户类型
 */
public class CustomerType extends RealmObject {

}
