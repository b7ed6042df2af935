/*
 * Base for filter widgets whose value is a set of chosen ids. Subclasses fill selectedIds, and the
 * shared code turns that set into a submit item, checks it against the item's required flag and
 * clears it on reset. Every constructor creates the set, so it is never null once the view exists.
 * Reset clears the set and also walks the view tree, so the on-screen check boxes match the empty
 * set.
 */
package com.jw.iworker.module.filter.view.filterWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jw.iworker.R;
import com.jw.iworker.module.filter.model.FilterSubmitModel;
import com.jw.iworker.widget.logWidget.LogCheckBox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SelectFilterView<T> extends BaseFilterWidgetView<T> {

    /**
     * A set, so choosing the same id twice stores it once; its iteration order, and so the order
     * of submitted values, is not fixed.
     */
    protected Set<String> selectedIds;

    public SelectFilterView(Context context) {
        super(context);
        selectedIds = new HashSet<>();
    }

    public SelectFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedIds = new HashSet<>();
    }

    public SelectFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedIds = new HashSet<>();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.widget_radio_filter_view;
    }

    @Override
    public FilterSubmitModel.SubmitItemModel getSubmitModel() {
        // Copies group key, type and the ids into a new item, then returns null instead of an
        // empty item when nothing is selected; with ids "a" and "b" chosen, values holds both in
        // set order.
        FilterSubmitModel.SubmitItemModel submitModel = new FilterSubmitModel.SubmitItemModel<>();
        submitModel.setGroup_key(getFilterItemModel().getGroup_key());
        submitModel.setType(getFilterItemModel().getType());
        List<String> idArr = new ArrayList<>();
        for (String id : selectedIds) {
            idArr.add(id);
        }
        submitModel.setValues(idArr);
        if (idArr.size() <= 0) {
            submitModel = null;
        }
        return submitModel;
    }

    @Override
    public void reset() {
        selectedIds.clear();
        resetCheckBoxView(this);
    }

    /**
     * Depth-first walk: containers recurse into each child and leaf views that are LogCheckBox get
     * setState(1), while other leaves are left alone.
     */
    private void resetCheckBoxView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            if (count == 0) {
                return;
            } else {
                for (int i = 0; i < count; i++) {
                    resetCheckBoxView(viewGroup.getChildAt(i));
                }
            }
        } else {
            if (view instanceof LogCheckBox) {
                ((LogCheckBox) view).setState(1);
            }

        }

    }

    @Override
    public boolean checkCanBeSubmitted() {
        // Only an is_required value of 1 counts as required; a required item with no selection
        // gives false, and a non-required item passes even when empty.
        boolean isRequired = getFilterItemModel().getIs_required() == 1;
        boolean isEmpty = selectedIds.size() == 0;
        return !isRequired || !isEmpty;
    }

    @Override
    public String getWaringTip() {
        // The warning is the fixed prompt 请选择 followed by the item's title.
        return "请选择" +getFilterItemModel().getTitle();
    }
}
