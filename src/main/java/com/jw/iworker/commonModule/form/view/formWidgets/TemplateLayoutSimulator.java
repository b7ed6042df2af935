/*
 * Keeps a form's widget templates and the detail rows of one entry table, and applies control
 * rules to both. Templates are indexed by item key in input order, and their database field names
 * are collected. saveEntryDataModel then loads the rows and fills in default zeros.
 * controlEntryHandle walks the rule lists: value rules (action 2) rewrite a template's default
 * value and, when asked, the matching field in every row, including values unpacked from wrapped
 * multi-form data. Hide and show rules (actions 0 and 1) toggle views in the map given to
 * setSumView. Results are read back as the live row array, a JSON string or a per-field sum.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsHeaderControlEntryModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsItemValControlModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.JSONParseUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 描述:
 * 表单布局相关模型
 */

public class TemplateLayoutSimulator {
    /**
     * LinkedHashMap keeps template order for getTemplateViews; a repeated item key replaces the
     * earlier bean but keeps its first position.
     */
    private Map<String,TemplateViewItemBean> mapTemplateViews = new LinkedHashMap<>(); // 装载表单的可视化控件
    /**
     * Holds the same JSONObject instances passed to saveEntryDataModel, so edits made here show
     * through in the caller's objects and the other way round.
     */
    private JSONArray dataJsonArr = new JSONArray(); // 最后生成表单数据
    /**
     * Built alongside the map, so it can hold a field name more than once; updateSingleData writes
     * only to field names listed here.
     */
    private List<String> entryDbFiledNames = new ArrayList<>();//明细中获取所有的db_field_name 值
    /**
     * Holds the hide keys of the latest rule batch that had any; a batch with no hide rules keeps
     * the previous list. actionVisibleList below works the same way for show keys.
     */
    private List<String> actionGoneList;
    private List<String> actionVisibleList;
    /**
     * Views keyed by item key, supplied from outside; until it is set, hide and show rules only
     * update the key lists.
     */
    private Map<String, BaseFormView> sumView;

    public TemplateLayoutSimulator(List<TemplateViewItemBean> templateViews) {
        conversionMapTemplateView(templateViews);
    }

    /**
     * 把表单控件转化为Map数据
     */
    private void conversionMapTemplateView(List<TemplateViewItemBean> templateViews) {
        // Templates with an empty item key are dropped and add no field name; a null or empty list
        // leaves the simulator with no templates.
        if (CollectionUtils.isNotEmpty(templateViews)) {
            for (TemplateViewItemBean templateView : templateViews) {
                if(!TextUtils.isEmpty(templateView.getItem_key())){
                    mapTemplateViews.put(templateView.getItem_key(),templateView);

                    if (!TextUtils.isEmpty(templateView.getDb_field_name())) {
                        entryDbFiledNames.add(templateView.getDb_field_name());
                    }
                }
            }

        }
    }

    public List<TemplateViewItemBean> getTemplateViews(){
        // Returns a fresh list, so callers may change it without touching the map, though the
        // beans themselves are shared.
        return new ArrayList<>(mapTemplateViews.values());
    }

