/*
 * Multi-select category filter row. When its parsed model arrives, it turns on multiple selection
 * and takes the selection limit from the model before the row is drawn.
 */
package com.jw.iworker.module.filter.view.filterWidgets;

import android.content.Context;
import android.util.AttributeSet;

import com.jw.iworker.module.filter.model.CategoryMutilSelectModel;

public class CategoryMultiSelectFilterView extends CategorySelectFilterView<CategoryMutilSelectModel> {

    public CategoryMultiSelectFilterView(Context context) {
        super(context);

    }

    public CategoryMultiSelectFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryMultiSelectFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private CategoryMutilSelectModel multiSelectModel;

    /**
     * 刷新布局
     * @param model
     */
    @Override
    protected void refresh(CategoryMutilSelectModel model) {
        multiSelectModel = model;
        isSingleOption = false;
        // A max count of 0 lets any number of options be picked, per the check in the parent's
        // option click handler.
        maxCount = multiSelectModel.getMax_count();
        refreshView(model);
    }
}
