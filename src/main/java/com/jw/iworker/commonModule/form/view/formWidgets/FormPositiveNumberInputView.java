/*
 * Number field for positive amounts whose value is edited on a separate money-entry page. A tap
 * starts that page through the base class's result mechanism, seeded with the current value, and
 * backAction or setViewData store and show the returned string.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.module.publicModule.ui.EditMoneyNumberActivity;
import com.jw.iworker.util.ToastUtils;

import java.io.Serializable;

/**
 * 正数录入
 */
public class FormPositiveNumberInputView extends NormalFromView<String> implements View.OnClickListener {
        /**
         * Null until a value arrives, although the field displays 0 from the start.
         */
        private String value;
    public FormPositiveNumberInputView(Context context) {
        super(context);
    }

    public FormPositiveNumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormPositiveNumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        if (getBaseStyleContentLayout() != null) {
            getBaseStyleContentLayout().setOnClickListener(this);
            getBaseStyleContentLayout().setValue("0");
            getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
            getBaseStyleContentLayout().setValueMaxLength(30);
        }
    }

    @Override
    protected void backAction(String backModel) { // 获取选择的数据
        value=backModel;
        getBaseStyleContentLayout().setValue(value);
    }

    @Override
    protected String getResultValues() {
        return value;
    }

    @Override
    public boolean validForm() {
        // The displayed 0 does not count: a required field fails until backAction or setViewData
        // sets a non-empty value.
        if ((getFormWidgetModel().isNeed_data() && TextUtils.isEmpty(value))) {
            ToastUtils.showShort(getFormWidgetModel().getName() + ": 不能为空!");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), EditMoneyNumberActivity.class);
        // An empty value sends the Integer 0; otherwise the string itself is passed as the
        // Serializable extra.
        intent.putExtra("extra.param.obj.key",TextUtils.isEmpty(value) ?0: (Serializable) value);
        postReturnResultModelToPage(intent);
    }
    @Override
    public void setViewData(String viewData) {
        value = viewData;
        getBaseStyleContentLayout().setValue(value);
    }
}
