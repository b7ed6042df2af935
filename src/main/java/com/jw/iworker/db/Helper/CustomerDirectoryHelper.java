/*
 * Reads the customer-directory counters from a JSON response into a CustomerNumberBean. It returns
 * null for a null input and otherwise sets only the counters whose keys are present.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.ppc.bean.CustomerNumberBean;

public class CustomerDirectoryHelper {
    /**
     * Most counters stay as strings as sent. fastjson's getString turns a numeric value into its
     * text, so 12 becomes "12", and a null value becomes null.
     */
    public static CustomerNumberBean getCustomerNumbserBeanForNet(JSONObject jsonObject) {
        CustomerNumberBean mCustomerNumberBean = null;
        if (jsonObject != null) {
            mCustomerNumberBean = new CustomerNumberBean();
            if (jsonObject.containsKey("manager_count")) {
                mCustomerNumberBean.setManager_count(jsonObject.getString("manager_count"));
            }
            if (jsonObject.containsKey("attention_count")) {
                mCustomerNumberBean.setAttention_count(jsonObject.getString("attention_count"));
            }
            if (jsonObject.containsKey("follow_count")) {
                mCustomerNumberBean.setFollow_count(jsonObject.getString("follow_count"));
            }
            if (jsonObject.containsKey("customer_count")) {
                mCustomerNumberBean.setCustomer_count(jsonObject.getString("customer_count"));
            }
            if (jsonObject.containsKey("backsection_count")) {
                mCustomerNumberBean.setBacksection_count(jsonObject.getString("backsection_count"));
            }
            if (jsonObject.containsKey("post_count")) {
                mCustomerNumberBean.setPost_count(jsonObject.getString("post_count"));
            }
            if (jsonObject.containsKey("task_count")) {
                mCustomerNumberBean.setTask_count(jsonObject.getString("task_count"));
            }
            if (jsonObject.containsKey("afr_count")) {
                mCustomerNumberBean.setAfr_count(jsonObject.getString("afr_count"));
            }
            if (jsonObject.containsKey("attend_customers_count")) {
                mCustomerNumberBean.setAttend_customers_count(jsonObject.getString("attend_customers_count"));
            }
            if (jsonObject.containsKey("workplan_count")) {
                mCustomerNumberBean.setWorkplan_count(jsonObject.getString("workplan_count"));
            }
            if (jsonObject.containsKey("taskflow_count")) {
                mCustomerNumberBean.setTaskflow_count(jsonObject.getString("taskflow_count"));
            }
            // contract_count and customer_order_count are the only integer counters. They use
            // getIntValue, so a present but null value is stored as 0 rather than null, and "7" is
            // parsed to 7.
            if (jsonObject.containsKey("contract_count")) {
                mCustomerNumberBean.setContract_count(jsonObject.getIntValue("contract_count"));
            }
            if (jsonObject.containsKey("customer_order_count")) {
                mCustomerNumberBean.setCustomer_order_count(jsonObject.getIntValue("customer_order_count"));
            }
            if (jsonObject.containsKey("expect_back_section_count")) {
                mCustomerNumberBean.setExpect_back_section_count(jsonObject.getString("expect_back_section_count"));
            }
        }
        return mCustomerNumberBean;
    }
}
