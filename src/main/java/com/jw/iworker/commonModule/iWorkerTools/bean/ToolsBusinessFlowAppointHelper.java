/*
 * Turns one approval node JSON object from the bill detail page into a
 * ToolsBusinessFlowAppointModel by copying the level, name, userpicker, multi and workflow keys.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import com.alibaba.fastjson.JSONObject;

/**
 *@describe 单据详情页面 流程审批部分数据解析类
 */


public class ToolsBusinessFlowAppointHelper {

    /**
     * @describe 解析流程审批部分中单个节点的数据(level、name、userpicker、multi、workflow)
     */
    public static ToolsBusinessFlowAppointModel parsingToolsBusinessFlowAppointModel(JSONObject dataObject){
        // A model is always created, so a null input gives an empty model, never null, and callers
        // can't tell a null input from an object with none of the keys.
        ToolsBusinessFlowAppointModel toolsBusinessFlowAppointModel=new ToolsBusinessFlowAppointModel();
        if (dataObject!=null){
            // Each key is copied only when present, so an absent key leaves the model's default;
            // fastjson's getIntValue turns a JSON null into 0, so {"level":null} sets level 0.
            if(dataObject.containsKey("level")){
                toolsBusinessFlowAppointModel.setLevel(dataObject.getIntValue("level"));
            }
            if(dataObject.containsKey("name")){
                toolsBusinessFlowAppointModel.setName(dataObject.getString("name"));
            }
            // These three are read with getString, which returns a nested object or array as its
            // JSON text.
            if(dataObject.containsKey("userpicker")){
                toolsBusinessFlowAppointModel.setUserpicker(dataObject.getString("userpicker"));
            }
            if(dataObject.containsKey("multi")){
                toolsBusinessFlowAppointModel.setMulti(dataObject.getString("multi"));
            }
            if(dataObject.containsKey("workflow")){
                toolsBusinessFlowAppointModel.setWorkflow(dataObject.getString("workflow"));
            }
        }
        return toolsBusinessFlowAppointModel;
    }

}
