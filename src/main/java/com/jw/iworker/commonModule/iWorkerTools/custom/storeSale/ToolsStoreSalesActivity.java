/*
 * Drives a store sales bill form through two payment flows, chosen by the store's record type.
 * Choosing a store_id fetches the store's pay settings, and choosing a customer_id re-prices the
 * goods rows through a price request. In record-only mode, submitBillData first opens
 * PaymentSelectActivity with bill id 0. When that returns, it runs again and sends the bill with
 * the chosen pay details. In cashier mode it saves the bill first, then opens the payment page
 * with the id that networkSuccessfully gets back. Before each send, the pay fields go into the
 * presenter's waitSubmitPayParams map, and curSubmitStatus tells networkSuccessfully which flow it
 * is finishing.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.storeSale;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormEntryTitleView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsHeaderControlEntryModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsItemValControlModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.plugins.IToolsViewPreClickPlugin;
import com.jw.iworker.commonModule.iWorkerTools.plugins.ToolsSetValueCallbackPlugin;
import com.jw.iworker.commonModule.iWorkerTools.presenter.NewTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsEventBusManagementCenter;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.payManager.PayManagerUtil;
import com.jw.iworker.util.payManager.activity.PaymentSelectActivity;
import com.jw.iworker.util.payManager.bean.PayConfig;
import com.jw.iworker.util.payManager.bean.StorePaySettingInfo;
import com.jw.iworker.util.payManager.payInterface.IPayCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsStoreSalesActivity extends NewTemplateActivity {

    private int curSubmitStatus = -1; // 1:暂存，2:记账模式提交，3:收银模式生成单据后支付
    /**
     * Is set to true whenever a store_id value arrives, and cleared once the user confirms the
     * change-store dialog. While it is true, a click on a store_name field that already has a
     * value is held back behind that dialog.
     */
    private boolean isShowChangeStoreTip;
    private boolean isShowChangeMemberTip;
    /**
     * Pay configs returned by PaymentSelectActivity in onActivityResult. When this is empty, the
     * record-only submit opens the payment page before sending anything.
     */
    private List<PayConfig> recordModeSelectedPayInfos;
    /**
     * Pay settings for the current store, set to null at the start of each getStorePayInfo call.
     * submitBillData reads its record type only after saleBillSubmitBeforeCheck has confirmed it
     * is not null.
     */
    private StorePaySettingInfo storePaySettingInfo;
    /**
     * Parsed from the store_id value. A value of 0 means no store yet, and
     * saleBillSubmitBeforeCheck then refuses to submit.
     */
    private long storeId;
    private String storeName;
    private Long memberId;
    private boolean isSelectedRecordModePayInfos;
    /**
     * Last value that parsed from the form's discount_total_amt field. It keeps its previous value
     * when the field text fails to parse.
     */
    private float discountTotalAmt;

    /**
     * Sets the title and adds two actions. Submit runs the full payment flow through
     * submitBillData. Staging saves through saveBillToNet with status 1 and no pay parameters.
     */
    @Override
    public void setTemplateTitle(String title) {
        setText(title);
        setRightText(R.string.is_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBillData();
            }
        });
        setRightStaging(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDiscountTotalAmt();
                curSubmitStatus = 1;
                newTemplatePresenter.saveBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout, getString(R.string.is_posting));
            }
        });
    }

    /**
     * Runs once from the submit button. In record-only mode it runs again 150 ms after the payment
     * page returns, so the first branch can both open the payment page and, on the second pass,
     * send the bill.
     */
    private void submitBillData() {
        if (saleBillSubmitBeforeCheck()) {
            getDiscountTotalAmt(); //先保证拿到最新的应付合计数
            // Record type decides the flow. A record type that matches neither constant does
            // nothing here.
            if (storePaySettingInfo.getRecord_type_id() == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE) {
                if (CollectionUtils.isEmpty(recordModeSelectedPayInfos)) {
                    // Bill id 0, because no bill exists yet in this flow. The result comes back to
                    // onActivityResult under request code 225.
                    toChoosePaymentPage(0, discountTotalAmt);
                } else {
                    Map<String, Object> waitSubmitPayParams = ((ToolsStoreSalesPresenter)newTemplatePresenter).getWaitSubmitPayParams();
                    waitSubmitPayParams.put("record_type_id", StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE);
                    waitSubmitPayParams.put("record_type_name", storePaySettingInfo != null ? storePaySettingInfo.getRecord_type_name() : "");
                    waitSubmitPayParams.put("pay_detail_json", PayManagerUtil.getPayDetailJsonParamsStr(recordModeSelectedPayInfos, discountTotalAmt));
                    ((ToolsStoreSalesPresenter)newTemplatePresenter).otherPayParamsHandle(recordModeSelectedPayInfos);
                    // Tells networkSuccessfully to post the list-refresh event and finish, without
                    // calling the superclass.
                    curSubmitStatus = 2;
                    newTemplatePresenter.sendBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout);
                }
            } else if (storePaySettingInfo.getRecord_type_id() == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_CASHIER) {
                // Cashier mode refuses a zero or negative total, because the payment page is
                // opened with this amount once the bill is saved.
                if (discountTotalAmt <= 0) {
                    ToastUtils.showShort(getString(R.string.erp_sale_bill_discount_total_amt_no_equal_0));
                } else {
                    Map<String, Object> waitSubmitPayParams = ((ToolsStoreSalesPresenter)newTemplatePresenter).getWaitSubmitPayParams();
                    waitSubmitPayParams.put("record_type_id", StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_CASHIER);
                    waitSubmitPayParams.put("record_type_name", storePaySettingInfo != null ? storePaySettingInfo.getRecord_type_name() : "");
                    // Makes networkSuccessfully open the payment page with the id of the saved
                    // bill.
                    curSubmitStatus = 3;
                    newTemplatePresenter.saveBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout, getString(R.string.is_posting));
                }
            }
        }
    }

    /**
     * Reads the form field every time it is called, so the amount reflects the latest edits. If
     * the text is null or not a number, the exception is caught and discountTotalAmt keeps its
     * last value, which starts at 0.
     */
    private void getDiscountTotalAmt() {
        String discountTotalAmtStr = templateLayout.getToolsViewValForDbFieldName("discount_total_amt");
        try {
            discountTotalAmt = Float.parseFloat(discountTotalAmtStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转支付页面
     * @param billId                需要支付的单据ID，如果是其他的使用0表示
     * @param amount                需要支付的金额
     */
    private void toChoosePaymentPage(long billId, float amount) {
        Intent intent = new Intent();
        intent.setClass(this, PaymentSelectActivity.class);
        intent.putExtra("object_key", ErpCommonEnum.BillType.SALE_BILL.getObject_key());
        intent.putExtra("bill_id", billId);
        intent.putExtra("pay_amount", amount);
        intent.putExtra("store_id", storeId);
        intent.putExtra("member_id", memberId);
        intent.putExtra("store_name", storeName);
        // onActivityResult only acts on this request code when the result is RESULT_OK.
        startActivityForResult(intent, 225);
    }


    @Override
    protected void initView() {
        super.initView();
        // Returning true stops the form's own click handling. Only a store_name field that already
        // has a value, clicked while isShowChangeStoreTip is true, is intercepted.
        templateLayout.setPreClickPlugin(new IToolsViewPreClickPlugin() {
            @Override
            public boolean onClickAndIsIntercept(final BaseFormView view) {
                boolean isIntercept = false;
                TemplateViewItemBean templateViewItemBean = view.getFormWidgetModel();
                String dbFieldName = templateViewItemBean.getDb_field_name();
                String fileName = templateViewItemBean.getName();
                if (!TextUtils.isEmpty(dbFieldName)) {
                    String value = templateLayout.getToolsViewValForDbFieldName(dbFieldName);
                    if ("store_name".equalsIgnoreCase(dbFieldName)) {
                        if (!TextUtils.isEmpty(value) && isShowChangeStoreTip) {
                            PromptManager.showTheCustomDialog(ToolsStoreSalesActivity.this, "切换" + fileName + "将导致表体被清空，是否继续？", getString(R.string.is_Friendlydialogtext),
                                    getString(R.string.is_ensure), getString(R.string.member_button_cancel),
                                    new PromptManager.TheCustomInterface() {
                                        @Override
                                        public void onCloseClick() {

                                        }

                                        @Override
                                        public void onSureClick() {
                                            // The flag is cleared before performClick, so the
                                            // repeated click passes this plugin and opens the
                                            // normal store picker. Cancelling leaves the form as
                                            // it was.
                                            isShowChangeStoreTip = false;
                                            clearEntryDataAction();
                                            view.performClick();
                                        }
                                    });
                            // The click is held back while the dialog is open, whichever button
                            // the user presses later.
                            isIntercept = true;
                        }
                    }
                }
                return isIntercept;
            }
        });
        // Reacts to values written into the form. store_id loads pay settings, store_name is kept
        // for the payment page, and customer_id re-prices the goods for that member.
        templateLayout.addSetValueCallbackPlugin(new ToolsSetValueCallbackPlugin() {
            @Override
            public void onSetValue(BaseFormView view, String dbFieldName, String newVal) {
                if ("store_id".equals(dbFieldName)) {
                    isShowChangeStoreTip = true;
                    selectStoreAction(newVal);
                } else if ("store_name".equals(dbFieldName)) {
                    isShowChangeMemberTip = true;
                    storeName = newVal;
                } else if ("customer_id".equals(dbFieldName)) {
                    selectMemberAction(newVal);
                }
            }
        });
    }

    /**
     * Clears data only on widgets whose input type is 65 and that are FormEntryTitleView
     * instances. Other widgets keep their values.
     */
    private void clearEntryDataAction() {
        List<BaseFormView> listBaseFormView = templateLayout.getListBaseFormView();
        if (!CollectionUtils.isEmpty(listBaseFormView)) {
            for (BaseFormView baseFormView : listBaseFormView) {
                if (baseFormView.getFormWidgetModel() != null) {
                    if (baseFormView.getFormWidgetModel().getInput_type() == 65) {
                        if (baseFormView instanceof FormEntryTitleView) {
                            FormEntryTitleView formEntryTitleView = (FormEntryTitleView) baseFormView;
                            formEntryTitleView.clearEntryData();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected NewTemplatePresenter initPresenter() {
        return new ToolsStoreSalesPresenter(this, IWorkerTemplateManager.getInstance());
    }

    @Override
    protected ToolsEventBusManagementCenter createToolsEventBusManagementCenter() {
        // After the default handling of event code 1, it looks for a value-control item with
        // action 2 whose item key maps to store_id. It treats the values object as a default store
        // id, so pay settings load even without a user selection.
        return new ToolsEventBusManagementCenter() {

            @Override
            protected void handleEvent_code_1(ToolsEventBusModel toolsEventBusModel) {
                super.handleEvent_code_1(toolsEventBusModel);
                ToolsHeaderControlEntryModel toolsHeardControlEntryModel = (ToolsHeaderControlEntryModel) toolsEventBusModel.getEventObject();

                if (toolsHeardControlEntryModel != null) {
                    List<ToolsItemValControlModel> toolsItemValControlModels = toolsHeardControlEntryModel.getToolsItemValControlModels();
                    if (!CollectionUtils.isEmpty(toolsItemValControlModels)) {
                        int size = toolsItemValControlModels.size();
                        for (int i=0; i <size; i++) {
                            ToolsItemValControlModel toolsItemValControlModel = toolsItemValControlModels.get(i);
                            if (toolsItemValControlModel.getAction() == 2) {
                                String itemKey = toolsItemValControlModel.getItem_key();
                                if("store_id".equals(templateLayout.getDbFieldNameForItemKey(itemKey))){
                                    isShowChangeStoreTip = true;
                                    Object defaultId = toolsItemValControlModel.getValuesObject();
                                    selectStoreAction(defaultId != null ? (String) defaultId : "");
                                    // Stops at the first matching store_id item, so later items in
                                    // the list are not checked.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * An empty value leaves memberId as it was. A value that is not numeric is caught, and no
     * re-pricing is done.
     */
    private void selectMemberAction(String newVal) {
        if (!TextUtils.isEmpty(newVal)) {
            try {
                memberId = Long.parseLong(newVal);
                memberGoodPriceHandle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 会员商品价格处理
     */
    private void memberGoodPriceHandle() {
        // Each FormEntryTitleView's goods array is re-priced separately. Views with a null or
        // empty array are skipped.
        List<FormEntryTitleView> formEntryTitleViews = templateLayout.getFormEntryTitleView();
        for (FormEntryTitleView formEntryTitleView : formEntryTitleViews) {
            JSONArray dataArray = formEntryTitleView.getGoodsDataArray();
            if (dataArray != null && dataArray.size() > 0) {
                dealSwitcherMember(dataArray);
            }
        }
    }

    /**
     * Collects sku_id from rows whose is_free is 0, or missing, which fastjson's getIntValue reads
     * as 0. For example, rows {sku_id 7, is_free 0} and {sku_id 8, is_free 1} give the id array
     * [7].
     */
    private void dealSwitcherMember(JSONArray dataArray) {
        int size = dataArray.size();
        JSONArray idArray = new JSONArray();
        for (int i = 0; i < size; i++) {
            JSONObject goodsObject = dataArray.getJSONObject(i);
            if (goodsObject != null) {
                int is_free = goodsObject.getIntValue("is_free");
                if (is_free == 0) {
                    long skuId = goodsObject.getLongValue("sku_id");
                    idArray.add(skuId);
                }
            }
        }
        refreshAdapterToGetPrice(idArray, dataArray);
    }

    /**
     * Changes the row objects inside dataArray in place when the response arrives. If the id array
     * is empty, no request is made.
     */
    private void refreshAdapterToGetPrice(final JSONArray array, final JSONArray dataArray) {
        Map<String, Object> param = new HashMap<>();
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        if (array != null && array.size() > 0) {
            param.put("object_key", objectKey);
            param.put("company_id", company_id);
            param.put("sku_ids", array.toJSONString());
            // Member prices are requested with the current memberId and storeId as the price class
            // and store. The store must already be chosen for the store part of the request to be
            // meaningful.
            param.put("class_id", memberId);
            param.put("store_id", storeId);
            param.put("class_name", "store_member");
            NetworkLayerApi.getSkuPriceList(param, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    if (response != null && response.size() > 0) {
                        int size = response.size();
                        int dataSize = dataArray.size();
                        // For each returned price, only the first row in dataArray whose sku_id
                        // equals the returned id gets the new price. That row's amount is then
                        // recomputed from price and qty.
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = response.getJSONObject(i);
                            for (int j = 0; j < dataSize; j++) {
                                JSONObject skuObject = dataArray.getJSONObject(j);
                                long id = jsonObject.getLongValue("id");
                                long skuId = skuObject.getLongValue("sku_id");
                                if (id == skuId) {
                                    double price = jsonObject.getDoubleValue("price");
                                    double qty = skuObject.getDoubleValue("qty");
                                    skuObject.put("price", price);
                                    skuObject.put("amount", ErpNumberHelper.calculateGoodTotalAndkeepTwoDecimalNum(price, qty));
                                    break;
                                }
                            }
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the rows keep their old prices, and the user is asked to choose
                    // the member again.
                    ToastUtils.showShort("获取会员价格失败，请重新选择会员");
                }
            });
        }
    }

    /**
     * Only a positive parsed id triggers the pay settings request. Empty text, zero, negative or
     * non-numeric values leave any earlier settings in place.
     */
    private void selectStoreAction(String newVal) {
        if (!TextUtils.isEmpty(newVal)) {
            try {
                storeId = Long.parseLong(newVal);
                if (storeId > 0) {
                    getStorePayInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取支付相关基础信息
     */
    private void getStorePayInfo() {
        // Cleared first, so saleBillSubmitBeforeCheck fails until this request succeeds. A
        // successful response that carries null also leaves it null.
        storePaySettingInfo = null;
        if (storeId != 0) {
            Map<String, Object> param = new HashMap<>();
            param.put("company_id", (long) PreferencesUtils.getPreferenceValue("iworker.company_id", (long) 0));
            param.put("store_id", storeId);
            PayManagerUtil.getPayBasicInfo(param, new IPayCallBack<StorePaySettingInfo, String>() {
                @Override
                public void onSuccess(StorePaySettingInfo successInfo) {
                    storePaySettingInfo = successInfo;
                    if (storePaySettingInfo != null) {
                        // The settings are kept even when they list no pay methods. The user only
                        // sees a long toast.
                        if (CollectionUtils.isEmpty(storePaySettingInfo.getPay_info())) {
                            ToastUtils.showLong(getResources().getString(R.string.no_set_payconfig_tip));
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    ToastUtils.showShort(error);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 225) {
            if (data != null) {
                StorePaySettingInfo resultPaySettingInfo = (StorePaySettingInfo)data.getSerializableExtra("pay_intent_key_mix_data");
                if (resultPaySettingInfo != null) {
                    // Stores the chosen pay methods. The delayed run of submitBillData then takes
                    // the branch that sends the bill, because the list is no longer empty.
                    recordModeSelectedPayInfos = resultPaySettingInfo.getPay_info();
                    isSelectedRecordModePayInfos = true;
                    //延迟后再次提交单据
                    MainHandler.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitBillData();
                        }
                    }, 150);

                } else {
                    // An OK result that carries no pay info does not resubmit.
                    ToastUtils.showShort("未选择一个支付方式");

                }
            }
        }
    }

    /**
     * Returns true only when a store is set and its pay settings have loaded. When the settings
     * are missing, it starts a new fetch, and the user has to press submit again once the fetch
     * finishes.
     */
    private boolean saleBillSubmitBeforeCheck() {
        boolean result = false;
        if (storeId == 0) {
            ToastUtils.showShort("未设置门店");
        } else if (storePaySettingInfo == null) {
            ToastUtils.showShort(getString(R.string.check_store_pay_config));
            getStorePayInfo();
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void networkSuccessfully(JSONObject responseObj) {
        // Result code 233 is set for pushed launches before any branch runs, so it also applies
        // when the activity finishes early below.
        if (isPush) {
            setResult(233);
        }
        // Staging (status 1) posts the list event 800002 for objectKey and closes. The superclass
        // is not called.
        if (curSubmitStatus == 1) {
            EventBusBean toolsListBusBean = new EventBusBean(800002, objectKey);
            EventBusUtils.post(toolsListBusBean);
            finish();
        } else {
            // In cashier mode the response must carry an id for the payment page to open. The
            // superclass success handling still runs afterwards.
            if (curSubmitStatus == 3) {
                ToastUtils.showShort("生成单据成功，跳转支付界面");
                if (responseObj != null) {
                    if (responseObj.containsKey("id")) {
                        long billId = responseObj.getLong("id");
                        toChoosePaymentPage(billId, discountTotalAmt);
                    }
                }
            } else if (curSubmitStatus == 2){
                ToastUtils.showShort("提交成功");
                EventBusBean toolsListBusBean = new EventBusBean(800002, objectKey);
                EventBusUtils.post(toolsListBusBean);
                finish();
                // Record-mode submits return here, so the superclass success handling is skipped
                // for them.
                return;
            }
            // Reached for cashier mode and for any status other than 1 or 2, such as the starting
            // value of -1.
            super.networkSuccessfully(responseObj);
        }
    }

}
