/*
 * Routes work plan operations: it sends a plan to the server as either a new plan or an edit,
 * reads a remembered copy user from preferences, and loads a stored plan from the local database.
 */
package com.jw.iworker.module.workplan.model;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.util.List;
import java.util.Map;

public class WorkPlanModelDataProcess {

    /**
     * isEditMode alone chooses the edit or create call; the parameters, attachments and listeners
     * pass through unchanged, and results arrive only through the listeners.
     */
    public void sendWorkPlan(boolean isEditMode, Map<String, Object> mParam, List<FileItem> mList, Response.Listener<JSONObject> mListener, Response.ErrorListener errorListener) {
        if (isEditMode) {
            NetworkLayerApi.editWorkPlan(mParam, mList, mListener, errorListener);
        } else {
            NetworkLayerApi.createWorkPlan(mParam, mList, mListener, errorListener);
        }
    }

    public void getWorkPlanTemplate() {

    }


    public String getCopyUser(int typeId) {
        // Company id falls back to 0 when none is stored.
        long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        // Stored per company and per plan type
        String copyUserName = (String) PreferencesUtils.getPreferenceValue("key_workplan_leader_flag" + companyId+ typeId, "");
        // Any value StringUtils.isBlank accepts is returned as an empty string.
        if (StringUtils.isBlank(copyUserName)) {
            copyUserName = "";
        }
        return copyUserName;
    }

    public MyWorkPlan getWorkPlanByid(long id) {
        // Looks up the plan by its "id" column.
        MyWorkPlan myWorkPlan = DbHandler.findById(MyWorkPlan.class, "id", id);
        return myWorkPlan;
    }

}
