/*
 * Serializable holder pairing a make-up time string with a selection flag, both exposed through
 * plain accessors.
 */
package com.jw.iworker.module.flow.ui.model;

import java.io.Serializable;

public class MakeUpCardModel implements Serializable{

    public String getMakeUpTime() {
        return makeUpTime;
    }

    public void setMakeUpTime(String makeUpTime) {
        this.makeUpTime = makeUpTime;
    }

    private String makeUpTime;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * False until setSelected is called.
     */
    private boolean isSelected;
}
