/*
 * Describes one control rule for a header field: the action, the target item_key, the status,
 * default and replacement words, set_val and equ_val strings, and a converted values object. The
 * class only stores these; nothing here checks that action is within 0 to 3 or status within 0 to
 * 1.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;

/**
 *@describe 表头字段控制的类
 */


public class ToolsItemValControlModel implements Serializable{

    //标识本身,0:表示仅展示，1:表示不展示，2:表示必填，3:表示只读
    private int action;
    //有此key则替换,无此key不操作
    private String item_key;
    //控制状态(展示，不展示，必填，只读)0：表示不填也能保存，1：表示必填
    private int status;
    /**
     * Plain strings with no default value, so both stay null until set.
     */
    private  String defaultVal;
    private  String replaceWord;
    //与status进行组装
    private String set_val;
    //待定是文档中的什么，应该是判断相等的一个条件字段
    private String equ_val;
    //对应的转化数据
    private Object valuesObject;

    public String getItem_key() {
        return item_key;
    }

    public void setItem_key(String item_key) {
        this.item_key = item_key;
    }

    /**
     * Returns 0 when never set, which under the field's code list is the show-only action.
     */
    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Also 0 when unset, which under the field's codes means the item can be saved empty.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEqu_val() {
        return equ_val;
    }

    public void setEqu_val(String equ_val) {
        this.equ_val = equ_val;
    }

    /**
     * Returns the object as stored; callers must cast it to the type that was put in.
     */
    public Object getValuesObject() {
        return valuesObject;
    }

    public void setValuesObject(Object valuesObject) {
        this.valuesObject = valuesObject;
    }

    public String getDefaultVal() {
        return defaultVal;
    }

    public void setDefaultVal(String defaultVal) {
        this.defaultVal = defaultVal;
    }

    public String getReplaceWord() {
        return replaceWord;
    }

    public void setReplaceWord(String replaceWord) {
        this.replaceWord = replaceWord;
    }

    public String getSet_val() {
        return set_val;
    }

    public void setSet_val(String set_val) {
        this.set_val = set_val;
    }
}
