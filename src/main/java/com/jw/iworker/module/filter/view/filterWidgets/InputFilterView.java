/*
 * Shows a labelled single-line text field and submits its text as the filter item's only value.
 * refreshView inflates edit_search_layout, puts the item title in the label and stretches the
 * field to full width. It also strips the field's compound drawables and sets a hint built from
 * the title. The editSearch field links that view to getSubmitModel, checkCanBeSubmitted and
 * reset, which read or clear its text.
 */
package com.jw.iworker.module.filter.view.filterWidgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.filter.model.FilterItemModel;
import com.jw.iworker.module.filter.model.FilterSubmitModel;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InputFilterView extends SelectFilterView<FilterItemModel> {

    /**
     * Set only when refreshView runs with a non-null filterItemModel.
     */
    private EditText editSearch;
    public InputFilterView(Context context) {
        super(context);
    }

    public InputFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void refreshView(FilterItemModel itemModel) {
        LinearLayout mLlConditionContainer = (LinearLayout) findViewById(R.id.widget_radio_filter_condition_container);
        // These padding values are raw pixels, not dp.
        mLlConditionContainer.setPadding(16,16,16,0);
        if (filterItemModel != null){
            View view = View.inflate(getContext(), R.layout.edit_search_layout, null);
            TextView paramName = view.findViewById(R.id.paramName);
            paramName.setText(filterItemModel.getTitle());
            editSearch = view.findViewById(R.id.home_search);
            // The cast works only while home_search sits directly inside a LinearLayout in
            // edit_search_layout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editSearch.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            editSearch.setLayoutParams(layoutParams);
            // The relative-drawable setter exists from API 17; passing four zero ids removes every
            // drawable around the text.
            if (Build.VERSION.SDK_INT >= 17) {
                editSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,0,0);
            }
            editSearch.setHint("搜索" + filterItemModel.getTitle());
            mLlConditionContainer.addView(
                    view,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
        }
    }

    @Override
    public FilterSubmitModel.SubmitItemModel getSubmitModel() {
        FilterSubmitModel.SubmitItemModel<String> submitModel = new FilterSubmitModel.SubmitItemModel<>();
        submitModel.setGroup_key(getFilterItemModel().getGroup_key());
        submitModel.setType(getFilterItemModel().getType());
        List<String> strings = new ArrayList<>();
        // An empty field still contributes one empty string; only a field that was never built
        // leaves the list empty.
        if (editSearch != null){
            String keyword = editSearch.getText().toString();
            strings.add(keyword);
        }
        submitModel.setValues(strings);
        return submitModel;
    }

    @Override
    public boolean checkCanBeSubmitted() {
        boolean result = true;
        boolean isRequired = getFilterItemModel().getIs_required()==1;
        // Whitespace-only input counts as empty for a required item.
        boolean isEditEmpty = StringUtils.isBlank(editSearch.getText().toString());
        if (isRequired && isEditEmpty){
            result = false;
        }
        return result;
    }

    @Override
    public void reset() {
        if (editSearch != null){
            // Clearing the text also makes a required item fail checkCanBeSubmitted again.
            editSearch.setText("");
        }
    }

    @Override
    public String getWaringTip() {
        // Prefixes the item title with a fixed prompt.
        return "请输入" + filterItemModel.getTitle();
    }
}
