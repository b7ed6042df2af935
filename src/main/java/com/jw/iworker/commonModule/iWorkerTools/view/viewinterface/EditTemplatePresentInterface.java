package com.jw.iworker.commonModule.iWorkerTools.view.viewinterface;

import com.jw.iworker.commonModule.form.view.ToolsBullAuditLayout;
import com.jw.iworker.commonModule.form.view.ToolsBusinessFlowNodeLayout;

/**
 * 编辑单据的数据读取与提交
 */
public interface EditTemplatePresentInterface {

    /**
     * 读取编辑模板与单据数据
     */
    void getEditTemplateData(String viewKey, long postId, long dataId);

    /**
     * 保存单据
     */
    void saveEditBillToNet(Object templateLayout, ToolsBusinessFlowNodeLayout appointLayout, ToolsBullAuditLayout toolsBullAuditLayout, long postId, long billId);

    /**
     * 提交单据 (进入审批)
     */
    void sendEditBillToNet(Object templateLayout, ToolsBusinessFlowNodeLayout appointLayout, ToolsBullAuditLayout toolsBullAuditLayout, long postId, long billId);
}
