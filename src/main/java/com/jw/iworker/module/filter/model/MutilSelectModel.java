/*
 * Option list plus an int max_count, the same options shape as RadioSelectModel with a count
 * added; max_count is 0 when never set.
 */
package com.jw.iworker.module.filter.model;

import java.io.Serializable;
import java.util.List;

public class MutilSelectModel implements Serializable {

    private List<SelectOptionModel> options;
    private int max_count;

    public List<SelectOptionModel> getOptions() {
        return options;
    }

    public void setOptions(List<SelectOptionModel> options) {
        this.options = options;
    }

    public int getMax_count() {
        return max_count;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }
}
