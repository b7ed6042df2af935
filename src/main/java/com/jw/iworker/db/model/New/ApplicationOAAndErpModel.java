package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 应用(OA与ERP)，只作为库表结构的一部分
 */
public class ApplicationOAAndErpModel extends RealmObject {

}
