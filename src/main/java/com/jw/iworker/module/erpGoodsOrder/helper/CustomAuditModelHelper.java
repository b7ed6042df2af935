/*
 * Copies the known audit fields of a JSON object into a new CustomAuditModel.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpGoodsOrder.model.CustomAuditModel;

/**
 * 自定义审核信息
 */
public class CustomAuditModelHelper {
    /**
     * Returns null for null input. Each key is copied only when present, so absent keys keep the
     * model's defaults. Numeric keys are read with getLongValue or getIntValue. audit_scope,
     * audit_scope_json, audit_user, compare_value, compare_type and info are read with getString
     * and stored as text, leaving any JSON inside them for callers to parse.
     */
    public static CustomAuditModel parseErpCustomerAuditModel(JSONObject jsonObject) {
        CustomAuditModel auditModel;
        if (jsonObject == null) {
            return null;
        } else {
            auditModel = new CustomAuditModel();
            if(jsonObject.containsKey("id")){
                auditModel.setId(jsonObject.getLongValue("id"));
            }
            if(jsonObject.containsKey("audit_scope")){
                auditModel.setAudit_scope(jsonObject.getString("audit_scope"));
            }
            if(jsonObject.containsKey("compare_value")){
                auditModel.setCompare_value(jsonObject.getString("compare_value"));
            }
            if(jsonObject.containsKey("audit_type")){
                auditModel.setAudit_type(jsonObject.getIntValue("audit_type"));
            }
            if(jsonObject.containsKey("wf_template_id")){
                auditModel.setWf_template_id(jsonObject.getLongValue("wf_template_id"));
            }
            if(jsonObject.containsKey("level_no")){
                auditModel.setLevel_no(jsonObject.getIntValue("level_no"));
            }
            if(jsonObject.containsKey("super_level")){
                auditModel.setSuper_level(jsonObject.getIntValue("super_level"));
            }
            if(jsonObject.containsKey("compare_field_id")){
                auditModel.setCompare_field_id(jsonObject.getLongValue("compare_field_id"));
            }
            if(jsonObject.containsKey("audit_scope_json")){
                auditModel.setAudit_scope_json(jsonObject.getString("audit_scope_json"));
            }
            if(jsonObject.containsKey("audit_user")){
                auditModel.setAudit_user(jsonObject.getString("audit_user"));
            }
            if(jsonObject.containsKey("compare_type")){
                auditModel.setCompare_type(jsonObject.getString("compare_type"));
            }
            if(jsonObject.containsKey("info")){
                auditModel.setInfo(jsonObject.getString("info"));
            }
            return auditModel;
        }
    }
}
