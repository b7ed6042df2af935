/*
 * Holds a list of FilterListItemModel entries rather than SelectOptionModel, stored by reference
 * and null until set.
 */
package com.jw.iworker.module.filter.model;

import java.io.Serializable;
import java.util.List;

public class SelectPickerModel implements Serializable {

    private List<FilterListItemModel> options;

    public List<FilterListItemModel> getOptions() {
        return options;
    }

    public void setOptions(List<FilterListItemModel> options) {
        this.options = options;
    }
}
