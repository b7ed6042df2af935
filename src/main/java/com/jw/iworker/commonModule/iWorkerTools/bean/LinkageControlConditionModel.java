/*
 * One test inside a linkage rule. It names a source control within a structure, a comparison
 * operator string, and the target's type and value, all kept as raw strings.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

/**
 * 联动控制的一个条件: 某结构中控件 (source_item) 的值与目标值按 condition 比较
 */
public class LinkageControlConditionModel {
    private String structure;
    /**
     * condition, target_item_type and target_item_val are unparsed strings, so whatever evaluates
     * the rule must interpret them and cope with null.
     */
    private String condition;
    private String source_item;
    private String target_item_type;
    private String target_item_val;

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getSource_item() {
        return source_item;
    }

    public void setSource_item(String source_item) {
        this.source_item = source_item;
    }

    public String getTarget_item_type() {
        return target_item_type;
    }

    public void setTarget_item_type(String target_item_type) {
        this.target_item_type = target_item_type;
    }

    public String getTarget_item_val() {
        return target_item_val;
    }

    public void setTarget_item_val(String target_item_val) {
        this.target_item_val = target_item_val;
    }
}
