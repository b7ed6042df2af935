/*
 * Plain mutable result of a key selection. It holds a hasKey flag with the chosen value, plus the
 * selected item's key, database field name, required flag and notice flag. It has only getters and
 * setters, with no checks.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

/**
 * 获取选中的结果
 */
public class SelectKeyResultModel {


    private boolean hasKey;

    private String value;

    private String item_key;

    private String db_field_name;

    private boolean is_necessary;

    /**
     * Exposed through isNotice()/setNotice(boolean), so JavaBean introspection sees this property
     * as notice, not isNotice.
     */
    private boolean isNotice;


    public boolean isHasKey() {
        return hasKey;
    }

    public void setHasKey(boolean hasKey) {
        this.hasKey = hasKey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getItem_key() {
        return item_key;
    }

    public void setItem_key(String item_key) {
        this.item_key = item_key;
    }

    public String getDb_field_name() {
        return db_field_name;
    }

    public void setDb_field_name(String db_field_name) {
        this.db_field_name = db_field_name;
    }

    /**
     * Named after the field rather than isIs_necessary(), matching the getter style in
     * BatchPostDataModel.
     */
    public boolean is_necessary() {
        return is_necessary;
    }

    public void setIs_necessary(boolean is_necessary) {
        this.is_necessary = is_necessary;
    }

    public boolean isNotice() {
        return isNotice;
    }

    public void setNotice(boolean notice) {
        isNotice = notice;
    }
}
