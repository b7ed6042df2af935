/*
 * Click callback for a single business-flow node, passing that node's model.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.viewinterface;

import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowNodeModel;

/**
 * 流程节点的点击回调
 */
public interface ToolsNodeViewInterface {

    void onItemtClick(ToolsBusinessFlowNodeModel nodeModel);
}
