/*
 * Turns each JSON entry into an empty CustomerType, reading nothing from it.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.CustomerType;

/**
 * 客户类型。列表只用来占位(类型名称由 customer_def 提供)，条目本身没有字段可读
 */
public class CustomerTypeHelper extends DbHelper {

    /**
     * dictJson is never read, so any input, even null, gives a fresh object.
     */
    public static CustomerType customerTypeWithDictionary(JSONObject dictJson) {
        return new CustomerType();
    }
}
