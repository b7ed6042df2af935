/*
 * Timeline screen showing work-log entries as MyWorkPlan items in TimeLineActivity's mListData.
 * parseData appends one converted item per JSON object, WorkPlanViewHolder renders them, and
 * getLastDataMaxTime reads the last item's created_at.
 */
package com.jw.iworker.module.homepage.ui.report;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.WorkPlanViewHolder;
import com.jw.iworker.db.Helper.WorkPlanHelper;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

public class HybridWorkPlanListActivity extends TimeLineActivity<MyWorkPlan> {

    @Override
    protected int getActivityTag() {
        return R.integer.HybridWorkPlanListActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.item_work_plan_list, null);
        return new WorkPlanViewHolder(this, view, mListData);
    }

    @Override
    protected String getMiddleTitleText() {
        return "日志";
    }

    @Override
    protected void parseData(JSONArray response) {
        // A null response adds nothing. Each array entry becomes one appended item, keeping
        // earlier pages.
        if (response != null) {
            for (int i = 0; i < response.size(); i++) {
                MyWorkPlan myWorkPlan = WorkPlanHelper.workPlanWithDictionary(response.getJSONObject(i));
                mListData.add(myWorkPlan);
            }
        }
    }

    @Override
    protected String getLastDataMaxTime() {
        // Needs a non-empty list. created_at 5000 divided by 1000 gives 5, which is returned as
        // "5".
        long max_time = DateUtils.mDoubletoLong(mListData.get(mListData.size() - 1).getCreated_at() / 1000D);
        return "" + max_time;
    }
}
