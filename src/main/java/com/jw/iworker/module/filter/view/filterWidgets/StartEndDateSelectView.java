/*
 * Date-range input with a start field and an end field, each opening its own wheel picker dialog
 * when tapped. init inflates the layout and wires the clicks. If an Activity sits behind the
 * context, init also builds both pickers, whose callbacks reformat the picked value to yyyy-MM-dd,
 * store it in startTime or endTime and show it. Callers read the strings through the getters or
 * preset them through the setters. Nothing here checks that the start comes before the end.
 */
package com.jw.iworker.module.filter.view.filterWidgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.wheel.WheelViewHelper;

public class StartEndDateSelectView extends LinearLayout {

    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private WheelViewHelper mWheelStartTimeHelper;
    private WheelViewHelper mWheelEndTimeHelper;
    /**
     * Hold the last date picked, as yyyy-MM-dd, or whatever string a setter passed; both stay null
     * until either happens.
     */
    private String startTime;
    private String endTime;

    public StartEndDateSelectView(Context context) {
        super(context);
        init();
    }

    public StartEndDateSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StartEndDateSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflated with a null parent and then added, so layout attributes on the inflated root
        // are ignored and this LinearLayout's default parameters apply.
        View view = View.inflate(getContext(), R.layout.widget_start_end_data_view, null);
        addView(view);
        mTvStartTime = (TextView) view.findViewById(R.id.widget_select_time_start_time_tv);
        mTvEndTime = (TextView) view.findViewById(R.id.widget_select_time_end_time_tv);
        mTvStartTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a context with no Activity behind it, where the helpers
                // are never built and a tap does nothing.
                if (mWheelStartTimeHelper != null) {
                    mWheelStartTimeHelper.showSelectDialog();
                }
            }
        });
        mTvEndTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWheelEndTimeHelper != null) {
                    mWheelEndTimeHelper.showSelectDialog();
                }
            }
        });
        // Both wheel helpers are built only when an Activity can be found behind the context, because
        // they need its window's decor view. The click listeners above call these helpers.
        Activity context = findActivity(getContext());
        if (context != null) {
            mWheelStartTimeHelper = new WheelViewHelper(context, context.getWindow().getDecorView());
            mWheelStartTimeHelper.setTime("", 3, 1);
            mWheelStartTimeHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
                @Override
                public void callback(String mTimeStr, int selectIndex) {
                    // The picker string is parsed to milliseconds and formatted again, which keeps
                    // only the date and drops any time of day.
                    long longTime = DateUtils.getLongDateTime(mTimeStr);
                    startTime = DateUtils.format(longTime,"yyyy-MM-dd");
                    mTvStartTime.setText(startTime);
                }

                @Override
                public void dismissCallBack() {

                }
            });
            mWheelEndTimeHelper = new WheelViewHelper(context, context.getWindow().getDecorView());
            mWheelEndTimeHelper.setTime("", 3, 1);
            mWheelEndTimeHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
                @Override
                public void callback(String mTimeStr, int selectIndex) {

                    // Same parse-and-reformat as the start picker, but it writes endTime and the
                    // end text view.
                    long longTime = DateUtils.getLongDateTime(mTimeStr);
                    endTime = DateUtils.format(longTime,"yyyy-MM-dd");
                    mTvEndTime.setText(endTime);
                }

                @Override
                public void dismissCallBack() {

                }
            });
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers one by one until an Activity turns up; at the first
        // context that is not a wrapper it gives up with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The field takes the value even when it is null, but the text view changes only for non-null
     * values, so setStartTime(null) leaves the old text on screen while getStartTime returns null.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
        if(startTime != null){
            mTvStartTime.setText(startTime);
        }
    }

    /**
     * Same rule as setStartTime: a null clears the field but leaves the shown text unchanged.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
        if(endTime != null){
            mTvEndTime.setText(endTime);
        }

    }
}
