/*
 * Groups the value-control rules for one header field: its item key and the list of
 * ToolsItemValControlModel entries that control whether it shows, is read-only or is required.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;
import java.util.List;

/**
 *@describe 控制表头字段值显示隐藏,只读,必填
 */
public class ToolsHeaderControlEntryModel implements Serializable{
    private String itemKey;
    /**
     * Stored and returned as the same list reference; it is null until set, so callers must check
     * before iterating.
     */
    private List<ToolsItemValControlModel> toolsItemValControlModels;

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public List<ToolsItemValControlModel>  getToolsItemValControlModels() {
        return toolsItemValControlModels;
    }

    public void setToolsItemValControlModels(List<ToolsItemValControlModel> toolsItemValControlModels) {
        this.toolsItemValControlModels = toolsItemValControlModels;
    }
}
