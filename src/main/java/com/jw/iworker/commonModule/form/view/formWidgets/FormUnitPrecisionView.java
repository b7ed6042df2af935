/*
 * Row that shows a precision number returned from another screen and broadcasts it on the default
 * EventBus to the items named in the model's target_items. It has no result value of its own.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.util.AttributeSet;

import com.jw.iworker.commonModule.form.model.CommonEventModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;

import org.greenrobot.eventbus.EventBus;

public class FormUnitPrecisionView extends NormalFromView<String> {
    public FormUnitPrecisionView(Context context) {
        super(context);
    }

    public FormUnitPrecisionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormUnitPrecisionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        // The title is set only when the shared row layout exists.
        if (getBaseStyleContentLayout() != null) {
            getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
        }
    }

    @Override
    protected void backAction(String backModel) {
        // The text is shown before parsing, so a non-integer value still appears in the row but
        // the parse throws and nothing is broadcast.
        getBaseStyleContentLayout().setValue(backModel);
        try {
            int precision = Integer.parseInt(backModel);
            // target_items is passed through as the key of the items that should receive the new
            // precision.
            detailPrecisionMeesage(precision, getFormWidgetModel().getTarget_items());
        } catch (Exception e) {
            e.printStackTrace();
        }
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
     * 刷新精度数据
     *
     * @param precision
     * @param viewKey
     */
    private void detailPrecisionMeesage(int precision, String viewKey) {
        TemplateViewItemBean templateViewItemBean = getFormWidgetModel();
        CommonEventModel commomEventModel = new CommonEventModel();
        commomEventModel.setTagNumModel(getBackResultModel().getTagNumModel());
        commomEventModel.setKey(templateViewItemBean.getItem_key());
        commomEventModel.setEntryString(String.valueOf(precision));
        commomEventModel.setSendInputType(108);
        commomEventModel.setAcceptKey(viewKey);
        commomEventModel.setActionType(1);
        ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
        toolsEventBusModel.setEventCode(7);
        toolsEventBusModel.setEventObject(commomEventModel);
        EventBus.getDefault().post(toolsEventBusModel);
    }
}
