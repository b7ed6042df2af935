package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 问卷答题记录
 */
public class MySurveyQuest extends RealmObject {

}
