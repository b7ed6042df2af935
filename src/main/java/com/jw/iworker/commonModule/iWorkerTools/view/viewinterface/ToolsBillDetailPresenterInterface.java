/*
 * Loads a document's template and data into a given data volume view.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.viewinterface;

import com.jw.iworker.commonModule.form.view.formWidgets.ToolsDetailDataVolumeView;

/**
 * 单据详情的数据读取
 */
public interface ToolsBillDetailPresenterInterface {

    /**
     * The view is identified by viewKey and the record by objectKey and dataId.
     */
    void getBillTemplateForNet(String viewKey, String objectKey, long dataId, ToolsDetailDataVolumeView toolsDetailDataVolumeView);
}
