/*
 * Turns a bill-conversion JSON response into a flat list of return-line beans. The public method
 * walks an array of groups and reads each group's structure and object_data_key once. It then
 * hands every entry of the group's data array to the private line parser and stamps the group
 * values onto each bean it gets back. The line parser copies only the keys present in the line
 * object, so absent fields keep the bean's own defaults.
 */
package com.jw.iworker.module.erpSystem.cashier.net.parse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderReturnGoodBean;

import java.util.ArrayList;
import java.util.List;

public class CashierOrderParse {

    /**
     * Returns null, not an empty list, when the array is null or has no elements, so callers must
     * check for null; a non-empty input whose groups all lack data yields an empty list. Example:
     * [{structure:"s",object_data_key:"k",data:[{sku_id:"1"},{sku_id:"2"}]},{data:[{sku_id:"3"}]}]
     * gives three beans, the first two tagged s and k, the third tagged with empty strings.
     */
    public static  List<OrderReturnGoodBean> parseConverReturnOrderDetailInfo(JSONArray jsonArray){
        List<OrderReturnGoodBean> orderReturnGoodBeans=null;
        if(null != jsonArray && jsonArray.size()>0){
            orderReturnGoodBeans=new ArrayList<>();
            for(int i=0;i<jsonArray.size();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                // Reset for each group, so a group without these keys tags its lines with empty
                // strings rather than with the previous group's values.
                String structure="",object_data_key="";
                if(jsonObject.containsKey("structure")) {
                    structure=jsonObject.getString("structure");
                }
                if(jsonObject.containsKey("object_data_key")) {
                    object_data_key=jsonObject.getString("object_data_key");
                }
                // A group without a data key adds no beans to the result.
                if(jsonObject.containsKey("data")){
                    JSONArray goodJSONArray=jsonObject.getJSONArray("data");
                    for(int j=0;j<goodJSONArray.size();j++){
                        OrderReturnGoodBean jsonBean=parseConverReturnOrderGoodInfo(goodJSONArray.getJSONObject(j));
                        // getJSONObject returns null for a null array entry, the line parser
                        // returns null for it, and such entries are skipped here.
                        if(null != jsonBean){
                            // The group-level structure and key go onto every line of that group,
                            // since the line parser does not read them from the line objects.
                            jsonBean.setStructure(structure);
                            jsonBean.setObject_data_key(object_data_key);
                            orderReturnGoodBeans.add(jsonBean);
                        }
                    }
                }
            }
        }
        return orderReturnGoodBeans;
    }
    /**
     * Returns null only for a null object; otherwise it returns a bean even when none of the keys
     * match, with every field left at its default.
     */
    private static OrderReturnGoodBean parseConverReturnOrderGoodInfo(JSONObject jsonObject){
        OrderReturnGoodBean orderReturnGoodBean=null;
        if(null != jsonObject) {
            orderReturnGoodBean=new OrderReturnGoodBean();
            /**
             * 商品id对应sku_id
             */
            if(jsonObject.containsKey("sku_id")) {
                orderReturnGoodBean.setSku_id(jsonObject.getString("sku_id"));
            }
            if(jsonObject.containsKey("sku_name")) {
                orderReturnGoodBean.setSku_name(jsonObject.getString("sku_name"));
            }
            if(jsonObject.containsKey("sku_no")) {
                orderReturnGoodBean.setSku_no(jsonObject.getString("sku_no"));
            }
            if(jsonObject.containsKey("unit")) {
                orderReturnGoodBean.setUnit(jsonObject.getString("unit"));
            }
            if(jsonObject.containsKey("unit_decimal")) {
                // getDoubleValue yields 0 when the key is present but its value is null, so a null
                // unit_decimal, qty, price or amount becomes 0 rather than staying unset.
                orderReturnGoodBean.setUnit_decimal(jsonObject.getDoubleValue("unit_decimal"));
            }

            if(jsonObject.containsKey("qty")) {
                orderReturnGoodBean.setQty(jsonObject.getDoubleValue("qty"));
            }
            if(jsonObject.containsKey("price")) {
                orderReturnGoodBean.setPrice(jsonObject.getDoubleValue("price"));
            }
            if(jsonObject.containsKey("amount")) {
                orderReturnGoodBean.setAmount(jsonObject.getDoubleValue("amount"));
            }

            if(jsonObject.containsKey("note")) {
                orderReturnGoodBean.setNote(jsonObject.getString("note"));
            }
            if(jsonObject.containsKey("sku_code")) {
                orderReturnGoodBean.setSku_code(jsonObject.getString("sku_code"));
            }
            if(jsonObject.containsKey("sku_pic")) {
                orderReturnGoodBean.setSku_pic(jsonObject.getString("sku_pic"));
            }

            if(jsonObject.containsKey("company_id")) {
                orderReturnGoodBean.setCompany_id(jsonObject.getString("company_id"));
            }
            if(jsonObject.containsKey("description")) {
                orderReturnGoodBean.setDescription(jsonObject.getString("description"));
            }
            if(jsonObject.containsKey("is_free")) {
                orderReturnGoodBean.setIs_free(jsonObject.getString("is_free"));
            }

            if(jsonObject.containsKey("source_bill_id")) {
                orderReturnGoodBean.setSource_bill_id(jsonObject.getString("source_bill_id"));
            }
            if(jsonObject.containsKey("source_entry_id")) {
                orderReturnGoodBean.setSource_entry_id(jsonObject.getString("source_entry_id"));
            }
            if(jsonObject.containsKey("source_object_key")) {
                orderReturnGoodBean.setSource_object_key(jsonObject.getString("source_object_key"));
            }
            if(jsonObject.containsKey("source_object_name")) {
                orderReturnGoodBean.setSource_object_name(jsonObject.getString("source_object_name"));
            }
            if(jsonObject.containsKey("stock_id")) {
                // getLong returns a boxed Long that is null when the value is null, unlike the
                // primitive getters used for the numeric fields above.
                orderReturnGoodBean.setStock_id(jsonObject.getLong("stock_id"));
            }
            if(jsonObject.containsKey("stock_name")) {
                orderReturnGoodBean.setStock_name(jsonObject.getString("stock_name"));
            }
        }
        return orderReturnGoodBean;
    }
}
