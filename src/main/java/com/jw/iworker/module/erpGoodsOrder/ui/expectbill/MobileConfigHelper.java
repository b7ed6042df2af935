/*
 * Pushes values from a data object into form views according to a mobile configuration, and
 * locates form views by a custom item key. setMobileConfigValueIfDbFiledNameIsEmpty reads a
 * new_target_items or target_items mapping and walks it with the iterator helpers, which call back
 * only for non-empty values. getMobileConfig digs the mobile_config object out of an item's
 * item_config JSON. getToolsViewByCustomItemKey uses that config, together with the customerItem
 * table, to match a view's custom_item_key, and falls back to a lookup by item key.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.expectbill;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.BaseWidget.CallBack2;

import java.util.HashMap;
import java.util.Set;

public class MobileConfigHelper {
    /**
     * Does nothing unless the layout exists and both JSON objects are non-empty. new_target_items
     * takes precedence over target_items, so only one mapping is applied.
     */
    public static void setMobileConfigValueIfDbFiledNameIsEmpty(TemplateLayout mTemplateLayout, JSONObject dataJson, JSONObject mobileConfig) {
        if (CollectionUtils.isNotEmpty(mobileConfig) && CollectionUtils.isNotEmpty(dataJson)&&mTemplateLayout!=null){
            if (mobileConfig.containsKey("new_target_items")){
                JSONObject jsonObject=getJsonObject(mobileConfig,"new_target_items");
                // new_target_items maps a dataJson key to a nested object of db field name to item
                // key. For example, {"customer":{"name":"item_7"}} copies dataJson.customer.name
                // into the view with item key item_7; outer keys absent from dataJson are skipped.
                iteratorJSONObject(jsonObject, new CallBack2<String, JSONObject>() {
                    @Override
                    public void callBack(final String key, final JSONObject objectValue) {
                        if (dataJson.containsKey(key)){
                            iteratorJSONObjectString(objectValue, new CallBack2<String, String>() {
                                @Override
                                public void callBack(String dbFiledName, String itemKey) {
                                    JSONObject jsonObject=dataJson.getJSONObject(key);
                                    String name=jsonObject.getString(dbFiledName);
                                    BaseFormView  toolsView=mTemplateLayout.getToolsViewForItemKey(itemKey);
                                    if (toolsView!=null){
                                        toolsView.setViewData(name);
                                    }
                                }
                            });
                        }
                    }
                });

            }else if (mobileConfig.containsKey("target_items")){
                // target_items is flat: each db field name is read directly from dataJson and
                // written to the view with the mapped item key, and item keys with no view in the
                // layout are skipped.
                JSONObject  targetItems=mobileConfig.getJSONObject("target_items");
                iteratorJSONObjectString(targetItems, new CallBack2<String, String>() {
                    @Override
                    public void callBack(String dbFiledName, String itemKey) {
                        String  name=dataJson.getString(dbFiledName);
                        BaseFormView  toolsView=mTemplateLayout.getToolsViewForItemKey(itemKey);
                        if (toolsView!=null){
                            toolsView.setViewData(name);
                        }
                    }
                });
            }
        }

    }



    /**
     * Calls back with each key whose value is a non-empty JSON object; other entries are passed
     * over silently.
     */
    public static void iteratorJSONObject(JSONObject jsonObject, CallBack2<String, JSONObject> callBack2){
        if (CollectionUtils.isNotEmpty(jsonObject)){
            Set<String> keys=jsonObject.keySet();
            for (String key : keys) {
                JSONObject  objectValue = jsonObject.getJSONObject(key);
                if (CollectionUtils.isNotEmpty(objectValue)){
                    callBack2.callBack(key,objectValue);
                }
            }
        }
    }

    /**
     * Walks the keys the same way, but reads each value as a string and skips blank ones.
     */
    public static void iteratorJSONObjectString(JSONObject jsonObject, CallBack2<String, String> callBack2){
        if (CollectionUtils.isNotEmpty(jsonObject)){
            Set<String> keys=jsonObject.keySet();
            for (String key : keys) {
                String  objectValue = jsonObject.getString(key);
                if (StringUtils.isNotBlank(objectValue)){
                    callBack2.callBack(key,objectValue);
                }
            }
        }
    }

    public static void iteratorJSONArray(JSONObject jsonObject, CallBack2<String, JSONArray> callBack2){
        if (CollectionUtils.isNotEmpty(jsonObject)){
            Set<String> keys=jsonObject.keySet();
            for (String key : keys) {
                JSONArray  objectValue = jsonObject.getJSONArray(key);
                if (CollectionUtils.isNotEmpty(objectValue)){
                    callBack2.callBack(key,objectValue);
                }
            }
        }
    }

    /**
     * Returns the nested object only when the key exists and its object is non-empty, otherwise
     * null, so callers treat a missing entry and an empty entry alike.
     */
    public static JSONObject getJsonObject(JSONObject jsonObject,String key){
        if (jsonObject.containsKey(key)&& CollectionUtils.isNotEmpty(jsonObject.getJSONObject(key))){
            return jsonObject.getJSONObject(key);
        }
        return null;
    }

    /**
     * Logical custom items of the return form; customerItem maps each constant to the
     * custom_item_key string carried by a view's mobile config.
     */
    public enum CustomItemKey{
        ACTUAL_RETURN_BACK_SALER,
        ACTUAL_RETURN_CUSTOMER_NAME,//客户名称
        ACTUAL_RETURN_PROJECT_NAME,//项目名称
        ACTUAL_RETURN_SOURCE_BILL,//来源单
        ACTUAL_RETURN_EXPECT_BACKSECTION,
        ACTUAL_RETURN_VOCATIONAL_WORK
    }




    private static HashMap<CustomItemKey,String> customerItem=new HashMap<CustomItemKey,String>(){
        {
            put(CustomItemKey.ACTUAL_RETURN_BACK_SALER,"back_saler");
            put(CustomItemKey.ACTUAL_RETURN_PROJECT_NAME,"source_project");
            put(CustomItemKey.ACTUAL_RETURN_CUSTOMER_NAME,"source_customer");
            put(CustomItemKey.ACTUAL_RETURN_SOURCE_BILL,"source_bill");
            put(CustomItemKey.ACTUAL_RETURN_EXPECT_BACKSECTION,"expect_backsection");
            put(CustomItemKey.ACTUAL_RETURN_VOCATIONAL_WORK,"vocational_work");

        }
    };

    /**
     * Yields an empty string for a key with no entry, including null, so callers can call equals
     * on the result without a null check.
     */
    public static String getCustomItemKey(MobileConfigHelper.CustomItemKey te) {
        return customerItem.containsKey(te)? customerItem.get(te):"";
    }

    /**
     * Returns the first view, in mFormViews order, whose tag number matches the layout's per
     * ToolsUtils.compareTemplateTagNumber and whose custom_item_key equals the mapped string. For
     * example, ACTUAL_RETURN_SOURCE_BILL matches source_bill. If no view matches, it looks up
     * itemKey when that is not blank, and otherwise returns null.
     */
    public static BaseFormView getToolsViewByCustomItemKey(TemplateLayout templateLayout, CustomItemKey itemKeyType,String itemKey) {
        if (templateLayout != null && CollectionUtils.isNotEmpty(templateLayout.mFormViews)) {
            for (BaseFormView formView : templateLayout.mFormViews) {
                BackResultModel backResultModel = formView.getBackResultModel();
                boolean compare = ToolsUtils.compareTemplateTagNumber(backResultModel.getTagNumModel(), templateLayout.getTagNumModel());
                JSONObject jsonObject = getMobileConfig(formView.getFormWidgetModel());
                if (compare && jsonObject != null) {
                    String key = jsonObject.getString("custom_item_key");
                    // The mapped string is never null, so a view whose config lacks
                    // custom_item_key simply fails to match.
                    if (getCustomItemKey(itemKeyType).equals(key)) {
                        return formView;
                    }
                }
            }
            // 没有匹配的自定义项时按 itemKey 查找
            if (!StringUtils.isBlank(itemKey)){
                return templateLayout.getToolsViewForItemKey(itemKey);
            }
        }
        return null;
    }

    /**
     * Follows item_config, then wrap_data_property, then mobile_config, and returns null when the
     * model, the config string or an intermediate key is missing.
     */
    public static JSONObject getMobileConfig(TemplateViewItemBean model) {
        if (model != null && !StringUtils.isBlank(model.getItem_config())) {
            String itemConfig = model.getItem_config();
            JSONObject jsonObjectItemConfig = JSONObject.parseObject(itemConfig);
            if (jsonObjectItemConfig != null && jsonObjectItemConfig.containsKey("wrap_data_property")) {
                JSONObject jsonObjectWarpKey = jsonObjectItemConfig.getJSONObject("wrap_data_property");
                if (jsonObjectWarpKey.containsKey("mobile_config")) {
                    JSONObject jsonObject = jsonObjectWarpKey.getJSONObject("mobile_config");
                    return jsonObject;
                }
            }
        }
        return null;
    }

}
