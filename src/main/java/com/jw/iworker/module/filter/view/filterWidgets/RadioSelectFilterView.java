/*
 * Shows the filter item's options as a single-choice group and keeps the chosen id as the only
 * entry in the inherited selectedIds. Choosing option "12" reveals a StartEndDateSelectView under
 * the group; it is created the first time and only hidden afterwards. Any choice first hides it.
 * getSubmitModel sends plain ids, except that "12" is sent as a JSON string carrying the start and
 * end times from that date view.
 */
package com.jw.iworker.module.filter.view.filterWidgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.filter.model.FilterSubmitModel;
import com.jw.iworker.module.filter.model.RadioSelectModel;
import com.jw.iworker.module.filter.model.SelectOptionModel;
import com.jw.iworker.module.member.ui.view.MemberCheckParamUtil;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.MultiLineRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class RadioSelectFilterView extends SelectFilterView<RadioSelectModel> {

    /**
     * Kept as a field so addCustomDateSelectView can append the date view to it later.
     */
    private LinearLayout mLlConditionContainer;
    /**
     * Null until first needed, then reused; it is toggled between VISIBLE and GONE, never removed.
     */
    private StartEndDateSelectView startEndDateSelectView;

    public RadioSelectFilterView(Context context) {
        super(context);
    }

    public RadioSelectFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioSelectFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void refreshView(final RadioSelectModel radioSelectModel) {
        mLlConditionContainer = (LinearLayout) findViewById(R.id.widget_radio_filter_condition_container);
        final int activity_vertical_margin = getContext().getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        mLlConditionContainer.setPadding(activity_vertical_margin,
                0, activity_vertical_margin, 0);
        if (!CollectionUtils.isEmpty(radioSelectModel.getOptions())) {
            MemberCheckParamUtil checkParamUtil = new MemberCheckParamUtil(getContext());
            checkParamUtil.setParamNameLeft(0);
            checkParamUtil.setBackgroundColor(Color.WHITE);
            checkParamUtil.setParamName(getFilterItemModel().getTitle());
            // The first argument puts the group into single-choice mode.
            checkParamUtil.setIsSingle(true, true);
            checkParamUtil.setOnCheckChangedListener(new MultiLineRadioGroup.OnCheckedChangedListener() {
                @Override
                public void onItemChecked(MultiLineRadioGroup multiLineRadioGroup, int position, int preState) {
                    // position indexes the options list, which the loop below adds in the same
                    // order.
                    SelectOptionModel model = radioSelectModel.getOptions().get(position);
                    if (model != null) {
                        // Clearing before adding keeps at most one id; the date view is hidden on
                        // every change before the check below decides whether to show it again.
                        selectedIds.clear();
                        selectedIds.add(model.getId());
                        removeCustomDateSelectView();
                    }
                    // option "12" is the custom start/end date range
                    if ("12".equals(model.getId()) && preState == 0){
                        // Runs after the hide above, so the date view comes back only for option
                        // "12" with a preState of 0.
                        addCustomDateSelectView();
                    }
                }
            });
            for (SelectOptionModel model : radioSelectModel.getOptions()) {
                checkParamUtil.addParam(model.getName(), model, 1);
            }
            mLlConditionContainer.addView(checkParamUtil, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkParamUtil.setIsAllowCheckBoxLeftMargin(false);
        }
    }

    private void removeCustomDateSelectView(){
        if (startEndDateSelectView != null){
            // GONE frees its space while keeping the view, and any dates entered in it, for later
            // reuse.
            startEndDateSelectView.setVisibility(GONE);
        }
    }

    private void addCustomDateSelectView(){
        if (startEndDateSelectView == null){
            startEndDateSelectView = new StartEndDateSelectView(getContext());
            // A 5dp left inset, converted to pixels.
            startEndDateSelectView.setPadding(ViewUtils.dip2px(5), 0, 0, 0);
            // Appended below the option group in the same container.
            mLlConditionContainer.addView(startEndDateSelectView,LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        startEndDateSelectView.setVisibility(VISIBLE);
    }

    @Override
    public FilterSubmitModel.SubmitItemModel getSubmitModel() {
        FilterSubmitModel.SubmitItemModel<String> submitModel = new FilterSubmitModel.SubmitItemModel<>();
        submitModel.setGroup_key(getFilterItemModel().getGroup_key());
        submitModel.setType(getFilterItemModel().getType());
        List<String> idArr = new ArrayList<>();
        // This view's listener leaves at most one id here.
        for (String s : selectedIds) {
            if ("12".equals(s)){
                // Produces a JSON object with "key", "start_time" and "end_time", using "" for any
                // empty time.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key",s);
                // Reads the date view that addCustomDateSelectView created when option "12" was
                // chosen.
                String startTime = startEndDateSelectView.getStartTime();
                String endTime = startEndDateSelectView.getEndTime();
                jsonObject.put("start_time", TextUtils.isEmpty(startTime) ? "":startTime);
                jsonObject.put("end_time", TextUtils.isEmpty(endTime) ? "":endTime);
                idArr.add(jsonObject.toJSONString());
            } else {
                idArr.add(s);
            }
        }
        submitModel.setValues(idArr);
        // Returns null rather than an empty model when no option is selected.
        if (idArr.size() <= 0) submitModel = null;
        return submitModel;
    }
}
