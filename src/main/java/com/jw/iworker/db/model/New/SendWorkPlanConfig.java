package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 工作日志的配置
 */
public class SendWorkPlanConfig extends RealmObject {

}
