/*
 * Renders a numeric form field whose digits are entered on an on-screen number keyboard, formatted
 * to a decimal precision and checked against an optional min/max range. initWidgetView builds the
 * control model, reads the unit from the item config and loads the precision, then shows the
 * default value. backAction, setViewData and backRefreshView route new text through initViewValue,
 * which sets the shared value and sendValue fields. A tap opens the keyboard; its callback updates
 * only sendValue and the shown text, and complete posts sendValue on the event bus with event code
 * 2.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.ToolsNumberControlModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.StoreSaleEventModel;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsControlsConfigCenter;
import com.jw.iworker.help.NumberKeyBoardHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 数字录入.
 */
public class FormNumberInputView extends NormalFromView<String> implements View.OnClickListener{
    /**
     * Current formatted value; it starts empty so validForm treats an untouched required field as
     * blank.
     */
    private String value = "";

    /**
     * Holds the precision, thousands-separator and range settings; created in initWidgetView, and
     * created lazily by the other entry points if they run first.
     */
    public ToolsNumberControlModel toolsNumberControlModel;

    /**
     * Value handed back when the keyboard completes; seeded by initViewValue and overwritten by
     * each non-blank keyboard callback.
     */
    private String sendValue;
    private NumberKeyBoardHelper mNumberKeyBoardHelper;

    public FormNumberInputView(Context context) {
        super(context);
    }

