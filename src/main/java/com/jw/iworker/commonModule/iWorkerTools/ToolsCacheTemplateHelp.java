/*
 * Keeps one static, process-wide cache of form templates keyed by view key. putCacheTemplate
 * parses a template's view_items, a list of groups of items, into a flat map from item_key to that
 * item's JSON text. Items with input type 65 are not stored themselves; their nested input_items
 * are flattened into the same map. Readers fetch the entry by view key and use
 * getInputTypeByItemKeyForModel to learn an item's input type. deleteCacheTemplate drops the entry
 * for a view key.
 */
package com.jw.iworker.commonModule.iWorkerTools;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ToolsCacheTemplateHelp {
    /**
     * Shared by every caller of these static methods. Each view key holds at most one entry.
     */
    private static Map<String, ToolsCacheTemplateModel> cacheTemplateMap = new HashMap<>();

    /**
     * 根据viewKey缓存Template的数据
     */
    public static void putCacheTemplate(String viewKey, String objectKey, String templateStr) {
        if (StringUtils.isBlank(viewKey) || StringUtils.isBlank(templateStr)) {
            return;
        }
        // view_items is read as an array of groups, where each group is itself an array of item
        // objects.
        JSONObject templateObject = JSONObject.parseObject(templateStr);
        Map<String, String> templateMap = new HashMap<>();
        if (templateObject.containsKey("view_items")) {
            String viewItems = templateObject.getString("view_items");
            JSONArray templateArray = JSONArray.parseArray(viewItems);
            int size = templateArray.size();
            for(int i=0;i<size;i++){
                JSONArray groupArray = templateArray.getJSONArray(i);
                // The first null or empty group ends the scan, so groups after it are not cached.
                if(groupArray == null || groupArray.size() == 0){
                    break;
                }
                addTemplateMessage(groupArray,templateMap);
            }
        }
        ToolsCacheTemplateModel toolsCacheTemplateModel = new ToolsCacheTemplateModel();
        toolsCacheTemplateModel.setViewKey(viewKey);
        toolsCacheTemplateModel.setObjectKey(objectKey);
        toolsCacheTemplateModel.setTemplateMap(templateMap);
        if (cacheTemplateMap == null) {
            cacheTemplateMap = new HashMap<>();
        }
        // Replaces any earlier entry for the same view key, along with its whole item map.
        cacheTemplateMap.put(viewKey, toolsCacheTemplateModel);
    }

    /**
     * Items with a blank item_key are skipped. Type 65, the same value as
     * ToolsConst.WIDGET_65_ENTRY_TITLE, recurses into its input_items string. If two items share
     * an item_key, the one met later overwrites the earlier one.
     */
    private static void addTemplateMessage(JSONArray groupArray,Map<String, String> templateMap) {
        int itemSize = groupArray.size();
        for (int i = 0; i < itemSize; i++) {
            JSONObject itemObject = groupArray.getJSONObject(i);
            if (itemObject != null) {
                String itemKey = "";
                int inputType = 0;
                if (itemObject.containsKey("item_key")) {
                    itemKey = itemObject.getString("item_key");
                }
                if (itemObject.containsKey("input_type")) {
                    inputType = itemObject.getIntValue("input_type");
                }
                if (!StringUtils.isBlank(itemKey)) {
                    if(inputType == 65){
                        String inputItems = itemObject.getString("input_items");
                        if(!StringUtils.isBlank(inputItems)){
                            addTemplateMessage(JSONArray.parseArray(inputItems),templateMap);
                        }
                    }else{
                        templateMap.put(itemKey, itemObject.toJSONString());
                    }
                }
            }
        }
    }

    /**
     * Caches the template with an empty object key.
     */
    public static void putCacheTemplate(String viewKey, String templateStr) {
        putCacheTemplate(viewKey, "", templateStr);
    }

    public static void deleteCacheTemplate(String viewKey) {
        if (!StringUtils.isBlank(viewKey) && cacheTemplateMap != null) {
            cacheTemplateMap.remove(viewKey);
        }
    }

    public static ToolsCacheTemplateModel getCacheTemplateModel(String viewKey) {
        if (cacheTemplateMap != null && !StringUtils.isBlank(viewKey)) {
            return cacheTemplateMap.get(viewKey);
        }
        return null;
    }

    /**
     * Returns 0 when the model, the key or the entry is missing. Otherwise it parses the stored
     * item text again; for example, a stored {"input_type":105} returns 105.
     */
    public static int getInputTypeByItemKeyForModel(String itemKey, ToolsCacheTemplateModel toolsCacheTemplateModel) {
        int inputType = 0;
        if(toolsCacheTemplateModel != null&& StringUtils.isNotBlank(itemKey)){
            Map<String,String> templateMap = toolsCacheTemplateModel.getTemplateMap();
            if(templateMap != null){
                String templateStr = templateMap.get(itemKey);
                if(StringUtils.isNotBlank(templateStr)){
                    inputType = JSONObject.parseObject(templateStr).getIntValue("input_type");
                }
            }
        }
        return inputType;
    }


    /**
     * One cached template: its view key, its object key, and the flattened map from item_key to
     * item JSON.
     */
    public static class ToolsCacheTemplateModel implements Serializable {
        private String viewKey;
        private String ObjectKey;
        private Map<String, String> templateMap;

        public String getViewKey() {
            return viewKey;
        }

        public void setViewKey(String viewKey) {
            this.viewKey = viewKey;
        }

        public String getObjectKey() {
            return ObjectKey;
        }

        public void setObjectKey(String objectKey) {
            ObjectKey = objectKey;
        }

        public Map<String, String> getTemplateMap() {
            return templateMap;
        }

        public void setTemplateMap(Map<String, String> templateMap) {
            this.templateMap = templateMap;
        }
    }
}
