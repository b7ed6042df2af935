/*
 * Converts the field_data array of an expense detail JSON object into ExpenseItem objects with
 * fastjson; the constructor only stores an item and a context.
 */
package com.jw.iworker.module.flow.ui.helper;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.flow.ui.model.ExpenseItem;

import java.util.ArrayList;
import java.util.List;

public class ExpenseCreateHelper {
    private ExpenseItem expenseItem;
    private Context activity;

    public ExpenseCreateHelper(ExpenseItem expenseView, Context context) {
        expenseItem = expenseView;
        activity = context;
    }

    /**
     * 报销详情数据展示
     */
    public static List<ExpenseItem> getExpenseView(JSONObject object) {
        // Any exception, including one from a null object, is caught. That case and a missing key
        // both give an empty list, never null.
        try {
            if (object.containsKey("field_data")) {
                JSONArray jsonArray = object.getJSONArray("field_data");
                return JSONArray.parseArray(jsonArray.toJSONString(), ExpenseItem.class);
            }
        } catch (Exception ws) {
            return new ArrayList<>();
        }
        return new ArrayList<>();
    }
}
