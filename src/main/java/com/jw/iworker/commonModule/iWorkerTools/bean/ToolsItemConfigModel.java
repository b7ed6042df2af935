/*
 * Holds an item's config: a wrap_data_property target mapping held in the inner TargetItem class,
 * an item_val_control flag and a search_type, all as stored values.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;

/**
 *@describe ItemConfig类
 */


public class ToolsItemConfigModel implements Serializable{
    //{"wrap_data_property":[{"target_items":"customer_address_a","new_target_items":{"customer_address_a":"customize_text_s_s_0",
    // "customer_address_b":"customize_text_s_s_1"}}],"item_val_control":"0",
    // "search_type":"1"}
    private TargetItem wrap_data_property;
    /**
     * Kept as strings, e.g. "0" and "1" in the sample config above, not as ints.
     */
    private String item_val_control;
    private String search_type;


    public TargetItem getWrap_data_property() {
        return wrap_data_property;
    }

    public void setWrap_data_property(TargetItem wrap_data_property) {
        this.wrap_data_property = wrap_data_property;
    }

    public String getItem_val_control() {
        return item_val_control;
    }

    public void setItem_val_control(String item_val_control) {
        this.item_val_control = item_val_control;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }
    /**
     * TargetItem is a non-static inner class, so each instance holds a reference to an enclosing
     * ToolsItemConfigModel and needs one to be created; serializing a TargetItem also serializes
     * that outer object.
     */
    public class  TargetItem implements Serializable{
        private String target_items; //用以标识当前itemKey
        private String new_target_items;//格式为item_key##item_key

        public String getTarget_items() {
            return target_items;
        }

        public void setTarget_items(String target_items) {
            this.target_items = target_items;
        }

        public String getNew_target_items() {
            return new_target_items;
        }

        public void setNew_target_items(String new_target_items) {
            this.new_target_items = new_target_items;
        }
    }
}
