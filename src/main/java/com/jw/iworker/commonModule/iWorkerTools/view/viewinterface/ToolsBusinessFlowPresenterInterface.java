/*
 * Loads business-flow detail templates into a data volume view and draws the flow's nodes into a
 * step layout.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.viewinterface;

import com.jw.iworker.commonModule.form.view.formWidgets.ToolsDetailDataVolumeView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowNodeModel;
import com.jw.iworker.commonModule.iWorkerTools.toolsWidgets.ToolsStepsLinearLayout;

import java.util.List;

/**
 * 业务流程详情的数据读取
 */
public interface ToolsBusinessFlowPresenterInterface {

    /**
     * Loads a template identified only by viewKey.
     */
    void getDetailTemplate(String viewKey, ToolsDetailDataVolumeView templateLayout);

    /**
     * Loads a template for a specific flow record, identified by sequence id and template key.
     */
    void getBusinessFlowDetailTemplate(long mSeq_id, String mTemplate_key, ToolsDetailDataVolumeView templateLayout);

    /**
     * 显示流程节点
     */
    void initBusinessFlowView(List<ToolsBusinessFlowNodeModel> nodeList, ToolsStepsLinearLayout nodeLayout);
}
