/*
 * Holds a single list of SelectOptionModel entries, stored by reference and null until set.
 */
package com.jw.iworker.module.filter.model;

import java.io.Serializable;
import java.util.List;

public class RadioSelectModel implements Serializable {

    private List<SelectOptionModel> options;

    public List<SelectOptionModel> getOptions() {
        return options;
    }

    public void setOptions(List<SelectOptionModel> options) {
        this.options = options;
    }
}
