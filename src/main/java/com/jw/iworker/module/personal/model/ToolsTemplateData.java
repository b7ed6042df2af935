/*
 * Holds a tool template: an info JSONObject and view_items, a list of lists of
 * TemplateViewItemBean. Both stay null until they are set.
 */
package com.jw.iworker.module.personal.model;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import java.io.Serializable;
import java.util.List;

public class ToolsTemplateData implements Serializable {

    private JSONObject info;
    /**
     * The outer list holds groups, and each inner list holds the items of one group.
     */
    private List<List<TemplateViewItemBean>> view_items;

    public JSONObject getInfo() {
        return info;
    }

    public void setInfo(JSONObject info) {
        this.info = info;
    }

    public List<List<TemplateViewItemBean>> getView_items() {
        return view_items;
    }

    public void setView_items(List<List<TemplateViewItemBean>> view_items) {
        this.view_items = view_items;
    }
}
