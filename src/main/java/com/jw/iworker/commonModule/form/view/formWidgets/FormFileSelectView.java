/*
 * Acts as a form field whose value comes from a ToolsFileAndImageView supplied from outside; its
 * init and backAction do nothing. getResultValues returns an empty string until setFileSelectView
 * is called. After that it returns the attachment JSON from that view as text.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.toolsWidgets.ToolsFileAndImageView;

public class FormFileSelectView extends BaseFormView {
    private ToolsFileAndImageView fileSelectView;

    public FormFileSelectView(Context context) {
        super(context);
    }

    public FormFileSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormFileSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {

    }

    @Override
    protected void backAction(Object backModel) {

    }

    /**
     * Without an attached view, an empty string is returned rather than null.
     */
    @Override
    protected String getResultValues() {
        String resultStr;
        if (fileSelectView == null) {
            return "";
        } else {
            JSONObject commit = fileSelectView.getAttachment();
            resultStr = commit.toString();
        }
        return resultStr;
    }

    @Override
    public boolean validForm() {
        return false;
    }

    /**
     * This must be called before submission, otherwise the field reports an empty value.
     */
    public void setFileSelectView(ToolsFileAndImageView fileSelectView){
        this.fileSelectView = fileSelectView;
    }
}
