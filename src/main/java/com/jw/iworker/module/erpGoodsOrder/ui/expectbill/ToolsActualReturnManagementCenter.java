/*
 * Drives the create form for the bill types named in setObjectKey, which picks the custom item
 * keys and the amount field that the other methods use to find views. Selected source bills become
 * relation rows in the shared associatedBills list. refreshEntryData posts those rows into the
 * first entry table, writes their summed amount into the amount view, and updates the source-bill
 * count. multiSelectEntryData disables the amount view while any row is linked. setBackConfig
 * collects required views from stored config into mustInputViews, and submitValidate later checks
 * those views for blank values.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.expectbill;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormEntryTitleView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.plugins.IToolsViewPreClickPlugin;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsEventBusManagementCenter;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.SendBackBaseConfig;
import com.jw.iworker.db.model.New.SendBackConfig;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.CallBack2;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Serves both as the form's event center and as its pre-click plugin, so a click recorded in
 * onClickAndIsIntercept feeds the single-pick path of handleEvent_code_3.
 */
public class ToolsActualReturnManagementCenter extends ToolsEventBusManagementCenter implements IToolsViewPreClickPlugin {

    /**
     * Relation rows linking this bill to selected source bills. setSourceBillData replaces the
     * list, the event handlers clear and refill it, and refreshEntryData posts it as the entry
     * table's data.
     */
    private JSONArray associatedBills = new JSONArray();//关联单据

    /**
     * Custom item keys passed to MobileConfigHelper to find header views. setObjectKey sets only
     * some of them for each bill type, so the others keep their previous value, which is null on a
     * fresh instance.
     */
    private String customerItemKey;

    private String projectItemKey;

    private String salerItemKey;

    private String workerItemKey;

    private String expectBacksectionItemKey;

    private String sourceBillItemKey;

    /**
     * Db field name of the view that receives the summed amount; while it is blank, amount writing
     * and enabling are skipped.
     */
    private String amountDbFiledName;

    /**
     * Bill type key; when it equals the payment bill key, amounts come from the repay fields
     * instead of the receive and back fields.
     */
    private String objectKey;

    /**
     * Last clicked view, read by handleEvent_code_3 to get its mobile config.
     */
    private BaseFormView currentClickView;

    @Override
    public boolean onClickAndIsIntercept(BaseFormView view) {
        currentClickView = view;
        if (view instanceof FormEntryTitleView) {
            FormEntryTitleView entryTitleView = (FormEntryTitleView) view;
            entryTitleView.setEntryItemIsAllowAdd(false);
            entryTitleView.setEntryItemIsAllowDel(false);
        }
        return false;
    }

    /**
     * Maps each selected bill id to the data_id of its header for ActualReturnedHelper; it is
     * filled in multiSelectData and no entry is ever removed.
     */
    private HashMap<String, String> idHashMap = new HashMap<String, String>();

    @Override
    protected void handleEvent_code_2(ToolsEventBusModel toolsEventBusModel) {
        super.handleEvent_code_2(toolsEventBusModel);
        BackResultModel backResultModel = (BackResultModel) toolsEventBusModel.getEventObject();
        if (backResultModel != null && backResultModel.getInput_type() == 65) {
            Iterator<TemplateLayoutTagModel> keyIterator = templateLayoutMap.keySet().iterator();
            while (keyIterator.hasNext()) {
                TemplateLayoutTagModel tagNumModel = keyIterator.next();
                TemplateLayout templateLayout = getLayoutByTagModel(tagNumModel);
                // Each layout must contain at least one entry table, because the first one is read
                // without a check.
                FormEntryTitleView entryTitleView = templateLayout.getFormEntryTitleView().get(0);
                JSONArray goodsDataArray = entryTitleView.getGoodsDataArray();
                double amount = 0;
                if (associatedBills == null) {
                    associatedBills = new JSONArray();
                } else {
                    associatedBills.clear();
                }
                for (int i = 0, size = goodsDataArray.size(); i < size; i++) {
                    JSONObject jsonObject = goodsDataArray.getJSONObject(i);
                    // getLongValue gives 0 both for a missing key and for a zero id, so rows not
                    // yet linked to a source bill are dropped.
                    if (!jsonObject.containsKey("relation_id") || jsonObject.getLongValue("relation_id") == 0) {
                        continue;
                    }
                    associatedBills.add(jsonObject);
                    amount += jsonObject.getDoubleValue(ErpCommonEnum.BillType.AP_PAYMENT_BILL.getObject_key().equals(objectKey) ? "this_repay_amount" : "back_amount");
                }
                refreshEntryData(templateLayout, amount);
            }
        }
    }