    public void saveEntryDataModel(JSONArray jsonArr) {
        // Previous rows are discarded on every load, and a null or empty array leaves no rows.
        // Each element must be a JSONObject or the cast throws.
        dataJsonArr.clear();
        if (CollectionUtils.isNotEmpty(jsonArr)) {
            for (int i = 0; i < jsonArr.size(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArr.get(i);
                dataJsonArr.add(jsonObject);
                handleDefaultValue(jsonObject);
            }
        }
    }

    /**
     * 处理默认值
     *
     * @param jsonObject
     */
    private void handleDefaultValue(JSONObject jsonObject) {
        // For example, a visible template with input type 2 and field "qty" turns a row lacking
        // "qty" into {"qty":0}. A row that already has the key, even with a null value, is left as
        // it is, and hidden templates are skipped.
        for (Map.Entry<String, TemplateViewItemBean> itemBeanEntry : mapTemplateViews.entrySet()) {
            TemplateViewItemBean itemBean = itemBeanEntry.getValue();
            boolean visible = itemBean.is_visible();
            String dbFieldName = itemBean.getDb_field_name();
            if (visible) {
                if (!jsonObject.containsKey(dbFieldName)) {
                    // 仅对输入类型为2的可见字段补默认值0
                    int inputType = itemBean.getInput_type();
                    if (inputType == 2) {
                        jsonObject.put(dbFieldName, 0L);
                    }
                }
            }
        }
    }

    public void controlEntryHandle(List<ToolsHeaderControlEntryModel> toolsHeaderControlEntryModels, boolean isUpdateData) {
        // Rules from every header model are applied in order, and each model's list is handled as
        // one batch.
        if (CollectionUtils.isEmpty(toolsHeaderControlEntryModels)) { // 为空不需要处理
            return;
        }
        for (ToolsHeaderControlEntryModel toolsHeaderControlEntryModel : toolsHeaderControlEntryModels) {
            List<ToolsItemValControlModel> toolsItemValControlModels = toolsHeaderControlEntryModel.getToolsItemValControlModels();
            if (CollectionUtils.isEmpty(toolsItemValControlModels)) { // 为空不需要处理
                continue;
            }
            handleWithControlModels(toolsItemValControlModels,isUpdateData);
        }
    }

    /**
     *
     * @param toolsItemValControlModels
     * @param isUpdateData 为true，才改变data中的值，如果不更新只改变视图
     */
    private void handleWithControlModels(List<ToolsItemValControlModel> toolsItemValControlModels, boolean isUpdateData) {
        // The lists are created lazily, so a batch with no hide or show rules leaves the stored
        // lists and the views' visibility untouched.
        List<String> newGoneList = null;
        List<String> newVisibleList = null;
        for (ToolsItemValControlModel toolsItemValControlModel : toolsItemValControlModels) {
            String itemKeyString = toolsItemValControlModel.getItem_key();
            if(StringUtils.isBlank(itemKeyString)) {
                continue;
            }
            // One rule can name several item keys in a single string; the rule's action is applied
            // to each of them.
            List<String> keyList = StringUtils.converStrToList(itemKeyString);

            for(String itemKey : keyList){
                int action = toolsItemValControlModel.getAction();
                if(action == 2){
                    // Value rules expect a String payload. An empty one is skipped, and keys
                    // without a template are ignored. The value first becomes the target's own
                    // default and is then, if it parses as wrapped data, spread to other fields.
                    String value = (String)toolsItemValControlModel.getValuesObject();
                    if(TextUtils.isEmpty(value)){
                        continue;
                    }
                    TemplateViewItemBean templateViewItemBean = mapTemplateViews.get(itemKey);
                    if(templateViewItemBean != null){
                        updateValue(templateViewItemBean,value,isUpdateData);
                        wrapDataHandle(templateViewItemBean,value,isUpdateData);
                    }
                }else if(action == 0){//定为消失
                    if(newGoneList == null){
                        newGoneList = new ArrayList<>();
                    }
                    newGoneList.add(itemKey);
                }else if(action == 1){// 定为出现
                    if(newVisibleList == null){
                        newVisibleList = new ArrayList<>();
                    }
                    newVisibleList.add(itemKey);
                }
            }

        }
        // Gone keys are applied before visible ones, so a key named by both in one batch ends up
        // visible.
        if(newGoneList != null){
            if(actionGoneList == null){
                actionGoneList = new ArrayList<>();
            }else{
                actionGoneList.clear();
            }
            actionGoneList.addAll(newGoneList);
            if(sumView != null){
                for(String itemKey : actionGoneList){
                    BaseFormView baseFormView = sumView.get(itemKey);
                    if(baseFormView != null){
                        baseFormView.setVisibility(View.GONE);
                    }
                }
            }
        }

        if(newVisibleList != null){
            if(actionVisibleList == null){
                actionVisibleList = new ArrayList<>();
            }else{
                actionVisibleList.clear();
            }
            actionVisibleList.addAll(newVisibleList);
            if(sumView != null){
                for(String itemKey : actionVisibleList){
                    BaseFormView baseFormView = sumView.get(itemKey);
                    if(baseFormView != null){
                        baseFormView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void setSumView(Map<String, BaseFormView> sumView) {
        this.sumView = sumView;
    }

    /**
     * 多表单数据处理
     * @param templateViewItemBean
     * @param value
     */
    private void wrapDataHandle(TemplateViewItemBean templateViewItemBean, String value, boolean isUpdateData) {
        // Any failure, such as a value that is not a JSON object, a missing item_config or a tab
        // entry whose value is null, is caught and ignored, so a plain value only updates its own
        // template.
        try {
            JSONObject valueObj = (JSONObject) JSONObject.parse(value);
            String itemConfig = templateViewItemBean.getItem_config();
            JSONObject itemConfigJsonObj = (JSONObject)JSON.parse(itemConfig);

            // new_target_items maps an entry to {child field: parent item key}. For example, value
            // {"t1":{"qty":"5"}}, tabs ["t1"] and new_target_items {"x":{"qty":"amount"}} lead to
            // updateValue("amount", "5", isUpdateData).
            JSONObject newTargetItemsJsonObj = JSONParseUtils.getJsonObj(itemConfigJsonObj,"wrap_data_property", "new_target_items");
            if(newTargetItemsJsonObj != null){
                String dataProperty = templateViewItemBean.getData_property();
                if(!TextUtils.isEmpty(dataProperty)){
                    JSONObject dataPropertyJsonObj = (JSONObject)JSON.parse(dataProperty);
                    // data_property must be a non-empty object with a non-empty tabs array that
                    // names the keys to read from the value; otherwise nothing is unpacked.
                    if(dataPropertyJsonObj.size() == 0){
                        return;
                    }
                    if(!dataPropertyJsonObj.containsKey("tabs")){
                        return;
                    }
                    JSONArray tabs = dataPropertyJsonObj.getJSONArray("tabs");
                    if(tabs == null || tabs.size() <= 0){
                        return;
                    }
                    // Tabs are read in order, so when two tabs map to the same parent key, the
                    // later tab's value wins.
                    for(int i = 0, size = tabs.size(); i < size; i++){
                        String tab = tabs.getString(i);
                        if(valueObj.containsKey(tab)){
                            JSONObject resultJsonObj  = valueObj.getJSONObject(tab);//多表单的解析
                            Set<Entry<String, Object>> entrySet = newTargetItemsJsonObj.entrySet();
                            for(Entry<String, Object> entry : entrySet){
                                // Each entry's value must itself be a JSON object of
                                // child-field-to-parent-key pairs; the entry's own key is not
                                // used.
                                JSONObject valueJsonObj = (JSONObject)entry.getValue();
                                Set<Entry<String, Object>> valueSet = valueJsonObj.entrySet();
                                for(Entry<String, Object> valueEntry : valueSet){
                                    String field = valueEntry.getKey();//子表单需要返回的字段
                                    String itemKey = (String) valueEntry.getValue(); // 父表单要接收数据的字段
                                    // A missing child field gives null and is skipped, but an
                                    // empty string passes the check and is written.
                                    String val = resultJsonObj.getString(field);
                                    if(!TextUtils.isEmpty(field) && !TextUtils.isEmpty(itemKey) && val != null){
                                        // This writes into the data only when the caller
                                        // passed isUpdateData true.
                                        updateValue(itemKey,val,isUpdateData);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex){

        }
    }

    /**
     *
     * @param itemKey  字段key
     * @param value
     * @param isUpdateData
     */
    public void updateValue(String itemKey,String value,boolean isUpdateData){
        // Unknown item keys are ignored, so keys that belong to other forms change nothing.
        TemplateViewItemBean templateViewItemBean = mapTemplateViews.get(itemKey);
        if(templateViewItemBean != null){
            updateValue(templateViewItemBean,value,isUpdateData);
        }
    }

    /**
     * @param templateViewItemBean 待处理的model
     * @param value 值
     * @param isUpdateData
     */
    private void updateValue(TemplateViewItemBean templateViewItemBean, String value, boolean isUpdateData) {
        // Null becomes an empty string, so neither the default value nor the row fields receive
        // null from here. The template's default always changes; rows change only when
        // isUpdateData is true and the template has a database field name.
        if (TextUtils.isEmpty(value)){
            value = "";
        }
        templateViewItemBean.setDefault_value(value);//修改默认值
        if(isUpdateData){
            String templateViewdbFieldName = templateViewItemBean.getDb_field_name();
            if(!TextUtils.isEmpty(templateViewdbFieldName)){
                updateSingleData(templateViewdbFieldName,value);//修改totalData数据
            }
        }


    }

    public void updateSingleData(String dbFieldName, String defaultValue) {
        // For example, with three rows loaded, updateSingleData("price", "9") sets "price" to the
        // string "9" in all three rows. With no rows, or a field name not collected from the
        // templates, nothing is written.
        if (CollectionUtils.isNotEmpty(dataJsonArr)) {
            if(entryDbFiledNames.contains(dbFieldName)){
                for (int i = 0; i < dataJsonArr.size(); i++) {
                    JSONObject jsonObject = (JSONObject) dataJsonArr.get(i);
                    jsonObject.put(dbFieldName,defaultValue);
                }
            }
        }
    }

    public JSONArray getResultJson() {
        // Returns the live array rather than a copy, so changes made by the caller affect later
        // updates and sums.
        return dataJsonArr;
    }

    public String getResultJsonStr() {
        return dataJsonArr.toJSONString();
    }

    public void clear() {
        // Removes the rows only; templates, default values and the visibility lists stay.
        dataJsonArr.clear();
    }

    /**
     * Sums the item's database field over every row. For example, rows {"qty":2}, {"qty":"3.5"}
     * and {} give 5.5, because rows without the field are skipped and numeric strings are
     * converted. An unknown key, or a template without a field name, returns 0.
     */
    public double getEntrySumValuesForItemKey(String itemKey) {
        TemplateViewItemBean templateViewItemBean = mapTemplateViews.get(itemKey);
        if(templateViewItemBean != null){
            String dbFieldName = templateViewItemBean.getDb_field_name();
            if(!TextUtils.isEmpty(dbFieldName)){
                double resultVal = 0;

                JSONArray resultJson = getResultJson();
                if(resultJson != null && resultJson.size() >0){
                    for(int i = 0; i < resultJson.size(); i++){
                        JSONObject jsonObject = resultJson.getJSONObject(i);
                        if(jsonObject.containsKey(dbFieldName)){
                            try {
                                // A value that fails to convert is printed and left out of the sum
                                // rather than ending the loop.
                                double value = jsonObject.getDoubleValue(dbFieldName);
                                resultVal+=value;
                            } catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                return resultVal;
            }
        }
        return 0;
    }
}
