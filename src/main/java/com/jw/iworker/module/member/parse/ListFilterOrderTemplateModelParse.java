/*
 * Turns a JSON object into a ListFilterOrderTemplateModel by writing it back to text and binding
 * it with fastjson. A null input yields a new empty model rather than null.
 */
package com.jw.iworker.module.member.parse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.member.model.ListFilterOrderTemplateModel;

public class ListFilterOrderTemplateModelParse {

    public static ListFilterOrderTemplateModel parse(JSONObject data) {
        ListFilterOrderTemplateModel model = new ListFilterOrderTemplateModel();
        if (data != null) {
            model = JSON.parseObject(data.toJSONString(), ListFilterOrderTemplateModel.class);
        }
        return model;
    }
}