    @Override
    protected void handleEvent_code_3(ToolsEventBusModel toolsEventBusModel) {
        super.handleEvent_code_3(toolsEventBusModel);
        ToolsBillDetailModel toolsBillDetailModel = (ToolsBillDetailModel) toolsEventBusModel.getEventObject();
        Iterator<TemplateLayoutTagModel> keyIterator = templateLayoutMap.keySet().iterator();
        List<String> selectData = toolsBillDetailModel.getSelect_data();
        while (keyIterator.hasNext()) {
            TemplateLayoutTagModel tagNumModel = keyIterator.next();
            TemplateLayout templateLayout = getLayoutByTagModel(tagNumModel);
            if (CollectionUtils.isNotEmpty(selectData)) {
                multiSelectData(templateLayout, selectData);
                return;
            } else {
                String header = toolsBillDetailModel.getSelectBillString();
                JSONObject dataJson = JSONObject.parseObject(header);
                if (currentClickView != null && currentClickView.getFormWidgetModel() != null) {
                    JSONObject mobileConfig = MobileConfigHelper.getMobileConfig(currentClickView.getFormWidgetModel());
                    if (CollectionUtils.isNotEmpty(mobileConfig)) {
                        MobileConfigHelper.setMobileConfigValueIfDbFiledNameIsEmpty(templateLayout, dataJson, mobileConfig);
                    }
                }
            }
        }
    }

    /**
     * Builds one relation row per selected header. The bill number comes from bill_number, or from
     * bill_no when bill_number is blank, and the row also gets the date, the id and the object
     * key. Payment bills copy amount into repay_amount and this_repay_amount. Other bills copy
     * receive_amount_in, or receive_amount when that is blank, into receivable_amount and
     * back_amount. Example: headers with 200 and 300 write a total of 500.
     */
    private void multiSelectData(TemplateLayout templateLayout, List<String> selectData) {
        List<JSONObject> newData = new ArrayList<>();
        double amount = 0;
        for (String header : selectData) {
            JSONObject headerObject = JSONObject.parseObject(header);
            String billId = headerObject.getString("bill_id");
            // Headers whose bill id isHasDataChoose finds in the current list are left out of the
            // new rows and of the total.
            if (!isHasDataChoose(billId)) {
                JSONObject object = new JSONObject();
                object.put("relation_bill_no", headerObject.getString(StringUtils.isNotBlank(headerObject.getString("bill_number")) ? "bill_number" : "bill_no"));
                object.put("relation_bill_date", headerObject.getString("bill_date"));
                object.put("relation_id", billId);
                idHashMap.put(billId, headerObject.getString("data_id"));
                object.put("relation_object_key", headerObject.getString("object_key"));
                if (ErpCommonEnum.BillType.AP_PAYMENT_BILL.getObject_key().equals(objectKey)) {
                    double doubleValue = headerObject.getDoubleValue("amount");
                    amount += doubleValue;
                    object.put("repay_amount", doubleValue);
                    object.put("this_repay_amount", doubleValue);
                } else {
                    double receiveAmountIn = headerObject.getDoubleValue(StringUtils.isNotBlank(headerObject.getString("receive_amount_in")) ? "receive_amount_in" : "receive_amount");
                    amount += receiveAmountIn;
                    object.put("receivable_amount", receiveAmountIn);
                    object.put("back_amount", receiveAmountIn);
                }
                newData.add(object);
            }
        }
        // Clearing before adding replaces the previous links instead of appending to them; the
        // duplicate check above ran against the old list.
        associatedBills.clear();
        associatedBills.addAll(newData);
        refreshEntryData(templateLayout, amount);
    }

