/*
 * Fills a ScheduleIndex of counters and state values from a JSON object, always starting from a
 * new instance rather than a stored record.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.ScheduleIndex;

public class ScheduleIndexHelper extends DbHelper{


    /**
     * Every call returns a fresh object, so repeated calls never share state. Fields whose keys
     * are missing keep the model's own defaults.
     */
    public static ScheduleIndex sendScheduleIndexWithDictionary(JSONObject dictJson){
        //这个数据不涉及持久化，直接使用原model，不使用数据库
        ScheduleIndex scheduleIndex=null;
        if(scheduleIndex==null){
            scheduleIndex=new ScheduleIndex();
        }
        updateScheduleIndexWithDictJson(scheduleIndex,dictJson);
        return scheduleIndex;
    }


    /**
     * Each present key is read through getIntValue, which gives 0 for JSON null. taskflow alone
     * uses getInteger, which returns null in that case.
     */
    private static void updateScheduleIndexWithDictJson(ScheduleIndex scheduleIndex, JSONObject dictJson) {
        if(dictJson.containsKey("task")){
            scheduleIndex.setTask(dictJson.getIntValue("task"));
        }
        if(dictJson.containsKey("attend")){
            scheduleIndex.setAttend(dictJson.getIntValue("attend"));
        }
        if(dictJson.containsKey("leave")){
            scheduleIndex.setLeave(dictJson.getIntValue("leave"));
        }
        if(dictJson.containsKey("day")){
            scheduleIndex.setDay(dictJson.getIntValue("day"));
        }
        if(dictJson.containsKey("week")){
            scheduleIndex.setWeek(dictJson.getIntValue("week"));
        }
        if(dictJson.containsKey("month")){
            scheduleIndex.setMonth(dictJson.getIntValue("month"));
        }
        if(dictJson.containsKey("all_task_state")){
            scheduleIndex.setAll_task_state(dictJson.getIntValue("all_task_state"));
        }
        if(dictJson.containsKey("all_taskflow_state")){
            scheduleIndex.setAll_taskflow_state(dictJson.getIntValue("all_taskflow_state"));
        }
        if(dictJson.containsKey("taskflow")){
            scheduleIndex.setTaskflow(dictJson.getInteger("taskflow"));
        }
    }
}
