/*
 * Base for form widgets that show a single title/value row. initView creates a FormBaseStyleLayout
 * with empty title and value and adds it to this view. Subclasses then fill that row through
 * getBaseStyleContentLayout, and setData turns on its required marker when the item needs data.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.util.AttributeSet;

import com.jw.iworker.commonModule.form.view.FormBaseStyleLayout;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.sina.weibo.sdk.utils.LogUtil;

public abstract class NormalFromView<BM> extends BaseFormView<BM>{

    protected FormBaseStyleLayout formBaseStyleLayout;

    public NormalFromView(Context context) {
        super(context);
    }

    public NormalFromView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalFromView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Built during initView, so the layout exists before any subclass's initWidgetView reaches
        // it through getBaseStyleContentLayout.
        formBaseStyleLayout = FormBaseStyleLayout.createFormBaseStyleLayout(getContext(),"","",true);
        addView(formBaseStyleLayout);
    }

    @Override
    public void setData(TemplateViewItemBean templateViewItemBean) {
        super.setData(templateViewItemBean);
        // The required flag is only switched on here and never cleared, so an optional item keeps
        // the layout's initial state.
        if(templateViewItemBean.isNeed_data()){
            formBaseStyleLayout.setRequireFlat(true);
        }
    }

    public FormBaseStyleLayout getBaseStyleContentLayout() {
        return  formBaseStyleLayout;
    }

    public void loge(String message){
        // The tag joins a fixed prefix with the runtime subclass name, so each widget's log lines
        // can be told apart.
        LogUtil.e("------------tools："+getClass().getName(),message);
    }

    public void setLineShowStatus(boolean topLineFlag,boolean bottomLineFlag){
        formBaseStyleLayout.setLineShowStatus(topLineFlag,bottomLineFlag);
    }
}