    /**
     * Writes the amount as text, for example 500.0, into the amount view. That write is skipped
     * when no amount field is set or when amount is -1. It then wraps associatedBills under a data
     * key, stores the result as the post values of the first entry table, and refreshes the count
     * and the enabled state.
     */
    private void refreshEntryData(TemplateLayout templateLayout, double amount) {
        if (StringUtils.isNotBlank(amountDbFiledName) && amount != -1) {
            BaseFormView amountFormer = templateLayout.getToolsViewForDbFieldName(amountDbFiledName);
            if (amountFormer != null) {
                amountFormer.setViewData("" + amount);
            }
        }
        List<FormEntryTitleView> formEntryTitleView = templateLayout.getFormEntryTitleView();
        if (CollectionUtils.isNotEmpty(formEntryTitleView)) {
            FormEntryTitleView entryTitleView = formEntryTitleView.get(0);
            JSONObject object = new JSONObject();
            object.put("data", associatedBills);
            BackResultModel backResultModel = entryTitleView.getBackResultModel();
            backResultModel.setPostValues(object.toJSONString());
            entryTitleView.setBackModel(backResultModel);
            multiSelectEntryData(templateLayout);
        }
    }

    /**
     * Scans the linked rows in order and compares billId with each row's bill_id; a blank billId
     * always yields false.
     */
    private boolean isHasDataChoose(String billId) {
        boolean hasDataChoose = false;
        int size = associatedBills.size();
        for (int i = 0; i < size; i++) {
            JSONObject billData = associatedBills.getJSONObject(i);
            if (billData != null && StringUtils.isNotBlank(billId) && billId.equals(billData.getString("bill_id"))) {
                hasDataChoose = true;
                break;
            }
        }
        return hasDataChoose;
    }

    /**
     * Writes the linked row count into the source-bill view, which must exist because it is used
     * without a null check. It then hands the rows and the id map to ActualReturnedHelper. The
     * amount view is disabled while any row is linked, so it keeps the computed total, and is
     * editable again when no row is linked.
     */
    private void multiSelectEntryData(TemplateLayout templateLayout) {
        //更新关联单据数量
        BaseFormView associatedView = MobileConfigHelper.getToolsViewByCustomItemKey(templateLayout, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_SOURCE_BILL, sourceBillItemKey);
        associatedView.setViewData("" + associatedBills.size());
        ActualReturnedHelper.multiSelectEntryData(templateLayout, associatedBills, idHashMap);
        if (StringUtils.isNotBlank(amountDbFiledName)) {
            BaseFormView amountFormer = templateLayout.getToolsViewForDbFieldName(amountDbFiledName);
            if (amountFormer != null) {
                amountFormer.setEnabledBySelf(CollectionUtils.isNotEmpty(associatedBills) && associatedBills.size() > 0 ? false : true);
            }
        }
    }

    /**
     * A null array becomes an empty one, so the count shows 0 and the amount view becomes
     * editable.
     */
    public void setSourceBillData(TemplateLayout templateLayout, JSONArray dataArray) {
        associatedBills = dataArray;
        if (associatedBills == null) {
            associatedBills = new JSONArray();
        }
        multiSelectEntryData(templateLayout);
    }

    /**
     * Fills optional header views from a pushed source bill's header JSON. The worker view shows
     * business_name when business_id is positive, otherwise contract_bill_no when contract_id is
     * positive, and otherwise keeps its value.
     */
    public void initPushTemplateData(TemplateLayout templateLayout, JSONObject headerObject) {
        BaseFormView salerItem = MobileConfigHelper.getToolsViewByCustomItemKey(templateLayout, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_BACK_SALER, salerItemKey);
        if (salerItem != null) {
            salerItem.setViewData(headerObject.getString("saler_fullname"));
        }
        BaseFormView customerItem = MobileConfigHelper.getToolsViewByCustomItemKey(templateLayout, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_CUSTOMER_NAME, customerItemKey);
        if (customerItem != null) {
            customerItem.setViewData(headerObject.getString("customer_name"));
        }
        BaseFormView projectItem = MobileConfigHelper.getToolsViewByCustomItemKey(templateLayout, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_PROJECT_NAME, projectItemKey);
        if (projectItem != null) {
            projectItem.setViewData(headerObject.getString("project_name"));
        }
        BaseFormView expectBacksectionItem = MobileConfigHelper.getToolsViewByCustomItemKey(templateLayout, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_EXPECT_BACKSECTION, expectBacksectionItemKey);
        if (expectBacksectionItem != null) {
            expectBacksectionItem.setViewData(headerObject.getString("expect_backsection_no"));
        }
        BaseFormView workerItem = MobileConfigHelper.getToolsViewByCustomItemKey(templateLayout, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_VOCATIONAL_WORK, workerItemKey);
        if (workerItem != null) {
            long businessId = headerObject.getLongValue("business_id");
            long contractId = headerObject.getLongValue("contract_id");
            if (businessId > 0) {
                workerItem.setViewData(headerObject.getString("business_name"));
            } else if (contractId > 0) {
                workerItem.setViewData(headerObject.getString("contract_bill_no"));
            }
        }
    }


