/*
 * Hosts a CreateTaskFlowLayout that builds a task flow's form from field definitions. The layout
 * is bound in initView and given the host activity in initEvent. addFields then fills it for a
 * level and post id, and does nothing when the field list is null. The host activity must be a
 * BaseActivity.
 */
package com.jw.iworker.module.taskFlow.ui;

import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyTaskFlowCustomerFields;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.widget.CreateTaskFlowLayout;

import java.util.List;

public class TaskFlowFormsFragment extends BaseFragment {

    /**
     * Public so other classes can reach the built form.
     */
    public CreateTaskFlowLayout mCreateTaskFlowLayout;

    public TaskFlowFormsFragment()
    {

    }

    @Override
    protected int getFragmentTag() {
        return R.integer.TaskFlowFormsFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.task_flow_details_form;
    }

    @Override
    protected void initView() {
        mCreateTaskFlowLayout = (CreateTaskFlowLayout) findViewById(R.id.setting_taskFlow_model_layout);
    }

    @Override
    protected void initEvent() {
        // Casts the host to BaseActivity; a host of any other type throws here.
        mCreateTaskFlowLayout.setNavigationActivity((BaseActivity)getActivity(),null);

    }

    @Override
    protected void initData() {

    }

    /**
     * Requires the view to exist, so it must be called after initView has run.
     */
    public void addFields(List<MyTaskFlowCustomerFields> pTaskFlowFieldModels, int pCurrentLevel,long pPostId)
    {
        if(pTaskFlowFieldModels != null) {
            mCreateTaskFlowLayout.inflaterLayoutFromFields(pTaskFlowFieldModels,pCurrentLevel,CreateTaskFlowLayout.FieldsType.TASK_FLOW_FORM,pPostId);
        }
    }

    public static TaskFlowFormsFragment newInstance()
    {
        TaskFlowFormsFragment lTaskFlowFormsFragment = new TaskFlowFormsFragment();
        return lTaskFlowFormsFragment;
    }
}
