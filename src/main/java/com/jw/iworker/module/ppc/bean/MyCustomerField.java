/*
 * Describes one customer field definition read from JSON: name, required flag, key, type, options
 * and length, all held as Strings.
 */
package com.jw.iworker.module.ppc.bean;

import com.alibaba.fastjson.JSONObject;
import java.io.Serializable;

public class MyCustomerField implements Serializable {

    private String name;
    /**
     * The required flag is kept as a string, not a boolean.
     */
    private String is_required;
    private String key;
    private String type;
    private String options;
    /**
     * Length is text too, so a numeric limit needs parsing, and null means it was never set.
     */
    private String length;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_required() {
        return is_required;
    }

    public void setIs_required(String is_required) {
        this.is_required = is_required;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * 按字段名取值，json 为 null 时返回 null
     */
    public static MyCustomerField parse(JSONObject json) {
        // fastjson's toJavaObject maps JSON keys such as is_required onto the matching setters to
        // build the bean.
        return json == null ? null : json.toJavaObject(MyCustomerField.class);
    }
}
