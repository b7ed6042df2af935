/*
 * Wraps the list of FilterItemModel groups; the list is null until setGroups is called.
 */
package com.jw.iworker.module.filter.model;

import java.io.Serializable;
import java.util.List;

public class FilterModel implements Serializable {

    private List<FilterItemModel> groups;

    public List<FilterItemModel> getGroups() {
        return groups;
    }

    public void setGroups(List<FilterItemModel> groups) {
        this.groups = groups;
    }
}
