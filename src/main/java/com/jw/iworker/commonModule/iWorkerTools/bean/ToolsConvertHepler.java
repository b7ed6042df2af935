/*
 * Parses the JSON describing a convert (generate-bill) target into a ToolsConvertBean, copying id,
 * direction, rule_key, name, object_key, qty, rule_name, rule_id and template_id when each key is
 * present. Unlike the flow helpers it returns null for a null input, so callers must check the
 * result.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import com.alibaba.fastjson.JSONObject;

/**
 *@describe 转化单类
 */


public class ToolsConvertHepler {

    /**
     * @describe 解析生成单据的所需数据
     */
    public static ToolsConvertBean parsingToolsConvertBean(JSONObject convertObject){
        // Stays null when convertObject is null; a bean is made only for non-null input.
        ToolsConvertBean toolsConvertBean=null;
        if(convertObject!=null){
            toolsConvertBean=new ToolsConvertBean();
           if(convertObject.containsKey("id")){
               // getLongValue turns a JSON null into 0, so {"id":null} gives id 0, while a missing
               // key leaves the bean's default.
               toolsConvertBean.setId(convertObject.getLongValue("id"));
           }
            if(convertObject.containsKey("direction")){
                toolsConvertBean.setDirection(convertObject.getString("direction"));
            }
            if(convertObject.containsKey("rule_key")){
                toolsConvertBean.setRule_key(convertObject.getString("rule_key"));
            }
            if(convertObject.containsKey("name")){
                toolsConvertBean.setName(convertObject.getString("name"));
            }
            if(convertObject.containsKey("object_key")){
                toolsConvertBean.setObject_key(convertObject.getString("object_key"));
            }
            if(convertObject.containsKey("qty")){
                // getIntValue reads qty as an int, and a JSON null gives 0.
                toolsConvertBean.setQty(convertObject.getIntValue("qty"));
            }
            if(convertObject.containsKey("rule_name")){
                toolsConvertBean.setRule_name(convertObject.getString("rule_name"));
            }
            if(convertObject.containsKey("rule_id")){
                // rule_id and template_id are kept as strings even though id is a long, so a
                // number arrives as its text, e.g. 12 becomes "12".
                toolsConvertBean.setRule_id(convertObject.getString("rule_id"));
            }
            if(convertObject.containsKey("template_id")){
                toolsConvertBean.setTemplate_id(convertObject.getString("template_id"));
            }

        }
        return toolsConvertBean;
    }

}
