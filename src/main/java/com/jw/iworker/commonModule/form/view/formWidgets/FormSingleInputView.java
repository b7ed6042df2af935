/*
 * Single-line text input form widget that shows a title, a required marker, an editable value, an
 * optional unit label and a right arrow, and keeps the current text in the value field.
 * initWidgetView fills the row from the template item: title, required flag, unit and placeholder
 * read from the item_config JSON, and the default value. It then attaches a watcher so every edit
 * updates value. backAction, backRefreshView and setViewData each replace value and write it to
 * the EditText. getResultValues and validForm read that same field, and onClick opens an edit
 * screen with the title and current text through postReturnResultModelToPage.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

public class FormSingleInputView extends BaseFormView<String> implements View.OnClickListener {

    private View singleView;

    private TextView tvTitle;
    private EditText valueEv;
    private String value;
    private boolean isDetail;

    private TextView unitView;
    private ImageView mRightArrowIv;

    public FormSingleInputView(Context context) {
        super(context);
    }

    public FormSingleInputView(Context context, boolean isDetail) {
        super(context);
        this.isDetail = isDetail;
    }

    public FormSingleInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormSingleInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Passing this as the root attaches the inflated layout to this view, and the returned
        // view is used for every later findViewById lookup, so this must run before
        // initWidgetView.
        singleView = View.inflate(getContext(), R.layout.form_single_input_view, this);
        tvTitle =  singleView.findViewById(R.id.widget_form_left_title);
        valueEv = singleView.findViewById(R.id.widget_form_right_value);
        unitView = (TextView)singleView.findViewById(R.id.input_unit_tv);
        mRightArrowIv = singleView.findViewById(R.id.view_right_arrow);
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        // The required marker is only switched to visible when need_data is set; otherwise it
        // keeps the visibility the layout gives it.
        View mRequireIc = singleView.findViewById(R.id.widget_form_left_is_require_ic);
        tvTitle.setText(templateViewItemBean.getName());
        if(templateViewItemBean.isNeed_data()) {
            mRequireIc.setVisibility(View.VISIBLE);
        }
        setSpecialData(templateViewItemBean.getItem_config());
        setRightArrowIvVisibility(View.GONE);
        // A non-blank default is written straight into value before the watcher exists; a blank
        // default leaves value null until the user types or data arrives.
        String defaultValue = templateViewItemBean.getDefault_value();
        if(StringUtils.isNotBlank(defaultValue)){
            value = defaultValue;
            valueEv.setText(value);
        }
        // Attached after the default is set, so from here on every setText call (from backAction,
        // backRefreshView or setViewData) also passes through afterTextChanged and rewrites value
        // with the same text.
        valueEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                value = s.toString();
            }
        });
        setHintText(templateViewItemBean);
    }

    /**
     * 根据 item_config 中的 placeholder 设置输入提示
     */
    private void setHintText(TemplateViewItemBean templateViewItemBean) {

        // An empty config, a config without a placeholder key, or one that parses to null leaves
        // the layout's hint unchanged; a present but empty placeholder clears the hint to "".
        String itemConfig = templateViewItemBean.getItem_config();
        if (TextUtils.isEmpty(itemConfig)) {
            return;
        }
        JSONObject jsonObject = JSONObject.parseObject(itemConfig);
        if (jsonObject == null || !jsonObject.containsKey("placeholder")) {
            return;
        }
        String hintText = jsonObject.getString("placeholder");
        valueEv.setHint(TextUtils.isEmpty(hintText) ? "" : hintText);

    }

    @Override
    protected void backAction(String backModel) {
        value = backModel;
        valueEv.setText(value);
    }

    @Override
    protected String getResultValues() {
        return  value ;
    }

    @Override
    public boolean validForm() {
        getResultValues();
        // Required items fail when value is null or "", showing the item name followed by the
        // empty-value message, e.g. "Amount: 不能为空!", and returning false; optional items always
        // pass.
        if(getFormWidgetModel().isNeed_data() && TextUtils.isEmpty(value)){
            ToastUtils.showShort(getFormWidgetModel().getName()+": 不能为空!");
            return false;
        }
        return true;
    }

    @Override
    protected void backRefreshView(BackResultModel<String> returnModel){
        // A null result model leaves both value and the text box as they were.
        if(returnModel!=null){
            value = returnModel.getPostValues();
            valueEv.setText(value);
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), EditInformationActivity.class);
        intent.putExtra("title",getFormWidgetModel().getName());
        // An empty value sends no "value" extra at all, so the edit screen gets only the title.
        if(!TextUtils.isEmpty(value)){
            intent.putExtra("value",value);
        }
        postReturnResultModelToPage(intent);
    }

    @Override
    public void setViewData(String viewData) {
        value = viewData;
        valueEv.setText(value);
    }

    /**
     * 设置特殊数据
     */
    private void setSpecialData(String itemConfig) {
        // The unit label is shown only when the config contains a "unit" key; otherwise it keeps
        // its layout visibility and text.
        if (StringUtils.isNotBlank(itemConfig)) {
            JSONObject jsonObject = JSONObject.parseObject(itemConfig);
            if (jsonObject.containsKey("unit")) {
                String unit = jsonObject.getString("unit");
                unitView.setVisibility(View.VISIBLE);
                unitView.setText(unit);
            }
        }
    }

    /**
     * 设置箭头的显隐
     * @param visibility
     */
    private void setRightArrowIvVisibility(int visibility){
        mRightArrowIv.setVisibility(visibility);
    }
}
