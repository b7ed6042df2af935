/*
 * Converts a JSON object into an ErpFlowModel by serializing it and letting fastjson bind fields
 * by name; null input fails at toString.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;

public class ErpFlowModelHelper {

    public static ErpFlowModel getErpFlowModelWithDic(JSONObject jsonObject) {
        ErpFlowModel erpFlowModel = JSON.parseObject(jsonObject.toString(), ErpFlowModel.class);
        return erpFlowModel;
    }
}
