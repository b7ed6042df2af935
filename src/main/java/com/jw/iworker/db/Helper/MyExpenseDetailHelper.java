/*
 * Builds an unmanaged MyExpenseDetail from one expense JSON row. expenseParsWithJson finds a
 * stored row with the same id or makes a new one, then upDataExpenseParsWithJson copies the keys
 * that are present. Every field, including amounts and dates, is stored as the string fastjson
 * returns, so no number formatting or parsing happens here.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyExpenseDetail;

import io.realm.Realm;

public class MyExpenseDetailHelper extends DbHelper {
    public static MyExpenseDetail expenseParsWithJson(JSONObject jsonObject){
        // Lookup key; a missing id reads as 0.
        long id = jsonObject.getLongValue("id");
        Realm realm = getRealm();
        MyExpenseDetail myOldExpense = findById(realm, MyExpenseDetail.class,id);
        MyExpenseDetail myExpenseDetail;
        if (myOldExpense == null){
            myExpenseDetail = new MyExpenseDetail();
            myExpenseDetail.setId(id);
        }else {
            // Copying out of Realm lets the setters run without a write transaction and keeps the
            // stored values of fields the JSON leaves out.
            myExpenseDetail = realm.copyFromRealm(myOldExpense);
        }
        upDataExpenseParsWithJson(myExpenseDetail,jsonObject);
        closeReadRealm(realm);
        return myExpenseDetail;
    }

    private static  void upDataExpenseParsWithJson(MyExpenseDetail myExpenseDetail,JSONObject jsonObject){
        if (jsonObject.containsKey("afr_id")){
            myExpenseDetail.setAfr_id(jsonObject.getString("afr_id"));
        }
        if (jsonObject.containsKey("post_id")){
            myExpenseDetail.setPost_id(jsonObject.getString("post_id"));
        }

        if (jsonObject.containsKey("company_id")){
            myExpenseDetail.setCompany_id(jsonObject.getString("company_id"));
        }

        if (jsonObject.containsKey("entry_id")){
            myExpenseDetail.setEntry_id(jsonObject.getString("entry_id"));
        }

        if (jsonObject.containsKey("usage")){
            myExpenseDetail.setUsage(jsonObject.getString("usage"));
        }

        if (jsonObject.containsKey("amount")){
            // The amount stays text, e.g. a JSON number 12.5 is stored as "12.5", and a null value
            // stores null.
            myExpenseDetail.setAmount(jsonObject.getString("amount"));
        }

        if (jsonObject.containsKey("begin_date")){
            myExpenseDetail.setBegin_date(jsonObject.getString("begin_date"));
        }

        if (jsonObject.containsKey("end_date")){
            myExpenseDetail.setEnd_date(jsonObject.getString("end_date"));
        }

        if (jsonObject.containsKey("remark")){
            myExpenseDetail.setRemark(jsonObject.getString("remark"));
        }

        if (jsonObject.containsKey("afr_fee_type")){
            // The two fee-type keys are copied independently, so either one may arrive without the
            // other.
            myExpenseDetail.setAfr_fee_type(jsonObject.getString("afr_fee_type"));
        }
        if (jsonObject.containsKey("feeapply_fee_type")){
            myExpenseDetail.setFeeapply_fee_type(jsonObject.getString("feeapply_fee_type"));
        }

        if (jsonObject.containsKey("can_use_amount")){
            myExpenseDetail.setCan_use_amount(jsonObject.getString("can_use_amount"));
        }

    }
}
