/*
 * Groups the two list-model interfaces; each takes a request parameter map and reports back
 * through a ModelCallBack instead of returning a value.
 */
package com.jw.iworker.module.businessFlow.contract;

import com.jw.iworker.commons.ModelCallBack;

import java.util.Map;

/**
 * 工作流列表(任务流 + 业务流)的 model 接口
 */
public class BizFlowContract {

    /** 业务流(ERP单据流)列表 */
    public interface BizFlowListModel {
        void getBizFlowList(Map<String, Object> param, ModelCallBack callBack);
    }

    /** 任务流列表 */
    public interface TaskFlowListModel {
        void getTaskFlowList(Map<String, Object> param, ModelCallBack callBack);
    }
}
