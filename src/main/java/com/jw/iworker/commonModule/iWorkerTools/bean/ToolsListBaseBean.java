/*
 * Base bean for Tools list rows, holding the fields shared by list items: id, source, view_key,
 * creator id, name and date, the raw click data, object_key, the add and detail view keys,
 * object_id, data_id and a map of extra custom fields. Every value is a string and is stored as
 * given; the only logic is the lazy creation of the custom field map in its getter. It is
 * Serializable, so a map set from outside must also be serializable for an instance to serialize.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe Tools下列表数据中的基础Bean，用以放置一些公用的数据
 */


public class ToolsListBaseBean implements Serializable {


    //标识符id
    private String id;
    //来自哪里 10001：客户标记，10002：供应商标记，10003：员工（待定）
    private String source;
    //view_key 标识具体的列表框架
    private String view_key;
    //用以放置那些具体的，无法固定的数据
    private Map<String,String> toolsCustomeFileds;
    //创建人ID
    private String  builder_id;
    //创建人名字
    private String builder_name;
    //创建时间
    private String build_date;
    //拆分详情页面使用
    private String initial_data;//保存当前item点击时候的具体信息
    //用以标识详情页面和添加页面
    private String object_key;//该条信息的标识数据，通过初始换数据和添加数据的时候保存相同的key
    /**
     * Two view keys kept apart from view_key; all three are independent strings and nothing here
     * keeps them consistent.
     */
    private String add_view_key;
    private String detail_view_key;
    /**
     * object_id and data_id are separate strings, and setting one never updates the other.
     */
    private String object_id;//具体数据的id

    private String data_id;//用以存储MVC框架中具体数据的主键

    /**
     * Returns the raw string saved when the item was clicked; it is never parsed here.
     */
    public String getInitial_data() {
        return initial_data;
    }

    public void setInitial_data(String initial_data) {
        this.initial_data = initial_data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * source is a string code such as 10001; nothing checks it against the listed codes.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getView_key() {
        return view_key;
    }

    public void setView_key(String view_key) {
        this.view_key = view_key;
    }

    public String getBuilder_id() {
        return builder_id;
    }

    public void setBuilder_id(String builder_id) {
        this.builder_id = builder_id;
    }

    public String getBuilder_name() {
        return builder_name;
    }

    public void setBuilder_name(String builder_name) {
        this.builder_name = builder_name;
    }

    /**
     * Stored as a string, so no date format is enforced here.
     */
    public String getBuild_date() {
        return build_date;
    }

    public void setBuild_date(String build_date) {
        this.build_date = build_date;
    }

    /**
     * Creates an empty HashMap on first access, so callers never get null and can put into the
     * result directly, and the puts land in this bean's own map. After the setter is given null,
     * the next call makes a fresh empty map.
     */
    public Map<String,String>  getToolsCustomeFileds() {
        if(toolsCustomeFileds==null){
            toolsCustomeFileds=new HashMap<>();
        }
        return toolsCustomeFileds;
    }

    /**
     * Stores the given map as is, replacing any earlier one, including one the getter created;
     * later changes to the passed map show through this bean.
     */
    public void setToolsCustomeFileds(Map<String,String>  toolsCustomeFileds) {
        this.toolsCustomeFileds = toolsCustomeFileds;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public String getAdd_view_key() {
        return add_view_key;
    }

    public void setAdd_view_key(String add_view_key) {
        this.add_view_key = add_view_key;
    }

    public String getDetail_view_key() {
        return detail_view_key;
    }

    public void setDetail_view_key(String detail_view_key) {
        this.detail_view_key = detail_view_key;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }
}
