/*
 * Builds the stage list of a task-flow detail screen as a vertical stack: one
 * TaskFlowDetailsNodeItem per stage model, each bound with the current stage, the overall state,
 * the total stage count and the detail model.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.TaskFlowNodeModel;

import java.util.List;

/**
 * 任务流详情的阶段列表：每个阶段一行 TaskFlowDetailsNodeItem，自上而下排列
 */
public class TaskFlowDetailsNodeLayout extends LinearLayout {

    public TaskFlowDetailsNodeLayout(Context context) {
        this(context, null);
    }

    public TaskFlowDetailsNodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 追加各阶段
     *
     * @param currentLevel 当前进行到的阶段
     * @param state        任务流状态，1 为整体已完成
     */
    public void addNodes(List<TaskFlowNodeModel> nodeModels, int currentLevel, int state, MyTaskFlow taskFlowDetailsModel) {
        // A null list adds nothing; the method only appends, so calling it twice leaves two sets
        // of rows.
        if (nodeModels == null) {
            return;
        }
        // The total passed to each row is the list size including null entries, so for [a, null,
        // b] two rows are added and each gets allLevel 3.
        int allLevel = nodeModels.size();
        for (TaskFlowNodeModel nodeModel : nodeModels) {
            if (nodeModel == null) {
                continue;
            }
            TaskFlowDetailsNodeItem item = new TaskFlowDetailsNodeItem(getContext());
            item.bindData(nodeModel, currentLevel, state, allLevel, taskFlowDetailsModel);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
