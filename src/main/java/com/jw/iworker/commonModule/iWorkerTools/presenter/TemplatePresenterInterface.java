/*
 * Declares the operations a template screen's presenter offers: loading a template by view key or
 * by object key and view type, loading a bill list, and saving or submitting a filled layout.
 */
package com.jw.iworker.commonModule.iWorkerTools.presenter;

import com.jw.iworker.commonModule.form.view.ToolsBullAuditLayout;
import com.jw.iworker.commonModule.form.view.ToolsBusinessFlowNodeLayout;

import java.util.Map;

public interface TemplatePresenterInterface {
     void getTemplateData(String view_key);
     void getTemplateData(String object_key, int viewType);
     void getBillListData(Map<String, Object> requestParamMap);
     void saveBillToNet(Object TemplateLayout, ToolsBusinessFlowNodeLayout toolsBusinessFlowNodeLayout,ToolsBullAuditLayout toolsBullAuditLayout,String tipMessage);
     void sendBillToNet( Object TemplateLayout, ToolsBusinessFlowNodeLayout toolsBusinessFlowNodeLayout,ToolsBullAuditLayout toolsBullAuditLayout);
}
