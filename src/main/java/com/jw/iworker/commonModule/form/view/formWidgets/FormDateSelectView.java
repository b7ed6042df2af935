/*
 * Shows a form date and lets the user change it with a wheel picker. The item config sets the
 * precision, and for fixed ranges how many years around the current year the wheel offers. The
 * precision picks both the display pattern and the wheel level. The value lives in mDate as text
 * in that pattern, with a weekday added on screen. It becomes epoch seconds again by reading that
 * text with the same pattern. Incoming values are epoch seconds as strings and are multiplied by
 * 1000 before formatting.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.view.FormBaseStyleLayout;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.wheel.WheelViewHelper;

public class FormDateSelectView extends NormalFromView<String> implements View.OnClickListener {

    private static String
            FIELD_PREVIOUS_YEAR_RANGE = "previous_year_range",
            FIELD_AFTER_YEAR_RANGE = "after_year_range",
            FIELD_DATE_PRECISION = "date_precision",
            FIELD_RANGE_DATE_TYPE = "range_date_type",

            DATE_PRECISION_YEAR = "year",
            DATE_PRECISION_MONTH = "month",
            DATE_PRECISION_DAY = "day",
            DATE_PRECISION_HOUR = "hour",
            DATE_PRECISION_MINUTE = "minute";

    /**
     * Values of range_date_type; only the fixed value makes the year ranges take effect.
     */
    private static int
            DATE_TYPE_FIXED_TIME = 0,
            DATE_TYPE_DYNAMIC_TIME = 1;

    private WheelViewHelper mWheelTimeHelper;
    private String mDate;

    /**
     * Day precision and zero ranges stay in force when the config is missing or leaves out a key;
     * onClick applies a range only when it is above zero.
     */
    private  String curDatePercision = DATE_PRECISION_DAY;
    private int curPreYearRange = 0;
    private int curAfterYearRange = 0;

    public FormDateSelectView(Context context) {
        super(context);
    }

    public FormDateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormDateSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        // Starts at today in the precision pattern. The config is parsed first, so this first
        // value uses the same pattern that reads it back.
        parseDateWidgetConfig();
        mDate = DateUtils.format(System.currentTimeMillis(), getShowDateFormat());
        // The default is epoch seconds, so "1000" becomes 1000000 ms before formatting; text that
        // is not a long is logged and today's value stays.
        String defaultStr = templateViewItemBean.getDefault_value();
        if(StringUtils.isNotBlank(defaultStr)){
            try{
                String mData = DateUtils.format(Long.parseLong(defaultStr) * 1000, getShowDateFormat());
                mDate = mData;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
        getBaseStyleContentLayout().setValue(mDate + " " + DateUtils.dateStringToWeek(mDate));
        getBaseStyleContentLayout().setOnClickListener(this);
    }

    /**
     * Fills the precision and year ranges from the JSON item config, and a null or empty config
     * keeps the defaults. Ranges are read only when range_date_type equals 0. A range that cannot
     * be read as an integer throws inside the try, and because the previous range is read first, a
     * bad previous range also skips the after range.
     */
    private void parseDateWidgetConfig(){
        TemplateViewItemBean formWidgetModel = getFormWidgetModel();
        String itemConfig = formWidgetModel.getItem_config();
        JSONObject configJsonObj = JSONObject.parseObject(itemConfig);
        if(configJsonObj != null && configJsonObj.size() > 0){
            if(configJsonObj.containsKey(FIELD_DATE_PRECISION)) curDatePercision = configJsonObj.getString(FIELD_DATE_PRECISION);
            if(configJsonObj.containsKey(FIELD_RANGE_DATE_TYPE)){
                Integer rangDateType = configJsonObj.getInteger(FIELD_RANGE_DATE_TYPE);
                if(rangDateType != null && rangDateType == DATE_TYPE_FIXED_TIME){
                    try{
                        if(configJsonObj.containsKey(FIELD_PREVIOUS_YEAR_RANGE))  curPreYearRange = configJsonObj.getInteger(FIELD_PREVIOUS_YEAR_RANGE);
                        if(configJsonObj.containsKey(FIELD_AFTER_YEAR_RANGE))  curAfterYearRange = configJsonObj.getInteger(FIELD_AFTER_YEAR_RANGE);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 在获取值后，需要进行回传的函数
     */
    @Override
    protected void backAction(String backModel) {
        try {
            // On a parse failure mDate and the display stay as they were, and detailItemValControl
            // is not called.
            String mData = DateUtils.format(Long.parseLong(backModel) * 1000, getShowDateFormat());
            mDate = mData;
            getBaseStyleContentLayout().setValue(mDate + " " + DateUtils.dateStringToWeek(mDate));
            //函数控制
            detailItemValControl(backModel, mDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getResultValues() {
        // Only the fields the current pattern holds survive this round trip, so at month precision
        // the seconds stand for the month alone.
        return Long.toString(DateUtils.format(mDate, getShowDateFormat())/1000);
    }

    @Override
    public boolean validForm() {
        return true;
    }

    /**
     * Pads a one-digit number with a zero: 7 gives "07", 12 stays "12", and -5 stays "-5" because
     * its text is already two characters long.
     */
    private String strFillZeroAction(int num) {
        String number = num + "";
        if (!TextUtils.isEmpty(number) && number.length() == 1) {
            number = "0" + num;
        }
        return number;
    }

    @Override
    public void onClick(View v) {
        // A new helper is built on every click; getContext() must be an Activity or the cast
        // fails.
        mWheelTimeHelper = new WheelViewHelper((Activity) getContext(), v.getRootView());
        mWheelTimeHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
            @Override
            public void callback(String mTimeStr, int selectIndex) {

            }

            @Override
            public void dismissCallBack() {

            }
        });
        mWheelTimeHelper.setSureLayout(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel text becomes mDate, so it has to match getShowDateFormat for
                // getResultValues to parse it later; the listener gets epoch seconds plus the
                // display text, then the dialog closes.
                mDate = mWheelTimeHelper.getSelectCallBackString();
                getBaseStyleContentLayout().setValue(mDate+ " " + DateUtils.dateStringToWeek(mDate));
                detailItemValControl(Long.toString(DateUtils.format(mDate,getShowDateFormat())/1000), mDate);
                mWheelTimeHelper.disSelectDialog();
            }
        });

        /*设置年份开始范围*/
        if(curPreYearRange > 0 || curAfterYearRange > 0){
            String year = DateUtils.dateStringToFormat(System.currentTimeMillis(), "yyyy");
            int yearInt = Integer.parseInt(year);

            // A side left at zero is passed as 0. Example: previous range 5 and after range 0 give
            // the current year minus 5 as start and 0 as end.
            int startYear = 0, endYear = 0;
            if(curPreYearRange > 0) startYear = yearInt - curPreYearRange;
            if(curAfterYearRange > 0) endYear = yearInt + curAfterYearRange;
            mWheelTimeHelper.setStartEndYearYear(startYear, endYear);
        }

        // The wheel always starts at the current time, not at the last chosen value. mDate keeps
        // the shown value until the user confirms.
        String startDate = DateUtils.format(System.currentTimeMillis(), getShowDateFormat());
        mWheelTimeHelper.setTime(startDate, getDatePrecisionConfigInt(), 1);
        mWheelTimeHelper.showSelectDialog();
    }

    /**
     * 针对配置项获取具体的日期精度等级
     */
    private int getDatePrecisionConfigInt(){
        // Wheel levels run from 1 for year to 5 for minute; an unknown precision gets 3, the same
        // as day.
        int i = 3;
        if(DATE_PRECISION_YEAR.equals(curDatePercision)){
            i = 1;
        }else if(DATE_PRECISION_MONTH.equals(curDatePercision)){
            i = 2;
        }else if(DATE_PRECISION_DAY.equals(curDatePercision)){
            i = 3;
        }else if(DATE_PRECISION_HOUR.equals(curDatePercision)){
            i = 4;
        }else if(DATE_PRECISION_MINUTE.equals(curDatePercision)){
            i = 5;
        }
        return i;
    }

    /***
     * 进行具体的赋值，不进行回调函数处理
     */
    @Override
    public void setViewData(String viewData) {
        try{
            Long date = Long.parseLong(viewData) * 1000;
            // Uses the same seconds-times-1000 conversion as backAction; text that is not numeric
            // is logged and the display is left unchanged.
            mDate = DateUtils.format(date, getShowDateFormat());
            FormBaseStyleLayout formBaseStyleLayout = getBaseStyleContentLayout();
            formBaseStyleLayout.setValue(mDate + " " + DateUtils.dateStringToWeek(mDate));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 针对不同的时间精度，设置习惯性的格式，这样显示的时候会方便点
     */
    private String getShowDateFormat(){
        // Any unknown value falls back to the day pattern.
        return DATE_PRECISION_YEAR.equals(curDatePercision) ? "yyyy\u5e74" :
                DATE_PRECISION_MONTH.equals(curDatePercision) ? "yyyy\u5e74M\u6708" :
                        DATE_PRECISION_DAY.equals(curDatePercision) ? "yyyy\u5e74M\u6708d\u65e5" :
                                DATE_PRECISION_HOUR.equals(curDatePercision) ? "yyyy\u5e74M\u6708d\u65e5 H\u65f6" :
                                DATE_PRECISION_MINUTE.equals(curDatePercision) ? "yyyy\u5e74M\u6708d\u65e5 HH:mm" : "yyyy\u5e74M\u6708d\u65e5";
    }
}
