/*
 * Shows the filter item's options as a multi-choice checkbox group and records checked option ids
 * in the inherited selectedIds. The item can set an optional maximum count: a check past that
 * limit is rejected with a toast, and the box is put back. Only refreshView is overridden here, so
 * submission and reset follow SelectFilterView.
 */
package com.jw.iworker.module.filter.view.filterWidgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.filter.model.MutilSelectModel;
import com.jw.iworker.module.filter.model.SelectOptionModel;
import com.jw.iworker.module.member.ui.view.MemberCheckParamUtil;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.MultiLineRadioGroup;
import com.jw.iworker.widget.logWidget.LogCheckBox;

public class MutilSelectFilterView extends SelectFilterView<MutilSelectModel> {
    public MutilSelectFilterView(Context context) {
        super(context);
    }

    public MutilSelectFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MutilSelectFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void refreshView(final MutilSelectModel mutilSelectModel) {
        final LinearLayout mLlConditionContainer = (LinearLayout) findViewById(R.id.widget_radio_filter_condition_container);
        // The horizontal-margin dimension pads the container on the left and right only.
        final int activity_vertical_margin = getContext().getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        mLlConditionContainer.setPadding(activity_vertical_margin,0,activity_vertical_margin,0);
        // With no options, the container gets no group and nothing can be selected.
        if (!CollectionUtils.isEmpty(mutilSelectModel.getOptions())) {
            MemberCheckParamUtil checkParamUtil = new MemberCheckParamUtil(getContext());
            checkParamUtil.setParamNameLeft(0);
            checkParamUtil.setParamName(getFilterItemModel().getTitle());
            checkParamUtil.setBackgroundColor(Color.WHITE);
            // Passing false puts the group in multi-select mode with this listener.
            checkParamUtil.setIsSingle(false, new MultiLineRadioGroup.OnMultiCheckedChangedListener() {
                @Override
                public void onItemsChecked(MultiLineRadioGroup multiLineRadioGroup, LogCheckBox cb, int preState) {
                    // The checkbox tag is cast to SelectOptionModel; a box with a null tag is
                    // ignored.
                    SelectOptionModel model = (SelectOptionModel) cb.getTag();
                    if (model != null){
                        // A max_count of 0 or less means no limit. For example, with max_count 3
                        // and three ids already chosen, checking a fourth removes its id, calls
                        // setState(1) on the box and shows the limit in a toast.
                        if (mutilSelectModel.getMax_count() > 0 && selectedIds.size() >= mutilSelectModel.getMax_count()){
                            selectedIds.remove(model.getId());
                            ToastUtils.showShort("最大限制选择数目:" + mutilSelectModel.getMax_count());
                            cb.setState(1);
                        } else {
                            // A preState of 0 adds the option's id; any other prior state removes
                            // it.
                            if (preState == 0){
                                selectedIds.add(model.getId());
                            } else {
                                selectedIds.remove(model.getId());
                            }
                        }
                    }
                }
            });
            for (SelectOptionModel model : mutilSelectModel.getOptions()) {
                checkParamUtil.addParam(model.getName(), model, 1);
            }
            mLlConditionContainer.addView(checkParamUtil, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Applied after the group is attached to the container.
            checkParamUtil.setIsAllowCheckBoxLeftMargin(false);
        }
    }
}
