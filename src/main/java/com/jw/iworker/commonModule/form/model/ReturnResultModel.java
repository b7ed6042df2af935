/*
 * Holds each control's BackResultModel in a raw-typed list, so the types of their postValues go
 * unchecked.
 */
package com.jw.iworker.commonModule.form.model;

import java.util.List;

/**
 * 表单全部控件的提交结果
 */
public class ReturnResultModel {
    private List<BackResultModel> data;

    public List<BackResultModel> getData() {
        return data;
    }

    public void setData(List<BackResultModel> data) {
        this.data = data;
    }
}
