/*
 * Shows filtered task flows. Each JSON object in the data array becomes a MyTaskFlow through
 * MyTaskFlowHelper and is bound with TaskFlowViewHolder on act_taskflow_item_layout. Request,
 * paging and the empty state come from BaseResultListActivity, and there is no choose mode here.
 */
package com.jw.iworker.module.filter.list;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.TaskFlowViewHolder;
import com.jw.iworker.db.Helper.MyTaskFlowHelper;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskFlowResultActivity extends BaseResultListActivity<MyTaskFlow> {
    @Override
    protected List<MyTaskFlow> parse(JSONArray response) {
        List<MyTaskFlow> taskFlowsList = new ArrayList<>();
        if (response != null && response.size() > 0) {
            for (int i = 0; i < response.size(); i++) {
                // Null elements are skipped, so the list can be shorter than the array.
                JSONObject jsonObject = response.getJSONObject(i);
                if (jsonObject != null) {
                    MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(jsonObject);
                    taskFlowsList.add(myTaskFlow);
                }
            }
        }
        return taskFlowsList;
    }

    @Override
    protected int getActivityTag() {
        // Uses its own tag resource, unlike the member, post, purchase and flow-flow lists, which
        // share MemberResultActivity's tag.
        return R.integer.TaskFlowResultActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.act_taskflow_item_layout, null);
        // The holder gets the shared mListData, so it sees the rows that onRefresh adds or clears.
        return new TaskFlowViewHolder(this, view, mListData);
    }

    @Override
    protected String getMiddleTitleText() {
        return "工作流";
    }
}
