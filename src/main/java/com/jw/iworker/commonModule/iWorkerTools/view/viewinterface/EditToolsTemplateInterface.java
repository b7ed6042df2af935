/*
 * Callbacks a presenter uses to give an edit-form screen its data: approver levels, audit
 * settings, the template layout, header values, entry rows, attachments and tabs. Most calls pass
 * either the parsed TemplateBean or raw fastjson objects taken from the response.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.viewinterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowAppointModel;
import com.jw.iworker.module.erpGoodsOrder.model.CustomAuditModel;

import java.util.List;

/**
 * 编辑单据 (自定义表单) 界面
 */
public interface EditToolsTemplateInterface extends TemplateViewInterface {

    /**
     * 需指定审批人的流程级别
     */
    void initAppointData(List<ToolsBusinessFlowAppointModel> toolsBusinessFlowAppointModels);

    /**
     * 自定义审批设置
     */
    void initAuditData(List<CustomAuditModel> customAuditModels);

    void initPushData();

    /**
     * Reports that the template was loaded; getTemplateFail is the failure counterpart.
     */
    void getTemplateSuccessfully();

    void getTemplateFail();

    /**
     * Builds the form's widgets from the template before any values are filled in.
     */
    void initTemplateLayout(TemplateBean mTemplateBean);

    /**
     * 以单据数据填充表单
     */
    void initTemplateData(TemplateBean templateBean, JSONObject headerObject);

    /**
     * Overload that takes only the header object. Unlike the two-argument form, it receives no
     * TemplateBean.
     */
    void initTemplateData(JSONObject headerObject);

    /**
     * 填充明细
     */
    void setTemplateEntryData(String structure, JSONArray dataArray);

    /**
     * 填充附件与图片
     */
    void setTemplateLoadingData(String files, String pictures);

    /**
     * Takes a single object key string from the presenter.
     */
    void addObjectKey(String objectKey);

    /**
     * Tab contents come from the same header JSON object that is passed to initTemplateData.
     */
    void setTemplateTabsData(JSONObject headerObject);
}
