/*
 * A form row that hosts an AttachShowView for choosing and showing attachments. The files are read
 * through getFileItems, while getResultValues returns null and validForm returns true. The host
 * activity must pass its onActivityResult calls here so the attachment view receives the results
 * of screens it opened.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.jw.iworker.commonModule.form.view.AttachShowView;
import com.jw.iworker.commonModule.form.view.AttachType;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.io.base.FileItem;

import java.util.List;

/**
 * 附件上传的 控件
 */
public class FormAttachUploadView  extends BaseFormView<String> implements AttachType {

    private AttachShowView attachShowView;
    public FormAttachUploadView(Context context) {
        super(context);
    }

    public FormAttachUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormAttachUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The super call runs first, then the attachment view is appended at full width. The context
     * must be an Activity, because it is cast for bindActivity.
     */
    @Override
    protected void initView() {
        super.initView();
        setBackgroundColor(Color.WHITE);
        attachShowView = new AttachShowView(getContext());
        attachShowView.bindActivity(((Activity)getContext()));
        addView(attachShowView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }



    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {

    }

    @Override
    protected void backAction(String backModel) {

    }

    @Override
    protected String getResultValues() {
        return null;
    }

    @Override
    public boolean validForm() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results on unchanged; AttachShowView decides which request codes it handles.
        attachShowView.onActivityResult(requestCode,resultCode,data);
    }

    public List<FileItem> getFileItems() {
        return attachShowView.getFileItems();
    }
}
