/*
 * Turns a personal-record template and its record JSON into lists of filled view items for
 * display. parseData maps the template response onto ToolsTemplateData. getPersonalHeader and
 * getPersonalEntry then walk its nested view_items rows and copy values into the items: from the
 * header JSON by each item's db_field_name, and for entry items from the matching entry's data.
 * Both getters change the template's own item beans in place as well as returning them, so a
 * second call on the same template sees values that are already set. getViewItems turns an
 * input_items JSON string into beans and is shared with the display screens.
 */
package com.jw.iworker.module.personal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.module.personal.model.ToolsTemplateData;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ToolsTemplateHelper {

    /**
     * Round-trips the object through its JSON text into the typed bean. Any parse exception is
     * swallowed and null is returned, which the caller treats as having no template.
     */
    public static ToolsTemplateData parseData(JSONObject object) {
        ToolsTemplateData data = null;
        try {
            data = JSON.parseObject(object.toJSONString(), ToolsTemplateData.class);
        } catch (Exception e) {

        }
        return data;
    }

    //获取头部
    public static List<TemplateViewItemBean> getPersonalHeader(ToolsTemplateData template, String headerData) {
        // Keeps items whose structure is "header" and whose input type is not 67. Type-67 groups
        // are left to getPersonalEntry, so the two lists never share an item of that type.
        List<List<TemplateViewItemBean>> view_items = template.getView_items();
        List<TemplateViewItemBean> arrayList = new ArrayList<>();
        for (List<TemplateViewItemBean> view_item : view_items) {
            for (TemplateViewItemBean viewItems : view_item) {
                if(("header".equals(viewItems.getStructure())) && !(67 == viewItems.getInput_type())){
                    setViewItemsHeaderValue(viewItems, headerData);
                    arrayList.add(viewItems);
                }
            }

        }
        return arrayList;
    }

    /**
     * Keeps only items of input type 67 and 65, in template order, and drops every other type. A
     * 67 item has its input_items parsed, each child filled from the header JSON, and the filled
     * children written back as the item's input_items string. A 65 item gets as show_value the
     * data of the entry whose name equals its structure, or "" when none matches.
     */
    public static List<TemplateViewItemBean> getPersonalEntry(ToolsTemplateData templateBean, String headerData, String entrys) {
        List<List<TemplateViewItemBean>> viewItems = templateBean.getView_items();
        List<TemplateViewItemBean> arrayList = new ArrayList<>();
        for (List<TemplateViewItemBean> viewItemBeen : viewItems) {
            for (TemplateViewItemBean viewItem : viewItemBeen) {
                int type = viewItem.getInput_type();
                if(67 == type){
                    List<TemplateViewItemBean> inputItems = getViewItems(viewItem.getInput_items());
                    if (CollectionUtils.isNotEmpty(inputItems)) {
                        for (TemplateViewItemBean inputItem : inputItems) {
                            setViewItemsHeaderValue(inputItem, headerData);
                        }
                        viewItem.setInput_items(JSON.toJSONString(inputItems));
                    }
                    arrayList.add(viewItem);
                }else if (65 == type) {
                    // The entry array is parsed again for each type-65 item.
                    JSONArray arrayEntrys = JSONArray.parseArray(entrys);
                    String entryData = getEntryData(arrayEntrys, viewItem.getStructure());
                    viewItem.setShow_value(entryData);
                    arrayList.add(viewItem);
                }
            }
        }
        return arrayList;
    }

    /**
     * Leaves show_value untouched when the item is null, headerData is blank, or the key is
     * absent. A key that is present with a null value still sets null. The header text is parsed
     * again on every call.
     */
    private static void setViewItemsHeaderValue(TemplateViewItemBean viewItems, String headerData) {
        if (viewItems != null && StringUtils.isNotBlank(headerData)) {
            String dbFieldName = viewItems.getDb_field_name();
            JSONObject object = JSONObject.parseObject(headerData);
            if (object != null && object.containsKey(dbFieldName)) {
                viewItems.setShow_value(object.getString(dbFieldName));
            }
        }
    }

    /**
     * Returns the data of the first entry whose name equals name. For example, name "edu" against
     * [{"name":"edu","data":[...]}] gives that data as a string. No match, an empty array or a
     * blank name gives "".
     */
    private static String getEntryData(JSONArray arrayEntrys, String name) {
        if (CollectionUtils.isNotEmpty(arrayEntrys) && StringUtils.isNotBlank(name)) {
            final int size = arrayEntrys.size();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = arrayEntrys.getJSONObject(i);
                if (jsonObject != null) {
                    if (jsonObject.containsKey("name")) {
                        String string = jsonObject.getString("name");
                        if (string.equals(name)) {
                            return jsonObject.getString("data");
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Each array element is converted by TemplateBeanHelper.updateTemplateViewForNet into a fresh
     * list on every call. An empty list comes back when the string parses to no elements.
     */
    public static List<TemplateViewItemBean> getViewItems(String inputItems) {
        List<TemplateViewItemBean> inputItemsReturn = new ArrayList<>();
        JSONArray array = JSONArray.parseArray(inputItems);
        if (CollectionUtils.isNotEmpty(array)) {
            final int size = array.size();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                TemplateViewItemBean itemBean = TemplateBeanHelper.updateTemplateViewForNet(jsonObject);
                inputItemsReturn.add(itemBean);
            }
        }
        return inputItemsReturn;
    }
}
