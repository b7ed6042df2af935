/*
 * Holds a label and a visibility flag for each of the target, expected and actual amount lines
 * that TargetActRateAdapter draws. All flags start false, so each line stays hidden until its
 * setter is called with true. The adapter reads the flags only when it inflates a row, so they
 * should be set before the list first shows.
 */
package com.jw.iworker.module.flow.returnMoney.view.adpter;

public class TargetExpectedActLineModel {
    private String targetText;
    private boolean isTargetShow;
    private String expectedText;
    private boolean isExpectedShow;
    private String actText;
    private boolean isActShow;

    public String getTargetText() {
        return targetText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

    public boolean isTargetShow() {
        return isTargetShow;
    }

    public void setTargetShow(boolean targetShow) {
        isTargetShow = targetShow;
    }

    public String getExpectedText() {
        return expectedText;
    }

    public void setExpectedText(String expectedText) {
        this.expectedText = expectedText;
    }

    public boolean isExpectedShow() {
        return isExpectedShow;
    }

    public void setExpectedShow(boolean expectedShow) {
        isExpectedShow = expectedShow;
    }

    public String getActText() {
        return actText;
    }

    public void setActText(String actText) {
        this.actText = actText;
    }

    public boolean isActShow() {
        return isActShow;
    }

    public void setActShow(boolean actShow) {
        isActShow = actShow;
    }
}
