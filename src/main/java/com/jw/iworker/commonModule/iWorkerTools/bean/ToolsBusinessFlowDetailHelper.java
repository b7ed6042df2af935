/*
 * Builds a ToolsBusinessFlowModel from the bill flow JSON of a detail page. detailBusinessFlowData
 * copies the string sections and lock_view directly and passes the nested view_item object to
 * parsingViewItem, which hands it to TemplateBeanHelper.inviteTemplateWithDic to build the
 * template. A null input gives an empty model, never null.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import com.alibaba.fastjson.JSONObject;

/**
 *@describe 单据流程数据解析页面
 */


public class ToolsBusinessFlowDetailHelper {

    /**
     * @describe 解析单据详情页中单据流程的数据
     */
    public static ToolsBusinessFlowModel detailBusinessFlowData(JSONObject dataJson){
        // Created before the null check so the caller always gets a model; keys that are absent
        // leave their fields null or 0.
        ToolsBusinessFlowModel toolsBusinessFlowModel=new ToolsBusinessFlowModel();
        if(dataJson!=null){
            if(dataJson.containsKey("businessflow")){
                toolsBusinessFlowModel.setBusinessflow(dataJson.getString("businessflow"));
            }
            if(dataJson.containsKey("view_data")){
                toolsBusinessFlowModel.setView_data(dataJson.getString("view_data"));
            }
            if(dataJson.containsKey("button_auth")){
                toolsBusinessFlowModel.setButton_auth(dataJson.getString("button_auth"));
            }
            if (dataJson.containsKey("files")){
                toolsBusinessFlowModel.setFiles(dataJson.getString("files"));
            }
            if (dataJson.containsKey("pictures")){
                toolsBusinessFlowModel.setPictures(dataJson.getString("pictures"));
            }
            if(dataJson.containsKey("view_item")){
                // A view_item key holding JSON null gives null here, which parsingViewItem turns
                // into no template.
                JSONObject viewItemOnject=dataJson.getJSONObject("view_item");
                TemplateBean templateBean=parsingViewItem(viewItemOnject);
                // The template is set only when one was built, so templateBean stays null
                // otherwise.
                if(templateBean!=null){
                    toolsBusinessFlowModel.setTemplateBean(templateBean);
                }
            }
            if(dataJson.containsKey("lock_view")){
                // Read as an int; per the model's field 0 means no layout lock and 1 means lock.
                toolsBusinessFlowModel.setLock_view(dataJson.getIntValue("lock_view"));
            }
        }
        return toolsBusinessFlowModel;
    }

    /**
     * @describe 解析view_item对应的模板数据
     *
     */
    public static TemplateBean parsingViewItem(JSONObject viewItemOnject) {
        // Returns null for a null object instead of calling the template helper, so any caller of
        // this public method must check for null.
        if(viewItemOnject!=null){
            return TemplateBeanHelper.inviteTemplateWithDic(viewItemOnject);
        }
        return null;
    }
}
