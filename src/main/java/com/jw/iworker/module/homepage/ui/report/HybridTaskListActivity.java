/*
 * Timeline screen showing tasks as MyTask items in TimeLineActivity's mListData. parseData
 * converts each JSON object with TaskHelper and appends it, TaskViewHolder renders from that same
 * list, and getLastDataMaxTime reads the last item's created_at.
 */
package com.jw.iworker.module.homepage.ui.report;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.TaskViewHolder;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskReplace;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

public class HybridTaskListActivity extends TimeLineActivity<MyTask> {

    @Override
    protected int getActivityTag() {
        return R.integer.HybridTaskListActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.task_list_adapter_view, null);
        // The holder shares mListData, so tasks that parseData appends are what it binds.
        return new TaskViewHolder(this, view, mListData);
    }

    @Override
    protected String getMiddleTitleText() {
        return "任务列表";
    }

    @Override
    protected void parseData(JSONArray response) {
        // A null response adds nothing. An empty array simply runs the loop zero times.
        if (response != null) {
            for (int i = 0; i < response.size(); i++) {
                MyTask myTask = TaskHelper.taskWithDictionary(response.getJSONObject(i));
                MyTaskReplace myTaskReplace = new MyTaskReplace();
                myTaskReplace.setTask_id(myTask.getId());
                myTaskReplace.setId(System.currentTimeMillis());
                // Each task is appended, so earlier pages remain in the list.
                mListData.add(myTask);
            }
        }

    }

    @Override
    protected String getLastDataMaxTime() {
        // Needs a non-empty list, since get(size - 1) throws on an empty one. created_at 5000
        // divided by 1000 gives 5, which is returned as "5".
        long max_time = DateUtils.mDoubletoLong(mListData.get(mListData.size() - 1).getCreated_at() / 1000D);
        return "" + max_time;
    }
}
