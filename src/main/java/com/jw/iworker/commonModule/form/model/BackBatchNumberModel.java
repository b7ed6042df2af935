/*
 * Plain mutable carrier for a batch-number pick: the chosen item as a fastjson JSONObject, plus
 * the control's type, its view key and its position in the layout. Each field is set one by one
 * with no validation.
 */
package com.jw.iworker.commonModule.form.model;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;

/**
 * 批次号控件选择商品后发出的事件数据: type 为控件类型, selectItem 为选中的商品
 */
public class BackBatchNumberModel {
    private int type;
    private String viewKey;
    private TemplateLayoutTagModel tagNumModel;
    /**
     * Held as the raw JSONObject, so readers pull fields out by key rather than through typed
     * getters, and must handle null.
     */
    private JSONObject selectItem;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getViewKey() {
        return viewKey;
    }

    public void setViewKey(String viewKey) {
        this.viewKey = viewKey;
    }

    public TemplateLayoutTagModel getTagNumModel() {
        return tagNumModel;
    }

    public void setTagNumModel(TemplateLayoutTagModel tagNumModel) {
        this.tagNumModel = tagNumModel;
    }

    public JSONObject getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(JSONObject selectItem) {
        this.selectItem = selectItem;
    }
}
