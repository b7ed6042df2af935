/*
 * Shows a record's detail fields as a vertical list holding one TemplateLayout, and fills that
 * layout's form widgets from JSON. initTemplate builds the widgets from a TemplateBean. initData
 * then fills each widget in two passes. First, initDetailView copies the value stored under each
 * widget's db_field_name. Widgets that have no field name are parked in toBeProcessedBaseFormView,
 * and detailBeProcessedBaseFormView fills them afterwards by looking up the value of another
 * widget named in their item_config. setEntryData and setTabsData push JSON arrays into entry and
 * tab widgets. For city-select items (input type 105), they add an address string built from
 * province, city and county.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import static com.jw.iworker.commonModule.iWorkerTools.ToolsConst.TOOLS_HEADER;
import static com.jw.iworker.commonModule.iWorkerTools.ToolsConst.WIDGET_105_CITY_SELECT;
import static com.jw.iworker.commonModule.iWorkerTools.ToolsConst.WIDGET_67_TABS_TITLE;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.SelectKeyResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsItemConfigModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Has no state of its own beyond the wrapped TemplateLayout, the last TemplateBean given, and the
 * widgets waiting for the second fill pass.
 */
public class ToolsDetailDataVolumeView extends LinearLayout {
    /**
     * Created in the constructor and added as the only child, so every public method reaches the
     * widgets through it.
     */
    private TemplateLayout templateLayout;
    /**
     * Widgets with a blank db_field_name, collected by initDetailView during one initData call.
     * The list is emptied at the end of detailBeProcessedBaseFormView so that it never carries
     * widgets over to the next call.
     */
    private List<BaseFormView> toBeProcessedBaseFormView;
    /**
     * Replaced by initTemplate and by the two-argument initData. Within this class it is only
     * checked for null.
     */
    private TemplateBean templateBean;


    public ToolsDetailDataVolumeView(Context context) {
        this(context, null);
    }

    public ToolsDetailDataVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors end here, so in each of them the orientation is vertical and
     * templateLayout is non-null before any public method can run.
     */
    public ToolsDetailDataVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    private void initView() {
        templateLayout = new TemplateLayout(getContext());
        addView(templateLayout);
    }

    /**
     * The bean is stored even when it is null, but the layout is built only for a non-null bean.
     * The header tag model passed in is made from TOOLS_HEADER and 1.
     */
    public void initTemplate(TemplateBean templateBean) {
        this.templateBean = templateBean;
        if (templateLayout != null && this.templateBean != null) {
            templateLayout.setData(this.templateBean, true, ToolsHelper.getTemplateLayoutTagModel(TOOLS_HEADER, 1));
        }
    }

    public TemplateLayout getTemplateLayout() {
        return templateLayout;
    }

    /**
     * Same two passes as initData(JSONObject), but it first replaces the stored template. A null
     * template skips all filling, and a null dataJson or an empty widget list also does nothing.
     */
    public void initData(TemplateBean templateBean, JSONObject dataJson) {
        this.templateBean = templateBean;
        if (templateLayout != null && this.templateBean != null) {
            List<BaseFormView> baseFormViews = templateLayout.getListBaseFormView();
            if (CollectionUtils.isNotEmpty(baseFormViews) && dataJson != null) {
                for (BaseFormView baseFormView : baseFormViews) {
                    initDetailView(baseFormView, dataJson);
                }
                // Has to run after the loop: the deferred widgets copy values out of other
                // widgets, and those values are set only by the first pass.
                detailBeProcessedBaseFormView();
            }
        }
    }

    /**
     * Fills whatever widgets the TemplateLayout currently reports, without needing a stored
     * template.
     */
    public void initData(JSONObject dataJson) {
        if (templateLayout != null) {
            List<BaseFormView> baseFormViews = templateLayout.getListBaseFormView();
            if (CollectionUtils.isNotEmpty(baseFormViews) && dataJson != null) {
                for (BaseFormView baseFormView : baseFormViews) {
                    initDetailView(baseFormView, dataJson);
                }
                detailBeProcessedBaseFormView();
            }
        }
    }

