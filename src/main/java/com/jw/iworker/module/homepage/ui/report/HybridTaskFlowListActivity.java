/*
 * Timeline screen showing work-flow items as MyTaskFlow in TimeLineActivity's mListData. parseData
 * converts each JSON object and appends the results, TaskFlowViewHolder renders from the same
 * list, and getLastDataMaxTime reads the last item's created_at.
 */
package com.jw.iworker.module.homepage.ui.report;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.TaskFlowViewHolder;
import com.jw.iworker.db.Helper.MyTaskFlowHelper;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HybridTaskFlowListActivity extends TimeLineActivity<MyTaskFlow> {

    @Override
    protected int getActivityTag() {
        return R.integer.HybridTaskFlowListActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.act_taskflow_item_layout, null);
        // The holder gets mListData itself, so items that parseData appends are visible to it.
        return new TaskFlowViewHolder(this, view, mListData);
    }

    @Override
    protected String getMiddleTitleText() {
        return "工作流列表";
    }

    @Override
    protected void parseData(JSONArray response) {

        // A null or empty response adds nothing. Entries are converted without a null check.
        if (response != null && response.size() > 0) {
            List<MyTaskFlow> taskFlowsList = new ArrayList<>();
            for (int i = 0; i < response.size(); i++) {
                MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response.getJSONObject(i));
                taskFlowsList.add(myTaskFlow);
            }
            // Items are appended after all have been converted, keeping earlier pages.
            mListData.addAll(taskFlowsList);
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
