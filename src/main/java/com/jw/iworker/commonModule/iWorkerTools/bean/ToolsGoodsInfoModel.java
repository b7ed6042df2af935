/*
 * Holds goods search settings: whether batches are on, the batch type, and an int tag that picks
 * which goods search model to use.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;


public class ToolsGoodsInfoModel implements Serializable{
    /**
     * Starts false, and batch_type null, until set.
     */
    private boolean batch_is_open;
    private String batch_type;
    //用以设置是运用哪种商品搜索的Model模型
    private int tag;



    /**
     * Returns 0 when the tag was never set.
     */
    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public boolean isBatch_is_open() {
        return batch_is_open;
    }

    public void setBatch_is_open(boolean batch_is_open) {
        this.batch_is_open = batch_is_open;
    }

    public String getBatch_type() {
        return batch_type;
    }

    public void setBatch_type(String batch_type) {
        this.batch_type = batch_type;
    }
}