    /**
     * Second fill pass. Each deferred widget reads its item_config target_items map, picks an item
     * key from it, asks templateLayout for that item's current value, and shows it. Only
     * FormSelectUserView and FormErpPickerView widgets are handled; other deferred widgets are
     * dropped when the list is cleared.
     */
    private void detailBeProcessedBaseFormView() {
        try {
            if (toBeProcessedBaseFormView != null) {
                //重新设置FormSelectUserView
                for (BaseFormView baseFormView : toBeProcessedBaseFormView) {
                    if (baseFormView instanceof FormSelectUserView) {
                        FormSelectUserView formBatchNumberView = (FormSelectUserView) baseFormView;
                        TemplateLayoutTagModel tagNumModel = baseFormView.getBackResultModel().getTagNumModel();
                        JSONObject targrtItemObject = getSpecifiedConfigViewKeyValue(baseFormView);
                        // A user widget uses only the "user_name" entry. For example, target_items
                        // {"user_name":"k1"} makes it show the value currently held by item k1.
                        if (targrtItemObject != null && targrtItemObject.containsKey("user_name")) {
                            String item_key = targrtItemObject.getString("user_name");
                            if (templateLayout != null && StringUtils.isNotBlank(item_key)) {
                                SelectKeyResultModel selectKeyResultModel = templateLayout.getToolsViewValForItemKey(tagNumModel, item_key, false);
                                if (selectKeyResultModel != null) {
                                    formBatchNumberView.setViewData(selectKeyResultModel.getValue());
                                }
                            }
                        }
                    } else if (baseFormView instanceof FormErpPickerView) {
                        FormErpPickerView formErpPickerView = (FormErpPickerView) baseFormView;
                        TemplateLayoutTagModel tagNumModel = baseFormView.getBackResultModel().getTagNumModel();
                        JSONObject targrtItemObject = getSpecifiedConfigViewKeyValue(baseFormView);
                        if (targrtItemObject != null) {
                            Iterator<String> keyIterator = targrtItemObject.keySet().iterator();
                            while (keyIterator.hasNext()) {
                                String key = keyIterator.next();
                                // A picker uses the first key containing "name" whose lookup
                                // returns a result; the break stops it there. With keys "code" and
                                // "cust_name", only cust_name is looked up. When several keys
                                // match, the keySet iteration order decides which one wins.
                                if (StringUtils.isNotBlank(key) && key.contains("name")) {
                                    String item_key = targrtItemObject.getString(key);
                                    if (templateLayout != null && StringUtils.isNotBlank(item_key)) {
                                        SelectKeyResultModel selectKeyResultModel = templateLayout.getToolsViewValForItemKey(tagNumModel, item_key, false);
                                        if (selectKeyResultModel != null) {
                                            formErpPickerView.setViewData(selectKeyResultModel.getValue());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception abandons the rest of this pass for all the remaining widgets.
            // Execution still reaches the clearing below.
            e.printStackTrace();
        }
        // Clears the list whether the pass finished or failed. The next initData rebuilds it from
        // scratch.
        if (toBeProcessedBaseFormView != null) {
            toBeProcessedBaseFormView.clear();
        }
    }


    /**
     * Sends the whole data array, as a JSON string, to every widget whose template structure
     * equals the given structure. City-select rows get their address field added first. A blank
     * structure or a null array does nothing.
     */
    public void setEntryData(String structure, JSONArray dataArray) {
        if (StringUtils.isNotBlank(structure) && dataArray != null) {
            List<BaseFormView> baseFormViews = templateLayout.getListBaseFormView();
            if (CollectionUtils.isNotEmpty(baseFormViews)) {
                for (BaseFormView baseFormView : baseFormViews) {
                    TemplateViewItemBean templateViewItemBean = baseFormView.getFormWidgetModel();
                    if (templateViewItemBean != null) {
                        String viewStructure = templateViewItemBean.getStructure();
                        if (StringUtils.isNotBlank(viewStructure) && viewStructure.equals(structure)) {
                            JSONArray realDataArray = dealWithEntry105InputType(templateViewItemBean,dataArray);
                            baseFormView.setViewData(realDataArray.toJSONString());
                        }
                    }
                }
            }
        }
    }

    /**
     * For each input item of type 105, adds the field "item_key_" + its item_key to every row,
     * holding the joined address. For example, item_key "addr" gives "item_key_addr". Rows are
     * changed in place. realDataArray takes each row only once: with two 105 items and 3 rows, the
     * first item adds the 3 rows and the second finds the size already at 3. With no 105 item,
     * realDataArray stays empty and the original array is returned.
     */
    private JSONArray dealWithEntry105InputType(TemplateViewItemBean templateViewItemBean,JSONArray dataArray) {
        String inputItemString = templateViewItemBean.getInput_items();
        if (!StringUtils.isBlank(inputItemString)) {
            JSONArray inputItems = JSONArray.parseArray(inputItemString);
            if (inputItems != null) {
                int itemSize = inputItems.size();
                JSONArray realDataArray = new JSONArray();
                for (int itemIndex = 0; itemIndex < itemSize; itemIndex++) {
                    JSONObject item = inputItems.getJSONObject(itemIndex);
                    if (item != null) {
                        String inputType = item.getString("input_type");
                        if (String.valueOf(WIDGET_105_CITY_SELECT).equals(inputType)) {
                            int dataSize = dataArray.size();
                            String fakeDbFieldName = "item_key_" + item.getString("item_key");
                            for (int dataIndex = 0; dataIndex < dataSize; dataIndex++) {
                                JSONObject dataObject = dataArray.getJSONObject(dataIndex);
                                dataObject.put(fakeDbFieldName,getInputType105value(dataObject));
                                if (realDataArray.size() < dataSize) {
                                    realDataArray.add(dataObject);
                                }
                            }
                        }
                    }
                }
                if(!CollectionUtils.isEmpty(realDataArray)){
                    dataArray = realDataArray;
                }
            }
        }
        return dataArray;
    }

    /**
     * Every widget of input type 67 with a non-blank structure receives a one-element array. That
     * element holds the fields picked out of tabsObject, and each matching widget is given the
     * same object.
     */
    public void setTabsData(JSONObject tabsObject) {
        List<BaseFormView> baseFormViews = templateLayout.getListBaseFormView();
        if (CollectionUtils.isNotEmpty(baseFormViews) && tabsObject != null) {
            for (BaseFormView baseFormView : baseFormViews) {
                TemplateViewItemBean templateViewItemBean = baseFormView.getFormWidgetModel();
                if (templateViewItemBean != null) {
                    String viewStructure = templateViewItemBean.getStructure();
                    int intPutType = templateViewItemBean.getInput_type();
                    if (StringUtils.isNotBlank(viewStructure) && intPutType == WIDGET_67_TABS_TITLE) {
                        JSONObject speciDataObject = getSpeciHeaderData(templateViewItemBean,tabsObject);
                        JSONArray dataArray = new JSONArray();
                        dataArray.add(speciDataObject);
                        baseFormView.setViewData(dataArray.toJSONString());
                    }
                }
            }
        }
    }

    /**
     * Builds the single row for a tab widget. An item whose db_field_name exists in dataObject
     * copies that value. Otherwise, a 105 item gets a synthesized address, and any other item is
     * left out. For example, items [{db_field_name:"a"},{input_type:"105",item_key:"c"}] with data
     * {a:1,province:"P",city:"C"} give {a:1,item_key_c:"PC"}.
     */
    private JSONObject getSpeciHeaderData(TemplateViewItemBean templateViewItemBean,JSONObject dataObject) {
        JSONObject speciDataObject = new JSONObject();
        String inputItemString = templateViewItemBean.getInput_items();
        if (!StringUtils.isBlank(inputItemString)) {
            JSONArray inputItems = JSONArray.parseArray(inputItemString);
            if (inputItems != null) {
                int itemSize = inputItems.size();
                for (int itemIndex = 0; itemIndex < itemSize; itemIndex++) {
                    JSONObject item = inputItems.getJSONObject(itemIndex);
                    if (item != null) {
                        String dbFieldName = "";
                        if (item.containsKey("db_field_name")) {
                            dbFieldName = item.getString("db_field_name");
                        }
                        if (StringUtils.isNotBlank(dbFieldName) && dataObject.containsKey(dbFieldName)) {
                            speciDataObject.put(dbFieldName, dataObject.get(dbFieldName));
                        } else {
                            String inputType = item.getString("input_type");
                            if (String.valueOf(WIDGET_105_CITY_SELECT).equals(inputType)) {
                                String fakeDbFieldName = "item_key_" + item.getString("item_key");
                                speciDataObject.put(fakeDbFieldName,getInputType105value(dataObject));
                            }
                        }
                    }
                }
            }
        }
        return speciDataObject;
    }

    /**
     * Joins province, city and county with no separator, and treats a blank part as empty. For
     * example, "P", blank and "X" give "PX", and all blank gives "".
     */
    private String getInputType105value(JSONObject dataObject) {
        String province;
        if(StringUtils.isNotBlank(dataObject.getString("province"))){
            province = dataObject.getString("province");
        }else{
            province = "";
        }
        String city;
        if(StringUtils.isNotBlank(dataObject.getString("city"))){
            city = dataObject.getString("city");
        }else {
            city = "";
        }
        String county = StringUtils.isNotBlank(dataObject.getString("county")) ? dataObject.getString("county") : "";
        return province + city + county;
    }

    /**
     * First fill pass for one widget. A widget without a form model is skipped, and a blank
     * db_field_name defers the widget to the second pass. When the field is present, its value is
     * shown as a string. When the field is absent, the widget keeps whatever it showed before.
     */
    private void initDetailView(BaseFormView baseFormView, JSONObject dataJson) {
        TemplateViewItemBean templateViewItemBean = baseFormView.getFormWidgetModel();
        if (templateViewItemBean != null) {
            String dbFieldName = templateViewItemBean.getDb_field_name();
            int inputType = templateViewItemBean.getInput_type();
            if (StringUtils.isBlank(dbFieldName)) {
                if (toBeProcessedBaseFormView == null) {
                    toBeProcessedBaseFormView = new ArrayList<>();
                }
                toBeProcessedBaseFormView.add(baseFormView);

            } else if (StringUtils.isNotBlank(dbFieldName) && dataJson.containsKey(dbFieldName)) {
                String fieldValue = dataJson.getString(dbFieldName);
                baseFormView.setViewData(fieldValue);
            }
        }
    }

    /**
     * Removes the widgets from templateLayout, but templateLayout itself stays attached to this
     * view.
     */
    public void clearChildView() {
        templateLayout.removeAllViews();
    }

    /**
     * 获取item_config 中的target_items 对应内容
     * 并且反序列化处理
     */
    private JSONObject getSpecifiedConfigViewKeyValue(BaseFormView baseFormView) {
        TemplateViewItemBean templateViewItemBean = baseFormView.getFormWidgetModel();
        String item_cofig = templateViewItemBean.getItem_config();
        ToolsItemConfigModel toolsItemConfigModel = JSONObject.parseObject(item_cofig, ToolsItemConfigModel.class);
        // A missing item_config or a missing wrap_data_property yields null. Both callers treat
        // null as nothing to fill.
        if (toolsItemConfigModel == null || toolsItemConfigModel.getWrap_data_property() == null) {
            return null;
        }
        String targetItems = toolsItemConfigModel.getWrap_data_property().getTarget_items();
        // target_items is a JSON string nested inside item_config, so it has to be parsed a second
        // time, for example into {"user_name":"k1"}.
        JSONObject targrtItemObject = JSONObject.parseObject(targetItems);
        return targrtItemObject;
    }
}
