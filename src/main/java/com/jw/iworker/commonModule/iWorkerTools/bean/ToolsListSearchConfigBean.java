/*
 * Holds one list search condition config: the item_key and db_field_name pair, the need flag, an
 * action code, relation and structrue. Values are only stored here; no conversion or checking
 * happens in this class.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;

/**
 *@describe 列表的搜索条件的Bean
 */


public class ToolsListSearchConfigBean implements Serializable{

    //在Tools搜索条件字段中标识对应的itemKey  需要转化为Map<itemkey,dbfieldname>
    private String item_key;
    //在Tools搜索条件字段标识存储的字段名
    private String db_field_name;
    //需要将参数解析成List<ToolsFilterFieldsSearchModel>
    private boolean need;
    //具体意义不明 TODO
    private int action;
    //TODO 可能是做条件合并的
    private String relation;
    //展示都需要展示什么 TODO
    private String structrue;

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
     * need reads false until set.
     */
    public boolean isNeed() {
        return need;
    }

    public void setNeed(boolean need) {
        this.need = need;
    }

    /**
     * action reads 0 until set; nothing here limits its range.
     */
    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getStructrue() {
        return structrue;
    }

    public void setStructrue(String structrue) {
        this.structrue = structrue;
    }
}
