/*
 * Routes form events posted on EventBus to the matching form templates, chosen by an integer event
 * code. The owner fills the template map, the header send data, the view key and the multi-select
 * callback through the setters, then passes each incoming ToolsEventBusModel to handleToolsEvent,
 * which calls one handleEvent_code_N method. Every handler finds its target TemplateLayout through
 * getLayoutByTagModel and then hands values to individual form widgets. Code 6 does not set values
 * itself: it posts a new code-2 event on the default EventBus. The header send data and view key
 * are shared by the batch, multi-select and linkage handlers.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.model.BackBatchNumberModel;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.CommonEventModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormAssociatedOrderView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormBatchNumberView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormErpPickerView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormGoodPickerView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormNumberInputView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsLinkageControlHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.BatchPostDataModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.LinkageControlModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.SelectKeyResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsDBSetModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsHeaderControlEntryModel;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsUtils;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsBusinessHelp;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.jeval.IworkerJevalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 通过 code 码分发
 */

public class ToolsEventBusManagementCenter {

    /**
     * Template layouts keyed by their tag model; every handler resolves its target layout from
     * this map.
     */
    protected Map<TemplateLayoutTagModel, TemplateLayout> templateLayoutMap = new HashMap<>();

    /**
     * Copies the caller's entries into the existing map after clearing it, so later changes to the
     * caller's map are not seen here; a null argument leaves the map empty.
     */
    public void setTemplateLayoutMap(Map<TemplateLayoutTagModel, TemplateLayout> viewMap) {
        templateLayoutMap.clear();
        if (viewMap != null)
            templateLayoutMap.putAll(viewMap);
    }

    /**
     * JSON array text of header entries, each with item_key, title and value; read by
     * getPostDataForHeadSendData and passed on to the linkage helper.
     */
    private String headerSendData;
    /**
     * When blank, detailGoodsInfo does nothing; it is also passed to the linkage helper as the
     * template view key.
     */
    private String viewKey;

    public void setHeaderSendData(String headerSendData) {
        this.headerSendData = headerSendData;
    }

    public void setViewKey(String viewKey) {
        this.viewKey = viewKey;
    }

    /**
     * Codes outside 1 to 8 are ignored. A null event returns before any handler runs.
     */
    public void handleToolsEvent(ToolsEventBusModel toolsEventBusModel) {
        if (toolsEventBusModel == null || templateLayoutMap == null) {
            return;
        }
        int eventCode = toolsEventBusModel.getEventCode();
        switch (eventCode) {
            case 1:
                handleEvent_code_1(toolsEventBusModel);
                break;
            case 2:
                handleEvent_code_2(toolsEventBusModel);
                break;
            case 3:
                handleEvent_code_3(toolsEventBusModel);
                break;
            case 4:
                handleEvent_code_4(toolsEventBusModel);
                break;
            case 5:
                handleEvent_code_5(toolsEventBusModel);
                break;
            case 6:
                handleEvent_code_6(toolsEventBusModel);
                break;
            case 7:
                handleEvent_code_7(toolsEventBusModel);
                break;
            case 8:
                handleEvent_code_8(toolsEventBusModel);
                break;
        }
    }

    /**
     * 给表头的赋值事件
     *
     * @param toolsEventBusModel
     */
    protected void handleEvent_code_1(ToolsEventBusModel toolsEventBusModel) {
        //表头控制实体
        final ToolsHeaderControlEntryModel toolsHeardControlEntryModel = (ToolsHeaderControlEntryModel) toolsEventBusModel.getEventObject();
        // Header control is applied to every registered layout, not only to the one matching a
        // tag.
        Iterator<TemplateLayoutTagModel> keyIterator = templateLayoutMap.keySet().iterator();
        while (keyIterator.hasNext()) {
            TemplateLayoutTagModel tagNumModel = keyIterator.next();
            TemplateLayout templateLayout = getLayoutByTagModel(tagNumModel);
            //处理表头控制显示
            ToolsBusinessHelp.eventItemValControl(tagNumModel,toolsHeardControlEntryModel, templateLayout);
        }
    }

