package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 配置版本，只作为库表结构的一部分
 */
public class ConfigVersion extends RealmObject {

}
