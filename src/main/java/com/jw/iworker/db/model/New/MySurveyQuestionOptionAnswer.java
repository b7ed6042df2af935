package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 问卷选项的答案，只作为库表结构的一部分
 */
public class MySurveyQuestionOptionAnswer extends RealmObject {

}
