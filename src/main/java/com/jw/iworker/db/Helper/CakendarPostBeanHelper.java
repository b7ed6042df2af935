/*
 * Reads the per-category counts for a schedule view out of a JSON object into a CakendarPostBean.
 * It returns null when the object is null and leaves the count of any absent category unset.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.mySchedule.bean.CakendarPostBean;

public class CakendarPostBeanHelper {
    public static CakendarPostBean parsingCakendarPostBeanForJson(JSONObject jsonObject) {
        CakendarPostBean mCakendarPostBean = null;
        if (jsonObject != null) {
            mCakendarPostBean = new CakendarPostBean();
            // Each category key has to map to an object, and its "count" is read with getIntValue.
            // For example, {"task":{"count":4}} sets task to 4, and a missing "count" gives 0.
            if (jsonObject.containsKey("workplan")) {
                mCakendarPostBean.setWorkplan(jsonObject.getJSONObject("workplan").getIntValue("count"));
            }
            if (jsonObject.containsKey("taskflow")) {
                mCakendarPostBean.setTaskflow(jsonObject.getJSONObject("taskflow").getIntValue("count"));
            }
            if (jsonObject.containsKey("attend")) {
                mCakendarPostBean.setAttend(jsonObject.getJSONObject("attend").getIntValue("count"));
            }
            if (jsonObject.containsKey("leave")) {
                mCakendarPostBean.setLeave(jsonObject.getJSONObject("leave").getIntValue("count"));
            }
            if (jsonObject.containsKey("task")) {
                mCakendarPostBean.setTask(jsonObject.getJSONObject("task").getIntValue("count"));
            }
        }
        return mCakendarPostBean;
    }
}
