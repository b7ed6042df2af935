/*
 * Parses a filter template JSON into a FilterModel when constructed and builds a FilterLayout from
 * its groups. If parsing fails the model stays null, and getFilterLayout returns an empty layout
 * instead of throwing.
 */
package com.jw.iworker.module.filter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jw.iworker.module.filter.model.FilterModel;
import com.jw.iworker.module.filter.view.FilterLayout;

public class FilterController {

    private String key;
    private FilterModel model;
    private Context mContext;

    public FilterController(Context context, String json) {
        this.mContext = context;
        parse(json);
    }


    /**
     * A failed parse keeps whatever model was stored before, which is null when called from the
     * constructor.
     */
    public FilterModel parse(String json) {
        try {
            model = JSON.parseObject(json,FilterModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Each call creates a new layout.
     */
    public FilterLayout getFilterLayout() {
        FilterLayout filterLayout = new FilterLayout(mContext);
        if (model != null) {
            filterLayout.setFilterItemModels(model.getGroups());
            filterLayout.reset(false);
        }
        return filterLayout;
    }
}
