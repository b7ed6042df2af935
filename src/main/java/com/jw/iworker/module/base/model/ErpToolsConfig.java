/*
 * Serializable wrapper whose only content is the batch-number configuration; batch stays null
 * until set.
 */
package com.jw.iworker.module.base.model;

import java.io.Serializable;

/**
 * ERP单据的工具配置(erpToolsConfig接口返回)
 */
public class ErpToolsConfig implements Serializable {
    /** 批号配置 */
    private BatchConfig batch;

    public BatchConfig getBatch() {
        return batch;
    }

    public void setBatch(BatchConfig batch) {
        this.batch = batch;
    }
}
