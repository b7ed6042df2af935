/*
 * Carries one upload progress update with a tag, a state code, a progress value and a result key,
 * as a plain mutable holder with no checks.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.model;

/**
 * 附件上传进度事件 (EventBus): tag 为附件标识, state 1 上传中 2 成功 3 失败, prs 为进度百分比, key 为上传后的文件标识
 */
public class IUpLoadStateModel {
    private int tag;
    private int state;
    /**
     * A double, so fractional progress is kept, and nothing clamps it to a range.
     */
    private double prs;
    private String key;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getPrs() {
        return prs;
    }

    public void setPrs(double prs) {
        this.prs = prs;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
