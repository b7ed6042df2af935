/*
 * Holds a list of categories, each with its own option list; the list reference is stored and
 * returned as given and is null until set.
 */
package com.jw.iworker.module.filter.model;

import java.io.Serializable;
import java.util.List;

public class CategoryRadioSelectModel implements Serializable {

    private List<CategroySelectItemModel> categories;

    public List<CategroySelectItemModel> getCategories() {
        return categories;
    }

    public void setCategories(List<CategroySelectItemModel> categories) {
        this.categories = categories;
    }
}
