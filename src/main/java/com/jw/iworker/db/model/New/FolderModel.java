/*
 * Groups CreateItemModel entries under a folder id and name. It is a plain object using
 * java.util.List, so template is null until set and is held only in memory.
 */
package com.jw.iworker.db.model.New;

import java.util.List;

/**
 * 审批类型文件夹
 */
public class FolderModel {

    private long folderId;
    private String folderName;
    private List<CreateItemModel> template;

    public long getFolderId() {
        return folderId;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public List<CreateItemModel> getTemplate() {
        return template;
    }

    public void setTemplate(List<CreateItemModel> template) {
        this.template = template;
    }
}
