/*
 * Builds a single-choice form field in three steps. init inflates the layout, sets the title and
 * splits the comma-separated options. createRadioGroup then fills the radio group and checks the
 * button that matches the given value, and getCheckedString reads the checked label back. The
 * calls must come in that order; before init, the other two do nothing or return an empty string.
 */
package com.jw.iworker.util.creator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.util.StringUtils;

/**
 * 单选字段的编辑：先init生成选项，再createRadioGroup选中已有的值
 */
public class SingleChoiceCreator {
    private final Context mContext;
    private RadioGroup mRadioGroup;
    private String[] mOptions = new String[0];

    private SingleChoiceCreator(Context context) {
        mContext = context;
    }

    public static SingleChoiceCreator builder(Context context) {
        return new SingleChoiceCreator(context);
    }

    /**
     * @param title   字段名
     * @param options 选项，逗号分隔
     */
    public View init(String title, String options) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.act_radio_layout, null);
        TextView titleTv = (TextView) view.findViewById(R.id.radio_title_name_tv);
        titleTv.setText(title);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.task_flow_radiogroup);
        // Blank options leave an empty array, so createRadioGroup adds no buttons.
        mOptions = StringUtils.isBlank(options) ? new String[0] : options.split(",");
        return view;
    }

    /**
     * 生成单选按钮，value为已选的选项
     */
    public void createRadioGroup(String value) {
        if (mRadioGroup == null) {
            return;
        }
        // Removing the old buttons lets createRadioGroup be called again with another value
        // without duplicating the options.
        mRadioGroup.removeAllViews();
        for (String option : mOptions) {
            RadioButton radioButton = new RadioButton(mContext);
            // Each button needs a unique id because RadioGroup checks and reports the selection by
            // id.
            radioButton.setId(View.generateViewId());
            radioButton.setText(option);
            mRadioGroup.addView(radioButton);
            if (option.equals(value)) {
                // check runs after addView so the id already belongs to the group. If options
                // repeat, the last match ends up checked.
                mRadioGroup.check(radioButton.getId());
            }
        }
    }

    /**
     * 选中的选项，没有选中时为""
     */
    public String getCheckedString() {
        if (mRadioGroup == null) {
            return "";
        }
        // With nothing checked the id is -1, the lookup finds no RadioButton, and the empty string
        // is returned.
        View checked = mRadioGroup.findViewById(mRadioGroup.getCheckedRadioButtonId());
        if (checked instanceof RadioButton) {
            return ((RadioButton) checked).getText().toString();
        }
        return "";
    }
}
