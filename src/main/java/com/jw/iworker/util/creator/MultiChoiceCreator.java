/*
 * Builds a multiple-choice form field from an inflated layout. create splits the comma-separated
 * options into check boxes, ticks those found in the comma-separated value, and keeps the boxes so
 * getCheckedString can join the ticked labels back into one string. Call create before
 * getCheckedString; each create call replaces the remembered boxes.
 */
package com.jw.iworker.util.creator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 多选字段的编辑：选项与已选值都是逗号分隔的字符串
 */
public class MultiChoiceCreator {
    private final Context mContext;
    /**
     * Holds the boxes from the latest create call in option order; getCheckedString reads their
     * state.
     */
    private final List<CheckBox> mCheckBoxes = new ArrayList<>();

    private MultiChoiceCreator(Context context) {
        mContext = context;
    }

    public static MultiChoiceCreator builder(Context context) {
        return new MultiChoiceCreator(context);
    }

    /**
     * @param title   字段名
     * @param options 选项，如"A,B,C"
     * @param value   已选的值，如"A,C"
     */
    public View create(String title, String options, String value) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.act_task_flow_check_box_layout, null);
        TextView titleTv = (TextView) view.findViewById(R.id.task_flow_check_box_title_tv);
        titleTv.setText(title);
        LinearLayout checkLayout = (LinearLayout) view.findViewById(R.id.task_flow_check_box_layout);
        // A blank value ticks nothing. Otherwise each comma-separated piece must equal an option
        // exactly, e.g. the value "A,C" ticks A and C among the options "A,B,C".
        List<String> checkedValues = StringUtils.isBlank(value) ? new ArrayList<String>() : Arrays.asList(value.split(","));
        // Clearing first means only the newly built boxes are read back; boxes from an earlier
        // create are no longer tracked.
        mCheckBoxes.clear();
        if (StringUtils.isNotBlank(options)) {
            for (String option : options.split(",")) {
                CheckBox checkBox = new CheckBox(mContext);
                checkBox.setText(option);
                checkBox.setChecked(checkedValues.contains(option));
                checkLayout.addView(checkBox);
                mCheckBoxes.add(checkBox);
            }
        }
        return view;
    }

    /**
     * 已选的选项，逗号分隔
     */
    public String getCheckedString() {
        List<String> checked = new ArrayList<>();
        for (CheckBox checkBox : mCheckBoxes) {
            if (checkBox.isChecked()) {
                checked.add(checkBox.getText().toString());
            }
        }
        // StringUtils does the joining; with nothing ticked the list passed to it is empty.
        return StringUtils.getStringValueForList(checked);
    }
}
