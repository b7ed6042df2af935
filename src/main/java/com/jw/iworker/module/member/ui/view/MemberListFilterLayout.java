/*
 * Builds one filter row per FilterRuleModel and stacks the rows vertically, letting the user tick
 * options while the tick state is written back into a working rule list. setData keeps the
 * caller's list in srcFilterRuleModels and builds every row from the list BeanCloneUtils.cloneTo
 * returns, which is the list all later edits touch. submit makes the working list the new source,
 * and refreshView rebuilds the rows from the source with setData. resetFilterView clears the
 * checkboxes on screen and the checked flags in the working list together. Checkbox state 0 stands
 * for checked and 1 for unchecked throughout, matching how options are added in setData.
 */
package com.jw.iworker.module.member.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jw.iworker.module.member.model.FilterRuleModel;
import com.jw.iworker.util.BeanCloneUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.widget.MultiLineRadioGroup;
import com.jw.iworker.widget.logWidget.LogCheckBox;

import java.util.List;

public class MemberListFilterLayout extends LinearLayout {

    /**
     * Working list returned by cloneTo; listeners, resets and getFilterRuleModels all act on it,
     * never on srcFilterRuleModels.
     */
    private List<FilterRuleModel> mFilterRuleModels;
    /**
     * Source list that refreshView rebuilds from; set by setData and replaced by submit.
     */
    private List<FilterRuleModel> srcFilterRuleModels;

    public MemberListFilterLayout(Context context) {
        super(context);
        init();
    }

    public MemberListFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MemberListFilterLayout(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    /**
     * Each call discards all existing rows and rebuilds them, so listeners from earlier calls go
     * away with their views.
     */
    public void setData(List<FilterRuleModel> filterRuleModels) {
        this.srcFilterRuleModels = filterRuleModels;
        this.mFilterRuleModels = BeanCloneUtils.cloneTo(filterRuleModels);
        removeAllViews();
        // A null or empty working list leaves the layout with no children.
        if (mFilterRuleModels == null || mFilterRuleModels.size() <= 0) {
            return;
        }
        for (int i = 0; i < mFilterRuleModels.size(); i++) {
            final FilterRuleModel filterRuleModel = mFilterRuleModels
                    .get(i);
            // The rule is captured as final so the anonymous listeners below change the flags of
            // this row's options only.
            MemberCheckParamUtil param = new MemberCheckParamUtil(getContext());
            // Multi-select rows map each checkbox's state straight onto its option; single-select
            // rows keep at most one option checked by clearing the group first.
            if (filterRuleModel.isIs_mutli()) {
                //是 多选
                param.setIsSingle(!filterRuleModel.isIs_mutli(), new MultiLineRadioGroup.OnMultiCheckedChangedListener() {
                    @Override
                    public void onItemsChecked(MultiLineRadioGroup multiLineRadioGroup, LogCheckBox cb, int state) {
                        // The option is read back from the checkbox tag, so the tag must hold the
                        // RuleOptionModel given to addParam below; a missing tag makes the event a
                        // no-op.
                        FilterRuleModel.RuleOptionModel ruleOpt = (FilterRuleModel.RuleOptionModel) cb.getTag();
                        if (ruleOpt != null) {
                            if (state == 0) {
                                ruleOpt.setChecked(true);
                            }
                            if (state == 1) {
                                ruleOpt.setChecked(false);
                            }
                        }
                    }
                });
            } else {
                // 是 单选
                param.setIsSingle(true, true);
                param.setOnCheckChangedListener(new MultiLineRadioGroup.OnCheckedChangedListener() {
                    @Override
                    public void onItemChecked(MultiLineRadioGroup group, int position, int preState) {
                        // Any other preState clears the group and then checks the tapped option,
                        // so the group ends with exactly that one option set.
                        if (preState == 1) { //当前已选  重置所有状态为未选
                            resetSingleFilterRuleDataStatus(filterRuleModel);
                        } else {
                            // position indexes getData() directly, which only works because
                            // options are added in list order by the loop below.
                            FilterRuleModel.RuleOptionModel ruleOpt = filterRuleModel.getData().get(position);
                            if (ruleOpt != null) {
                                //当前未选  重置所有状态为未选  再选择当前数据
                                resetSingleFilterRuleDataStatus(filterRuleModel);
                                ruleOpt.setChecked(true);
                            }
                        }
                    }
                });
            }
            param.setParamName(filterRuleModel.getName());
            // Initial state is 0 when the option is already checked and 1 otherwise, e.g. a
            // checked option starts at 0.
            for (FilterRuleModel.RuleOptionModel ruleOpt : filterRuleModel.getData()) {
                param.addParam(ruleOpt.getName(), ruleOpt, ruleOpt.isChecked() ? 0 : 1);
            }
            addView(param);
        }
    }


    /**
     * 重置某一组筛选项中所有的状态为未选
     *
     * @param filterRuleModel
     */
    private void resetSingleFilterRuleDataStatus(FilterRuleModel filterRuleModel) {
        // Only model flags change here; the checkboxes on screen are not touched.
        for (int y = 0; y < filterRuleModel.getData().size(); y++) {
            FilterRuleModel.RuleOptionModel ruleOpt = filterRuleModel.getData().get(y);
            ruleOpt.setChecked(false);
        }
    }


    /**
     * 将某组筛选中状态不为 0 的项设置为未选
     *
     * @param group
     */
    private void resetParamState(MultiLineRadioGroup group) {
        List<LogCheckBox> checkBoxs = group.getViewList();
        for (LogCheckBox checkBox : checkBoxs) {
            if (checkBox.getState() != 0) {
                checkBox.setState(1);
            }
        }

    }

    /**
     * 重置所有筛选项
     */
    public void resetFilterView() {
        // Views and model are cleared separately because resetting a checkbox here does not go
        // through the row listeners that update the model.
        resetCheckBoxView(this);
        resetAllFilterRuleStatus();
    }

    private void resetAllFilterRuleStatus() {
        if (!CollectionUtils.isEmpty(mFilterRuleModels)){
            for (int i = 0; i < mFilterRuleModels.size(); i++) {
                FilterRuleModel filterRuleModel = mFilterRuleModels.get(i);
                if (filterRuleModel != null) {
                    resetSingleFilterRuleDataStatus(filterRuleModel);
                }
            }
        }
    }


    /**
     * 遍历所有子 View  设置所有 LogCheckBox 的选中状态为 未选
     *
     * @param view
     */
    private void resetCheckBoxView(View view) {
        // Walks the whole subtree depth-first; a LogCheckBox is only reset when it is not itself a
        // ViewGroup, since that branch is tested first.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            if (count != 0) {
                for (int i = 0; i < count; i++) {
                    resetCheckBoxView(viewGroup.getChildAt(i));
                }
            }
        } else if (view instanceof LogCheckBox) {
            LogCheckBox checkBox = (LogCheckBox) view;
            checkBox.setState(1);
        }
    }

    /**
     * 刷新 view
     */
    public void refreshView() {
        // Does nothing before the first setData, when there is no source list.
        if (srcFilterRuleModels != null) {
            setData(srcFilterRuleModels);
        }
    }

    public void submit() {
        // Only the list reference changes; the working list then is the source, and later edits to
        // it also affect what refreshView rebuilds from.
        this.srcFilterRuleModels = mFilterRuleModels;
    }

    public List<FilterRuleModel> getFilterRuleModels() {
        // Returns the working list with the user's current picks, whether or not submit has been
        // called.
        return mFilterRuleModels;
    }



}
