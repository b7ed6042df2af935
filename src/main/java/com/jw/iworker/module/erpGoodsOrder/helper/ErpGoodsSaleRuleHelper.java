/*
 * Builds an ErpGoodsSaleRuleModel from one JSON rule object. Each known key is copied only when
 * present. The whole object is also kept as JSON text on the model.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsSaleRuleModel;

public class ErpGoodsSaleRuleHelper {

    /**
     * Returns null only for a null input. Limits, discounts and present money are read as doubles
     * or ints as the model expects.
     */
    public static ErpGoodsSaleRuleModel initSaleRuleModelToJson(JSONObject listItem) {
        ErpGoodsSaleRuleModel erpGoodsModel = null;

        if (listItem != null) {
            erpGoodsModel =new ErpGoodsSaleRuleModel();

            if (listItem.containsKey("limit_amount")){
                erpGoodsModel.setLimit_amount(listItem.getDoubleValue("limit_amount"));
            }
            if (listItem.containsKey("limit_condition")){
                erpGoodsModel.setLimit_condition(listItem.getIntValue("limit_condition"));
            }
            if (listItem.containsKey("limit_roof")){
                erpGoodsModel.setLimit_roof(listItem.getIntValue("limit_roof"));
            }
            if (listItem.containsKey("discount")){
                erpGoodsModel.setDiscount(listItem.getDoubleValue("discount"));
            }
            if (listItem.containsKey("discount_unit")){
                erpGoodsModel.setDiscount_unit(listItem.getIntValue("discount_unit"));
            }
            if (listItem.containsKey("present")){
                erpGoodsModel.setPresent(listItem.getString("present"));
            }
            if (listItem.containsKey("type")){
                erpGoodsModel.setType(listItem.getIntValue("type"));
            }
            if (listItem.containsKey("present_type")){
                erpGoodsModel.setPresent_type(listItem.getIntValue("present_type"));
            }
            if (listItem.containsKey("present_money")){
                // A present_money value that cannot be read as a number makes getDoubleValue
                // throw; the catch stores 0 instead, so one bad value does not stop the other
                // fields from being parsed.
                try {
                    erpGoodsModel.setPresent_money(listItem.getDoubleValue("present_money"));
                }catch (Exception e){
                    erpGoodsModel.setPresent_money(0);
                }
            }
            // Stores the full JSON text, including keys not mapped above, so the raw rule stays
            // available alongside the parsed fields.
            erpGoodsModel.setRuleSring(listItem.toJSONString());
        }

        return erpGoodsModel;
    }
}
