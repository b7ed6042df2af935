/*
 * Evaluates one linkage-control rule over the form's template layouts and writes the computed
 * number into a target control. initToolsLinkageControl first checks the rule's conditions against
 * values read from the layouts. It then builds an expression string from the rule's left-hand
 * elements and turns each sum(...) group and [key] placeholder into numbers. The result is
 * evaluated with IworkerJevalUtil and then either posted on the EventBus for a header target or
 * set on views in entry layouts. The layout map, header send data and view key are shared state
 * that callers set through the setters before calling initToolsLinkageControl. The stored rule is
 * then read by the result-writing and placeholder-resolving methods.
 */
package com.jw.iworker.commonModule.iWorkerTools;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormEntryTitleView;
import com.jw.iworker.commonModule.iWorkerTools.bean.LinkageControlConditionModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.LinkageControlElementModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.LinkageControlModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.jeval.IworkerJevalUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 小工具联动控制帮助类
 */

public class ToolsLinkageControlHelper {
    /**
     * Layouts keyed by their tag model; a map holding exactly one key whose structure is "header"
     * is treated as the header page. Most methods return early or skip work when it is null or
     * empty.
     */
    private Map<TemplateLayoutTagModel, TemplateLayout> templateLayoutMap;
    /**
     * Stored by initToolsLinkageControl and read afterwards by setControlRightValue,
     * setRightDataToItemEntry, setRightDataToAllEntry and handleEntryControlItem, so those only
     * work after initToolsLinkageControl has run.
     */
    private LinkageControlModel linkageControlModel;
    /**
     * JSON array of objects with "item_key" and "value" fields; when it is not blank,
     * getHeaderElementData takes header values from it instead of from the layouts.
     */
    private String headerSendData;
    /**
     * Compared with an element's type in getControlStr to detect a sum element.
     */
    private final String SUM_TAG = "sum";
    private final String ITEM_TAG = "item";
    private final String EXPRESS_TAG = "express";
    /**
     * Same text as SUM_TAG, but used as a substring test on the finished expression to decide
     * whether sum groups need resolving.
     */
    private final String SUM = "sum";
    /**
     * Passed to TemplateBeanHelper.getInfoMessage when a condition's target item type is "2".
     */
    private String viewKey;

    /**
     * Must be set before initToolsLinkageControl, because conditions, placeholders and result
     * targets are all looked up in this map.
     */
    public void setTemplateLayoutMap(Map<TemplateLayoutTagModel, TemplateLayout> templateLayoutMap) {
        this.templateLayoutMap = templateLayoutMap;
    }

    /**
     * Optional; when left blank, header item values are read from the layouts instead.
     */
    public void setHeaderSendData(String headerSendData) {
        this.headerSendData = headerSendData;
    }

    /**
     * 获取TemplateLayout中一列子表求和后的值
     */
    public String getTheSUMOneFormTemplateLayout(String itemKey){
        // Stays "" when the map is null or the key is blank.
        String sumValue = "";
        if (templateLayoutMap != null && StringUtils.isNotBlank(itemKey)){
            Iterator<TemplateLayout> templateIterator = templateLayoutMap.values().iterator();
            List<String> indexList = new ArrayList<>();
            // Only the first layout the map's iterator yields is read, so indexList holds at most
            // one value. A missing view or a blank value counts as "0", so for example a view
            // value "12" gives ["12"].
            if (templateIterator.hasNext()){
                TemplateLayout templateLayout = templateIterator.next();
                BaseFormView baseFormView = templateLayout.getToolsViewForItemKey(itemKey);
                String perValue = baseFormView != null ? baseFormView.getBackResultModel().getValues() : null;
                if (StringUtils.isBlank(perValue)){
                    perValue = "0";
                }
                indexList.add(perValue);
            }

            // The collected values are summed by the jeval helper; an empty list is passed through
            // when the map has no layouts.
            sumValue = IworkerJevalUtil.handleSumJevalExpression(indexList);

        }

        return sumValue;
    }

