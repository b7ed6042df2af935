/*
 * Serializable request holder for a goods detail lookup: an object type key plus a parameter map.
 * Serializing it also requires the map and its values to be serializable.
 */
package com.jw.iworker.commonModule.iWorkerTools.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 读取商品详情的请求参数 (对象类型与参数表)
 */
public class ToolsGetGoodsDetailParamModel implements Serializable {
    private String objectKey;
    private Map<String, Object> param;

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public Map<String, Object> getParam() {
        return param;
    }

    public void setParam(Map<String, Object> param) {
        this.param = param;
    }
}
