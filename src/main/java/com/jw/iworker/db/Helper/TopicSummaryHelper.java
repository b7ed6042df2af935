/*
 * Turns a JSON dictionary of dashboard counts into a list of TopicSummary records, one per known
 * key that is present. topicSummarysWithDict checks each TopicSummaryType key and passes its value
 * to topicSummaryWithDict. That method loads the stored record with the same type through Realm,
 * or makes a new one, then overwrites its name, type and number. It closes the read realm and
 * hands the record to DbHandler.add. Back in the caller, is_gone is set on the returned object
 * from menu and permission checks before it joins the list.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.TopicSummary;
import com.jw.iworker.util.CreateItemUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;


public class TopicSummaryHelper extends DbHelper
{
    public static List<TopicSummary> topicSummarysWithDict(JSONObject dictJson)
    {
        // Stays null only when dictJson is null; a dictionary with none of the known keys yields
        // an empty list.
        List<TopicSummary> result = null;
        if (dictJson != null)
        {
            result = new ArrayList<>();
            TopicSummary topicSummary;
            // True when the stored current user id (0 if unset) is external by PermissionUtils; it
            // hides approval counts and skips the monthly return-money entry.
            boolean companyType = PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));

            // The list order follows these checks: overtime, running, workflow, then approval,
            // whatever order the keys have in the JSON.
            if (dictJson.containsKey(TopicSummaryType.OVER_TIME_TASK.getType()))
            {
                topicSummary = topicSummaryWithDict(TopicSummaryType.OVER_TIME_TASK, dictJson.getString(TopicSummaryType.OVER_TIME_TASK.getType()));
                // is_gone is set after topicSummaryWithDict has already passed the object to
                // DbHandler.add, so it is applied to the returned instance.
                topicSummary.setIs_gone(CreateItemUtils.itemMenuHasModel(CreateItemUtils.TASK_INDEX));
                result.add(topicSummary);
            }


            if (dictJson.containsKey(TopicSummaryType.RUNNING_TASK.getType()))
            {
                topicSummary = topicSummaryWithDict(TopicSummaryType.RUNNING_TASK, dictJson.getString(TopicSummaryType.RUNNING_TASK.getType()));
                topicSummary.setIs_gone(CreateItemUtils.itemMenuHasModel(CreateItemUtils.TASK_INDEX));
                result.add(topicSummary);
            }

            if (dictJson.containsKey(TopicSummaryType.TASK_FLOW_NUMS.getType()))
            {
                topicSummary = topicSummaryWithDict(TopicSummaryType.TASK_FLOW_NUMS, dictJson.getString(TopicSummaryType.TASK_FLOW_NUMS.getType()));
                topicSummary.setIs_gone(CreateItemUtils.itemMenuHasModel(CreateItemUtils.TASK_FLOW_INDEX));
                result.add(topicSummary);
            }

            if (dictJson.containsKey(TopicSummaryType.FLOW_NUMS.getType()))
            {
                topicSummary = topicSummaryWithDict(TopicSummaryType.FLOW_NUMS, dictJson.getString(TopicSummaryType.FLOW_NUMS.getType()));
                // Approval counts need both a non-external user and a flow model in the item menu;
                // an external user always gets false here.
                topicSummary.setIs_gone(!companyType && CreateItemUtils.itemMenuHasModel(CreateItemUtils.FLOW_INDEX));
                result.add(topicSummary);
            }

            // Return money sits one level down, under a nested "total" object, and is read with
            // the "rate" key.
            if (dictJson.containsKey("total"))
            {
                JSONObject total_json = dictJson.getJSONObject("total");
                if (total_json != null)
                {
                    if (total_json.containsKey(TopicSummaryType.RETURN_MONEY.getType()))
                    {
                        if (!companyType)
                        {
                            // The record is saved through topicSummaryWithDict, but its result is
                            // not added to the returned list.
                            topicSummaryWithDict(TopicSummaryType.RETURN_MONEY, total_json.getString(TopicSummaryType.RETURN_MONEY.getType()));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * One stored record per type string: the number is replaced on every call, while other stored
     * fields come from the existing row.
     */
    private static TopicSummary topicSummaryWithDict(TopicSummaryType type, String number)
    {
        Realm realm = getRealm();
        TopicSummary mOldtopicSummary = null;
        mOldtopicSummary = (TopicSummary) findByElement(realm, TopicSummary.class, "type", type.getType());

        TopicSummary topicSummary = null;
        if (mOldtopicSummary == null)
        {
            topicSummary = new TopicSummary();
        }
        else
        {
            // copyFromRealm gives an unmanaged object, so the setters below can run without a
            // write transaction and the object stays usable after the realm is closed.
            topicSummary = realm.copyFromRealm(mOldtopicSummary);
        }
        topicSummary.setName(type.getTitle());
        topicSummary.setType(type.getType());
        topicSummary.setNumber(number);
        closeReadRealm(realm);
        DbHandler.add(topicSummary);
        return topicSummary;
    }

    /**
     * Each constant pairs the JSON key, which is also the stored type used for lookup, with the
     * display title written into the record.
     */
    public enum TopicSummaryType
    {
        OVER_TIME_TASK("overtime", "超期"),
        RUNNING_TASK("running", "任务"),
        FLOW_NUMS("flow_nums", "审批"),
        TASK_FLOW_NUMS("taskflow_nums","工作流"),
        RETURN_MONEY("rate","本月回款");

        public String type;
        private String title;

        private TopicSummaryType(String type, String title)
        {
            this.type = type;
            this.title = title;
        }

        public String getTitle()
        {
            return title;
        }

        public String getType()
        {
            return type;
        }
    }
}
