/*
 * Turns each JSON answer record into an empty MySurveyQuest.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MySurveyQuest;

/**
 * 问卷的答题记录
 */
public class MySurveyQuestHelper extends DbHelper {

    /**
     * dictJson is never read.
     */
    public static MySurveyQuest surveyQuestWithDictionary(JSONObject dictJson) {
        return new MySurveyQuest();
    }
}
