/*
 * Fills the BaseFilterWidgetView contract with fixed results. It has no content layout (id 0) and
 * renders nothing. It returns null for both the submit model and the warning text, and
 * checkCanBeSubmitted returns false.
 */
package com.jw.iworker.module.filter.view.filterWidgets;

import android.content.Context;
import android.util.AttributeSet;

import com.jw.iworker.module.filter.model.FilterSubmitModel;

public class PeopleSelectFilterView extends BaseFilterWidgetView {
    public PeopleSelectFilterView(Context context) {
        super(context);
    }

    public PeopleSelectFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected void refreshView(Object o) {

    }

    @Override
    public FilterSubmitModel.SubmitItemModel getSubmitModel() {
        return null;
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean checkCanBeSubmitted() {
        return false;
    }

    @Override
    public String getWaringTip() {
        return null;
    }
}