    /**
     * 明细返回处理，对返回的列表循环，依次添加明细
     *
     * @param toolsEventBusModel
     */
    protected void handleEvent_code_2(ToolsEventBusModel toolsEventBusModel) {
        // The list branch below only runs when postListValue is set; the single-value path at the
        // end runs in either case.
        BackResultModel backResultModel = (BackResultModel) toolsEventBusModel.getEventObject();
        if (backResultModel == null || templateLayoutMap == null)
            return;
        try {
            String postListValue = backResultModel.getPostListValue();
            if (postListValue != null) {
                JSONArray valueArray = JSONArray.parseArray(postListValue.toString());
                if (valueArray != null && valueArray.size() > 0) {
                    //--------依次添加明细---------------
                    int size = valueArray.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject itemObject = valueArray.getJSONObject(i);
                        // Returned items may carry plain id and name; these are copied into sku_id
                        // and sku_name only when those keys are absent, so values already given
                        // are never overwritten.
                        if (itemObject.containsKey("id")&&!itemObject.containsKey("sku_id")) {
                            itemObject.put("sku_id", itemObject.getLongValue("id"));
                        }
                        if (itemObject.containsKey("name")&&!itemObject.containsKey("sku_name")) {
                            itemObject.put("sku_name", itemObject.getString("name"));
                        }
                        BackResultModel newBackResultModel = new BackResultModel();
                        // The first item reuses the incoming model and its tag, so it fills the
                        // template that raised the selection; this also leaves the first item's
                        // JSON in that model's post values for handleCode2PostValues after the
                        // loop.
                        if (i == 0) {//处理第一个
                            newBackResultModel = backResultModel;
                            newBackResultModel.setPostValues(itemObject.toJSONString());//数据
                        } else {
                            //---------需要创建一个新的模板，并将模板添加到模板的集合中---------------
                            if (toolsMoreSelectTemplateJson != null) {
                                TemplateLayoutTagModel templateLayoutTagModel = toolsMoreSelectTemplateJson.handleItemTemplagetJson(itemObject);
                                if (templateLayoutTagModel != null) {
                                    newBackResultModel.setTagNumModel(templateLayoutTagModel);
                                    newBackResultModel.setPostValues(itemObject.toJSONString());
                                    newBackResultModel.setKey(backResultModel.getKey());
                                }
                            }
                        }

                        TemplateLayoutTagModel tagNumModel = newBackResultModel.getTagNumModel();
                        // Batch settings are set before postBackModel so the batch widget knows
                        // whether batching is open when the item data arrives.
                        TemplateLayout view = getLayoutByTagModel(tagNumModel);
                        if (view != null) {
                            detailGoodsInfo(itemObject, view);
                            view.postBackModel(newBackResultModel);//处理多选
                        }
                    }
                }
            }
            //---单项赋值
            handleCode2PostValues(backResultModel);
        } catch (Exception e) {
            // Any parse or widget failure stops the remaining items and the single-value step, and
            // is only printed.
            e.printStackTrace();
        }
    }

    //----处理code_2的单项赋值
    private void handleCode2PostValues(BackResultModel backResultModel) {
        // Nothing is posted when the model has no post values.
        Object postValue = backResultModel.getPostValues();
        if (postValue != null) {
            TemplateLayoutTagModel tagNumModel = backResultModel.getTagNumModel();
            TemplateLayout templateLayout = getLayoutByTagModel(tagNumModel);
            if (templateLayout != null) {
                templateLayout.postBackModel(backResultModel);
            }
        }
    }

    /**
     * 处理单据返回，给明细添加数据
     *
     * @param toolsEventBusModel
     */
    protected void handleEvent_code_3(ToolsEventBusModel toolsEventBusModel) {
        // Bill detail data is applied to every registered layout, as in code 1.
        ToolsBillDetailModel toolsBillDetailModel = (ToolsBillDetailModel) toolsEventBusModel.getEventObject();
        Iterator<TemplateLayoutTagModel> keyIterator = templateLayoutMap.keySet().iterator();
        while (keyIterator.hasNext()) {
            TemplateLayoutTagModel tagNumModel = keyIterator.next();
            TemplateLayout templateLayout = getLayoutByTagModel(tagNumModel);
            ToolsBusinessHelp.initBillDetail(toolsBillDetailModel, templateLayout);
        }
    }


    //----根据商品信息设置批次号控件是否启用批次------
    protected void detailGoodsInfo(JSONObject jsonObject, TemplateLayout view) {
        // Runs only when viewKey is set, and only on the first widget of input type 127 (batch
        // number) in the layout; layouts without one are left alone.
        if (StringUtils.isNotBlank(viewKey)) {
            FormBatchNumberView fromBatchNumberView = null;
            List<BaseFormView> listBaseFormView = view.getListBaseFormView();
            for (BaseFormView baseFormView : listBaseFormView) {
                // The cast on the next line assumes every widget of this input type is a
                // FormBatchNumberView.
                if (baseFormView.getFormWidgetModel().getInput_type() == 127) {//批次号控件
                    fromBatchNumberView = (FormBatchNumberView) baseFormView;
                    break;
                }
            }
            if (fromBatchNumberView == null) {
                return;
            }
            if (fromBatchNumberView instanceof FormBatchNumberView) {
                boolean isOpenBatch = false;
                long batchRuleId = 0;
                // Batching is enabled from the item only when the company has batching for this
                // view key and the item has is_open_batch. Example: is_open_batch 1 and
                // batch_number_rule_id 42 give setIsOpenBatch(true, 42); without a rule id it
                // gives (true, 0).
                if (ToolsBusinessHelp.isCompanyHasBatch(viewKey) && jsonObject.containsKey("is_open_batch")) {
                    isOpenBatch = jsonObject.getIntValue("is_open_batch") != 0;
                    if (jsonObject.containsKey("batch_number_rule_id")) {
                        batchRuleId = jsonObject.getLongValue("batch_number_rule_id");
                    }
                    fromBatchNumberView.setIsOpenBatch(isOpenBatch, batchRuleId);
                } else {
                    // In every other case the widget is still reset to (false, 0), so a value left
                    // from an earlier item does not carry over.
                    fromBatchNumberView.setIsOpenBatch(isOpenBatch, batchRuleId);
                }
            } else {
                return;
            }
        }
    }

    /**
     * 扫描erpNumber 多选返回后，需要根据配置的对应关系，给数据库赋值
     *
     * @param toolsEventBusModel
     */
    protected void handleEvent_code_4(ToolsEventBusModel toolsEventBusModel) {
        // The selected item maps some key to a database field name, and only the field names are
        // used; each named field is filled from the current layout.
        BackBatchNumberModel backBatchNumberModel = (BackBatchNumberModel) toolsEventBusModel.getEventObject();
        if (backBatchNumberModel != null) {
            TemplateLayoutTagModel tagNumModel = backBatchNumberModel.getTagNumModel();
            // This local viewKey comes from the event and shadows the field; it names the batch
            // widget that receives the values.
            String viewKey = backBatchNumberModel.getViewKey();
            JSONObject dBObject = new JSONObject();
            JSONObject jsonObject = backBatchNumberModel.getSelectItem();
            TemplateLayout itemView = getLayoutByTagModel(tagNumModel);
            if (itemView != null) {
                if (backBatchNumberModel.getType() == 127) {//批次号控件
                    if (jsonObject != null) {
                        Set<String> ketSet = jsonObject.keySet();
                        Iterator<String> iterator = ketSet.iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            String dbKey = jsonObject.getString(key);
                            // The live widget value comes first; when no widget holds the field,
                            // the layout's template object supplies it, and that value may be
                            // null.
                            String valueObject = itemView.getToolsViewValForDbFieldName(dbKey);
                            if (valueObject != null) {
                                dBObject.put(dbKey, valueObject);
                            } else {
                                JSONObject templateObject = itemView.getTemplateObject();
                                if (templateObject != null) {
                                    dBObject.put(dbKey, templateObject.get(dbKey));
                                }
                            }
                        }
                        // The collected field values go to the widget only when it really is a
                        // batch number widget.
                        BaseFormView baseFormView = itemView.getToolsViewForItemKey(viewKey);
                        if (baseFormView instanceof FormBatchNumberView) {
                            FormBatchNumberView fromBatchNumberView = (FormBatchNumberView) baseFormView;
                            fromBatchNumberView.setSelectItems(dBObject);
                        }
                    }
                }
            }
        }
    }


    /**
     * 多选拾取item_key的值，并通知到关联的控件
     */
    protected void handleEvent_code_5(ToolsEventBusModel toolsEventBusModel) {
        // All entries are expected to belong to one layout: the layout is resolved from the first
        // entry's tag and reused for the rest.
        List<BatchPostDataModel> batchPostDataModels = (List<BatchPostDataModel>) toolsEventBusModel.getEventObject();
        TemplateLayout templateLayout = null;
        if (CollectionUtils.isNotEmpty(batchPostDataModels)) {
            String showItemKey = "";//通知的控件
            List<SelectKeyResultModel> selectKeyResultModels = new ArrayList<>();
            for (BatchPostDataModel batchPostDataModel : batchPostDataModels) {
                TemplateLayoutTagModel tagNumModel = batchPostDataModel.getTagNumModel();
                // Overwritten on each pass, so the widget that receives the results is named by
                // the last entry.
                showItemKey = batchPostDataModel.getViewItemKey();
                if (templateLayout == null) {
                    templateLayout = getLayoutByTagModel(tagNumModel);
                }
                // If the first entry's layout cannot be found, the loop ends and nothing is sent,
                // because the dispatch below needs a layout.
                if (templateLayout == null) {//当正确的模板为空时，退出
                    break;
                }
                String itemKey = batchPostDataModel.getItem_key();//明细key
                // Each entry adds up to two results in order: the item key's value (getTitle
                // false), then the notice key's title (getTitle true). Example: two entries give
                // at most four results, in that order.
                getBatchPostData(tagNumModel, templateLayout, itemKey, batchPostDataModel.is_necessary(), selectKeyResultModels, false);
                String noticeItemKey = batchPostDataModel.getNotice_item_key();//通知项key
                getBatchPostData(tagNumModel, templateLayout, noticeItemKey, batchPostDataModel.is_necessary(), selectKeyResultModels, true);
            }
            if (templateLayout != null) {
                BaseFormView baseFormView = templateLayout.getToolsViewForItemKey(showItemKey);//获取广播通知的View
                if (baseFormView != null) {
                    // The list goes to the widget only when its input type and its class agree;
                    // other widget types get nothing.
                    int type = baseFormView.getFormWidgetModel().getInput_type();
                    if (type == 33) {//ERP拾取控件
                        if (baseFormView instanceof FormErpPickerView) {
                            FormErpPickerView formErpPickerView = (FormErpPickerView) baseFormView;
                            formErpPickerView.setSelectItems(selectKeyResultModels);
                        }
                    } else if (type == 16) {//商品拾取控件
                        if (baseFormView instanceof FormGoodPickerView) {
                            FormGoodPickerView formGoodPickerView = (FormGoodPickerView) baseFormView;
                            formGoodPickerView.setSelectItems(selectKeyResultModels);
                        }
                    } else if (type == 127) {//批次号控件
                        if (baseFormView instanceof FormBatchNumberView) {
                            FormBatchNumberView formBatchNumberView = (FormBatchNumberView) baseFormView;
                            formBatchNumberView.setSelectItems(selectKeyResultModels);
                        }
                    } else if (type == 109) {//关联单据控件
                        if (baseFormView instanceof FormAssociatedOrderView) {
                            FormAssociatedOrderView formBatchNumberView = (FormAssociatedOrderView) baseFormView;
                            formBatchNumberView.setSelectItems(selectKeyResultModels);
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理 Event_code_6
     * 处理 消息发送给其他view赋值消息
     *
     * @param toolsEventBusModel
     */
    protected void handleEvent_code_6(ToolsEventBusModel toolsEventBusModel) {
        // The target widget is found by database field name within the event's tag, not by item
        // key.
        ToolsDBSetModel toolsDBSetModel = (ToolsDBSetModel) toolsEventBusModel.getEventObject();
        if (toolsDBSetModel != null) {
            TemplateLayout templateLayout = getLayoutByTagModel(toolsDBSetModel.getTagNumModel());
            if (templateLayout != null) {
                BaseFormView baseFormView = templateLayout.getToolsViewForDbFieldName(toolsDBSetModel.getTagNumModel(), toolsDBSetModel.getDbFieldName());
                if (baseFormView != null) {
                    BackResultModel backResultModel = baseFormView.getBackResultModel();
                    // The widget's own result model carries the new value, so the code-2 path
                    // knows which template and key it belongs to.
                    backResultModel.setPostValues(toolsDBSetModel.getValue());//处理数据来源的数据
                    ToolsEventBusModel newToolsEventBusModel = new ToolsEventBusModel();
                    newToolsEventBusModel.setEventCode(2);//走code2的事件处理
                    newToolsEventBusModel.setEventObject(backResultModel);
                    // The value is applied by whichever subscriber receives this code-2 event, not
                    // directly here.
                    EventBus.getDefault().post(newToolsEventBusModel);
                }
            }
        }
    }


    /**
     * 获取公共事件的处理
     *
     * @param toolsEventBusModel----目前需要精度处理和计算类
     */
    protected void handleEvent_code_7(ToolsEventBusModel toolsEventBusModel) {
        CommonEventModel commonEventModel = (CommonEventModel) toolsEventBusModel.getEventObject();
        if (commonEventModel != null) {
            // Precision runs only for send input type 108 with action 1; calculation runs for
            // action 2 whatever the input type. The two checks are separate, so each event runs at
            // most one of them.
            if (commonEventModel.getSendInputType() == 108 && commonEventModel.getActionType() == 1) {//执行精度操作
                commonEventPrecision(commonEventModel);//精度设置
            }
            if (commonEventModel.getActionType() == 2) {
                commonEventCalculate(commonEventModel);//执行计算规则
            }
        }
    }

    //联动
    protected void handleEvent_code_8(ToolsEventBusModel toolsEventBusModel) {
        LinkageControlModel linkageControlModel = (LinkageControlModel) toolsEventBusModel.getEventObject();
        if (linkageControlModel != null) {
            //----将联动信息给联动帮助类处理-----
            ToolsLinkageControlHelper toolsLinkageControlHelper = new ToolsLinkageControlHelper();
            toolsLinkageControlHelper.setTempalteViewKey(viewKey);
            toolsLinkageControlHelper.setTemplateLayoutMap(templateLayoutMap);
            toolsLinkageControlHelper.setHeaderSendData(headerSendData);
            toolsLinkageControlHelper.initToolsLinkageControl(linkageControlModel);

        }
    }

    /**
     * @param commonEventModel----处理数量设置多精度
     */
    protected void commonEventPrecision(CommonEventModel commonEventModel) {
        // The entry string holds the decimal precision as an integer string. Example: "2" calls
        // initViewUnitPrecision(2) on the widget named by acceptKey.
        String lookupKey = commonEventModel.getEntryString();
        String acceptKey = commonEventModel.getAcceptKey();
        TemplateLayoutTagModel tagNumModel = commonEventModel.getTagNumModel();
        TemplateLayout templateLayout = getLayoutByTagModel(tagNumModel);
        if (templateLayout != null) {
            View baseFormView = templateLayout.getToolsViewForItemKey(acceptKey);
            if (baseFormView != null) {
                // A non-numeric entry string, or a widget that is not a number input, throws here;
                // the error is printed and the precision is left unchanged.
                try {
                    FormNumberInputView formNumberInputView = ((FormNumberInputView) baseFormView);
                    formNumberInputView.initViewUnitPrecision(Integer.parseInt(lookupKey));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 应用计算规则
     *
     * @param commonEventModel
     */
    protected void commonEventCalculate(CommonEventModel commonEventModel) {
        // Keys are collected across all entries, so later entries also try to replace keys found
        // in earlier ones; a replace with no matching text leaves the string as it is.
        List<String> itemKey = new ArrayList<>();
        String eachEntry = commonEventModel.getEntryString();
        // A single rule in entryString is wrapped into the list, so the loop below covers both the
        // one-rule and the many-rule case.
        if (commonEventModel.getEntryStrings() == null) {//如果计算规则为空，将单个计算加入规则列表中
            List<String> entryStrings = new ArrayList<>();
            entryStrings.add(eachEntry);
            commonEventModel.setEntryStrings(entryStrings);
        }
        for (String entry : commonEventModel.getEntryStrings()) {
            String operationStr = "";//计算字符串
            String resultKey = "";//结果项key
            // Rules have the form expression=[resultKey]. An entry without "=" leaves operationStr
            // empty and is skipped.
            if (entry.contains("=")) {
                String[] arry = entry.split("=");
                operationStr = arry[0];//待运算字符串
                // The lazy pattern takes each bracketed name separately. Example: "[price]*[qty]"
                // yields price and qty, not one match from the first "[" to the last "]".
                String reg = "\\[.*?\\]";//提取[]中间的内容
                Pattern p = Pattern.compile(reg);
                Matcher m = p.matcher(operationStr);
                while (m.find()) {
                    itemKey.add(m.group().substring(1, m.group().length() - 1));//正则表达式截取key
                }
                resultKey = arry[1];
                //去除结果项
                if (resultKey.startsWith("[") && resultKey.endsWith("]")) {
                    resultKey = resultKey.substring(1, resultKey.length() - 1);
                }
            }
            if (StringUtils.isNotBlank(operationStr)) {
                TemplateLayoutTagModel tagNumModel = commonEventModel.getTagNumModel();
                TemplateLayout templateLayout = getLayoutByTagModel(tagNumModel);
                if (templateLayout == null) {
                    // A missing layout stops all remaining rules, not just this one.
                    break;
                }
                for (String acceptKey : itemKey) {
                    BaseFormView baseFormView = templateLayout.getToolsViewForItemKey(tagNumModel, acceptKey);
                    String object = baseFormView == null ? null : baseFormView.getBackResultModel().getValues();
                    // Missing widgets and null values count as 0. Example: price "2.5" and qty "4"
                    // turn "[price]*[qty]" into "2.5*4".
                    operationStr = operationStr.replace("[" + acceptKey + "]", (object == null ? "0" : object));
                }
                //计算
                double result = 0;
                try {
                    // The reduced expression is evaluated as text and parsed as a double; on
                    // failure result stays 0 and that 0 is still written below.
                    result = Double.parseDouble(IworkerJevalUtil.handleJevalExpression(operationStr));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //更新结果项的值
                List<BaseFormView> baseFormViews = templateLayout.getListBaseFormView();
                for (BaseFormView baseFormView : baseFormViews) {
                    String dbField = baseFormView.getFormWidgetModel().getItem_key();
                    // Every widget whose item_key equals the result key is updated. Example: 2.5*4
                    // gives 10, shown as 10.00 in a plain widget and with the unit precision in a
                    // number input.
                    if (dbField.equals(resultKey)) {
                        //数字输入控件按其单位精度保留小数，其余保留两位
                        if (baseFormView instanceof FormNumberInputView) {
                            FormNumberInputView formNumberInputView = (FormNumberInputView) baseFormView;
                            formNumberInputView.setViewData(ErpNumberHelper.getKeepDecimalNumStr(result, formNumberInputView.toolsNumberControlModel.getUnitPrecision()));
                        } else {
                            baseFormView.setViewData(ErpNumberHelper.getKeepDecimalNumStr(result, 2));
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds at most one result to selectKeyResultModels. The layout's value is used when it has the
     * key, otherwise the header data's value; when the layout returns null, the header data is not
     * tried.
     */
    protected void getBatchPostData(TemplateLayoutTagModel tagNumModel, TemplateLayout templateLayout, String itemKey, boolean is_necessary, List<SelectKeyResultModel> selectKeyResultModels, boolean getTitle) {
        if (templateLayout != null) {
            SelectKeyResultModel selectKeyResultModel = templateLayout.getToolsViewValForItemKey(tagNumModel, itemKey, getTitle);
            if (selectKeyResultModel != null) {
                if (selectKeyResultModel.isHasKey()) {
                    selectKeyResultModel.setIs_necessary(is_necessary);
                    selectKeyResultModels.add(selectKeyResultModel);
                } else {
                    selectKeyResultModel = getPostDataForHeadSendData(itemKey, getTitle);
                    if (selectKeyResultModel != null && selectKeyResultModel.isHasKey()) {
                        selectKeyResultModel.setIs_necessary(is_necessary);
                        selectKeyResultModels.add(selectKeyResultModel);
                    }
                }
            }
        }
    }

    /**
     * 从headerSendData中获取参数
     *
     * @param itemKey
     * @return
     */
    protected SelectKeyResultModel getPostDataForHeadSendData(String itemKey, boolean getTitle) {
        // Returns null when the header data is blank or no entry's item_key matches; otherwise the
        // first matching entry wins.
        if (StringUtils.isNotBlank(headerSendData)) {
            // The header text is parsed again on every call, so changes from setHeaderSendData are
            // seen at once.
            JSONArray heardSendDataArray = JSON.parseArray(headerSendData);
            SelectKeyResultModel model = new SelectKeyResultModel();
            int size = heardSendDataArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject hearObject = heardSendDataArray.getJSONObject(i);
                String keyValue = hearObject.getString("item_key");
                if (keyValue.equals(itemKey)) {
                    model.setHasKey(true);
                    model.setItem_key(itemKey);
                    // Titles are sent for notice keys and values for item keys, and the notice
                    // flag records which one was taken.
                    model.setValue(getTitle ? hearObject.getString("title") : hearObject.getString("value"));
                    model.setNotice(getTitle);
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Matching uses ToolsUtils.compareTemplateTagNumber rather than map lookup, so tags that are
     * not equal keys can still match. The loop does not stop at a match: with several matches the
     * last one in HashMap iteration order wins, and with none the result is null.
     */
    protected TemplateLayout getLayoutByTagModel(TemplateLayoutTagModel tagNumModel) {
        Iterator<TemplateLayoutTagModel> iterator = templateLayoutMap.keySet().iterator();
        TemplateLayout templateLayout = null;
        while (iterator.hasNext()) {
            TemplateLayoutTagModel mapModel = iterator.next();
            if (ToolsUtils.compareTemplateTagNumber(tagNumModel, mapModel)) {
                templateLayout = templateLayoutMap.get(mapModel);
            }
        }
        return templateLayout;
    }

    /**
     * Supplies the extra templates that multi-select in handleEvent_code_2 needs.
     */
    private ToolsMoreSelectTemplateJson toolsMoreSelectTemplateJson;

    public void setToolsMoreSelectTemplateJson(ToolsMoreSelectTemplateJson toolsMoreSelectTemplateJson) {
        this.toolsMoreSelectTemplateJson = toolsMoreSelectTemplateJson;
    }

    /**
     * For one selected item it returns the tag of its template layout; that tag must be findable
     * through getLayoutByTagModel, or the item is never applied.
     */
    public interface ToolsMoreSelectTemplateJson {
        TemplateLayoutTagModel handleItemTemplagetJson(JSONObject jsonObject);
    }
}
