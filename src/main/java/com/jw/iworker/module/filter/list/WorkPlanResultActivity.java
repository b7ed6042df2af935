/*
 * Turns a JSON array of work plan records into MyWorkPlan objects and supplies the work-plan
 * pieces of a generic result list screen: the row view holder, an integer tag resource and the
 * title. A null array yields an empty list, and null entries are skipped.
 */
package com.jw.iworker.module.filter.list;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.WorkPlanViewHolder;
import com.jw.iworker.db.Helper.WorkPlanHelper;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkPlanResultActivity extends BaseResultListActivity<MyWorkPlan> {
    @Override
    protected List<MyWorkPlan> parse(JSONArray response) {
        List<MyWorkPlan> list = new ArrayList<>();
        if(response != null){
            for (int i = 0; i < response.size(); i++) {
                if(response.getJSONObject(i) != null){

                    // Unlike the task screen, the helper builds the object itself, and whatever it
                    // returns is added as is.
                    MyWorkPlan myWorkPlan =   WorkPlanHelper.workPlanWithDictionary(response.getJSONObject(i));

                    list.add(myWorkPlan);
                }
            }
        }
        return list;
    }

    @Override
    protected int getActivityTag() {
        return R.integer.WorkPlanResultActivity;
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
}
