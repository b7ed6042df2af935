/*
 * Builds a DataReturnMoneyBean from a JSON object, copying id, amount, month, year and fullname
 * only when each key is present, so absent keys leave the bean's defaults.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.flow.returnMoney.model.DataReturnMoneyBean;

public class DataReturnMoneyHelper {
    public static DataReturnMoneyBean returnMoneyParsWithJson(JSONObject jsonObject) {
        DataReturnMoneyBean returnMoneyBean = new DataReturnMoneyBean();
        // getLongValue turns a present but null id into 0; amount, month and year are kept as
        // strings, not parsed numbers.
        if (jsonObject.containsKey("id")) {
            returnMoneyBean.setId(jsonObject.getLongValue("id"));
        }
        if (jsonObject.containsKey("amount")) {
            returnMoneyBean.setAmount(jsonObject.getString("amount"));
        }
        if (jsonObject.containsKey("month")) {
            returnMoneyBean.setMonth(jsonObject.getString("month"));
        }
        if (jsonObject.containsKey("year")) {
            returnMoneyBean.setYear(jsonObject.getString("year"));
        }
        if (jsonObject.containsKey("fullname")) {
            returnMoneyBean.setFullname(jsonObject.getString("fullname"));
        }
        return returnMoneyBean;
    }
}
