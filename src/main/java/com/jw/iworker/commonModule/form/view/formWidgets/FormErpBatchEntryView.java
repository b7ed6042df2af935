/*
 * Acts as a form field that shows a title and an optional default text and collects no value of
 * its own. backAction ignores results and getResultValues returns null. A tap, unless vetoed by
 * preClickPlugin, posts a ToolsEventBusModel with event code 7 on the default EventBus. It carries
 * a CommonEventModel describing the field, and any subscriber decides what happens next.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jw.iworker.commonModule.form.model.CommonEventModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class FormErpBatchEntryView extends NormalFromView<String> implements View
        .OnClickListener{
    public FormErpBatchEntryView(Context context) {
        super(context);
    }

    public FormErpBatchEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormErpBatchEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The title, the default value and the click listener are applied only when the content layout
     * exists, but the view is made visible in every case.
     */
    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        if (getBaseStyleContentLayout()!=null){
            getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
            String defaultStr = templateViewItemBean.getDefault_value();
            if(StringUtils.isNotBlank(defaultStr)){
                getBaseStyleContentLayout().setValue(defaultStr);
            }
            setOnClickListener(this);
        }
        setVisibility(VISIBLE);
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
        return false;
    }

    /**
     * The entryString slot carries the lookup root view key, alongside the item key, input type,
     * name and full char, so subscribers can identify which field was tapped.
     */
    @Override
    public void onClick(View v) {
        if (preClickPlugin != null) {
            boolean isIntercept = preClickPlugin.onClickAndIsIntercept(this);
            if (isIntercept) {
                return;
            }
        }
        TemplateViewItemBean templateViewItemBean = getFormWidgetModel();
        CommonEventModel commomEventModel = new CommonEventModel();
        commomEventModel.setKey(templateViewItemBean.getItem_key());
        commomEventModel.setEntryString(templateViewItemBean.getLookup_root_view_key());
        commomEventModel.setSendInputType(templateViewItemBean.getInput_type());
        commomEventModel.setName(templateViewItemBean.getName());
        commomEventModel.setFullChar(templateViewItemBean.getFull_char());
        ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
        toolsEventBusModel.setEventCode(7);
        toolsEventBusModel.setEventObject(commomEventModel);
        EventBus.getDefault().post(toolsEventBusModel);

    }
}
