/*
 * Date-and-time picker row. mDate always holds the time as text in the pattern "yyyy年M月d日 HH:mm",
 * starting from the current time or from a default given in epoch milliseconds. The row shows that
 * text followed by its weekday. Clicking opens a wheel dialog whose pick replaces mDate. The
 * result parses the text back to a time and reports it in seconds.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jw.iworker.commonModule.form.view.FormBaseStyleLayout;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.wheel.WheelViewHelper;

public class FormTimeSelectView extends NormalFromView<String> implements View.OnClickListener {
    /**
     * Kept as display text rather than a number, so every setter must store text in the same
     * pattern that getResultValues parses back.
     */
    private String mDate;
    private WheelViewHelper mWheelTimeHelper;

    public FormTimeSelectView(Context context) {
        super(context);
    }

    public FormTimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormTimeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        mDate = DateUtils.format(System.currentTimeMillis(), "yyyy年M月d日 HH:mm");
        String defaultStr = templateViewItemBean.getDefault_value();
        if (StringUtils.isNotBlank(defaultStr)) {
            // The default is read as epoch milliseconds; a non-numeric default is caught and the
            // current time set above stays.
            try {
                String mData = DateUtils.format(Long.parseLong(defaultStr), "yyyy年M月d日 HH:mm");
                mDate = mData;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
        getBaseStyleContentLayout().setValue(mDate + " " + DateUtils.dateStringToWeek(mDate));
        getBaseStyleContentLayout().setOnClickListener(this);
    }

    @Override
    protected void backAction(String backModel) {
        mDate = backModel;
        getBaseStyleContentLayout().setValue(mDate + " " + DateUtils.dateStringToWeek(mDate));
    }

    @Override
    protected String getResultValues() {
        // The text is parsed back to milliseconds and divided by 1000, e.g. 1,700,000,000,000 ms
        // gives "1700000000". Because the pattern has no seconds, the result always falls on a
        // whole minute.
        return Long.toString(DateUtils.format(mDate, "yyyy年M月d日 HH:mm") / 1000);
    }

    @Override
    public boolean validForm() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // A new helper is built on every click, attached to the clicked view's root; the context
        // must be an Activity for the cast to succeed.
        mWheelTimeHelper = new WheelViewHelper((Activity) getContext(), view.getRootView());
        mWheelTimeHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
            @Override
            public void callback(String mTimeStr, int selectIndex) {
                mDate = mTimeStr;
                getBaseStyleContentLayout().setValue(mDate + " " + DateUtils.dateStringToWeek(mDate));
            }

            @Override
            public void dismissCallBack() {
            }
        });
        // The wheel opens at the current text so the dialog starts on the value already shown.
        mWheelTimeHelper.setTime(mDate, 5, 1);
        mWheelTimeHelper.showSelectDialog();
    }

    @Override
    public void setViewData(String viewData) {
        try {
            // Expects numeric millisecond text, parsed as a double; text that fails to parse is
            // caught and leaves mDate and the display unchanged.
            mDate = DateUtils.format(Double.parseDouble(viewData), "yyyy年M月d日 HH:mm");
            FormBaseStyleLayout formBaseStyleLayout = getBaseStyleContentLayout();
            formBaseStyleLayout.setValue(mDate + " " + DateUtils.dateStringToWeek(mDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
