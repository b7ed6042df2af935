/*
 * Maps one associated-order JSON object onto a ToolsAssociatedOrderBean, copying name, object_key,
 * rule_key and t_object_key when each key is present.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * 解析工具单据的相关订单
 */
public class ToolsAssociatedOrderHepler {


    /**
     * Never returns null: null input yields an empty bean, and absent keys leave their fields at
     * the bean's defaults.
     */
    public static ToolsAssociatedOrderBean parsToolsAssociatedOrderBean(JSONObject dataObject){
        ToolsAssociatedOrderBean toolsAssociatedOrderBean = new ToolsAssociatedOrderBean();
        if (dataObject != null){
            if (dataObject.containsKey("name")){
                toolsAssociatedOrderBean.setName(dataObject.getString("name"));
            }

            if (dataObject.containsKey("object_key")){
                toolsAssociatedOrderBean.setObject_key(dataObject.getString("object_key"));
            }

            if (dataObject.containsKey("rule_key")){
                toolsAssociatedOrderBean.setRule_key(dataObject.getString("rule_key"));
            }

            if (dataObject.containsKey("t_object_key")){
                toolsAssociatedOrderBean.setT_object_key(dataObject.getString("t_object_key"));
            }
        }

        return toolsAssociatedOrderBean;
    }
}
