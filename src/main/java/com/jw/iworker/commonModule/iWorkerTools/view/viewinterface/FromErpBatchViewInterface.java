/*
 * View callbacks for picking source documents: the template item list, and opening a selection
 * list for a lookup.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.viewinterface;

import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;

import java.util.List;

/**
 * 单据转换 (选择来源单据) 界面
 */
public interface FromErpBatchViewInterface extends TemplateViewInterface {

    /**
     * Receives the parsed template items as a list, not as a TemplateBean.
     */
    void initTemplateLayout(List<TemplateViewItemBean> allTemplate);

    /**
     * 打开选择列表
     */
    void jumpToOtherActivity(String lookupKey, String name, String fullChar);
}
