/*
 * Maps a filter group's type string to the widget view class that renders it, lowercasing the type
 * before lookup; unknown types give null. The same type strings appear in submitted groups, such
 * as the category_multi_select group that FilterActivity builds.
 */
package com.jw.iworker.module.filter;

import com.jw.iworker.module.filter.view.filterWidgets.BaseFilterWidgetView;
import com.jw.iworker.module.filter.view.filterWidgets.CategoryMultiSelectFilterView;
import com.jw.iworker.module.filter.view.filterWidgets.CategoryRadioSelectFilterView;
import com.jw.iworker.module.filter.view.filterWidgets.DateFilterView;
import com.jw.iworker.module.filter.view.filterWidgets.InputFilterView;
import com.jw.iworker.module.filter.view.filterWidgets.MutilListSelectPickerView;
import com.jw.iworker.module.filter.view.filterWidgets.MutilSelectFilterView;
import com.jw.iworker.module.filter.view.filterWidgets.PeopleSelectFilterView;
import com.jw.iworker.module.filter.view.filterWidgets.RadioSelectFilterView;

import java.util.HashMap;

public class TpyeToWidgetViewMapping {

    /**
     * Nine keys map to eight classes: multi_picker and single_picker share
     * MutilListSelectPickerView, so the class alone does not tell which picker mode was asked for.
     */
    private static HashMap<String, Class<? extends BaseFilterWidgetView>> mViewMap;

    static {
        mViewMap = new HashMap<String, Class<? extends BaseFilterWidgetView>>();
        mViewMap.put("radio_select", RadioSelectFilterView.class);
        mViewMap.put("multi_select", MutilSelectFilterView.class);
        mViewMap.put("category_radio_select", CategoryRadioSelectFilterView.class);
        mViewMap.put("category_multi_select", CategoryMultiSelectFilterView.class);
        mViewMap.put("people_select", PeopleSelectFilterView.class);
        mViewMap.put("input", InputFilterView.class);
        mViewMap.put("date", DateFilterView.class);
        mViewMap.put("multi_picker", MutilListSelectPickerView.class);
        mViewMap.put("single_picker", MutilListSelectPickerView.class);
    }

    public static Class mapping(String key) {
        // The type must not be null, because toLowerCase is called on it directly; for example
        // "DATE" gives DateFilterView.
        return mViewMap.get(key.toLowerCase());
    }
}