    public FormNumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormNumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        if (getBaseStyleContentLayout() != null) {
            toolsNumberControlModel = new ToolsNumberControlModel();
            getBaseStyleContentLayout().setOnClickListener(this);
            getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
            getBaseStyleContentLayout().setValueMaxLength(30);
            setSpecialData(templateViewItemBean.getItem_config());
            String defaultStr = templateViewItemBean.getDefault_value();
            // Precision is loaded before the default value is formatted, so the default is rounded
            // to the configured number of digits.
            ToolsControlsConfigCenter.getUnitPrecision(toolsNumberControlModel, templateViewItemBean);
            if (StringUtils.isNotBlank(defaultStr)) {
                initViewValue(defaultStr);
            }
            // The separator is applied only to the displayed text; value itself stays unseparated.
            if (toolsNumberControlModel.isThousandsSeparator) {
                getBaseStyleContentLayout().setValue(ErpUtils.getThousands(value));
            } else {
                getBaseStyleContentLayout().setValue(value);
            }

        }
    }

    @Override
    protected void backRefreshView(BackResultModel<String> returnModel) {
        if (returnModel != null) {
            if (toolsNumberControlModel == null) {
                toolsNumberControlModel = new ToolsNumberControlModel();
            }
            initViewValue(returnModel.getPostValues());
            getBaseStyleContentLayout().setValue(value);
        }
    }

    @Override
    protected void backAction(String backModel) {
        if (backModel != null) {
            if (toolsNumberControlModel == null) {
                toolsNumberControlModel = new ToolsNumberControlModel();
            }
            initViewValue(backModel);
            getBaseStyleContentLayout().setValue(toolsNumberControlModel.isThousandsSeparator ? ErpUtils.getThousands(value) : value);
            //正常订货金额改变更新控件.
            String dbFieldName = getFormWidgetModel().getDb_field_name();
            // Only the field whose db name is exactly amount broadcasts a StoreSaleEventModel when
            // its value changes.
            if (StringUtils.isNotBlank(dbFieldName) && dbFieldName.equals("amount")) {
                EventBus.getDefault().post(new StoreSaleEventModel());
            }
        }
    }

    @Override
    protected String getResultValues() {
        // Commas are stripped and the stripped form is also written back to value, e.g. "1,234.50"
        // is returned and kept as "1234.50".
        if (value != null && value.contains(",")) {
            value = value.replace(",", "");
        }
        return value;
    }

    /**
     * Formats raw text into value by precision, colours it by range, and copies it into sendValue,
     * so a keyboard completion with no typed input posts the same text.
     */
    private void initViewValue(String backModel) {
        if (toolsNumberControlModel.isSetUnitPrecision()) {
            //获取其他控件的精确度
            if (toolsNumberControlModel.getPrecisionType() == 3) {
                // Precision type 3 takes its digit count from the other field named by
                // getPrecisionDecimal; that field's text must parse as an integer, and it is
                // stored back into the model so later formatting and onClick use it.
                String decimalStr = toolsNumberControlModel.getPrecisionDecimal();
                String decimal = getTemplateLayout().getToolsViewValForItemKey(getTemplateLayout().getTagNumModel(), decimalStr);
                if (StringUtils.isNotBlank(decimal)) {
                    int unitPrecision = Integer.parseInt(decimal);
                    toolsNumberControlModel.setUnitPrecision(unitPrecision);
                    value = ErpUtils.getStringFormat(backModel, unitPrecision);
                } else {
                    // When the referenced field is empty the text is kept unformatted.
                    value = backModel;
                }
            } else {
                value = ErpUtils.getStringFormat(backModel, toolsNumberControlModel.getUnitPrecision());
            }
        } else {
            value = backModel;
        }
        // An out-of-range value is still stored; it is only shown in a warning colour, and
        // judgeValueRange also shows a toast.
        boolean isRange = judgeValueRange(value);
        if (!isRange) {
            getBaseStyleContentLayout().setValueColor(getResources().getColor(R.color.schedule_overtime_text_color));
        } else {
            getBaseStyleContentLayout().setValueColor(getResources().getColor(R.color.black1_666666));
        }
        sendValue = value;
    }

    @Override
    public boolean validForm() {
        // Fails only when the template marks the field required and value is empty; a range
        // violation does not block validation.
        if ((getFormWidgetModel().isNeed_data() && TextUtils.isEmpty(value))) {
            ToastUtils.showShort(getFormWidgetModel().getName() + ": 不能为空!");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Zero decimals unless precision is configured; for type 3 the referenced field's integer
        // replaces the stored precision, and an empty referenced field falls back to the stored
        // one.
        int unitPrecision = 0;
        if (toolsNumberControlModel.isSetUnitPrecision()) {
            if (toolsNumberControlModel.getPrecisionType() == 3) {//其他字段获取精度
                String decimalStr = toolsNumberControlModel.getPrecisionDecimal();
                String decimal = getTemplateLayout().getToolsViewValForItemKey(getTemplateLayout().getTagNumModel(), decimalStr);
                if (StringUtils.isNotBlank(decimal)) {

                    unitPrecision = Integer.parseInt(decimal);
                    toolsNumberControlModel.setUnitPrecision(unitPrecision);
                } else {
                    unitPrecision = toolsNumberControlModel.getUnitPrecision();
                }
            } else {
                unitPrecision = toolsNumberControlModel.getUnitPrecision();
            }
        }
        // The context must be an Activity, because the keyboard is attached to that window's decor
        // view.
        mNumberKeyBoardHelper = new NumberKeyBoardHelper((Activity) getContext(),((Activity) getContext()).getWindow().getDecorView(), true, 0, unitPrecision, numberKeyBoardCallBack);
        // The minus key is shown, so negative numbers can be typed.
        mNumberKeyBoardHelper.setMinusBtnShow(true);
        mNumberKeyBoardHelper.showKeyBoardMenu();
    }

    /**
     * Turns precision on with the given digit count; the model must already exist, so call this
     * after initWidgetView.
     */
    public void initViewUnitPrecision(int viewPrecision) {
        toolsNumberControlModel.setSetUnitPrecision(true);
        toolsNumberControlModel.setUnitPrecision(viewPrecision);
    }

    @Override
    public void setViewData(String viewData) {
        if (toolsNumberControlModel == null) {
            toolsNumberControlModel = new ToolsNumberControlModel();
        }
        initViewValue(viewData);
        getBaseStyleContentLayout().setValue(toolsNumberControlModel.isThousandsSeparator ? ErpUtils.getThousands(value) : value);
        TemplateViewItemBean formWidgetModel = getFormWidgetModel();
        if (formWidgetModel != null) {
            String dbFieldName = formWidgetModel.getDb_field_name();
            if (StringUtils.isNotBlank(dbFieldName) && dbFieldName.equals("amount")) {
                EventBus.getDefault().post(new StoreSaleEventModel());
            }
        }
    }

    /**
     * 配置定制化数据设置
     */
    private void setSpecialData(String itemConfig) {
        // Only the unit key of the item config is read, and it is shown as the unit label.
        if (StringUtils.isNotBlank(itemConfig)) {
            JSONObject jsonObject = JSONObject.parseObject(itemConfig);
            if (jsonObject.containsKey("unit")) {
                String unit = jsonObject.getString("unit");
                getBaseStyleContentLayout().setUnitTvData(unit);
            }
        }
    }

    /**
     * callback refreshes the preview from the keyboard text; complete hands sendValue to the form
     * through the event bus.
     */
    NumberKeyBoardHelper.Callback numberKeyBoardCallBack = new NumberKeyBoardHelper.Callback() {

        @Override
        public void callback(String moneyStr) {
            // A blank keyboard string keeps the previous sendValue, but the display is still
            // refreshed.
            if (!StringUtils.isBlank(moneyStr)) {
                // When the keyboard returns the currency-prefixed form, its first character (the ¥)
                // is dropped and the spaces after it are trimmed before storing.
                if (moneyStr.contains("¥  ")) {
                    sendValue = moneyStr.substring(1).trim();
                } else {
                    sendValue = moneyStr;
                }
            }
            getBaseStyleContentLayout().setValue(toolsNumberControlModel.isThousandsSeparator ? ErpUtils.getThousands(sendValue) : sendValue);
        }

        @Override
        public void complete() {
            // The result model carries sendValue; value itself is not changed here.
            BackResultModel backResultModel = getBackResultModel();
            backResultModel.setPostValues(sendValue);
            ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
            toolsEventBusModel.setEventCode(2);
            toolsEventBusModel.setEventObject(backResultModel);
            EventBus.getDefault().post(toolsEventBusModel);
        }
    };

    /**
     * Returns false and shows a toast when the number is outside the configured bounds; with no
     * model, no range, or unparseable text such as an empty string it returns true.
     */
    private boolean judgeValueRange(String newValue) {
        if (toolsNumberControlModel == null) return true;
        boolean hasRange = toolsNumberControlModel.isHasRange();
        if (hasRange) {
            String minValue = toolsNumberControlModel.getMinValue();
            boolean minContain = toolsNumberControlModel.isMinContain();
            String maxValue = toolsNumberControlModel.getMaxValue();
            boolean maxContain = toolsNumberControlModel.isMaxContain();
            try {
                double dValue = Double.parseDouble(newValue);
                if (StringUtils.isNotBlank(minValue)) {
                    double minDValue = Double.parseDouble(minValue);
                    // With minContain the bound itself is allowed: min 10 and value 10 gives 10 <
                    // 10, false, so it passes; without minContain, 10 <= 10 is true and the value
                    // is rejected.
                    boolean isLess = minContain ? dValue < minDValue : dValue <= minDValue;
                    if (isLess) {//小于
                        ToastUtils.showShort("[" + getFormWidgetModel().getName() + "]" + StringUtils.getString(R.string.tools_number_range_reminder) + StringUtils.getString(R.string.tools_less_than_reminder) + "[" + minValue + "]");
                        return false;
                    }
                }
                if (StringUtils.isNotBlank(maxValue)) {
                    double maxDValue = Double.parseDouble(maxValue);
                    // The maximum works the same way: maxContain admits a value equal to the
                    // bound, otherwise equality fails the check.
                    boolean isLess = maxContain ? dValue > maxDValue : dValue >= maxDValue;
                    if (isLess) {//大于
                        ToastUtils.showShort("[" + getFormWidgetModel().getName() + "]" + StringUtils.getString(R.string.tools_number_range_reminder) + StringUtils.getString(R.string.tools_greater_than_reminder) + "[" + maxValue + "]");
                        return false;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