    /**
     * Writes the value only to the view with this key in the first layout yielded by the map;
     * nothing happens if that layout lacks the view. A null value is ignored, but an empty string
     * is written.
     */
    public void setThtOneToTemplateLayout(String sumValue, String itemKey){
        if (templateLayoutMap != null && StringUtils.isNotBlank(itemKey) && sumValue != null){
            Iterator<TemplateLayout> templateIterator = templateLayoutMap.values().iterator();
            if (templateIterator.hasNext()){
                TemplateLayout templateLayout = templateIterator.next();
                BaseFormView baseFormView = templateLayout.getToolsViewForItemKey(itemKey);
                if (baseFormView != null){
                    baseFormView.setViewData(sumValue);
                }
            }
        }
    }

    /**
     * 初始化联动控制
     *
     * @param linkageControlModel 联动控制实体
     */
    public void initToolsLinkageControl(LinkageControlModel linkageControlModel) {
        // Stored before the condition check so that the result-writing methods called below can
        // read the rule's tag model.
        this.linkageControlModel = linkageControlModel;
        // Every condition of the rule must pass before anything is computed or written.
        boolean isPass = checkConditionIsPass(linkageControlModel);
        if (isPass) {
            TemplateLayoutTagModel tagModel = linkageControlModel.getTemplateLayoutTagModel();
            List<LinkageControlElementModel> leftControlModels = linkageControlModel.getResultLeft();
            if (CollectionUtils.isNotEmpty(leftControlModels)) {
                // Each left element appends its part in order. For example, item [a], express "*"
                // and header item b with value 3 give "[a]*3".
                StringBuffer controlSb = new StringBuffer();
                for (LinkageControlElementModel model : leftControlModels) {
                    getControlStr(controlSb, model, tagModel);
                }
                String controlExpression = controlSb.toString();
                // Sum groups are resolved first because they add up over all layouts. Any [key]
                // placeholder still left afterwards is resolved from the single entry layout
                // matching the rule's tag.
                if (controlExpression.contains(SUM)) {
                    controlExpression = handleSUMControls(controlExpression);
                }
                if (controlExpression.contains("[") && controlExpression.contains("]")) {
                    controlExpression = handleEntryControlItem(controlExpression);
                }
                // Evaluates the now purely numeric expression.
                String leftControlData = IworkerJevalUtil.handleJevalExpression(controlExpression);
                // A NaN result, such as from 0/0, is written as "0".
                if (leftControlData.equalsIgnoreCase("NaN")) {
                    leftControlData = "0";
                }
                LinkageControlElementModel rightModel = linkageControlModel.getResultRight();
                setControlRightValue(leftControlData, rightModel);
            }
        }
    }

