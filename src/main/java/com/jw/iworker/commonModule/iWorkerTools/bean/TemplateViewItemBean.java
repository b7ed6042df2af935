/*
 * Serializable in-memory record of one template view item, filled field by field from the server's
 * item JSON by TemplateBeanHelper.updateTemplateViewForNet. Unlike TemplateBean, it does not
 * extend RealmObject. Structured values (structure, action, list_data, default_value, item_config,
 * target_items, input_items, data_property) are kept as JSON text because the helper copies them
 * with getString. Every field keeps its Java default (0, false or null) when its key is absent.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class TemplateViewItemBean implements Serializable {

    /**
     * Taken from the item JSON's id through getLongValue, so a null id value becomes 0.
     */
    @PrimaryKey
    private long id;

    private long company_id;

    private String  view_key;

    private String  item_key;

    private String root_item_key;

    private String  parent_item_key;

    /**
     * Set from order_index with getIntValue. It is 0 when the key is absent or null, so such items
     * share the lowest index.
     */
    private int order_index;

    private String name;

    private String first_char;

    private String full_char;

    /**
     * Fed from either the integer is_visible, where only 1 means true, or the boolean visible.
     * visible is applied last when both are present.
     */
    private boolean is_visible;


    /**
     * Raw integer copied from input_type; its values are not interpreted in this class.
     */
    private int input_type;

    private boolean need_data;

    private String structure;

    private String action;

    private String list_data;

    private String default_value;

    private String target_items;

    private String lookup_root_view_key;

    private String item_config;

    private String db_field_name;


    private String object_data_key;

    /**
     * JSON text of the item's input_items array. TemplateBeanHelper.handleEntryInputItems reads
     * the same key as an array to build one child bean per object.
     */
    private String input_items;

    private String data_property;


    private String object_key;

    private String show_value;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getView_key() {
        return view_key;
    }

    public void setView_key(String view_key) {
        this.view_key = view_key;
    }

    public String getItem_key() {
        return item_key;
    }

    public void setItem_key(String item_key) {
        this.item_key = item_key;
    }

    public String getRoot_item_key() {
        return root_item_key;
    }

    public void setRoot_item_key(String root_item_key) {
        this.root_item_key = root_item_key;
    }

    public String getParent_item_key() {
        return parent_item_key;
    }

    public void setParent_item_key(String parent_item_key) {
        this.parent_item_key = parent_item_key;
    }

    public int getOrder_index() {
        return order_index;
    }

    public void setOrder_index(int order_index) {
        this.order_index = order_index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirst_char() {
        return first_char;
    }

    public void setFirst_char(String first_char) {
        this.first_char = first_char;
    }

    public String getFull_char() {
        return full_char;
    }

    public void setFull_char(String full_char) {
        this.full_char = full_char;
    }

    /**
     * Named after the field rather than isIs_visible(), while the setter is setIs_visible. Bean
     * introspection therefore does not treat the two as one property.
     */
    public boolean is_visible() {
        return is_visible;
    }

    public void setIs_visible(boolean is_visible) {
        this.is_visible = is_visible;
    }

    public int getInput_type() {
        return input_type;
    }

    public void setInput_type(int input_type) {
        this.input_type = input_type;
    }

    /**
     * Getter in the is-form for need_data, which the helper reads from JSON with getBooleanValue.
     */
    public boolean isNeed_data() {
        return need_data;
    }

    public void setNeed_data(boolean need_data) {
        this.need_data = need_data;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getList_data() {
        return list_data;
    }

    public void setList_data(String list_data) {
        this.list_data = list_data;
    }

    public String getDefault_value() {
        return default_value;
    }

    public void setDefault_value(String default_value) {
        this.default_value = default_value;
    }

    public String getTarget_items() {
        return target_items;
    }

    public void setTarget_items(String target_items) {
        this.target_items = target_items;
    }

    public String getLookup_root_view_key() {
        return lookup_root_view_key;
    }

    public void setLookup_root_view_key(String lookup_root_view_key) {
        this.lookup_root_view_key = lookup_root_view_key;
    }

    public String getItem_config() {
        return item_config;
    }

    public void setItem_config(String item_config) {
        this.item_config = item_config;
    }

    public String getDb_field_name() {
        return db_field_name;
    }

    public void setDb_field_name(String db_field_name) {
        this.db_field_name = db_field_name;
    }


    public String getObject_data_key() {
        return object_data_key;
    }

    public void setObject_data_key(String object_data_key) {
        this.object_data_key = object_data_key;
    }

    public String getInput_items() {
        return input_items;
    }

    public void setInput_items(String input_items) {
        this.input_items = input_items;
    }

    public String getData_property() {
        return data_property;
    }

    public void setData_property(String data_property) {
        this.data_property = data_property;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public String getShow_value() {
        return show_value;
    }

    public void setShow_value(String show_value) {
        this.show_value = show_value;
    }
}
