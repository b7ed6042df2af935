/*
 * Builds a MyTaskGrade from JSON by merging it onto a detached copy of any stored grade with the
 * same id, or onto a new instance when none exists. The user and eva_user objects are converted
 * through UserHelper. The realm comes from MySurveyQuestHelper.getRealm and is passed back to
 * closeReadRealm.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade;

import io.realm.Realm;

public class MyTaskGradeHelper extends DbHelper{
    public static MyTaskGrade gradeWithDictionary(JSONObject dictJson){
        Realm realm = MySurveyQuestHelper.getRealm();
        Class<MyTaskGrade> c = MyTaskGrade.class;
        long lid = dictJson.getLongValue("id");
        MyTaskGrade myOldTaskGrade = findById(realm,c,lid);
        MyTaskGrade myTaskGrade;
        if (myOldTaskGrade == null){
            myTaskGrade =new MyTaskGrade();
            myTaskGrade.setId(lid);
        } else {
            myTaskGrade=realm.copyFromRealm(myOldTaskGrade);
        }
        upDataWithDictionary(myTaskGrade,dictJson);
        closeReadRealm(realm);
        return myTaskGrade;
    }

    /**
     * Keys absent from dictJson, and a user or eva_user given as null, leave the stored values
     * unchanged.
     */
    private static void upDataWithDictionary(MyTaskGrade myTaskGrade, JSONObject dictJson) {
        if (dictJson.containsKey("point")){
            myTaskGrade.setPoint(dictJson.getString("point"));
        }
        if (dictJson.containsKey("user")){
            JSONObject user = dictJson.getJSONObject("user");
            if (user!=null){
                myTaskGrade.setUser(UserHelper.userWithDictionary(user));
            }
        }
        if (dictJson.containsKey("eva_user")){
            JSONObject eva_user = dictJson.getJSONObject("eva_user");
            if (eva_user!=null){
                myTaskGrade.setEva_user(UserHelper.userWithDictionary(eva_user));
            }
        }
        if (dictJson.containsKey("desc")){
            myTaskGrade.setDesc(dictJson.getString("desc"));
        }
    }
}
