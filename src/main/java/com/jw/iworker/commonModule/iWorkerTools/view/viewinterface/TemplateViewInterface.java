/*
 * Base callbacks shared by every template screen: the title, and the success or failure result of
 * a load.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.viewinterface;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.base.baseInterface.IView;

/**
 * 自定义表单 (模板) 界面的基础接口: 标题与模板数据的读取结果
 */
public interface TemplateViewInterface extends IView {

    void setTemplateTitle(String title);

    /**
     * 数据读取成功
     */
    void networkSuccessfully(JSONObject responseObj);

    /**
     * Failure counterpart of networkSuccessfully, with no error details passed.
     */
    void networkFailure();
}
