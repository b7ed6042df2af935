/*
 * Single-select category filter row. When its parsed model arrives, it switches the shared
 * category list to single selection before the row is drawn.
 */
package com.jw.iworker.module.filter.view.filterWidgets;

import android.content.Context;
import android.util.AttributeSet;

import com.jw.iworker.module.filter.model.CategoryRadioSelectModel;

public class CategoryRadioSelectFilterView extends CategorySelectFilterView<CategoryRadioSelectModel> {

    public CategoryRadioSelectFilterView(Context context) {
        super(context);

    }

    public CategoryRadioSelectFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryRadioSelectFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private CategoryRadioSelectModel radioSelectModel;

    @Override
    protected void refresh(CategoryRadioSelectModel model) {
        radioSelectModel = model;
        // In this mode each tap replaces the previous pick, and maxCount is not consulted.
        isSingleOption = true;
        refreshView(model);
    }
}
