/*
 * Callbacks for the new-document form screen. It also inherits the load-view callbacks from
 * ILoadViewInterface.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.viewinterface;

import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowAppointModel;
import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpGoodsOrder.model.CustomAuditModel;

import java.util.List;

/**
 * 新建单据 (自定义表单) 界面
 */
public interface ToolsNewTemplateInterface extends TemplateViewInterface, ILoadViewInterface {

    /**
     * Receives the flow levels that need an approver chosen.
     */
    void initAppointData(List<ToolsBusinessFlowAppointModel> apponitList);

    /**
     * Receives the custom audit settings.
     */
    void initAuditData(List<CustomAuditModel> auditList);

    void initPushData();

    /**
     * Reports that the template was loaded; getTemplateFail reports the opposite outcome.
     */
    void getTemplateSuccessfully();

    void getTemplateFail();

    /**
     * Builds the form from the loaded template.
     */
    void initTemplateLayout(TemplateBean templateBean);
}
