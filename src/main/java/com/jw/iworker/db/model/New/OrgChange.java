package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 组织变动，只作为库表结构的一部分
 */
public class OrgChange extends RealmObject {

}
