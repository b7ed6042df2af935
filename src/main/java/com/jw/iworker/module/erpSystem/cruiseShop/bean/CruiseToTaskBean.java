/*
 * Pairs a fastjson JSONObject header with a list of JSONObject entries, whose keys are read
 * dynamically, so no field names are fixed here.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.bean;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

/**
 * 巡店完成后可转整改任务的数据: header 为巡店单头, entry1 为异常的检查条目
 */
public class CruiseToTaskBean {
    private JSONObject header;
    /**
     * Not Serializable, unlike the other patrol beans.
     */
    private List<JSONObject> entry1;

    public JSONObject getHeader() {
        return header;
    }

    public void setHeader(JSONObject header) {
        this.header = header;
    }

    public List<JSONObject> getEntry1() {
        return entry1;
    }

    public void setEntry1(List<JSONObject> entry1) {
        this.entry1 = entry1;
    }
}
