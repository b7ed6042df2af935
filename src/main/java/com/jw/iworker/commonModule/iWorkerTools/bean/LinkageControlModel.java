/*
 * One linkage rule: a list of conditions, a left-hand expression built from a list of elements, a
 * single target element on the right, and the layout position the rule belongs to.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.util.List;

/**
 * 一条联动控制: 条件成立时由左侧元素算出结果写入右侧控件
 */
public class LinkageControlModel {
    /**
     * All four fields start null until set, so readers must null-check the lists before iterating
     * them.
     */
    private List<LinkageControlElementModel> resultLeft;
    private LinkageControlElementModel resultRight;
    /**
     * Ties the rule to a layout slot; ToolsUtils.compareTemplateTagNumber can match it against a
     * control's position.
     */
    private TemplateLayoutTagModel templateLayoutTagModel;
    private List<LinkageControlConditionModel> controlConditionModels;

    public List<LinkageControlElementModel> getResultLeft() {
        return resultLeft;
    }

    public void setResultLeft(List<LinkageControlElementModel> resultLeft) {
        this.resultLeft = resultLeft;
    }

    public LinkageControlElementModel getResultRight() {
        return resultRight;
    }

    public void setResultRight(LinkageControlElementModel resultRight) {
        this.resultRight = resultRight;
    }

    public TemplateLayoutTagModel getTemplateLayoutTagModel() {
        return templateLayoutTagModel;
    }

    public void setTemplateLayoutTagModel(TemplateLayoutTagModel templateLayoutTagModel) {
        this.templateLayoutTagModel = templateLayoutTagModel;
    }

    public List<LinkageControlConditionModel> getControlConditionModels() {
        return controlConditionModels;
    }

    public void setControlConditionModels(List<LinkageControlConditionModel> controlConditionModels) {
        this.controlConditionModels = controlConditionModels;
    }
}
