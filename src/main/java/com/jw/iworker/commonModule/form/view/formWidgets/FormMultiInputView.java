/*
 * Displays a titled multi-line text editor with a required-field marker. initView inflates the
 * layout once, and initWidgetView then fills in the title, the required icon and any default text
 * from the template. Results are always read live from the EditText. getResultValues copies that
 * text into value, and validForm uses it to reject an empty required field with a toast.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

public class FormMultiInputView extends BaseFormView<String> {

    private View mutilView; //动态加载额view
    private TextView tvTitle;

    private String value;
    private EditText etValue;

    private View mRequireIc; //是否必填图标

    public FormMultiInputView(Context context) {
        super(context);
    }

    public FormMultiInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormMultiInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        super.initView();
        mutilView = View.inflate(getContext(), R.layout.form_multi_input, null);
        tvTitle = (TextView) mutilView.findViewById(R.id.form_multi_input_title_tv);
        etValue = (EditText) mutilView.findViewById(R.id.form_multi_input_editor_et);

        mRequireIc = (View) mutilView.findViewById(R.id.widget_form_left_is_require_ic);

        // Added with default layout params, and only once per view, because it happens in initView
        // and not in initWidgetView.
        addView(mutilView);

    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        tvTitle.setText(templateViewItemBean.getName());
        if (templateViewItemBean.isNeed_data()) {
            //需要检验
            mRequireIc.setVisibility(VISIBLE);
        }

        String defaultStr = templateViewItemBean.getDefault_value();
        if (StringUtils.isNotBlank(defaultStr)) {
            value = defaultStr;
            etValue.setText(value);
        }

    }


    @Override
    protected void backAction(String backModel) {
        // This updates only the field and not the editor, so the next getResultValues replaces it
        // with the editor's text.
        value = backModel;
    }

    @Override
    protected String getResultValues() {
        String value = "";

        // Looks the editor up again by id instead of using the cached field. If it is not found,
        // the result is "" and value keeps its old content.
        EditText etValue = (EditText) findViewById(R.id.form_multi_input_editor_et);

        if (etValue != null) {
            this.value = etValue.getText().toString();
            value = this.value;
        }

        return value;
    }

    @Override
    public boolean validForm() {
        // Called first so that value holds the current editor text before the empty check.
        getResultValues();
        boolean flag = true;
        if (getFormWidgetModel().isNeed_data() && (TextUtils.isEmpty(value))) {
            flag = false;
            ToastUtils.showShort(getFormWidgetModel().getName() + ": 不能为空!");
        }
        return flag;
    }

    @Override
    public void setViewData(String viewData) {
        try {
            value = viewData;
            // Both the field and the editor are updated. Any exception while setting the text is
            // printed and not passed on.
            EditText etValue = (EditText) findViewById(R.id.form_multi_input_editor_et);

            etValue.setText(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
