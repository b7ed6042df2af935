/*
 * Shows one tappable date row for a filter item and submits the shown date as its only value.
 * refreshView builds the row. When the context is an Activity, it also wires a TimeViewHelper
 * dialog to the row. The dialog opens at time_data, and its callback stores the picked date back
 * into time_data and shows it as yyyy-MM-dd. time_data is shared by the callback, the click
 * listener and reset.
 */
package com.jw.iworker.module.filter.view.filterWidgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.help.TimeViewHelper;
import com.jw.iworker.module.filter.model.FilterItemModel;
import com.jw.iworker.module.filter.model.FilterSubmitModel;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class DateFilterView extends SelectFilterView<FilterItemModel> {

    /**
     * Picked date as epoch milliseconds, starting at the moment the view is constructed; the
     * dialog callback, the click listener and reset all read it.
     */
    private long time_data = System.currentTimeMillis();
    /**
     * Set only by refreshView, and only when filterItemModel is non-null; getSubmitModel and reset
     * check it for null.
     */
    private ContentRelativeLayout relativeLayout;
    public DateFilterView(Context context) {
        super(context);
    }

    public DateFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void refreshView(FilterItemModel itemModel) {
        LinearLayout mLlConditionContainer = (LinearLayout) findViewById(R.id.widget_radio_filter_condition_container);
        // Tests the inherited filterItemModel field, not the itemModel parameter.
        if (filterItemModel != null){
            DateUtils.format(time_data, "yyyy-MM-dd");
            // The row starts with an empty right-hand text, so no date shows until one is picked
            // or reset runs.
            relativeLayout = ViewUtils.createContentRelativeLayout(mLlConditionContainer, filterItemModel.getTitle(), "", true);
            Context context = getContext();
            // TimeViewHelper is built from an Activity; for any other context the row is still
            // added but tapping it does nothing.
            if (context instanceof Activity){
                final TimeViewHelper viewHelper = new TimeViewHelper(((Activity) context), relativeLayout);
                viewHelper.setCallBack(new CallBack<String>() {
                    @Override
                    public void callBack(String mTimeStr) {
                        // Parses the picked string back to millis, so the next dialog opens on
                        // this date and reset redisplays it.
                        time_data = DateUtils.getLongDateTime(mTimeStr);
                        String text = DateUtils.format(time_data, "yyyy-MM-dd");
                        relativeLayout.setRightTextViewText(text);
                    }
                });
                relativeLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Seeds the dialog with time_data in a long pattern that includes the full
                        // weekday name (EEEE).
                        viewHelper.showDocumentDialog(DateUtils.format(time_data, "yyyy年M月d日 EEEE"));
                    }
                });
            }
        }
    }

    @Override
    public FilterSubmitModel.SubmitItemModel getSubmitModel() {
        FilterSubmitModel.SubmitItemModel<String> submitModel = new FilterSubmitModel.SubmitItemModel<>();
        submitModel.setGroup_key(getFilterItemModel().getGroup_key());
        submitModel.setType(getFilterItemModel().getType());
        List<String> strings = new ArrayList<>();
        // Without a row, the values list stays empty.
        if (relativeLayout != null){
            String timeStr = relativeLayout.getText();
            strings.add(timeStr);
        }
        submitModel.setValues(strings);
        return submitModel;
    }

    @Override
    public boolean checkCanBeSubmitted() {
        boolean result = true;
        // Only an is_required value of exactly 1 makes the date mandatory.
        boolean isRequired = getFilterItemModel().getIs_required()==1;
        boolean isTimeEmpty = StringUtils.isBlank(relativeLayout.getText().toString());
        if (isRequired && isTimeEmpty){
            result = false;
        }
        return result;
    }

    @Override
    public void reset() {
        // Rewrites the row with the last picked date, or the construction time if none was picked,
        // rather than clearing it.
        if (relativeLayout != null){
            String text = DateUtils.format(time_data, "yyyy-MM-dd");
            relativeLayout.setRightTextViewText(text);
        }
    }

    @Override
    public String getWaringTip() {
        // Prefixes the item title with a fixed prompt.
        return "请选择" + filterItemModel.getTitle();
    }
}
