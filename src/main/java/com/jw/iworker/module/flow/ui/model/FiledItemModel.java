/*
 * Describes one form field and its current entry as plain mutable state: a display name, a string
 * type code from the constants below, the database field it maps to, required and system flags,
 * type data, the entered value and a key value. Every field is read and written through
 * getter/setter pairs that store whatever they are given, with no validation and no defaults
 * beyond null and false.
 */
package com.jw.iworker.module.flow.ui.model;

public class FiledItemModel {

    /**
     * Type codes are Strings, so a stored type must be compared with equals, not ==;
     * FIELD_MAKE_CARD belongs to this same code set even though it lacks the TYPE_ prefix.
     */
    public static final String FIELD_TYPE_TEXTBOX = "1";
    public static final String FIELD_TYPE_NUMBER = "2";
    public static final String FIELD_TYPE_DATE = "3";
    public static final String FIELD_TYPE_PROJECT = "4";
    public static final String FIELD_TYPE_CUSTOMER = "5";
    public static final String FIELD_TYPE_LIST = "6";
    public static final String FIELD_TYPE_TIME = "7";
    public static final String FIELD_TYPE_BIGTEXT = "10";
    public static final String FIELD_TYPE_NO = "11";
    public static final String FIELD_MAKE_CARD = "12";
    public static final String FIELD_TYPE_STORE = "13";


    /**
     * The amount and text codes, 2 and 1, stay clear of the 101 to 104 range used by the selection
     * codes below.
     */
    public static final int RQ_CODE_AMOUNT = 2;
    public static final int RQ_CODE_TEXT = 1;
    public static final int RQ_CODE_CUSTOMER = 101;//选择客户跳转
    public static final int RQ_CODE_BUSINESS = 102;//选择商机跳转
    public static final int RQ_CODE_PROJECT = 103;//选择项目跳转
    public static final int RQ_CODE_STORE = 104;//选择仓库



    /*模板名称*/
    protected String name;

    /**
     * 类型，取值见 FIELD_TYPE_* 常量
     */
    protected String type;
    /**
     * 数据库字段
     */
    protected String db_field_name;
    /**
     * 是否必须
     */
    protected boolean required;
    /**
     * 是否为系统预设字段
     */
    protected boolean is_system;

    protected String type_data;

    protected String value;

    /**
     * Unlike the other fields it is private, so subclasses reach it only through its accessors.
     */
    private String key_value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDb_field_name() {
        return db_field_name;
    }

    public void setDb_field_name(String db_field_name) {
        this.db_field_name = db_field_name;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isIs_system() {
        return is_system;
    }

    public void setIs_system(boolean is_system) {
        this.is_system = is_system;
    }

    public String getType_data() {
        return type_data;
    }

    public void setType_data(String type_data) {
        this.type_data = type_data;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey_value() {
        return key_value;
    }

    public void setKey_value(String key_value) {
        this.key_value = key_value;
    }
}
