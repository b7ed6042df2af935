/*
 * Serializable, generic result that one form control hands back: identifying fields from the
 * template item, the value strings to submit, and a payload of caller-chosen type T. It holds no
 * logic, and every field keeps its Java default (null, 0, false) until a setter runs. A fresh
 * instance therefore has ignoreFormula false, so formulas still run after backfill.
 */
package com.jw.iworker.commonModule.form.model;

import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import java.io.Serializable;

/**
 * 表单控件回传的结果: 控件的 key 与字段信息, values 为提交值, postValues 为控件回填用的数据 (类型由控件决定), tagNumModel 为控件在明细中的位置
 */
public class BackResultModel<T> implements Serializable {
    private String key;
    private String title;
    private String db_field_name;
    private String object_data_key;
    private String structure;
    private int input_type;
    private String values;
    private String deleteValues;
    /**
     * The type T is fixed per control, so a reader must know which control produced the model
     * before casting. Because the class is Serializable, whatever T holds must itself be
     * serializable, or writing the object fails.
     */
    private T postValues;
    private String postListValue;
    /**
     * Serializing this model also writes tagNumModel, so TemplateLayoutTagModel must be
     * serializable for that to succeed.
     */
    private TemplateLayoutTagModel tagNumModel;
    /**
     * 为 true 时回填后不触发公式计算
     */
    private boolean ignoreFormula;

    public boolean isIgnoreFormula() {
        return ignoreFormula;
    }

    public void setIgnoreFormula(boolean ignoreFormula) {
        this.ignoreFormula = ignoreFormula;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDb_field_name() {
        return db_field_name;
    }

    public void setDb_field_name(String db_field_name) {
        this.db_field_name = db_field_name;
    }

    public String getObject_data_key() {
        return object_data_key;
    }

    public void setObject_data_key(String object_data_key) {
        this.object_data_key = object_data_key;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public int getInput_type() {
        return input_type;
    }

    public void setInput_type(int input_type) {
        this.input_type = input_type;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public String getDeleteValues() {
        return deleteValues;
    }

    public void setDeleteValues(String deleteValues) {
        this.deleteValues = deleteValues;
    }

    public T getPostValues() {
        return postValues;
    }

    public void setPostValues(T postValues) {
        this.postValues = postValues;
    }

    public String getPostListValue() {
        return postListValue;
    }

    public void setPostListValue(String postListValue) {
        this.postListValue = postListValue;
    }

    public TemplateLayoutTagModel getTagNumModel() {
        return tagNumModel;
    }

    public void setTagNumModel(TemplateLayoutTagModel tagNumModel) {
        this.tagNumModel = tagNumModel;
    }
}
