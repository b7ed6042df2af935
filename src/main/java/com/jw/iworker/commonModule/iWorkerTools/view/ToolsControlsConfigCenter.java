/*
 * Parses JSON configuration from template view items and server responses into model objects,
 * which are returned, handed to a callback, pushed into a TemplateLayout, or posted as
 * ToolsEventBusModel events on the default EventBus. eventHandle is the entry point for a changed
 * item value: it parses item_config and runs the wrap_data_property, express_control and
 * linkage_control handlers in that order, and these may post events with codes 7 and 8.
 * getViewConfig turns a response's view_config.item_control into per-key actions, default values
 * and replace words, then flattens them through prepareForToolsHeaderControlEntryModel. The
 * remaining public methods read post_data, order tabs, target item mappings and number formatting.
 * No state is kept between calls, so each call depends only on its arguments.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.CommonEventModel;
import com.jw.iworker.commonModule.form.model.ToolsNumberControlModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.iWorkerTools.bean.BatchPostDataModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.LinkageControlConditionModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.LinkageControlElementModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.LinkageControlModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsHeaderControlEntryModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsItemValControlModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Every member is static and the class declares no fields, so calls share nothing except the
 * default EventBus they post to.
 */
public class ToolsControlsConfigCenter {

    /**
     * 处理配置中的运算规则
     *
     * @param templateViewItemBean
     * @param backModel
     */
    public static void eventHandle(TemplateViewItemBean templateViewItemBean, BackResultModel backModel) {
        // A null result model ends the call before any parsing, so no events are posted.
        if (backModel == null) {
            return;
        }
        if (templateViewItemBean == null) {
            return;
        }
        TemplateLayoutTagModel tagNumModel = backModel.getTagNumModel();
        Object valuesObject = backModel.getPostValues();
        String itemConfigStr = templateViewItemBean.getItem_config();
        // Both the config text and a posted value are required, so a null value skips all three
        // handlers, even though they use only the model's key, tag and input type.
        if (StringUtils.isNotBlank(itemConfigStr) && valuesObject != null) {
            // One try covers every step, so an exception in the wrap_data_property step is printed
            // and the express_control and linkage_control steps are skipped for that call.
            try {
                JSONObject itemConfig = JSONObject.parseObject(itemConfigStr);
                //处理计算
                if (itemConfig.containsKey("wrap_data_property")) {
                    JSONObject wrapJson = itemConfig.getJSONObject("wrap_data_property");
                    dealWithWrapDataProperty(wrapJson, backModel);
                }
                //表达式处理
                if (itemConfig.containsKey("express_control")) {
                    JSONObject expressJson = itemConfig.getJSONObject("express_control");
                    dealWithExpressControl(expressJson, backModel);
                }

                if (itemConfig.containsKey("linkage_control")) {
                    JSONArray linkageJson = itemConfig.getJSONArray("linkage_control");
                    handleLinkageControl(linkageJson, backModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts one CommonEventModel carrying the raw cal_row string as its entry string, using action
     * type 2 and event code 7. A missing wrapJson or a missing cal_row posts nothing.
     */
    private static void dealWithWrapDataProperty(JSONObject wrapJson, BackResultModel backModel) {
        if (wrapJson != null && wrapJson.containsKey("cal_row")) {
            String operationStr = wrapJson.getString("cal_row");
            CommonEventModel commonEventModel = new CommonEventModel();
            commonEventModel.setTagNumModel(backModel.getTagNumModel());
            commonEventModel.setKey(backModel.getKey());
            commonEventModel.setEntryString(operationStr);
            // Action type 2 and event code 7 match what dealWithExpressControl sends, so a
            // subscriber gets cal_row formulas and express formulas in the same kind of event.
            commonEventModel.setActionType(2);
            commonEventModel.setSendInputType(backModel.getInput_type());
            ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
            toolsEventBusModel.setEventCode(7);
            toolsEventBusModel.setEventObject(commonEventModel);
            EventBus.getDefault().post(toolsEventBusModel);
        }
    }

    /**
     * 对wrap_data_property 中格式为  item_key:{item_key:item_key} 的数据格式进行处理
     *
     * @param multitermJson
     * @param valuesObject
     * @param tagNumModel
     * @param clickItemKey
     */
    private static void dealWithNewTargetItems(JSONObject multitermJson, Object valuesObject, TemplateLayoutTagModel tagNumModel,
                                               String clickItemKey) {
        // The posted value must be JSON text whose keys name groups. Within each group, targetJson
        // maps a value key to a target item key. Example: values {"g":{"x":"1","y":"2"}} with
        // config {"g":{"x":"k","y":"k"}} give k = "1,2", or "2,1" depending on key iteration
        // order.
        JSONObject backValueJson = JSONObject.parseObject(valuesObject.toString().trim());
        Set<String> backValueJsonKeySet = backValueJson.keySet();
        Iterator<String> keyIterator = backValueJsonKeySet.iterator();
        while (keyIterator.hasNext()) {
            String backValueJsonKey = keyIterator.next();
            // Only keys present in both the posted values and the config are handled. Keys found
            // on just one side are ignored.
            if (multitermJson.containsKey(backValueJsonKey)) {
                JSONObject targetJson = multitermJson.getJSONObject(backValueJsonKey);
                JSONObject valueJson = backValueJson.getJSONObject(backValueJsonKey);
                if (targetJson != null && valueJson != null) {
                    Set<String> keySet = targetJson.keySet();
                    Iterator<String> iterator = keySet.iterator();
                    // A new map is made for each group, so values from different groups are never
                    // joined together.
                    Map<String, String> targetValuesMap = new HashMap<>();
                    while (iterator.hasNext()) {
                        String valueKey = iterator.next();
                        String itemKey = targetJson.getString(valueKey);

                        String itemValue = valueJson.getString(valueKey);
                        // Several value keys that point to the same item key build up one
                        // comma-joined value in targetValuesMap instead of overwriting each other.
                        dealWithTargetItems(targetValuesMap, itemKey, itemValue);
                    }
                    //进行消息分发
                    dealWithSetTargetValue(targetValuesMap, tagNumModel, clickItemKey);
                }
            }
        }
    }

    /**
     * 处理xx:xx格式的逗号连接问题
     *
     * @param targetValuesMap
     * @param itemKey
     * @param itemValue
     */
    private static void dealWithTargetItems(Map<String, String> targetValuesMap, String itemKey, String itemValue) {
        // Null values are skipped, so the text "null" never enters a joined value, and an item key
        // whose values are all null gets no map entry at all.
        if (itemValue != null) {
            if (targetValuesMap == null) {
                targetValuesMap = new HashMap<>();
            }

            // Appends to an existing entry. Example: the map holds k = "1", then itemValue "2"
            // makes k = "1,2", and a third value "3" makes "1,2,3".
            if (targetValuesMap.containsKey(itemKey)) {
                String value = targetValuesMap.get(itemKey);
                String entValueStr = value + "," + itemValue;
                targetValuesMap.put(itemKey, entValueStr);
            } else {
                targetValuesMap.put(itemKey, itemValue);
            }
        }
    }

    /**
     * Sends every entry through distributionDataProperty, but holds back the entry whose key
     * equals clickItemView and sends it last. As a result, the clicked item receives its own value
     * only after all other targets have been updated.
     */
    private static void dealWithSetTargetValue(Map<String, String> targetValuesMap, TemplateLayoutTagModel tagNumModel, String clickItemView) {
        if (targetValuesMap != null) {
            Iterator<String> iterator = targetValuesMap.keySet().iterator();
            boolean hasClickKey = false;
            while (iterator.hasNext()) {
                String itemKey = iterator.next();
                // clickItemView is the receiver of equals, so it must be non-null whenever the map
                // has at least one entry.
                if (clickItemView.equals(itemKey)) {
                    hasClickKey = true;
                    continue;
                }
                String itemValue = targetValuesMap.get(itemKey);
                distributionDataProperty(itemKey, itemValue, tagNumModel);
            }
            // The held-back value is read again from the map, so it is the fully comma-joined
            // value.
            if (hasClickKey) {
                distributionDataProperty(clickItemView, targetValuesMap.get(clickItemView), tagNumModel);
            }
        }
    }

    /**
     * item_key:item_key 的格式
     *
     * @param targetJson
     * @param valuesObject
     * @param tagNumModel
     * @param clickItemView
     */
    private static void deailWithTargetItems(JSONObject targetJson, Object valuesObject, TemplateLayoutTagModel tagNumModel,
                                             String clickItemView) {
        // Works on a flat mapping: targetJson maps a key in the posted value to a target item key.
        // Example: target {"x":"qty","y":"price"} with values {"x":"5","y":"9"} sends qty = 5 and
        // price = 9, and the clicked item's pair goes last.
        JSONObject valueJson = JSONObject.parseObject(valuesObject.toString().trim());
        if (targetJson != null && valueJson != null) {
            Set<String> keySet = targetJson.keySet();
            Iterator<String> keyIterator = keySet.iterator();
            boolean hasClickKey = false;
            String clickValue = "";
            while (keyIterator.hasNext()) {
                String valueKey = keyIterator.next();
                String itemKey = targetJson.getString(valueKey);
                // Values are not merged here. Two value keys that map to the same item key produce
                // two separate dispatches, and a null value is passed on unchanged.
                String itemValue = valueJson.getString(valueKey);
                // If several keys map to the clicked item, only the last one iterated is kept in
                // clickValue and sent.
                if (clickItemView.equals(itemKey)) {
                    clickValue = itemValue;
                    hasClickKey = true;
                    continue;
                }
                distributionDataProperty(itemKey, itemValue, tagNumModel);
            }
            //当前item_key的值最后改变
            if (hasClickKey) {
                distributionDataProperty(clickItemView, clickValue, tagNumModel);
            }
        }
    }

    /**
     * 将数据以总线的形式进行分发
     *
     * @param itemKey
     * @param itemValue
     * @param tagNumModel
     */
    public static void distributionDataProperty(String itemKey, String itemValue, TemplateLayoutTagModel tagNumModel) {
        // Each call posts exactly one event with code 2, whose BackResultModel carries the target
        // key, the value and the caller's tag model. Every dispatch is also printed to standard
        // output.
        BackResultModel backResultModel = new BackResultModel();
        backResultModel.setTagNumModel(tagNumModel);
        backResultModel.setKey(itemKey);
        backResultModel.setPostValues(itemValue);
        ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
        toolsEventBusModel.setEventCode(2);
        toolsEventBusModel.setEventObject(backResultModel);
        EventBus.getDefault().post(toolsEventBusModel);
        System.out.println("distributionDataProperty----" + itemKey + ":" + itemValue);
    }

    /**
     * 解析json中的内容
     *
     * @param templateViewItemBean
     * @return
     */
    public static List<BatchPostDataModel> detailDataProperty(TemplateViewItemBean templateViewItemBean, TemplateLayoutTagModel tagNumModel) {
        // templateViewItemBean is dereferenced before the try, so it must be non-null. The method
        // returns null when data_property is blank, lacks post_data, or cannot be parsed.
        String dataProperty = templateViewItemBean.getData_property();
        if (StringUtils.isNotBlank(dataProperty)) {
            try {
                JSONObject propertyObject = JSONObject.parseObject(dataProperty);
                if (propertyObject.containsKey("post_data")) {
                    List<BatchPostDataModel> list = new ArrayList<>();
                    // post_data may be an object or an array. If it is an array, reading it as an
                    // object throws, and the catch below parses it as a list of BatchPostDataModel
                    // instead.
                    try {
                        JSONObject postObject = propertyObject.getJSONObject("post_data");
                        // Object form maps db_field_name to item_key. Example: {"amount":"price"}
                        // yields one model with db_field_name "amount" and item_key "price". If
                        // the object itself has an item_key field, nothing is added and an empty
                        // list is returned.
                        if (!postObject.containsKey("item_key")) {
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            Set<String> keyStr = postObject.keySet();
                            Iterator<String> iterator = keyStr.iterator();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                BatchPostDataModel batchPostDataModel = new BatchPostDataModel();
                                batchPostDataModel.setDb_field_name(key);
                                batchPostDataModel.setItem_key(postObject.getString(key));
                                batchPostDataModel.setTagNumModel(tagNumModel);
                                batchPostDataModel.setViewItemKey(templateViewItemBean.getItem_key());
                                list.add(batchPostDataModel);
                            }
                        }
                        return list;
                    } catch (Exception e) {
                        // An exception thrown by this array parse leaves the inner catch, is
                        // caught by the outer catch, and leads to a null return.
                        list = JSONArray.parseArray(propertyObject.getString("post_data"), BatchPostDataModel.class);
                        if (CollectionUtils.isNotEmpty(list)) {
                            int size = list.size();
                            // Walks the list backward, so removing index i does not shift the
                            // elements still to be visited. Example: for [A, blank, C], index 2 is
                            // kept, index 1 is removed, and index 0 is kept, leaving [A, C].
                            for (int i = size - 1; i >= 0; i--) {
                                BatchPostDataModel batchPostDataModel = list.get(i);
                                if (StringUtils.isNotBlank(batchPostDataModel.getItem_key())) {
                                    // Each surviving model gets the caller's tag and this view
                                    // item's key, the same as in the object form.
                                    batchPostDataModel.setTagNumModel(tagNumModel);
                                    batchPostDataModel.setViewItemKey(templateViewItemBean.getItem_key());
                                } else {
                                    list.remove(i);
                                }
                            }
                        }
                        return list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 表头控件解析
     *
     * @param response
     */
    public static void getViewConfig(JSONObject response) {
        // With no callback, the parsed header control model is posted on the bus with event code
        // 1.
        getViewConfig(response, null);
    }

    /**
     * Reads view_config.item_control, where each entry has an optional condition and a result. A
     * null response, or a missing view_config or item_control, ends the call with nothing posted.
     */
    public static void getViewConfig(JSONObject response, CallBack<ToolsHeaderControlEntryModel> callBack) {
        if (response == null) {
            return;
        }
        JSONObject viewConfig = response.getJSONObject("view_config");
        if (viewConfig != null) {
            JSONObject itemControl = viewConfig.getJSONObject("item_control");
            if (itemControl != null) {
                Iterator<String> iterator = itemControl.keySet().iterator();
                List<String> action = new ArrayList<>();
                List<List<String>> keys = new ArrayList<>();
                List<String> defaultAction = new ArrayList<>();
                List<String> defaultValue = new ArrayList<>();
                List<String> replaces = new ArrayList<>();
                List<String> dbFieldNames = new ArrayList<>();
                // Each accepted entry appends exactly one element to each list, so index i refers
                // to the same entry in all of them. prepareForToolsHeaderControlEntryModel relies
                // on this alignment.
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Each item_control value must be an object. A null value throws here, and
                    // there is no catch, so the exception reaches the caller.
                    JSONObject condition = itemControl.getJSONObject(key).getJSONObject("condition");
                    JSONObject result = itemControl.getJSONObject(key).getJSONObject("result");
                    // An entry without a result is skipped before anything is appended, which
                    // keeps the lists aligned.
                    if (result == null) {
                        continue;
                    }
                    String defaultActionString = result.getString("action");
                    dbFieldNames.add(result.getString("db_field_name"));
                    // Without a condition, the configured action is used as is. With a condition,
                    // getAction returns either that action or "-1".
                    if (condition == null) {
                        action.add(defaultActionString);
                    } else {
                        action.add(getAction(response, condition, defaultActionString));
                    }
                    // result.action must be present, because equals is called on it. Only actions
                    // "2" and "4" get a default value, and only "4" also gets a replace_word. All
                    // other actions store null in both lists.
                    if (defaultActionString.equals("2") || defaultActionString.equals("4")) {
                        defaultValue.add(getDefaultVal(result, response));
                    } else {
                        defaultValue.add(null);
                    }
                    if (defaultActionString.equals("4")) {
                        String replace = result.getString("replace_word");
                        replaces.add(replace);
                    } else {
                        replaces.add(null);
                    }
                    keys.add(getKey(result));
                    defaultAction.add(defaultActionString);
                }
                ToolsHeaderControlEntryModel heardControlEntryModel = prepareForToolsHeaderControlEntryModel(action, keys, defaultValue, replaces);

                // The result goes to exactly one receiver: the callback if one was given,
                // otherwise an event with code 1.
                if (callBack != null) {
                    callBack.callBack(heardControlEntryModel);
                } else {
                    ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                    toolsEventBusModel.setEventCode(1);
                    toolsEventBusModel.setEventObject(heardControlEntryModel);
                    EventBus.getDefault().post(toolsEventBusModel);
                }
            }

        }
    }

    /**
     * If is_variable is 0, which is also what getIntValue gives when the key is missing,
     * default_val is the value itself. Otherwise default_val is a dot-separated path into the
     * response.
     */
    private static String getDefaultVal(JSONObject result, JSONObject response) {
        String s = null;
        if (result.getIntValue("is_variable") == 0) {
            s = result.getString("default_val");
        } else {
            String defaultValuePath = result.getString("default_val");
            if (!StringUtils.isBlank(defaultValuePath)) {
                // Example: the path "data.user.name" walks response → data → user and then reads
                // name. A single-segment path such as "name" skips the loop and reads name from
                // the top level.
                String[] varPaths = defaultValuePath.split("\\.");
                JSONObject pathJSON = new JSONObject(response);
                if (pathJSON != null && varPaths != null) {
                    for (int i = 0; i < varPaths.length - 1; i++) {
                        // If a segment leads to a null object, the loop stops and null is
                        // returned.
                        if (pathJSON == null) {
                            return s;
                        }
                        // A missing intermediate segment is skipped and the walk stays on the
                        // current object. For example, "x.b" with no x reads b from the top level.
                        if (pathJSON.containsKey(varPaths[i])) {
                            pathJSON = pathJSON.getJSONObject(varPaths[i]);
                        }
                    }

                    if (pathJSON != null) {
                        // A missing final key leaves the result null, and the caller stores that
                        // null as the default value.
                        if (pathJSON.containsKey(varPaths[varPaths.length - 1])) {
                            s = pathJSON.getString(varPaths[varPaths.length - 1]);
                        }
                    }
                }
            }
        }
        return s;
    }

    /**
     * Flattens the aligned per-entry lists: every key in keys[i] becomes one
     * ToolsItemValControlModel sharing actions[i], defaultValues[i] and replaces[i]. Example: keys
     * [[a,b],[c]] with actions ["2","-1"] give models a(2), b(2), c(-1). The other lists must be
     * at least as long as keys.
     */
    public static ToolsHeaderControlEntryModel prepareForToolsHeaderControlEntryModel(List<String> actions, List<List<String>> keys,
                                                                                      List<String> defaultValues, List<String> replaces) {
        ToolsHeaderControlEntryModel heardControlEntryModel = new ToolsHeaderControlEntryModel();
        List<ToolsItemValControlModel> toolsItemValControlModels = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            List<String> eachKeys = keys.get(i);
            String action = actions.get(i);
            String defaultValue = defaultValues.get(i);
            String replaceWord = replaces.get(i);
            // An entry whose key list is empty produces no model.
            for (int j = 0; j < eachKeys.size(); j++) {
                ToolsItemValControlModel itemValControlModel = new ToolsItemValControlModel();
                String key = eachKeys.get(j);
                // Each action must be an integer string. The "-1" from getAction parses to -1, and
                // a non-numeric action throws NumberFormatException.
                itemValControlModel.setAction(Integer.parseInt(action));
                itemValControlModel.setItem_key(key);
                itemValControlModel.setValuesObject(defaultValue);
                itemValControlModel.setReplaceWord(replaceWord);
                toolsItemValControlModels.add(itemValControlModel);
            }
        }
        heardControlEntryModel.setToolsItemValControlModels(toolsItemValControlModels);
        return heardControlEntryModel;
    }

    /**
     * Resolves set_var as a dot path into the response, the same way getDefaultVal does, and
     * compares the value found with set_val using set_sign. It returns defaultActionString when
     * the comparison holds and "-1" otherwise, including when set_var is missing or the path
     * cannot be resolved.
     */
    private static String getAction(JSONObject response, JSONObject condition, String defaultActionString) {
        String var = condition.getString("set_var");
        String sign = condition.getString("set_sign");
        String val = condition.getString("set_val");
        String action = "-1";
        if (var != null) {
            String[] varPaths = var.split("\\.");
            JSONObject pathJSON = new JSONObject(response);
            for (int i = 0; i < varPaths.length - 1; i++) {
                if (pathJSON == null) {
                    return action;
                }
                if (pathJSON.containsKey(varPaths[i])) {
                    pathJSON = pathJSON.getJSONObject(varPaths[i]);
                }
            }
            if (pathJSON != null) {
                if (pathJSON.containsKey(varPaths[varPaths.length - 1])) {
                    String var_val;
                    Object var_val_object = pathJSON.get(varPaths[varPaths.length - 1]);
                    // The found value is turned into text before comparing: a Boolean becomes "1"
                    // or "0", and null becomes "". Example: a status of true with set_sign "=" and
                    // set_val "1" matches and returns the configured action.
                    if (var_val_object != null) {
                        if (var_val_object instanceof Boolean) {
                            if (pathJSON.getBoolean(varPaths[varPaths.length - 1])) {
                                var_val = "1";
                            } else {
                                var_val = "0";
                            }
                        } else {
                            var_val = pathJSON.getString(varPaths[varPaths.length - 1]);
                        }
                    } else {
                        var_val = "";
                    }

                    // "=" and "<>" compare text exactly, so "01" and "1" are different values.
                    if (sign.equals("<>") && !var_val.equals(val)) {
                        action = defaultActionString;
                    }
                    if (sign.equals("=") && var_val.equals(val)) {
                        action = defaultActionString;
                    }
                    // ">" and "<" parse both sides as int. A non-integer or empty value throws
                    // NumberFormatException, and since getViewConfig has no catch, it reaches the
                    // caller. Example: "5" > "3" holds.
                    if (sign.equals(">") && Integer.parseInt(var_val) > Integer.parseInt(val)) {
                        action = defaultActionString;
                    }
                    if (sign.equals("<") && Integer.parseInt(var_val) < Integer.parseInt(val)) {
                        action = defaultActionString;
                    }
                }
            }
        }
        return action;
    }

    /**
     * A missing keys array gives an empty list, so that entry produces no models. Each element is
     * cast to String, so a non-string element throws ClassCastException.
     */
    private static List<String> getKey(JSONObject result) {
        JSONArray keysJson = result.getJSONArray("keys");
        List<String> keys = new ArrayList<>();
        if (keysJson != null) {
            for (int i = 0; i < keysJson.size(); i++) {
                keys.add((String) keysJson.get(i));
            }
        }
        return keys;
    }

    /**
     * Builds one formula string per data entry that has result2, in the form "operands=[target]".
     * Example: result1 [item a, express "+", item b] with result2 item c gives "[a]+[b]=[c]".
     */
    private static void dealWithExpressControl(JSONObject expressJson, BackResultModel backModel) {
        List<String> entryStrings = new ArrayList<>();
        // trigger_action is unboxed, so a missing key throws NullPointerException. eventHandle
        // catches it, and no express event is posted.
        int triggerAction = expressJson.getInteger("trigger_action");
        // data must be present, because its size is read without a null check.
        JSONArray data = expressJson.getJSONArray("data");
        for (int i = 0; i < data.size(); i++) {
            JSONObject object = data.getJSONObject(i);
            StringBuffer entry = new StringBuffer();
            String resultKey = "";
            if (object.containsKey("condition")) {
                JSONArray condition = object.getJSONArray("condition");
            }
            // Entries without result2 add no formula, even if they have result1.
            if (object.containsKey("result2")) {
                JSONObject result2 = object.getJSONObject("result2");
                String itemType = result2.getString("type");
                // If result2 is not of type item, resultKey stays empty and the formula ends in
                // "=[]".
                if (itemType.equals("item")) {
                    resultKey = result2.getString("view_item_key");
                }
                if (object.containsKey("result1")) {
                    JSONArray result1 = object.getJSONArray("result1");
                    int result1Size = result1.size();
                    for (int j = 0; j < result1Size; j++) {
                        JSONObject item = result1.getJSONObject(j);
                        itemType = item.getString("type");
                        // Item operands are wrapped in brackets using their view_item_key. Any
                        // type other than item or express is left out of the formula.
                        if (itemType.equals("item")) {
                            String itemKey = item.getString("view_item_key");
                            String itemName = item.getString("name");
                            entry.append("[" + itemKey + "]");
                        } else if (itemType.equals("express")) {
                            String express = item.getString("data");
                            // "&nbsp;" is stripped before the blank check, so an express made only
                            // of it adds nothing.
                            express = express.replace("&nbsp;", "");
                            if (StringUtils.isNotBlank(express)) {
                                entry.append(express);
                            }
                        }
                    }
                }
                entry.append("=" + "[" + resultKey + "]");
                entryStrings.add(entry.toString());
            }
        }
        // All formulas go out together in a single event with code 7 and action type 2. If every
        // entry was skipped, nothing is posted.
        if (CollectionUtils.isNotEmpty(entryStrings)) {
            CommonEventModel commonEventModel = new CommonEventModel();
            commonEventModel.setTagNumModel(backModel.getTagNumModel());
            commonEventModel.setKey(backModel.getKey());
            commonEventModel.setEntryStrings(entryStrings);
            commonEventModel.setActionType(2);
            commonEventModel.setSendInputType(backModel.getInput_type());
            ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
            toolsEventBusModel.setEventCode(7);
            toolsEventBusModel.setEventObject(commonEventModel);
            EventBus.getDefault().post(toolsEventBusModel);
        }

    }

    /**
     * 处理联动控件配置
     *
     * @param linkageJson
     * @param backModel
     */
    public static void handleLinkageControl(JSONArray linkageJson, BackResultModel backModel) {
        // Each linkage entry pairs an optional condition list with a result array, and the shared
        // conditions are handed to every result in that array.
        if (linkageJson != null && linkageJson.size() > 0) {
            int linkageSize = linkageJson.size();
            for (int i = 0; i < linkageSize; i++) {
                JSONObject linkageObject = linkageJson.getJSONObject(i);
                // A null entry returns from the whole method, so later linkage entries are not
                // handled either.
                if (linkageObject == null) {
                    return;
                }
                JSONArray resultArray = null;
                if (linkageObject.containsKey("result")) {
                    resultArray = linkageObject.getJSONArray("result");
                }
                JSONArray conditionArray = null;
                List<LinkageControlConditionModel> conditionModels = null;
                if (linkageObject.containsKey("condition")) {
                    conditionArray = linkageObject.getJSONArray("condition");
                    // If the conditions fail to parse, conditionModels stays null and the results
                    // are still processed with no conditions.
                    try {
                        conditionModels = JSON.parseArray(linkageObject.getString("condition"), LinkageControlConditionModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A missing result array also returns from the method, ending the loop at this
                // entry.
                if (resultArray == null) {
                    return;
                }
                handleLinkageControlResult(resultArray, conditionModels, backModel);
            }
        }
    }

    private static void handleLinkageControlResult(JSONArray resultArray, List<LinkageControlConditionModel> conditionModels, BackResultModel backModel) {
        // A null result object stops the loop, so results after it are not handled. Each earlier
        // result may post its own event.
        int resultSize = resultArray.size();
        for (int i = 0; i < resultSize; i++) {
            JSONObject resultObject = resultArray.getJSONObject(i);
            if (resultObject == null) {
                break;
            }
            handleLinkageResultItem(resultObject, conditionModels, backModel);
        }
    }

    /**
     * Needs both result1 and result2, and a non-empty result1.data. Otherwise the method returns
     * without posting.
     */
    private static void handleLinkageResultItem(JSONObject resultObject, List<LinkageControlConditionModel> conditionModels, BackResultModel backModel) {
        JSONObject result1Object = null;
        JSONObject result2Object = null;
        if (resultObject.containsKey("result1")) {
            result1Object = resultObject.getJSONObject("result1");
        }
        if (resultObject.containsKey("result2")) {
            result2Object = resultObject.getJSONObject("result2");
        }
        if (result1Object != null && result2Object != null) {
            JSONArray dataArray = result1Object.getJSONArray("data");
            if (dataArray == null || dataArray.size() <= 0) {
                return;
            }
            LinkageControlModel linkageControlModel = new LinkageControlModel();
            int itemSize = dataArray.size();
            List<LinkageControlElementModel> controlElementModels = new ArrayList<LinkageControlElementModel>();
            // Each element of result1.data becomes one left-side element, in array order, and
            // result2 becomes the single right-side element.
            for (int i = 0; i < itemSize; i++) {
                JSONObject controlObject = dataArray.getJSONObject(i);
                LinkageControlElementModel controlElementModel = com.alibaba.fastjson.JSON.parseObject(controlObject.toJSONString(), LinkageControlElementModel.class);
                controlElementModels.add(controlElementModel);
            }
            linkageControlModel.setResultLeft(controlElementModels);
            linkageControlModel.setResultRight(com.alibaba.fastjson.JSON.parseObject(result2Object.toJSONString(), LinkageControlElementModel.class));
            linkageControlModel.setTemplateLayoutTagModel(backModel.getTagNumModel());
            // The same condition list object is attached to every result built from one linkage
            // entry.
            linkageControlModel.setControlConditionModels(conditionModels);
            ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
            toolsEventBusModel.setEventCode(8);
            toolsEventBusModel.setEventObject(linkageControlModel);
            // One event with code 8 is posted for each complete result object.
            EventBus.getDefault().post(toolsEventBusModel);
        }
    }

    /**
     * Returns the "tabs" array as a list of strings, for example {"tabs":["a","b"]} gives [a, b].
     * It returns null when the text is blank, tabs is missing or empty, or the conversion throws.
     * Malformed JSON text throws from the parse before the try and reaches the caller.
     */
    public static List<String> handleAssociatedOrderTabs(String orderDataStr) {
        JSONObject orderDataProperty = null;
        if (StringUtils.isNotBlank(orderDataStr)) {
            orderDataProperty = JSONObject.parseObject(orderDataStr);
        }
        if (orderDataProperty != null) {
            if (orderDataProperty.containsKey("tabs")) {
                try {
                    JSONArray tabsArray = orderDataProperty.getJSONArray("tabs");
                    if (tabsArray != null && tabsArray.size() > 0) {
                        return tabsArray.toJavaList(String.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Looks up the target mapped to itemKey, preferring new_target_items over target_items. It
     * returns "" for a null bean, a blank key, a missing wrap_data_property, or an exception. A
     * key that is not in the mapping gives null.
     */
    public static String getKeyFormTargetItems(TemplateViewItemBean templateViewItemBean, String itemKey) {
        try {
            if (templateViewItemBean == null || !StringUtils.isNotBlank(itemKey)) {
                return "";
            }
            String itemConfigStr = templateViewItemBean.getItem_config();
            JSONObject itemConfig = JSONObject.parseObject(itemConfigStr);

            if (itemConfig.containsKey("wrap_data_property")) {
                JSONObject wrapJson = itemConfig.getJSONObject("wrap_data_property");
                JSONObject targetJson = null;
                if (wrapJson != null && wrapJson.containsKey("new_target_items")) {
                    targetJson = wrapJson.getJSONObject("new_target_items");
                } else if (wrapJson != null && wrapJson.containsKey("target_items")) {
                    targetJson = wrapJson.getJSONObject("target_items");
                }
                if (targetJson != null) {
                    // Under new_target_items the mapped value is an object, so what comes back is
                    // that object's JSON text, not a single item key.
                    return targetJson.getString(itemKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Handles the same wrap_data_property mappings that eventHandle's callers use, but it pushes
     * each value straight into templateLayout.postBackModel instead of posting bus events.
     * new_target_items takes priority, and target_items is read only when it is absent.
     */
    public static void handleTargetItems(TemplateLayout templateLayout, TemplateViewItemBean templateViewItemBean, BackResultModel backModel) {
        if (backModel == null) {
            return;
        }
        if (templateViewItemBean == null) {
            return;
        }
        TemplateLayoutTagModel tagNumModel = backModel.getTagNumModel();
        Object valuesObject = backModel.getPostValues();
        String itemConfigStr = templateViewItemBean.getItem_config();
        if (StringUtils.isNotBlank(itemConfigStr) && valuesObject != null) {
            // Parse errors and handler errors are printed and swallowed, so a bad config leaves
            // the layout unchanged.
            try {
                JSONObject itemConfig = JSONObject.parseObject(itemConfigStr);

                if (itemConfig.containsKey("wrap_data_property")) {
                    JSONObject wrapJson = itemConfig.getJSONObject("wrap_data_property");
                    if (wrapJson != null && wrapJson.containsKey("new_target_items")) {
                        JSONObject newTargetItemsJson = wrapJson.getJSONObject("new_target_items");
                        handleNewTargetItemsParams(templateLayout, newTargetItemsJson, valuesObject, tagNumModel);
                    } else if (wrapJson != null && wrapJson.containsKey("target_items")) {
                        JSONObject targetJson = wrapJson.getJSONObject("target_items");
                        handleTargetItemsParams(templateLayout, targetJson, valuesObject, tagNumModel);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Groups values the same way dealWithNewTargetItems does: per group, value keys mapped to one
     * item key are comma-joined. Entries are delivered in map iteration order, with no special
     * ordering for a clicked item.
     */
    private static void handleNewTargetItemsParams(TemplateLayout templateLayout, JSONObject newTargetItemsJson, Object valuesObject, TemplateLayoutTagModel tagNumModel) {
        JSONObject backValueJson = JSONObject.parseObject(valuesObject.toString().trim());
        Set<String> backValueJsonKeySet = backValueJson.keySet();
        Iterator<String> keyIterator = backValueJsonKeySet.iterator();
        while (keyIterator.hasNext()) {
            String backValueJsonKey = keyIterator.next();
            if (newTargetItemsJson.containsKey(backValueJsonKey)) {
                JSONObject targetJson = newTargetItemsJson.getJSONObject(backValueJsonKey);
                JSONObject valueJson = backValueJson.getJSONObject(backValueJsonKey);
                if (targetJson != null && valueJson != null) {
                    Set<String> keySet = targetJson.keySet();
                    Iterator<String> iterator = keySet.iterator();
                    Map<String, String> targetValuesMap = new HashMap<>();
                    while (iterator.hasNext()) {
                        String valueKey = iterator.next();
                        String itemKey = targetJson.getString(valueKey);

                        String itemValue = valueJson.getString(valueKey);
                        dealWithTargetItems(targetValuesMap, itemKey, itemValue);
                    }
                    //进行消息分发
                    if (targetValuesMap != null) {
                        Iterator<String> iterator2 = targetValuesMap.keySet().iterator();
                        while (iterator2.hasNext()) {
                            String itemKey = iterator2.next();
                            String itemValue = targetValuesMap.get(itemKey);
                            BackResultModel backResultModel = new BackResultModel();
                            backResultModel.setTagNumModel(tagNumModel);
                            backResultModel.setKey(itemKey);
                            backResultModel.setPostValues(itemValue);
                            Object postValue = backResultModel.getPostValues();
                            // Joined values are never null, because dealWithTargetItems skips
                            // nulls, so this check mostly guards against a null templateLayout.
                            // Without a layout the values are computed and then dropped.
                            if (postValue != null && templateLayout != null) {
                                templateLayout.postBackModel(backResultModel);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Flat mapping from value key to item key. Example: target {"x":"qty","y":"price"} with values
     * {"x":"5"} posts qty = 5, and price is skipped because its value is null.
     */
    private static void handleTargetItemsParams(TemplateLayout templateLayout, JSONObject targetJson, Object valuesObject, TemplateLayoutTagModel tagNumModel) {
        JSONObject valueJson = JSONObject.parseObject(valuesObject.toString().trim());
        if (targetJson != null && valueJson != null) {
            Set<String> keySet = targetJson.keySet();
            Iterator<String> keyIterator = keySet.iterator();
            while (keyIterator.hasNext()) {
                String valueKey = keyIterator.next();
                String itemKey = targetJson.getString(valueKey);
                String itemValue = valueJson.getString(valueKey);

                BackResultModel backResultModel = new BackResultModel();
                backResultModel.setTagNumModel(tagNumModel);
                backResultModel.setKey(itemKey);
                backResultModel.setPostValues(itemValue);
                Object postValue = backResultModel.getPostValues();
                if (postValue != null && templateLayout != null) {
                    templateLayout.postBackModel(backResultModel);
                }
            }
        }
    }

    /**
     * A formatter object takes priority over the plain decimal key. A blank or malformed
     * item_config ends in an exception that is printed, leaving the model unchanged.
     */
    public static void getUnitPrecision(ToolsNumberControlModel toolsNumberControlModel, TemplateViewItemBean templateViewItemBean) {
        if (templateViewItemBean != null) {
            try {
                String item_config = templateViewItemBean.getItem_config();
                JSONObject itemConfig = JSONObject.parseObject(item_config);
                if (itemConfig.containsKey("formatter")) {
                    JSONObject formatter = itemConfig.getJSONObject("formatter");
                    if (formatter.containsKey("decimal_digits")) {
                        // Precision is marked as set before the details are read, so it stays set
                        // even if handleDecimal later fails to parse a number.
                        toolsNumberControlModel.setSetUnitPrecision(true);
                        JSONObject decimalDigits = formatter.getJSONObject("decimal_digits");
                        handleDecimal(toolsNumberControlModel, templateViewItemBean, decimalDigits);
                    }
                    // The separator flag is applied whenever a formatter exists, even one without
                    // decimal_digits or range.
                    handleThousandsSeparator(toolsNumberControlModel, formatter);
                    if (formatter.containsKey("range")) {
                        handleHasRange(toolsNumberControlModel, formatter.getString("range"));
                    }
                } else if (itemConfig.containsKey("decimal")) {
                    toolsNumberControlModel.setSetUnitPrecision(true);
                    // Plain form: the decimal value is used directly, and getIntValue gives 0 when
                    // it is absent or null.
                    toolsNumberControlModel.setUnitPrecision(itemConfig.getIntValue("decimal"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * val_type defaults to 1 and is stored before the precision is worked out. Example: decimal
     * "3" with no val_type gives type 1 and precision 3.
     */
    private static void handleDecimal(ToolsNumberControlModel toolsNumberControlModel, TemplateViewItemBean templateViewItemBean, JSONObject decimalDigits) {
        if (decimalDigits != null && decimalDigits.containsKey("decimal")) {
            String decimal = decimalDigits.getString("decimal");
            int valType = 1;
            if (decimalDigits.containsKey("val_type")) {
                valType = decimalDigits.getInteger("val_type");
            }
            toolsNumberControlModel.setPrecisionType(valType);
            if (valType == 1) {
                if (StringUtils.isNotBlank(decimal)) {
                    // A non-numeric decimal throws NumberFormatException, which getUnitPrecision
                    // catches. The precision type has already been stored by then.
                    toolsNumberControlModel.setUnitPrecision(Integer.parseInt(decimal));
                } else {
                    toolsNumberControlModel.setUnitPrecision(0);
                }
            } else if (valType == 2) {
                // Type 2 treats decimal as a lookup argument for
                // TemplateBeanHelper.getInfoMessage, together with the item's view key, and a
                // blank answer falls back to precision 0.
                String unitPrecisionStr = TemplateBeanHelper.getInfoMessage(templateViewItemBean.getView_key(), decimal);
                if (StringUtils.isNotBlank(unitPrecisionStr)) {
                    toolsNumberControlModel.setUnitPrecision(Integer.parseInt(unitPrecisionStr));
                } else {
                    toolsNumberControlModel.setUnitPrecision(0);
                }
            } else if (valType == 3) {
                // Type 3 keeps the raw decimal text and fixes the precision at 2. Any val_type
                // other than 1, 2 or 3 records the type and leaves the precision unchanged.
                toolsNumberControlModel.setPrecisionDecimal(decimal);
                toolsNumberControlModel.setUnitPrecision(2);
            }
        }
    }

    private static void handleThousandsSeparator(ToolsNumberControlModel toolsNumberControlModel, JSONObject formatter) {
        if (formatter != null) {
            // Only the presence of thousands_sepapator is checked, so even a false value turns the
            // separator on.
            if (formatter.containsKey("thousands_sepapator")) {
                toolsNumberControlModel.setThousandsSeparator(true);
            } else {
                toolsNumberControlModel.setThousandsSeparator(false);
            }
        }
    }

    /**
     * hasRange becomes true as soon as the range text parses, even if it holds no bounds. Each
     * bound is set only when its key is present, so missing bounds keep their previous values.
     * Example: {"min_val":"0","min_contain":true} sets only the minimum and min_contain.
     */
    private static void handleHasRange(ToolsNumberControlModel toolsNumberControlModel, String range) {
        if (StringUtils.isNotBlank(range)) {
            try {
                JSONObject rangeObject = JSONObject.parseObject(range);
                toolsNumberControlModel.setHasRange(true);
                if (rangeObject.containsKey("min_val")) {
                    toolsNumberControlModel.setMinValue(rangeObject.getString("min_val"));
                }
                if (rangeObject.containsKey("min_contain")) {
                    toolsNumberControlModel.setMinContain(rangeObject.getBooleanValue("min_contain"));
                }
                if (rangeObject.containsKey("max_val")) {
                    toolsNumberControlModel.setMaxValue(rangeObject.getString("max_val"));
                }
                if (rangeObject.containsKey("max_contain")) {
                    toolsNumberControlModel.setMaxContain(rangeObject.getBooleanValue("max_contain"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
