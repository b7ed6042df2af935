/*
 * Turns a JSON array of task records into MyTask objects and supplies the task-specific pieces of
 * a generic result list screen: the row view holder, an integer tag resource and the title. A null
 * array yields an empty list rather than null, and null entries are skipped.
 */
package com.jw.iworker.module.filter.list;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.TaskViewHolder;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskResultActivity extends BaseResultListActivity<MyTask> {


    @Override
    protected List<MyTask> parse(JSONArray response) {
        List<MyTask> list = new ArrayList<>();
        if(response != null) {
            for (int i = 0; i < response.size(); i++) {
                if(response.getJSONObject(i) != null) {
                    // Each task starts empty and is filled from its JSON object by the helper.
                    MyTask task = new MyTask();
                    TaskHelper.upDateTaskWithDict(task, response.getJSONObject(i));
                    list.add(task);
                }
            }
        }
        return list;
    }

    @Override
    protected int getActivityTag() {
        return R.integer.TaskResultActivity;

    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.task_list_adapter_view, null);
        return new TaskViewHolder(this, view, mListData);
    }

    @Override
    protected String getMiddleTitleText() {
        return "任务";
    }
}
