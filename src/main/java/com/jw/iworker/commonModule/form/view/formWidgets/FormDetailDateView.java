/*
 * Shows a date read-only, in grey with the right arrow hidden, formatted by the precision from the
 * item config. initWidgetView reads the precision once. setViewData and backAction both store the
 * raw string and then render it, and getResultValues returns that raw string unchanged.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.FormBaseStyleLayout;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.util.DateUtils;

/**
 * 基础的日期展示的view
 *
 */
public class FormDetailDateView extends NormalFromView<String> {

    private static String
            DATE_PRECISION_YEAR = "year",
            DATE_PRECISION_MONTH = "month",
            DATE_PRECISION_DAY = "day",
            DATE_PRECISION_HOUR = "hour",
            DATE_PRECISION_MINUTE = "minute",

            FIELD_DATE_PRECISION = "date_precision";

    /**
     * 配置的日期精度
     */
    private String curDatePercision;

    /**
     * Raw value as last passed in, kept even when it cannot be parsed as a number.
     */
    private String backModel;

    public FormDetailDateView(Context context) {
        super(context);
    }

    public FormDetailDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormDetailDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        FormBaseStyleLayout formBaseStyleLayout = getBaseStyleContentLayout();
        if(formBaseStyleLayout != null){
            formBaseStyleLayout.setTitle(templateViewItemBean.getName());
        }
        // A config without date_precision, or one that fails to parse, leaves the precision null,
        // so parseDateStr falls back to DateUtils.mDetailTime.
        try{
            String itemConfig = templateViewItemBean.getItem_config();
            JSONObject configJsonObj = JSONObject.parseObject(itemConfig);
            if(configJsonObj != null && configJsonObj.size() > 0) {
                if (configJsonObj.containsKey(FIELD_DATE_PRECISION))
                    curDatePercision = configJsonObj.getString(FIELD_DATE_PRECISION);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void backAction(String backModel) {
        setViewData(backModel);
    }

    @Override
    protected String getResultValues() {
        return backModel;
    }

    @Override
    public boolean validForm() {
        return false;
    }

    @Override
    public void setViewData(String viewData) {
        try{
            // Stored before parsing, so getResultValues returns the input even if the steps below
            // throw. Unlike FormDateSelectView, the parsed number is passed to DateUtils as it is,
            // without multiplying by 1000.
            backModel = viewData;
            double date = Double.parseDouble(viewData);
            String mDate = parseDateStr(date);
            FormBaseStyleLayout formBaseStyleLayout = getBaseStyleContentLayout();
            String value = mDate + " " + DateUtils.dateDATEYMDToWeek(mDate);
            TemplateViewItemBean formWidgetModel = getFormWidgetModel();
            // For personal record bills the weekday suffix is left off and only the formatted date
            // is shown.
            if (formWidgetModel !=null && ErpCommonEnum.BillType.BILL_PERSONAL_RECORDS.getObject_key().equals(formWidgetModel.getObject_key())) {
                value = mDate;
            }
            // The grey colour and the hidden arrow are applied on every call, together with the
            // text.
            formBaseStyleLayout.setValue(value,getResources().getColor(R.color.black1_666666));
            formBaseStyleLayout.setRightArrowIvVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 根据配置的日期精度对日期进行格式化
     */
    private String parseDateStr(double date){
        // Hour has its own pattern here, as in FormDateSelectView. A null or unknown precision
        // falls through to DateUtils.mDetailTime.
        return DATE_PRECISION_YEAR.equals(curDatePercision) ? DateUtils.format(date, "yyyy") :
                DATE_PRECISION_MONTH.equals(curDatePercision) ? DateUtils.format(date, "yyyy-MM") :
                DATE_PRECISION_DAY.equals(curDatePercision) ? DateUtils.format(date, "yyyy-MM-dd") :
                DATE_PRECISION_HOUR.equals(curDatePercision) ? DateUtils.format(date, "yyyy-MM-dd HH") :
                        DATE_PRECISION_MINUTE.equals(curDatePercision) ? DateUtils.format(date, "yyyy-MM-dd HH:mm") :
                                DateUtils.mDetailTime(date, true);
    }
}
