/*
 * Maps filter keys to the result list activity that shows the filtered records; FilterActivity
 * uses it to pick the screen to open after submit. Lookups lowercase the key, so "Task" and "task"
 * give the same class, while null or unknown keys give null.
 */
package com.jw.iworker.module.filter;

import com.jw.iworker.module.filter.list.BaseResultListActivity;
import com.jw.iworker.module.filter.list.FlowFlowResultActivity;
import com.jw.iworker.module.filter.list.FlowResultActivity;
import com.jw.iworker.module.filter.list.MemberResultActivity;
import com.jw.iworker.module.filter.list.PostResultActivity;
import com.jw.iworker.module.filter.list.PurchaseResultActivity;
import com.jw.iworker.module.filter.list.TaskFlowResultActivity;
import com.jw.iworker.module.filter.list.TaskResultActivity;
import com.jw.iworker.module.filter.list.WorkPlanResultActivity;

import java.util.HashMap;

public class KeyToListClassMapping {

    /**
     * Keys are stored in lowercase and filled once in the static initializer; nothing here changes
     * them afterwards.
     */
    private static HashMap<String, Class<? extends BaseResultListActivity>> mListClassMap;

    static {
        mListClassMap = new HashMap<String, Class<? extends BaseResultListActivity>>();
        mListClassMap.put("taskflow",TaskFlowResultActivity.class);
        mListClassMap.put("task", TaskResultActivity.class);
        mListClassMap.put("workflow",FlowResultActivity.class);
        mListClassMap.put("workplan",WorkPlanResultActivity.class);
        mListClassMap.put("member",MemberResultActivity.class);
        mListClassMap.put("purchase", PurchaseResultActivity.class);
        mListClassMap.put("flow", FlowFlowResultActivity.class);
        mListClassMap.put("post", PostResultActivity.class);
    }

    public static Class mapping(String key) {
        // Example: "WorkFlow" gives FlowResultActivity, while "home" has no entry, so
        // FilterActivity maps the app_type value instead.
        return key!=null?mListClassMap.get(key.toLowerCase()):null;
    }
}
