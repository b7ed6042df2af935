/*
 * Acts as a form field for a sub-table: it turns the widget's input_items JSON into column beans,
 * records which columns are flagged sum_col, and wraps the columns in a TemplateLayoutSimulator.
 * Tapping the title opens an entry-editing activity chosen by the widget's object key, passing the
 * columns, the current rows and any header-control data through postReturnResultModelToPage.
 * Returned rows arrive in backAction, which stores them in dataArray and the simulator, shows the
 * row count and refreshes the total views. getResultValues serializes the rows as {"structure",
 * "data"}. Several methods call the simulator without a null check, so initWidgetView must have
 * parsed input_items successfully first.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsHeaderControlEntryModel;
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.ToolsStoreSaleEntryActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsEntryTemplateActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.SupplierToolsContactEntryActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FormEntryTitleView extends NormalFromView<String> implements View.OnClickListener {

    /**
     * Appended to by initEntryModelViews and never cleared. Sent as the template data when the
     * simulator has no views of its own.
     */
    private List<TemplateViewItemBean> entryItemBeanList = new ArrayList<TemplateViewItemBean>(); // 子表中模板bean
    /**
     * Forwarded as the entry_is_allow_add extra. It stays true unless setEntryItemIsAllowAdd
     * changes it.
     */
    private boolean entryItemIsAllowAdd = true;
    /**
     * Forwarded as the entry_is_allow_del extra. It stays true unless setEntryItemIsAllowDel
     * changes it.
     */
    private boolean entryItemIsAllowDel = true;
    /**
     * Header data string sent as header_send_data. It is set only through detailEntryClickBack.
     */
    private String sendDataArrStr;
    private JSONArray sendDataJsonArr;
    /**
     * Header control models applied to the simulator and forwarded as item_val_control_model.
     */
    private List<ToolsHeaderControlEntryModel> toolsHeaderControlEntryModels;

    /**
     * Rows last received from backAction or setViewData. getResultDataArr falls back to them when
     * the simulator yields nothing.
     */
    protected JSONArray dataArray;
    /**
     * Sent as only_show. Only the two-argument constructor sets it, so it is false otherwise.
     */
    private boolean isDetail;
    /**
     * When set, it replaces the default navigation in onClick.
     */
    private OnClickListener customClickListener;
    /**
     * Keyed by item_key and kept in declaration order. It stays null until some column has sum_col
     * set to true.
     */
    private Map<String,TemplateViewItemBean> sumCols;   // 要统计的数据项（key-value）
    /**
     * Each key is looked up as a column item_key when initSumView computes its total.
     */
    private Map<String,BaseFormView> sumView; // 如果数据项统计的控件

    protected TemplateLayoutSimulator templateLayoutSimulator;
    /**
     * JSON text of the "delete" object from the last returned result, handed out by
     * getDeleteValues.
     */
    protected String deleteObject;
    /**
     * Serialized widget value. It is rebuilt by backAction, setViewData and getResultValues.
     */
    protected String value;

    public FormEntryTitleView(Context context) {
        super(context);
    }

    public FormEntryTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormEntryTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormEntryTitleView(Context context, boolean isDetail){
        super(context);
        this.isDetail = isDetail;
    }


    /**
     * The click listener is attached only when the content layout exists, but the columns are
     * parsed either way.
     */
    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        if (getBaseStyleContentLayout() != null) {
            getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
            getBaseStyleContentLayout().setOnClickListener(this);
        }
        initEntryModelViews();
    }

    /**
     * Each element of input_items becomes a bean through TemplateBeanHelper and is checked for
     * sum_col before being appended. If parsing throws (for instance, a null input_items makes
     * parseArray yield null), the error is printed and the simulator stays null.
     */
    private void initEntryModelViews() {
        TemplateViewItemBean templateViewItemBean = getFormWidgetModel();
        String inputItemStr = templateViewItemBean.getInput_items();
        try {
            JSONArray templateArray = JSONArray.parseArray(inputItemStr);
            int size = templateArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject templateObject = templateArray.getJSONObject(i);
                TemplateViewItemBean itemBean = TemplateBeanHelper.updateTemplateViewForNet(templateObject);
                getSumColItemKeys(itemBean);
                entryItemBeanList.add(itemBean);
            }
            // The simulator is built once, so a repeated init keeps the existing instance.
            if (templateLayoutSimulator == null) {
                templateLayoutSimulator = new TemplateLayoutSimulator(entryItemBeanList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the column's item_config JSON. For example, {"sum_col":true} on item_key "amount" adds
     * "amount" to sumCols. A false or absent flag adds nothing, and malformed JSON is printed and
     * skipped.
     */
    private void getSumColItemKeys(TemplateViewItemBean itemBean) {
        String itemConfigStr = itemBean.getItem_config();
        if (StringUtils.isNotBlank(itemConfigStr)) {
            try {
                JSONObject itemConfig = JSONObject.parseObject(itemConfigStr);
                if (itemConfig.containsKey("sum_col")) {
                    boolean sumCol = itemConfig.getBooleanValue("sum_col");
                    if (sumCol) {
                        if (sumCols == null) {
                            sumCols = new LinkedHashMap<>();
                        }
                        sumCols.put(itemBean.getItem_key(), itemBean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Map<String,TemplateViewItemBean> getSumColList() {
        return sumCols;
    }
    /**
     * The simulator receives the map only if it already exists, so calling this before
     * initWidgetView reaches only the field.
     */
    public void setSumView(Map<String, BaseFormView> sumView) {
        this.sumView = sumView;
        if (templateLayoutSimulator != null) {
            templateLayoutSimulator.setSumView(sumView);
        }
    }

    /**
     * For the input {"data":[r1,r2],"delete":{...}}, deleteObject becomes the delete JSON, value
     * becomes the object with "delete" removed, the title shows "2" and the simulator gets both
     * rows. Without a "data" key, the rows and the count are left unchanged.
     */
    @Override
    protected void backAction(String backModel) {
        if (StringUtils.isNotBlank(backModel)){
            try {
                JSONObject entryJson = JSONObject.parseObject(backModel);
                if (entryJson.containsKey("delete")) {
                    deleteObject = entryJson.getJSONObject("delete").toJSONString();
                    value = entryJson.fluentRemove("delete").toString();
                } else {
                    value = backModel;
                }
                if (entryJson.containsKey("data")) {
                    JSONArray dataArray = entryJson.getJSONArray("data");
                    this.dataArray = dataArray;
                    if (CollectionUtils.isNotEmpty(dataArray)) {
                        getBaseStyleContentLayout().setValue(String.valueOf(dataArray.size()));
                    } else {
                        getBaseStyleContentLayout().setValue("");
                    }
                    templateLayoutSimulator.saveEntryDataModel(dataArray);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs even for a blank result, so the totals are always refreshed.
        initSumView();

    }

    /**
     * With a simulator, the value is rebuilt as {"structure":..., "data": rows}. Without one, the
     * last stored value is returned unchanged.
     */
    @Override
    protected String getResultValues() {
        if(templateLayoutSimulator!=null){
            JSONArray resultJson = getResultDataArr();
            String structure = getFormWidgetModel().getStructure();
            JSONObject valueObject = new JSONObject();
            valueObject.put("structure",structure);
            valueObject.put("data",resultJson);
            value = valueObject.toJSONString();
        }
        return value;
    }

    @Override
    protected String getDeleteValues() {
        return deleteObject;
    }

    @Override
    public boolean validForm() {
        return false;
    }

    /**
     * The preClickPlugin can veto the click. Otherwise the custom listener, if set, takes
     * precedence over opening the entry activity.
     */
    @Override
    public void onClick(View v) {
        if (preClickPlugin != null) {
            boolean isIntercept = preClickPlugin.onClickAndIsIntercept(this);
            if (isIntercept) {
                return;
            }
        }
        if (customClickListener != null) {
            customClickListener.onClick(this);
        } else {
            jumpEntryTemplateActivity();
        }

    }

    /**
     * Expects a JSON array of rows and builds the same {"structure","data"} shape as
     * getResultValues. A null or empty array shows a blank count. Parse failures are printed, and
     * the totals are refreshed regardless.
     */
    @Override
    public void setViewData(String viewData) {


        try {
            String structure = getFormWidgetModel().getStructure();
            JSONObject valueObject = new JSONObject();
            valueObject.put("structure", structure);
            JSONArray viewArray = JSONArray.parseArray(viewData);
            dataArray = viewArray;
            if (CollectionUtils.isNotEmpty(dataArray)) {
                getBaseStyleContentLayout().setValue(String.valueOf(dataArray.size()));
            } else {
                getBaseStyleContentLayout().setValue("");
            }
            valueObject.put("data", dataArray);
            value = valueObject.toJSONString();
            templateLayoutSimulator.saveEntryDataModel(dataArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initSumView();


    }

    public void setEntryTitleClick(OnClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }

    /**
     * A null array clears sendDataJsonArr and does not navigate. Otherwise the array is serialized
     * and handed to the string overload.
     */
    public void detailEntryClickBack(JSONArray sendArray, List<ToolsHeaderControlEntryModel> toolsHeaderControlEntryModels) {
        sendDataJsonArr = sendArray;
        if (sendDataJsonArr != null) {
            sendDataArrStr = sendArray.toJSONString();
            detailEntryClickBack(sendDataArrStr, toolsHeaderControlEntryModels);
        }
    }

    /**
     * Stores the header data and control models, applies the models to the simulator with the flag
     * false, and then opens the entry activity carrying them as extras.
     */
    public void detailEntryClickBack(String sendArray, List<ToolsHeaderControlEntryModel> toolsHeaderControlEntryModels) {
        sendDataArrStr = sendArray;
        this.toolsHeaderControlEntryModels = toolsHeaderControlEntryModels;
        templateLayoutSimulator.controlEntryHandle(toolsHeaderControlEntryModels,false);
        jumpEntryTemplateActivity();
    }

    /**
     * The sale-bill object key opens ToolsStoreSaleEntryActivity, the supplier key opens
     * SupplierToolsContactEntryActivity, and anything else opens ToolsEntryTemplateActivity.
     * Optional extras are added only when their source is non-null, and select_data carries the
     * current rows.
     */
    private void jumpEntryTemplateActivity() {
        TemplateViewItemBean templateViewItemBean = getFormWidgetModel();
        if (templateViewItemBean != null) {
            Intent intent = new Intent();
            String objectKey = templateViewItemBean.getObject_key();
            if (StringUtils.isNotBlank(objectKey) && objectKey
                    .equals(ErpCommonEnum.BillType.SALE_BILL.getObject_key())) {  //销售开单产品
                intent.setClass(getContext(), ToolsStoreSaleEntryActivity.class);
            } else if (StringUtils.isNotBlank(objectKey) && ErpCommonEnum.BillType.BASE_SUPPLIER
                    .getObject_key().equals(objectKey)) {  //供应商联系人
                intent.setClass(getContext(), SupplierToolsContactEntryActivity.class);
            } else {  //其他
                intent.setClass(getContext(), ToolsEntryTemplateActivity.class);
            }

            intent.putExtra("entry_name", templateViewItemBean.getName());
            //如果第二次开单的话,把改变后的的数据放到表单本身去
            if (templateLayoutSimulator != null && CollectionUtils
                    .isNotEmpty(templateLayoutSimulator.getTemplateViews())) {
                intent.putExtra("entry_template_data", (Serializable) templateLayoutSimulator
                        .getTemplateViews());
            } else {
                intent.putExtra("entry_template_data", (Serializable) entryItemBeanList);
            }

            intent.putExtra("entry_structure", templateViewItemBean.getStructure());
            intent.putExtra("view_key", templateViewItemBean.getView_key());
            intent.putExtra("only_show", isDetail);
            intent.putExtra("entry_is_allow_add", entryItemIsAllowAdd);
            intent.putExtra("entry_is_allow_del", entryItemIsAllowDel);
            if (sendDataArrStr != null) {
                intent.putExtra("header_send_data", sendDataArrStr);
            }
            if (toolsHeaderControlEntryModels != null) {
                intent.putExtra("item_val_control_model", (Serializable) toolsHeaderControlEntryModels);
            }
            if (dataArray != null) {
                intent.putExtra("select_data", getResultDataArrStr());
            }
            postReturnResultModelToPage(intent);
        }
    }

    /**
     * Like detailEntryClickBack, but it applies the control models with the flag true and does not
     * navigate.
     */
    public void setBackSend(List<ToolsHeaderControlEntryModel> toolsHeaderControlEntryModels){
        this.toolsHeaderControlEntryModels = toolsHeaderControlEntryModels;
        templateLayoutSimulator.controlEntryHandle(toolsHeaderControlEntryModels,true);

    }

    /**
     * Does nothing until rows have been received. It then empties the array in place, blanks the
     * value, shows "0" and clears the simulator.
     */
    public void clearEntryData() {
        if (dataArray != null) {
            dataArray.clear();
            value = "";
            formBaseStyleLayout.setValue("0");
            templateLayoutSimulator.clear();
        }
    }

    /**
     * Only the first column whose item_key matches is updated. The value is converted with
     * String.valueOf, so a null becomes "null" in both the bean default and the simulator.
     */
    public void dealWithEntryItemBean(String itemKey, Object valuesObject) {
        if (CollectionUtils.isNotEmpty(entryItemBeanList) && StringUtils.isNotBlank(itemKey)) {
            for (TemplateViewItemBean templateViewItemBean : entryItemBeanList) {
                if (templateViewItemBean.getItem_key().equals(itemKey)) {
                    templateViewItemBean.setDefault_value(String.valueOf(valuesObject));
                    templateLayoutSimulator.updateSingleData(itemKey, String.valueOf
                            (valuesObject));
                    break;
                }
            }
        }
    }
    /**
     * Returns the same array as getResultDataArr.
     */
    public JSONArray getGoodsDataArray(){
        return getResultDataArr();
    }
    // 获取表体的数据
    public JSONArray getResultDataArr() {
        JSONArray resultJson = templateLayoutSimulator != null ? templateLayoutSimulator.getResultJson() : null;
        if (resultJson == null) {
            resultJson = dataArray;
        }
        return resultJson;
    }

    // 获取表体的数据
    private String getResultDataArrStr() {
        JSONArray resultDataArr = getResultDataArr();
        return resultDataArr.toJSONString();
    }

    /**
     * A blank itemKey is ignored. Otherwise the simulator must already exist.
     */
    public void updateValue(String itemKey,String value, boolean isSyncUpdateData) {
        if (!TextUtils.isEmpty(itemKey)) {
            templateLayoutSimulator.updateValue(itemKey, value, isSyncUpdateData);
        }
    }

    /**
     * Returns 0 when no simulator has been built.
     */
    public double getEntrySumValuesForItemKey(String itemKey) {
        return templateLayoutSimulator != null ?
                templateLayoutSimulator.getEntrySumValuesForItemKey(itemKey) : 0;
    }

    public void setEntryItemIsAllowAdd(boolean isAllowAddItem) {
        entryItemIsAllowAdd = isAllowAddItem;
    }

    public void setEntryItemIsAllowDel(boolean isAllowDelItem) {
        entryItemIsAllowDel = isAllowDelItem;
    }

    /**
     * Needs both sumCols and sumView. Each total is written as String.valueOf(double), so 12.5
     * shows "12.5" and 3 shows "3.0".
     */
    private void initSumView() {
        if (sumCols != null && sumView != null) {
            Iterator<String> keyIterator = sumView.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                BaseFormView sumShowView = sumView.get(key);
                if (sumShowView != null) {
                    sumShowView.setViewData(String.valueOf(getEntrySumValuesForItemKey(key)));
                }
            }
        }
    }
}
