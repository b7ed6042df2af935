/*
 * Holds a layoutTag and layoutValue string pair, both stored as given and null until set.
 */
package com.jw.iworker.module.flow.ui.model;

import java.io.Serializable;

public class CostDetailEvenModel implements Serializable {

    private String layoutTag;
    private String layoutValue;

    public String getLayoutTag() {
        return layoutTag;
    }

    public void setLayoutTag(String layoutTag) {
        this.layoutTag = layoutTag;
    }

    public String getLayoutValue() {
        return layoutValue;
    }

    public void setLayoutValue(String layoutValue) {
        this.layoutValue = layoutValue;
    }
}
