/*
 * Shows a titled multi-line text value in an editor that is disabled and not focusable, so it only
 * displays. In detail mode a blank value hides the whole widget, and a later non-blank value does
 * not show it again.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.util.StringUtils;

/**
 * 针对多行输入框的控制实现，因为它与一般的输入框还是有点区别，所以需要进行特别的实现，而不是进行特别的集成
 *
 */
public class FormDetailMultiView extends BaseFormView<String> {


    private EditText etValue;
    private boolean isDetail;

    public FormDetailMultiView(Context context) {
        super(context);
    }

    public FormDetailMultiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormDetailMultiView(Context context, boolean isDetail){
        super(context);
        this.isDetail = isDetail;
    }

    public FormDetailMultiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        //说明就不需要进行标题和内容的控制，直接可以添加对应的布局
        View mutilView = View.inflate(getContext(), R.layout.form_multi_input, null);
        TextView tvTitle = (TextView) mutilView.findViewById(R.id.form_multi_input_title_tv);
        etValue = (EditText) mutilView.findViewById(R.id.form_multi_input_editor_et);
        etValue.setEnabled(false);
        etValue.setFocusable(false);
        View mRequireIc = mutilView.findViewById(R.id.widget_form_left_is_require_ic);
        TextView tvValue = (TextView) mutilView.findViewById(R.id.form_multi_input_editor_value);
        tvTitle.setText(templateViewItemBean.getName());
        // The required marker is switched on only when the item needs data; otherwise it keeps the
        // visibility set by the layout.
        if(templateViewItemBean.isNeed_data()){
            mRequireIc.setVisibility(View.VISIBLE);
        }
        addView(mutilView);

    }

    @Override
    protected void backAction(String backModel) {
        // etValue exists only after initWidgetView, so a value passed in earlier is dropped.
        if (etValue != null) {
            etValue.setText(backModel);
            if (isDetail && StringUtils.isBlank(backModel)) {
                setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected String getResultValues() {

        // Gives null as its result, and validForm gives false, whatever text is shown.
        return null;
    }

    @Override
    public boolean validForm() {

        return false;
    }

    @Override
    public void setViewData(String viewData) {
        // Same rule as backAction: the text is set, and a blank value hides the widget only in
        // detail mode.
        if (etValue != null) {
            etValue.setText(viewData);
            if (isDetail && StringUtils.isBlank(viewData)) {
                setVisibility(View.GONE);
            }

        }


    }
}