    /**
     * Applies every back_section config of type backsection from the first stored MyBaseAll
     * record. Does nothing when no record is stored or the layout is null.
     */
    public void initBaseAllConfig(TemplateLayout templateLayout) {
        List<MyBaseAll> myBaseAlls = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isEmpty(myBaseAlls)) {
            return;
        }
        if (templateLayout == null) {
            return;
        }
        MyBaseAll myBaseAll = myBaseAlls.get(0);
        if (myBaseAll != null) {
            RealmList<SendBackConfig> sendBackConfigs = myBaseAll.getBack_section();
            if (sendBackConfigs != null) {
                for (int i = 0; i < sendBackConfigs.size(); i++) {
                    SendBackConfig sendBackConfig = sendBackConfigs.get(i);
                    if (sendBackConfig != null) {
                        if (sendBackConfig.getType().equals("backsection")) {
                            setBackConfig(templateLayout, sendBackConfig);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps back_note to the note field and the other names to custom item views, then applies each
     * config's visibility and required flag. mustInputViews is cleared first, so it holds only the
     * views required by this config.
     */
    public void setBackConfig(TemplateLayout template, SendBackConfig sendBackConfig) {
        mustInputViews.clear();
        RealmList<SendBackBaseConfig> baseConfigs = sendBackConfig.getBack_base_config();
        for (SendBackBaseConfig mBackBaseConfigModel : baseConfigs) {
            boolean isVisible = mBackBaseConfigModel.is_show();
            boolean mustInput = mBackBaseConfigModel.isMust_input();
            if (mBackBaseConfigModel.getName().equals("back_note")) {
                BaseFormView note = template.getToolsViewForDbFieldName("note");
                setNeedData(note, isVisible, mustInput);
            } else if (mBackBaseConfigModel.getName().equals("back_customer")) {
                BaseFormView customerItem = MobileConfigHelper.getToolsViewByCustomItemKey(template, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_CUSTOMER_NAME, customerItemKey);
                setNeedData(customerItem, isVisible, mustInput);
            } else if (mBackBaseConfigModel.getName().equals("back_project")) {
                BaseFormView projectItem = MobileConfigHelper.getToolsViewByCustomItemKey(template, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_PROJECT_NAME, projectItemKey);
                setNeedData(projectItem, isVisible, mustInput);
            } else if (mBackBaseConfigModel.getName().equals("back_saler")) {
                BaseFormView salerItem = MobileConfigHelper.getToolsViewByCustomItemKey(template, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_BACK_SALER, salerItemKey);
                setNeedData(salerItem, isVisible, mustInput);
            } else if (mBackBaseConfigModel.getName().equals("back_worker")) {
                BaseFormView workerItem = MobileConfigHelper.getToolsViewByCustomItemKey(template, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_VOCATIONAL_WORK, workerItemKey);
                setNeedData(workerItem, isVisible, mustInput);
            }
        }
    }

    /**
     * Writes the flags into the view's model, and calls setData, only when either flag differs.
     * Required views are collected for submitValidate, and views without a model are ignored.
     */
    private void setNeedData(BaseFormView note, boolean isVisible, boolean mustInput) {
        if (note != null && note.getFormWidgetModel() != null) {
            TemplateViewItemBean formWidgetModel = note.getFormWidgetModel();
            if (isVisible != formWidgetModel.is_visible() || mustInput != formWidgetModel.isNeed_data()) {
                formWidgetModel.setIs_visible(isVisible);
                formWidgetModel.setNeed_data(mustInput);
                note.setData(formWidgetModel);
            }
            if (mustInput) {
                mustInputViews.add(note);
            }
        }
    }

    /**
     * Views that must be filled before submitting, rebuilt by setBackConfig.
     */
    private ArrayList<BaseFormView> mustInputViews = new ArrayList<>();

    /**
     * Must run before the handlers and initializers that look views up by these keys.
     */
    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
        if (ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key().equals(objectKey)) {
            this.customerItemKey = "tefoal";
            this.projectItemKey = "jrtzmx";
            this.salerItemKey = "ngsumh";
            this.workerItemKey = "cihbhp";
            this.expectBacksectionItemKey = "cihbhp";
            this.sourceBillItemKey = "yneskz";
            this.amountDbFiledName = "amount_former";
        } else if (ErpCommonEnum.BillType.AP_PAYMENT_BILL.getObject_key().equals(objectKey)) {
            this.sourceBillItemKey = "vzebjg";
            this.amountDbFiledName = "pay_amount";
        } else if (ErpCommonEnum.BillType.EXPECTED_RETURN.getObject_key().equals(objectKey)) {
            this.workerItemKey = "itzgcd";
        }
    }

    /**
     * For each key and value pair, sets the view whose db field name equals the key, then also
     * sets the matching custom item view for customer, expected back section, project, business or
     * contract keys. business_name and contract_bill_no both target the worker view, so whichever
     * pair is visited last wins.
     */
    public void initTemplateLayoutOtherParam(final TemplateLayout templateLayout, JSONObject otherParam) {
        MobileConfigHelper.iteratorJSONObjectString(otherParam, new CallBack2<String, String>() {
            @Override
            public void callBack(String key, String value) {
                BaseFormView forDbFieldName = templateLayout.getToolsViewForDbFieldName(key);
                if (forDbFieldName != null) {
                    forDbFieldName.setViewData(value);
                }
                if ("customer_name".equals(key)) {
                    BaseFormView customerItem = MobileConfigHelper.getToolsViewByCustomItemKey(templateLayout, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_CUSTOMER_NAME, customerItemKey);
                    if (customerItem != null) {
                        customerItem.setViewData(value);
                    }
                } else if ("expect_backsection_no".equals(key)) {
                    BaseFormView expectItem = MobileConfigHelper.getToolsViewByCustomItemKey(templateLayout, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_EXPECT_BACKSECTION, expectBacksectionItemKey);
                    if (expectItem != null) {
                        expectItem.setViewData(value);
                    }
                } else if ("business_name".equals(key)) {
                    BaseFormView workerItem = MobileConfigHelper.getToolsViewByCustomItemKey(templateLayout, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_VOCATIONAL_WORK, workerItemKey);
                    if (workerItem != null) {
                        workerItem.setViewData(value);
                    }
                } else if ("project_name".equals(key)) {
                    BaseFormView projectItem = MobileConfigHelper.getToolsViewByCustomItemKey(templateLayout, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_PROJECT_NAME, projectItemKey);
                    if (projectItem != null) {
                        projectItem.setViewData(value);
                    }
                } else if ("contract_bill_no".equals(key)) {
                    BaseFormView workerItem = MobileConfigHelper.getToolsViewByCustomItemKey(templateLayout, MobileConfigHelper.CustomItemKey.ACTUAL_RETURN_VOCATIONAL_WORK, workerItemKey);
                    if (workerItem != null) {
                        workerItem.setViewData(value);
                    }
                }
            }
        });
    }

    /**
     * Checks the required views in collection order and stops at the first blank value, showing
     * that view's title followed by the required notice.
     */
    public boolean submitValidate() {
        for (BaseFormView mustInputView : mustInputViews) {
            BackResultModel backResultModel = mustInputView.getBackResultModel();
            String values = backResultModel.getValues();
            if (StringUtils.isBlank(values)) {
                ToastUtils.showShort(backResultModel.getTitle() + "为必填项");
                return false;
            }
        }
        return true;
    }

}
