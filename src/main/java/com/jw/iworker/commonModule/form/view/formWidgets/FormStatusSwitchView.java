/*
 * On/off switch widget that adds an unchecked CheckBox with a switch drawable to the shared row
 * layout from NormalFromView and copies its checked state into isChecked. getResultValues reports
 * that field as the text "true" or "false", and validation always passes.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;

/**
 * 状态开关控件
 */
public class FormStatusSwitchView extends NormalFromView<Integer> {
    /**
     * Starts false to match the box's initial unchecked state and is changed only by the check
     * listener.
     */
    private boolean isChecked;

    public FormStatusSwitchView(Context context) {
        super(context);
    }

    public FormStatusSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormStatusSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setButtonDrawable(R.drawable.check_box_switch_open);
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The outer-class qualifier is needed because the listener parameter has the same
                // name and would otherwise hide the field.
                FormStatusSwitchView.this.isChecked = isChecked;
            }
        });
        getBaseStyleContentLayout().addViewToRightContainer(checkBox);
        getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
    }

    @Override
    protected void backAction(Integer backModel) {

    }

    @Override
    protected String getResultValues() {
        return Boolean.toString(isChecked);
    }

    @Override
    public boolean validForm() {
        return true;
    }
}
