/*
 * Mutable message passed between form controls. It carries the sender's key and type, an action
 * code, the key of the control meant to receive it, and one or several string arguments. Nothing
 * is checked or defaulted beyond Java defaults, so an unset actionType reads 0, outside both
 * documented action codes.
 */
package com.jw.iworker.commonModule.form.model;

import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import java.util.List;

/**
 * 控件之间的通用事件: sendInputType 为发出控件的类型, actionType 为操作 (1 精度, 2 计算), entryString(s) 为参数 (查找字段, 计算规则)
 */
public class CommonEventModel {
    private String key;
    private String name;
    private String fullChar;
    private int sendInputType;
    private int actionType;
    private String acceptKey;
    /**
     * entryString and entryStrings both start null, so a receiver must null-check whichever one it
     * reads.
     */
    private String entryString;
    private List<String> entryStrings;
    /**
     * Positions can be matched with ToolsUtils.compareTemplateTagNumber, which requires an equal
     * tag number and a case-insensitive structure match.
     */
    private TemplateLayoutTagModel tagNumModel;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullChar() {
        return fullChar;
    }

    public void setFullChar(String fullChar) {
        this.fullChar = fullChar;
    }

    public int getSendInputType() {
        return sendInputType;
    }

    public void setSendInputType(int sendInputType) {
        this.sendInputType = sendInputType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getAcceptKey() {
        return acceptKey;
    }

    public void setAcceptKey(String acceptKey) {
        this.acceptKey = acceptKey;
    }

    public String getEntryString() {
        return entryString;
    }

    public void setEntryString(String entryString) {
        this.entryString = entryString;
    }

    public List<String> getEntryStrings() {
        return entryStrings;
    }

    public void setEntryStrings(List<String> entryStrings) {
        this.entryStrings = entryStrings;
    }

    public TemplateLayoutTagModel getTagNumModel() {
        return tagNumModel;
    }

    public void setTagNumModel(TemplateLayoutTagModel tagNumModel) {
        this.tagNumModel = tagNumModel;
    }
}
