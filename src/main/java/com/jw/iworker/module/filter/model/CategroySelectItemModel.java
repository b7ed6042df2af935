/*
 * Pairs a category name with its list of SelectOptionModel choices, one element of the list held
 * by CategoryRadioSelectModel.
 */
package com.jw.iworker.module.filter.model;

import java.io.Serializable;
import java.util.List;

public class CategroySelectItemModel implements Serializable {

    /**
     * Null until setOptions is called; getOptions returns the stored list itself, so changes made
     * through it show here.
     */
    private List<SelectOptionModel> options;
    private String category_name;

    public List<SelectOptionModel> getOptions() {
        return options;
    }

    public void setOptions(List<SelectOptionModel> options) {
        this.options = options;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
