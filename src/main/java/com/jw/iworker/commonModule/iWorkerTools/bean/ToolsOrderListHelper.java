/*
 * Converts one fastjson JSONObject from a bill list response into a ToolsOrderListBean. It maps
 * snake_case keys onto the bean field by field and keeps the untouched source as JSON text.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import com.alibaba.fastjson.JSONObject;

public class ToolsOrderListHelper {

    /**
     * Returns null for a null input; otherwise it always returns a bean. Each setter is guarded by
     * containsKey, so absent keys leave the bean's defaults (0 or null) rather than overwriting
     * them.
     */
    public static ToolsOrderListBean parsToolsOrderListBean(JSONObject objectItem){
        if (objectItem == null){
            return null;
        }
        ToolsOrderListBean toolsWarehouseApplyDetailItemBean = new ToolsOrderListBean();
        if (objectItem.containsKey("id")){
            // getLongValue yields 0 for a present-but-null value, so a null id and a missing id
            // end up the same.
            toolsWarehouseApplyDetailItemBean.setId(objectItem.getLongValue("id"));
        }
        if (objectItem.containsKey("builder_id")){
            toolsWarehouseApplyDetailItemBean.setBuilderId(objectItem.getLongValue("builder_id"));
        }
        if (objectItem.containsKey("builder_name")){
            toolsWarehouseApplyDetailItemBean.setBuilderName(objectItem.getString("builder_name"));
        }
        if (objectItem.containsKey("bill_id")){
            toolsWarehouseApplyDetailItemBean.setBillId(objectItem.getLongValue("bill_id"));
        }
        if (objectItem.containsKey("data_id")){
            toolsWarehouseApplyDetailItemBean.setDataId(objectItem.getLongValue("data_id"));
        }
        // One key feeds two bean fields, keeping both status getters consistent.
        if (objectItem.containsKey("bill_status_name")){
            toolsWarehouseApplyDetailItemBean.setBillStateName(objectItem.getString("bill_status_name"));
            toolsWarehouseApplyDetailItemBean.setBill_status_name(objectItem.getString("bill_status_name"));
        }
        if (objectItem.containsKey("object_key")){
            toolsWarehouseApplyDetailItemBean.setObjectKey(objectItem.getString("object_key"));
        }
        if (objectItem.containsKey("object_name")){
            toolsWarehouseApplyDetailItemBean.setObjectName(objectItem.getString("object_name"));
        }
        if (objectItem.containsKey("name")){
            toolsWarehouseApplyDetailItemBean.setName(objectItem.getString("name"));
        }
        if (objectItem.containsKey("source")){
            toolsWarehouseApplyDetailItemBean.setSource(objectItem.getString("source"));
        }
        if (objectItem.containsKey("build_date")){
            toolsWarehouseApplyDetailItemBean.setBuild_date(objectItem.getDoubleValue("build_date"));
        }
        if (objectItem.containsKey("bill_no")){
            toolsWarehouseApplyDetailItemBean.setBill_no(objectItem.getString("bill_no"));
        }
        if (objectItem.containsKey("bill_number")){
            toolsWarehouseApplyDetailItemBean.setBill_number(objectItem.getString("bill_number"));
        }
        if (objectItem.containsKey("supplier_name")){
            toolsWarehouseApplyDetailItemBean.setSupplier_name(objectItem.getString("supplier_name"));
        }
        if (objectItem.containsKey("stock_in_name")){
            toolsWarehouseApplyDetailItemBean.setStock_in_name(objectItem.getString("stock_in_name"));
        }
        if (objectItem.containsKey("bill_type_name")){
            toolsWarehouseApplyDetailItemBean.setBill_type_name(objectItem.getString("bill_type_name"));
        }
        if (objectItem.containsKey("bill_date")){
            // Read as a boxed Long so that a null value can be told apart and skipped, leaving
            // bill_date at 0 instead of calling the setter.
            Long bill_date = objectItem.getLong("bill_date");
            if (bill_date != null){
                toolsWarehouseApplyDetailItemBean.setBill_date(bill_date);
            }
        }
        if (objectItem.containsKey("bill_amount")){
            toolsWarehouseApplyDetailItemBean.setBill_amount(objectItem.getDouble("bill_amount"));
        }
        // Serialized after all fields are copied, so initial_data reflects the full input object,
        // including keys this method does not map.
        toolsWarehouseApplyDetailItemBean.setInitial_data(objectItem.toJSONString());
        return toolsWarehouseApplyDetailItemBean;
    }

}
