/*
 * Serializable holder for the state of one upload item: the FileItem, a key, an attachment tag, an
 * int state, a double prs and boolean flags for callback, hasUpLoad, compression and album origin.
 * It has getters and setters only and does no checks, so callers decide what each state and tag
 * value means.
 */
package com.jw.iworker.module.documenCenter.ui.bean;

import com.jw.iworker.io.base.FileItem;

import java.io.Serializable;

public class IUpLoadModel implements Serializable {
    private boolean callback;
    private boolean hasUpLoad;
    private boolean compress;
    private double prs;
    private int state;
    private int attachmentTag;
    /**
     * The setter stores the reference given; the item is shared with the caller, not copied.
     */
    private FileItem fileItem;
    private String key;
    private boolean isChooseImg;//是否是相册图片

    public boolean isChooseImg() {
        return isChooseImg;
    }

    public void setChooseImg(boolean chooseImg) {
        isChooseImg = chooseImg;
    }

    public int getAttachmentTag() {
        return attachmentTag;
    }

    public void setAttachmentTag(int attachmentTag) {
        this.attachmentTag = attachmentTag;
    }

    public FileItem getFileItem() {
        return fileItem;
    }

    public void setFileItem(FileItem fileItem) {
        this.fileItem = fileItem;
    }

    public boolean isCompress() {
        return compress;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public boolean isCallback() {
        return callback;
    }

    public void setCallback(boolean callback) {
        this.callback = callback;
    }

    public boolean isHasUpLoad() {
        return hasUpLoad;
    }

    public void setHasUpLoad(boolean hasUpLoad) {
        this.hasUpLoad = hasUpLoad;
    }

    public double getPrs() {
        return prs;
    }

    public void setPrs(double prs) {
        this.prs = prs;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
