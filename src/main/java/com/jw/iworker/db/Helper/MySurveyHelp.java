/*
 * Builds a new, unsaved survey question that holds only the title from the JSON.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MySurvey;

/**
 * 问卷的题目
 */
public class MySurveyHelp extends DbHelper {

    /**
     * Every key other than title is ignored.
     */
    public static MySurvey surveyWithDictionary(JSONObject dictJson) {
        MySurvey survey = new MySurvey();
        if (dictJson.containsKey("title")) {
            survey.setTitle(dictJson.getString("title"));
        }
        return survey;
    }
}