    /**
     * 检测联动控制选择的控制条件是否通过
     *
     * @param linkageControlModel 操作联动控制实体
     * @return 是否通过
     */
    private boolean checkConditionIsPass(LinkageControlModel linkageControlModel) {
        // A null rule counts as passing.
        if (linkageControlModel == null) {
            return true;
        }
        List<LinkageControlConditionModel> conditionModels = linkageControlModel.getControlConditionModels();
        // Header-page detection is done once here and shared by every condition of the rule.
        boolean isHeaderTemplate = checkCurPositionIsHeaderPage(templateLayoutMap);
        if (CollectionUtils.isNotEmpty(conditionModels)) {
            // Conditions are ANDed: the first failing one returns false, and a null or empty list
            // passes.
            for (LinkageControlConditionModel conditionModel : conditionModels) {
                TemplateLayoutTagModel tagModel = linkageControlModel.getTemplateLayoutTagModel();
                boolean isCanOpera = checkSingleCondition(conditionModel, tagModel, isHeaderTemplate);
                if (!isCanOpera) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean checkSingleCondition(LinkageControlConditionModel conditionModel, TemplateLayoutTagModel itemTagModel, boolean isHeaderTemplate) {
        if (conditionModel != null) {
            String structure = conditionModel.getStructure();
            String mark = conditionModel.getCondition();
            String item_key = conditionModel.getSource_item();
            String target_item_type = conditionModel.getTarget_item_type();
            String target_item_val = conditionModel.getTarget_item_val();
            // A condition with no comparison mark always passes.
            if (TextUtils.isEmpty(mark)) return true;
            // source_value comes from the configured target item and target_value from the source
            // item key. They are compared as valueS against valueT.
            String source_value = getTargetItemValue(target_item_type, target_item_val, itemTagModel, isHeaderTemplate);
            String target_value = getCompareValue(item_key, itemTagModel, isHeaderTemplate);
            // A value that cannot be found makes the condition pass rather than fail.
            if (source_value == null || target_value == null) return true;
            // A non-numeric value throws NumberFormatException, which is caught and printed, and
            // the condition then passes. For example, constant target "10" and source value "5"
            // with mark "1" give 10 > 5, so it passes.
            try {
                double valueS = Double.parseDouble(source_value);
                double valueT = Double.parseDouble(target_value);
                // "0" tests equality, "1" greater, "2" less and "3" inequality; any other mark
                // falls through and passes.
                if (mark.equals("0")){
                    return valueS == valueT;
                } else if (mark.equals("1")){
                    return valueS > valueT;
                } else if (mark.equals("2")){
                    return valueS < valueT;
                } else if (mark.equals("3")){
                    return valueS != valueT;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    private String getCompareValue(String item_key, TemplateLayoutTagModel templateLayoutTagModel, boolean isHeaderTemplate) {
        String value = null;
        // Returns null when the key is empty or there are no layouts.
        if (!TextUtils.isEmpty(item_key) && !CollectionUtils.isEmpty(templateLayoutMap)) {
            if (!isHeaderTemplate) {
                // Only the layout whose key equals the rule's tag model is read, and its value is
                // returned even if null. No equal key yields null.
                for (Map.Entry<TemplateLayoutTagModel, TemplateLayout> entry : templateLayoutMap.entrySet()) {
                    TemplateLayoutTagModel viewTagModel = entry.getKey();
                    if (!viewTagModel.equals(templateLayoutTagModel)) { //因为目前联动控制只支持显示当前页面，所以得排除不在当前页面的联动。
                        continue;
                    }
                    TemplateLayout templateLayout = entry.getValue();
                    value = templateLayout.getToolsViewValForItemKey(viewTagModel, item_key);
                    return value;
                }
            } else {
                Iterator<Map.Entry<TemplateLayoutTagModel, TemplateLayout>> templateIterator = templateLayoutMap.entrySet().iterator();
                // On the header page the map has a single entry, so its layout is read using the
                // layout's own tag number model.
                if (templateIterator.hasNext()) {
                Map.Entry<TemplateLayoutTagModel, TemplateLayout> entry = templateIterator.next();
                TemplateLayout templateLayout = entry.getValue();
                value = templateLayout.getToolsViewValForItemKey(templateLayout.getTagNumModel(),item_key);
                if (value != null) {
                        return value;
                    }
                }
            }
        }
        return value;
    }

    private String getTargetItemValue(String target_item_type, String target_item_val, TemplateLayoutTagModel templateLayoutTagModel, boolean isHeaderTemplate) {
        String value = null;
        // Any type other than "1", "2" or "3" yields null, which makes the condition pass.
        if ("1".equalsIgnoreCase(target_item_type)) { //常量
            value = target_item_val;
        } else if ("2".equalsIgnoreCase(target_item_type)) { //题目信息
            value = TemplateBeanHelper.getInfoMessage(viewKey, target_item_val);
        } else if ("3".equalsIgnoreCase(target_item_type)) { //小工具
            if (CollectionUtils.isEmpty(templateLayoutMap)) {
                return value;
            }
            // On the header page the first non-null value found among the layouts is returned.
            if (isHeaderTemplate) {
                for (Map.Entry<TemplateLayoutTagModel, TemplateLayout> entry : templateLayoutMap.entrySet()) {
                    TemplateLayout templateLayout = entry.getValue();
                    value = templateLayout.getToolsViewValForItemKey(templateLayout.getTagNumModel(),target_item_val);
                    if (value != null) {
                        return value;
                    }
                }
            } else {
                // Elsewhere only the layout whose key equals the rule's tag model is read, and its
                // value is returned even if null.
                for (Map.Entry<TemplateLayoutTagModel, TemplateLayout> entry : templateLayoutMap.entrySet()) {
                    TemplateLayoutTagModel viewTagModel = entry.getKey();
                    if (!viewTagModel.equals(templateLayoutTagModel)) { //因为目前联动控制只支持显示当前页面，所以得排除不在当前页面的联动。
                        continue;
                    }
                    TemplateLayout templateLayout = entry.getValue();
                    value = templateLayout.getToolsViewValForItemKey(viewTagModel, target_item_val);
                    return value;
                }
            }
        }
        return value;
    }

    /**
     * 获取计算公式字符串
     *
     * @param controlSb       联动公式sb
     * @param tempControlItem 当前的控制实体
     * @param tagModel        启用本小工具控制的控件模板控制实体
     */
    private void getControlStr(StringBuffer controlSb, LinkageControlElementModel tempControlItem, TemplateLayoutTagModel tagModel) {
        // Recursive. Every element, including those nested in sum groups, appends to the same
        // buffer.
        String type = tempControlItem.getType();
        if (ITEM_TAG.equals(type)) { //对单一小工具或信息项的引用
            // Header items are inlined right away as their current value, which is "" when not
            // found. Other items become "[key]" placeholders that are resolved later against
            // layouts.
            if (tempControlItem.getStructure().equals("header")) { //从头部信息弄下来的数据
                String headerValue = getHeaderElementData(tempControlItem.getView_item_key(), tagModel);
                controlSb.append(headerValue);
            } else {
                String viewKey = tempControlItem.getView_item_key();
                controlSb.append("[").append(viewKey).append("]");
            }
        } else if (EXPRESS_TAG.equals(type)) { //算法
            // Express elements carry literal expression text such as operators or constants,
            // appended unchanged.
            String data = tempControlItem.getData();
            controlSb.append(data);
        } else if (SUM_TAG.equals(type)) { //求和
            // A sum element's data is a JSON array of element objects. For example, items a and b
            // with an express "+" between them produce "sum([a]+[b])". A blank or empty array
            // appends nothing.
            String dataStr = tempControlItem.getData();
            if (StringUtils.isNotBlank(dataStr)) {
                JSONArray dataArray = JSONArray.parseArray(dataStr);
                List<LinkageControlElementModel> dataModels = new ArrayList<>();
                int size = dataArray.size();
                for (int i = 0; i < size; i++) {
                    JSONObject itemObject = dataArray.getJSONObject(i);
                    String itemStr = itemObject.toJSONString();
                    // Each array item is round-tripped through its JSON text into a
                    // LinkageControlElementModel so it can be handled by the same recursion.
                    LinkageControlElementModel model = JSON.parseObject(itemStr, LinkageControlElementModel.class);
                    dataModels.add(model);
                }
                if (CollectionUtils.isNotEmpty(dataModels)){
                    controlSb.append("sum(");
                    for (LinkageControlElementModel elementModel : dataModels) {
                        getControlStr(controlSb, elementModel, tagModel);
                    }
                    controlSb.append(")");
                }
            }
        }
    }

    /**
     * 设置联动控制结果到右边的控件上
     *
     * @param controlData  计算结果
     * @param rightElement 联动控制右边
     */
    private void setControlRightValue(String controlData, LinkageControlElementModel rightElement) {
        String target_item_key = rightElement.getView_item_key();
        String structure = rightElement.getStructure();
        // A target without a structure or key is silently skipped.
        if (StringUtils.isBlank(structure) || StringUtils.isBlank(target_item_key)) return;
        // Header targets are not set directly. A BackResultModel tagged as header number 1, with
        // ignoreFormula set, is posted on the default EventBus with event code 2 for subscribers
        // to apply.
        if ("header".equals(structure)) {
            BackResultModel backResultModel = new BackResultModel<>();
            TemplateLayoutTagModel tagModel1 = ToolsHelper.getTemplateLayoutTagModel("header", 1);
            backResultModel.setTagNumModel(tagModel1);
            backResultModel.setKey(target_item_key);
            backResultModel.setPostValues(controlData);
            backResultModel.setIgnoreFormula(true);
            ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
            toolsEventBusModel.setEventObject(backResultModel);
            toolsEventBusModel.setEventCode(2);
            EventBus.getDefault().post(toolsEventBusModel);
        } else { //设置到子表上
            // For non-header targets, the destination depends on where the rule itself lives: a
            // rule on the header writes to all entries, and a rule on an entry writes only to the
            // matching entry.
            TemplateLayoutTagModel tagModel = linkageControlModel.getTemplateLayoutTagModel();
            if (tagModel != null) {
                String tagModelStructure = tagModel.getStructure();
                if ("header".equals(tagModelStructure)) { //设置到所有子表单上
                    setRightDataToAllEntry(controlData, target_item_key);
                } else { //只设置到某个子表单上
                    setRightDataToItemEntry(controlData, target_item_key);
                }
            }
        }
    }

    /**
     * 将计算结果赋值到某个子表单上控件上
     *
     * @param controlData    计算结果
     * @param target_item_key 联动控制右边控件key值
     */
    private void setRightDataToItemEntry(String controlData, String target_item_key) {
        // Does nothing without a stored rule, layouts or a target key.
        if (linkageControlModel == null || !CollectionUtils.isNotEmpty(templateLayoutMap) || StringUtils.isBlank(target_item_key))
            return;
        TemplateLayoutTagModel selectTagModel = linkageControlModel.getTemplateLayoutTagModel();
        // The first layout whose tag number matches the rule's tag is used, and the loop stops
        // there even if that layout has no view for the key.
        for (TemplateLayoutTagModel itemTagModel : templateLayoutMap.keySet()) {
            if (!ToolsUtils.compareTemplateTagNumber(itemTagModel, selectTagModel)) {
                continue;
            }
            TemplateLayout templateLayout = templateLayoutMap.get(itemTagModel);
            BaseFormView baseFormView = templateLayout.getToolsViewForItemKey(target_item_key);
            if (baseFormView != null) {
                baseFormView.setViewData(controlData);
            }
            break;
        }
    }

    /**
     * 将计算结果赋值到所有子表单
     *
     * @param controlData    计算结果
     * @param target_item_key 联动控制右边控件key值
     */
    private void setRightDataToAllEntry(String controlData, String target_item_key) {
        // Header detection needs the layout map, so it is computed before the guard below.
        boolean isHeaderTemplate = checkCurPositionIsHeaderPage(templateLayoutMap);
        if (linkageControlModel == null || !CollectionUtils.isNotEmpty(templateLayoutMap) || StringUtils.isBlank(target_item_key))
            return;
        Iterator<TemplateLayout> templateLayoutIterator = templateLayoutMap.values().iterator();
        // On the header page the value is pushed into every entry title view of the single layout
        // through updateValue with true.
        if (isHeaderTemplate) {
            if (templateLayoutIterator.hasNext()) {
                TemplateLayout templateLayout = templateLayoutIterator.next();
                List<FormEntryTitleView> formEntryTitleViewList = templateLayout.getFormEntryTitleView();
                for (FormEntryTitleView formEntryTitleView : formEntryTitleViewList) {
                    formEntryTitleView.updateValue(target_item_key, controlData, true);
                }
            }
        } else {
            // Otherwise every layout in the map gets the value on its view for the key, and
            // layouts without that view are skipped.
            while (templateLayoutIterator.hasNext()) {
                TemplateLayout templateLayout = templateLayoutIterator.next();
                BaseFormView formView = templateLayout.getToolsViewForItemKey(target_item_key);
                if (formView != null) {
                    formView.setViewData(controlData);
                }
            }
        }
    }

    /**
     * 检测当前的位置是否在主页面
     *
     * @param templateLayoutMap Map<TemplateLayoutTagModel, TemplateLayout>
     * @return 当前位置标志
     */
    private boolean checkCurPositionIsHeaderPage(Map<TemplateLayoutTagModel, TemplateLayout> templateLayoutMap) {
        boolean isHeaderTemplate = false;
        if (CollectionUtils.isNotEmpty(templateLayoutMap) && templateLayoutMap.size() == 1) { //只有一个页面的时候才有可能是头部页面
            Iterator<Map.Entry<TemplateLayoutTagModel, TemplateLayout>> templateIterator = templateLayoutMap.entrySet().iterator();
            if (templateIterator.hasNext()) {
                Map.Entry<TemplateLayoutTagModel, TemplateLayout> entry = templateIterator.next();
                TemplateLayoutTagModel tagModel = entry.getKey();
                if (tagModel != null) {
                    // A null key leaves the result false.
                    isHeaderTemplate = "header".equalsIgnoreCase(tagModel.getStructure());
                }
            }
        }
        return isHeaderTemplate;
    }

    /**
     * 获取头部控件的值(优先从保存的头部sendData数据中取)
     *
     * @param view_item_key 头部控件key值
     * @param tagModel      当前填报在页面的位置
     * @return 头部控件值
     */
    private String getHeaderElementData(String view_item_key, TemplateLayoutTagModel tagModel) {
        // Returns "" when the key is blank or not found. A found but blank value becomes "0".
        String data = "";
        if (StringUtils.isBlank(view_item_key)) return data;
        // The saved header send data takes priority over live views.
        if (StringUtils.isNotBlank(headerSendData)) {
            // For example, [{"item_key":"k","value":"5"}] looked up with key "k" gives "5".
            JSONArray headerArray = JSONArray.parseArray(headerSendData);
            int size = headerArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject temp = headerArray.getJSONObject(i);
                String item_key = temp.getString("item_key");
                if (view_item_key.equals(item_key)) {
                    data = temp.getString("value");
                    if (StringUtils.isBlank(data)) {
                        data = "0";
                    }
                    break;
                }
            }
        } else {
            if (CollectionUtils.isNotEmpty(templateLayoutMap)) {
                // Fallback: reads from the first layout whose tag number matches tagModel, and
                // stops even if that layout lacks the view.
                for (TemplateLayoutTagModel templateLayoutTagModel : templateLayoutMap.keySet()) {
                    if (!ToolsUtils.compareTemplateTagNumber(templateLayoutTagModel, tagModel)) {
                        continue;
                    }
                    TemplateLayout templateLayout = templateLayoutMap.get(templateLayoutTagModel);
                    BaseFormView baseFormView = templateLayout.getToolsViewForItemKey(view_item_key);
                    if (baseFormView != null) {
                        data = baseFormView.getBackResultModel().getValues();
                        if (StringUtils.isBlank(data)) {
                            data = "0";
                        }
                    }
                    break;
                }
            }
        }

        return data;
    }

    /**
     * 处理sum控件
     *
     * @param controlStr 计算公式
     * @return 处理后的计算公式
     */
    private String handleSUMControls(String controlStr) {
        // A group body runs from the leading "sum(" to its matching ")", found by counting
        // parentheses, so "sum([a]*2)" yields "[a]*2".
        String strReg = "sum\\(";
        // Compiled on each call.
        Pattern pattern = Pattern.compile(strReg);
        Matcher matcher = pattern.matcher(controlStr);
        List<String> itemControl = new ArrayList<>();
        int from = 0;
        // Searching resumes after each group's closing parenthesis, so a nested "sum(" inside a
        // body stays part of the outer group instead of being collected separately.
        while (matcher.find(from)) {
            int end = findClosingParen(controlStr, matcher.end());
            // An unbalanced group stops the scan, and the rest of the text is left unresolved.
            if (end < 0) break;
            String elementStr = controlStr.substring(matcher.end(), end);
            itemControl.add(elementStr);
            from = end + 1;
        }
        if (itemControl != null && itemControl.size() > 0) {
            // Each collected body is evaluated across all layouts. Every textual occurrence of its
            // full "sum(...)" group is then replaced by the resulting string.
            for (String controlItem : itemControl) {
                String sumResult = handleSUMControlItem(controlItem);
                String markStr = "sum(" + controlItem + ")";
                controlStr = controlStr.replace(markStr, sumResult);
            }
        }
        return controlStr;
    }

    private int findClosingParen(String str, int start) {
        // The start index points just past "sum(", so the depth starts at 1. For "sum((1+2)*3)"
        // with start 4, the depth goes to 2 at index 4, back to 1 at 8 and to 0 at 11, so 11 is
        // returned and the body is "(1+2)*3".
        int depth = 1;
        for (int i = start; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i;
            }
        }
        // -1 means no matching parenthesis exists.
        return -1;
    }

    /**
     * 处理sum控件中一个控件
     *
     * @param controlItem 计算公式中的一个控件
     * @return 处理后的计算公式
     */
    private String handleSUMControlItem(String controlItem) {
        String sumValue = "";
        // A blank body or missing layouts give "".
        if (StringUtils.isNotBlank(controlItem) && CollectionUtils.isNotEmpty(templateLayoutMap)) {
            List<String> elementList = getElementLists(controlItem);
            Iterator<TemplateLayout> templateIterator = templateLayoutMap.values().iterator();
            List<String> indexList = new ArrayList<>();
            // The same body is substituted and evaluated separately for each layout, and the
            // per-layout results are then summed. For example, "[a]*2" with two layouts where a is
            // 1 and 4 gives 2 and 8, which are added.
            while (templateIterator.hasNext()) {
                TemplateLayout templateLayout = templateIterator.next();
                // A fresh copy of the body is used for each layout, so substitutions from one
                // layout do not carry over to the next.
                String itemControlStr = controlItem;
                String operationStr = getOperationStr(elementList, templateLayout, itemControlStr);
                String perValue = IworkerJevalUtil.handleJevalExpression(operationStr);
                indexList.add(perValue);
            }
            sumValue = IworkerJevalUtil.handleSumJevalExpression(indexList);
        }
        return sumValue;
    }

    private List<String> getElementLists(String controlItem) {
        List<String> elementList = new ArrayList<>();
        // The non-greedy match keeps "[a]+[b]" as two keys, "a" and "b", rather than "a]+[b".
        // Brackets are stripped and repeated keys are kept.
        String reg = "\\[.*?\\]";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(controlItem);
        while (m.find()) {
            String group = m.group();
            int len = group.length();
            String elementStr = group.substring(1, len - 1);
            elementList.add(elementStr);
        }
        return elementList;
    }

    private String getOperationStr(List<String> elementList, TemplateLayout templateLayout, String controlItem) {
        // The order matters. Sub-table columns are replaced first with the sum of that column over
        // the entry's rows, and any key still left is then read from the layout's own view. A
        // placeholder takes the column total over all entry views, unless that total is 0 and the
        // layout holds a plain view for the key. String.valueOf gives a double form, e.g. 3
        // becomes "3.0".
        for (String elementStr : elementList) {// 先处理子表控件 子表的含义就是每个都得相加求和
            List<FormEntryTitleView> formEntryTitleViews = templateLayout.getFormEntryTitleView();
            if (CollectionUtils.isNotEmpty(formEntryTitleViews)) {
                double resultVal = 0;
                for (FormEntryTitleView entryTitleView : formEntryTitleViews) {
                    resultVal += entryTitleView.getEntrySumValuesForItemKey(elementStr);
                }
                String markStrSub = "[" + elementStr + "]";
                // For example, a column total of 3 replaces "[a]" with "3.0", while a total of 0
                // is left for the second pass when the layout has its own view "a".
                if (resultVal != 0 || templateLayout.getToolsViewForItemKey(elementStr) == null) {
                    controlItem = controlItem.replace(markStrSub, String.valueOf(resultVal));
                }
            }
        }
        for (String elementStr : elementList) {// 再处理非子表控件 取出控件的值
            // A key with no view in this layout is replaced by "", so the expression loses that
            // operand.
            BaseFormView baseFormView = templateLayout.getToolsViewForItemKey(elementStr);
            String backValue = "";
            if (baseFormView != null) {
                backValue = baseFormView.getBackResultModel().getValues();
                if (StringUtils.isBlank(backValue)) {
                    backValue = "0";
                }
            }
            String markStr = "[" + elementStr + "]";
            // String.replace substitutes every occurrence of the placeholder. For example,
            // "[a]+[b]" with a column total of 3 for a and a view value "4" for b becomes "3.0+4".
            controlItem = controlItem.replace(markStr, backValue);
        }

        return controlItem;
    }

    /**
     * 处理子表控件
     * @param controlStr 计算公式
     * @return 处理后的公式
     */
    private String handleEntryControlItem(String controlStr) {
        String newControlStr = controlStr;
        // Relies on the rule stored by initToolsLinkageControl.
        TemplateLayoutTagModel tagModel = linkageControlModel.getTemplateLayoutTagModel();
        // Only the first layout whose tag number matches the rule's tag is used. If none matches,
        // the expression is returned with its brackets unchanged.
        for (TemplateLayoutTagModel itemTagModel : templateLayoutMap.keySet()) {
            if (!ToolsUtils.compareTemplateTagNumber(tagModel, itemTagModel)) {
                continue;
            }
            TemplateLayout templateLayout = templateLayoutMap.get(itemTagModel);
            // Placeholders are extracted from the current string, so keys already resolved inside
            // sum groups are not looked up again.
            List<String> elementList = getElementLists(newControlStr);
            newControlStr = getOperationStr(elementList, templateLayout, newControlStr);
            break;// 进行过一种子表，就不再进行其他子表的操作了
        }
        return newControlStr;
    }

    /**
     * Must be called before initToolsLinkageControl for conditions whose target item type is "2"
     * to get their info message.
     */
    public void setTempalteViewKey(String viewKey) {
        this.viewKey = viewKey;
    }
}
