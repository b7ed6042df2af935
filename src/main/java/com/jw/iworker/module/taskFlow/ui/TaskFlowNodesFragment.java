/*
 * Shows a task flow's nodes in a TaskFlowDetailsNodeLayout. initView looks up the layout, and the
 * host then calls refresh, which clears the old node views before adding the new ones. Because of
 * that, repeated calls redraw the nodes instead of stacking them, and refresh needs initView to
 * have run first.
 */
package com.jw.iworker.module.taskFlow.ui;

import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.TaskFlowNodeModel;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.widget.TaskFlowDetailsNodeLayout;

import java.util.List;

public class TaskFlowNodesFragment extends BaseFragment {
    TaskFlowDetailsNodeLayout mTaskFlowNodeLayout;


    @Override
    protected int getFragmentTag() {
        return R.integer.TaskFlowNodesFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.task_flow_node;
    }

    @Override
    protected void initView() {
        mTaskFlowNodeLayout = (TaskFlowDetailsNodeLayout) findViewById(R.id.task_flow_node_layout);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Passes the node list, current level, state and the flow on to the layout unchanged.
     */
    public void refresh(List<TaskFlowNodeModel> pTaskFlowNodeModels,
                        int currentLevel, int state, MyTaskFlow taskFlowDetailsModel) {
        mTaskFlowNodeLayout.removeAllViews();
        mTaskFlowNodeLayout.addNodes(pTaskFlowNodeModels, currentLevel, state, taskFlowDetailsModel);
    }

    /**
     * Plain factory that creates the fragment; it stores no arguments.
     */
    public static TaskFlowNodesFragment newInstance() {
        return new TaskFlowNodesFragment();
    }

}
