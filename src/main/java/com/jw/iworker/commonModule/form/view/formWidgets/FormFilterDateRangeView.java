/*
 * Renders a filter row with a title and a radio group of three date-range choices: all, this
 * month, or a custom start/end pair picked in an embedded StartEndDateSelectView. onCheckedChanged
 * keeps curSelectedDateType in step with the checked radio and shows the date picker only for the
 * custom choice. getResultValues reads that mode when the form collects results and turns it into
 * a millisecond string: null for all, the first instant of the current month for this month, or a
 * comma-joined "start,end" pair for custom.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.module.filter.view.filterWidgets.StartEndDateSelectView;
import com.jw.iworker.util.DateUtils;

import java.util.Calendar;

/**
 * 日期范围选择控件
 */

public class FormFilterDateRangeView extends BaseFormView<String> implements RadioGroup.OnCheckedChangeListener {

    /**
     * Mode codes, in order 1 (all), 2 (this month) and 3 (custom); getResultValues branches on
     * them through curSelectedDateType.
     */
    public static int DATE_RANGE_TYPE_ALL           = 1 ; //全部
    public static int DATE_RANGE_TYPE_MONTH         = DATE_RANGE_TYPE_ALL + 1 ; //本月
    public static int DATE_RANGE_TYPE_CUSTOM        = DATE_RANGE_TYPE_MONTH + 1 ; //自定义

    private TextView mTvTitle ;

    private RadioGroup mRgContainer ;
    private RadioButton mRbAll ;

    private StartEndDateSelectView mViewStartEndTime ; // 开始时间结束时间选择视图
    /**
     * Starts as DATE_RANGE_TYPE_ALL in every constructor and afterwards changes only in
     * onCheckedChanged.
     */
    private int curSelectedDateType ; // 当前选中的日期范围

    public FormFilterDateRangeView(Context context) {
        super(context);
        this.curSelectedDateType = DATE_RANGE_TYPE_ALL ;
    }

    public FormFilterDateRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.curSelectedDateType = DATE_RANGE_TYPE_ALL ;
    }

    public FormFilterDateRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.curSelectedDateType = DATE_RANGE_TYPE_ALL ;
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        View rootView = View.inflate(getContext(), R.layout.tools_widget_filter_date_range_layout , null) ;
        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) ;
        mTvTitle = (TextView) rootView.findViewById(R.id.filter_date_range_title_tv) ;
        mTvTitle.setText(templateViewItemBean.getName());
        mRgContainer = (RadioGroup) rootView.findViewById(R.id.filter_date_range_rg_container) ;
        mRbAll = (RadioButton) rootView.findViewById(R.id.filter_date_range_all_rb) ;
        // Every RadioButton child gets the same colour list: grey text normally and white text
        // while checked.
        if (mRgContainer.getChildCount() > 0){
            for (int i = 0; i < mRgContainer.getChildCount(); i ++){
                if (mRgContainer.getChildAt(i) instanceof RadioButton){
                    RadioButton rb = (RadioButton) (mRgContainer.getChildAt(i)) ;
                    rb.setTextColor(createColorStateList(Color.parseColor("#666666") , Color.WHITE));
                }
            }
        }
        mViewStartEndTime = (StartEndDateSelectView) rootView.findViewById(R.id.filter_date_start_end_time_select_view) ;
        // The listener is registered before the default check, so when checking mRbAll changes the
        // group's selection, onCheckedChanged hides the date picker and sets the mode to all.
        mRgContainer.setOnCheckedChangeListener(this);
        mRbAll.setChecked(true);
    }

    @Override
    protected void backAction(String backModel) {

    }

    @Override
    protected String getResultValues() {

        String returnValue = null ;
        mViewStartEndTime.getStartTime() ;
        if (curSelectedDateType == DATE_RANGE_TYPE_ALL){

        }else{
            if (curSelectedDateType == DATE_RANGE_TYPE_MONTH){
                returnValue = getCurMonthTimeInMillis() ;
            }else if (curSelectedDateType == DATE_RANGE_TYPE_CUSTOM){
                // Builds "start,end" in milliseconds. Start only gives "start", end only gives
                // "0,end", and neither gives "".
                StringBuffer returnStr = new StringBuffer() ;

                Long startTimeLong = -1L ;
                Long endTimeLong = -1L ;

                String startTime1 = mViewStartEndTime.getStartTime() ;
                String endTime1 = mViewStartEndTime.getEndTime() ;
                if (!TextUtils.isEmpty(startTime1)){
                    // The start date is parsed at the beginning of its day.
                    startTimeLong = DateUtils.format(startTime1 , "yyyy-MM-dd") ;
                }
                if (!TextUtils.isEmpty(endTime1)){
                    // The end date is pushed to 23:59:59 so the whole last day falls inside the
                    // range.
                    endTimeLong = DateUtils.format(endTime1 + " 23:59:59" , "yyyy-MM-dd HH:mm:ss") ;
                }
                if (startTimeLong != -1){
                    returnStr.append(Long.toString(startTimeLong)) ;
                }
                if (endTimeLong != -1){
                    // When the start is missing, a 0 stands in its place, so a lone end still sits
                    // after the comma, as in "0,1700000000000".
                    returnStr.append(startTimeLong == -1 ? 0 : "") ;
                    returnStr.append("," + Long.toString(endTimeLong)) ;
                }
                returnValue = returnStr.toString() ;
            }
        }
        return returnValue ;
    }

    /**
     * Returns one value, not a range: midnight on day 1 of the current month in the default time
     * zone, as epoch milliseconds.
     */
    private String getCurMonthTimeInMillis() {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return Long.toString(calendar.getTimeInMillis());
    }

    @Override
    public boolean validForm() {
        return false;
    }

    /**
     * 创建文字颜色
     * @param normal
     * @param pressed
     * @return
     */
    private ColorStateList createColorStateList(int normal, int pressed) {
        // The colours line up by index with states. ColorStateList uses the first state set that
        // matches, so the checked entry comes first and the empty catch-all comes last.
        int[] colors = new int[] { pressed, normal};
        int[][] states = new int[2][];
        states[0] = new int[] {android.R.attr.state_checked};
        states[1] = new int[] {};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId){
            case R.id.filter_date_range_all_rb :
                mViewStartEndTime.setVisibility(GONE);
                curSelectedDateType = DATE_RANGE_TYPE_ALL ;
                break;
            case R.id.filter_date_range_this_month_rb :
                mViewStartEndTime.setVisibility(GONE);
                curSelectedDateType = DATE_RANGE_TYPE_MONTH ;
                break ;
            // Each time custom is chosen, both dates are reset to today, which overwrites any
            // earlier choice.
            case R.id.filter_date_range_custom_rb :
                mViewStartEndTime.setVisibility(VISIBLE);
                curSelectedDateType = DATE_RANGE_TYPE_CUSTOM ;
                String date = DateUtils.format(System.currentTimeMillis() , "yyyy-MM-dd") ;
                mViewStartEndTime.setStartTime(date);
                mViewStartEndTime.setEndTime(date);
                break ;
        }
    }
}
