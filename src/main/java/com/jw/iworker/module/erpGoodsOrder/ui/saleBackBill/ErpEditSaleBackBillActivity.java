/*
 * Edits a sale-return bill on top of the generic template editor, adding store and payment
 * handling. Whenever the form's store_id field is set, or a loaded bill header carries store_id,
 * the id is pushed to ErpEditSaleBackPresenter and that store's pay settings are requested. When
 * the goods list widget returns, its item amounts are summed into discount_total_amt and
 * bill_amount. Submitting first requires loaded pay settings that contain pay info. For the
 * only-save record type with no chosen payment, it opens PaymentSelectActivity, and once a payment
 * comes back it runs submitOrder again, which then posts the bill.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.saleBackBill;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.plugins.ToolsSetValueCallbackPlugin;
import com.jw.iworker.commonModule.iWorkerTools.presenter.EditTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.EditTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsEventBusManagementCenter;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.payManager.activity.PaymentSelectActivity;
import com.jw.iworker.util.payManager.bean.PayConfig;
import com.jw.iworker.util.payManager.bean.StorePaySettingInfo;

import java.util.List;

/**
 * Every presenter call casts editTemplatePresenter to ErpEditSaleBackPresenter, so the code
 * depends on initPresenter returning that type.
 */
public class ErpEditSaleBackBillActivity extends EditTemplateActivity {

    /**
     * Store name read from a loaded bill header; it is only passed on to the payment screen and
     * stays null if the header had no store_name.
     */
    private String storeName;

    @Override
    protected EditTemplatePresenter initPresenter() {
        return new ErpEditSaleBackPresenter(ErpEditSaleBackBillActivity.this, IWorkerTemplateManager.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs for each value set on a form field, but only the store_id field reacts.
        templateLayout.getTemplateLayout().addSetValueCallbackPlugin(new ToolsSetValueCallbackPlugin() {
            @Override
            public void onSetValue(BaseFormView view, String dbFieldName, String value) {
                if ("store_id".equals(dbFieldName) && value != null) {
                    try{
                        // A non-numeric value makes parseLong throw; the exception is caught and
                        // logged, so the presenter's store id and pay settings stay unchanged.
                        Long storeId = Long.parseLong(value);
                        ((ErpEditSaleBackPresenter)editTemplatePresenter).setStoreId(storeId);
                        ((ErpEditSaleBackPresenter)editTemplatePresenter).getStorePaySettingForNet(storeId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected ToolsEventBusManagementCenter createToolsEventBusManagementCenter() {
        // Replaces the default event center so that two event codes also update presenter and form
        // state after their default handling.
        return new ToolsEventBusManagementCenter() {

            @Override
            protected void handleEvent_code_3(ToolsEventBusModel toolsEventBusModel) {
                // Default handling runs first; the loaded bill's header is then read for record
                // type, store id and store name.
                super.handleEvent_code_3(toolsEventBusModel);
                ToolsBillDetailModel toolsBillDetailModel = (ToolsBillDetailModel) toolsEventBusModel.getEventObject();
                if (toolsBillDetailModel != null && !TextUtils.isEmpty(toolsBillDetailModel.getHeader())) {
                    String header = toolsBillDetailModel.getHeader();
                    try {
                        // A header that fails to parse throws JSONException, caught below, so none
                        // of the following fields is read.
                        JSONObject headerJsonObj = JSON.parseObject(header);
                        if (headerJsonObj.containsKey("record_type_id")) {
                            Integer recordTypeId = headerJsonObj.getInteger("record_type_id");
                            ((ErpEditSaleBackPresenter)editTemplatePresenter).setRecordTypeId(recordTypeId);
                        }
                        if (headerJsonObj.containsKey("store_id")) {
                            Long storeId = headerJsonObj.getLong("store_id");
                            ((ErpEditSaleBackPresenter)editTemplatePresenter).setStoreId(storeId);
                        }
                        if (headerJsonObj.containsKey("store_name")) {
                            storeName = headerJsonObj.getString("store_name");
                        }

                        // Pay settings are fetched whenever a store id is known by now, whether it
                        // came from this header or was set earlier by the store_id field callback.
                        if (((ErpEditSaleBackPresenter)editTemplatePresenter).getStoreId() != null) {
                            ((ErpEditSaleBackPresenter)editTemplatePresenter).getStorePaySettingForNet(((ErpEditSaleBackPresenter)editTemplatePresenter).getStoreId());
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

            }

            @Override
            protected void handleEvent_code_2(ToolsEventBusModel toolsEventBusModel) {
                super.handleEvent_code_2(toolsEventBusModel);

                if (toolsEventBusModel != null) {
                    // The event object is cast to BackResultModel, and its key finds the widget
                    // that produced the result.
                    BackResultModel backResultModel = (BackResultModel) toolsEventBusModel.getEventObject();
                    String itemKey = backResultModel.getKey();
                    // 65: goods list widget
                    if (65 == templateLayout.getTemplateLayout().getToolsViewForItemKey(itemKey).getFormWidgetModel().getInput_type()) {
                        if (backResultModel.getPostValues() == null) {
                            return;
                        } else {
                            String goodsJsonStr = (String) backResultModel.getPostValues();
                            if (TextUtils.isEmpty(goodsJsonStr)) {
                                return;
                            }
                            double totalAmount = 0.0;
                            try {
                                JSONObject jsonObject = JSON.parseObject(goodsJsonStr);
                                if (jsonObject.containsKey("data")) {
                                    // The data field is parsed again as an array string. Each
                                    // element is cast to a JSONObject, and items without an amount
                                    // are skipped.
                                    JSONArray goodsItems = JSON.parseArray(jsonObject.getString("data"));
                                    for (int i = 0; i < goodsItems.size(); i++) {
                                        JSONObject item = (JSONObject) goodsItems.get(i);
                                        if (item != null && item.containsKey("amount")) {
                                            // A null amount throws on unboxing; the catch below
                                            // then abandons the whole update, leaving both totals
                                            // as they were.
                                            Double amount = item.getDouble("amount");
                                            totalAmount = totalAmount + amount;
                                        }
                                    }
                                }
                                // Both totals are written unless the sum is negative. An empty
                                // list or a zero total writes a zero total. For
                                // example, amounts 12.5 and 7.25 give 19.75 in both
                                // discount_total_amt and bill_amount.
                                if (totalAmount >= 0) {
                                    BaseFormView discountTotalAmtView = templateLayout.getTemplateLayout().getToolsViewForDbFieldName("discount_total_amt");
                                    if (discountTotalAmtView != null) {
                                        // getKeepDecimalNumStr with 2 formats the sum to two
                                        // decimal places before it is shown; a missing widget is
                                        // skipped.
                                        discountTotalAmtView.setViewData(ErpNumberHelper.getKeepDecimalNumStr(totalAmount, 2));
                                    }

                                    BaseFormView billAmountView = templateLayout.getTemplateLayout().getToolsViewForDbFieldName("bill_amount");
                                    if (billAmountView != null) {
                                        billAmountView.setViewData(ErpNumberHelper.getKeepDecimalNumStr(totalAmount, 2));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        };
    }

    @Override
    protected void initEvent() {
        // The back icon closes the editor without saving.
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setRightText(R.string.is_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAppointLayout.getNodeData is called before each submit attempt, even when the
                // presenter is null.
                mAppointLayout.getNodeData();
                if (editTemplatePresenter != null) {
                    submitOrder();
                }
            }
        });

        // Staging saves through saveEditBillToNet without the submit checks or any payment step,
        // and shows a progress dialog meanwhile.
        setRightStaging(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editTemplatePresenter != null) {
                    materialDialog = PromptManager.showIndeterminateProgressDialog(ErpEditSaleBackBillActivity.this, ErpEditSaleBackBillActivity.this.getString(R.string.erp_is_purchase));
                    editTemplatePresenter.saveEditBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout, postId, dataId);
                }
            }
        });
    }

    /**
     * Runs from the submit button and again after a payment is chosen. It opens the payment screen
     * only when the record type is PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE and no payment has been picked
     * yet. Otherwise it sends the bill.
     */
    private void submitOrder(){
        if (editTemplatePresenter != null) {
            if (submitBeforeCheck()) {
                Integer recordTypeId = ((ErpEditSaleBackPresenter)editTemplatePresenter).getRecordTypeId();
                List<PayConfig> recordModePayInfo = ((ErpEditSaleBackPresenter)editTemplatePresenter).getRecordModePayInfo();
                // Once onActivityResult stores a non-empty pay list with setRecordModePayInfo, a
                // later call takes the else branch and sends the bill.
                if (recordTypeId != null && recordTypeId == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE && CollectionUtils.isEmpty(recordModePayInfo)) {
                    //只存单时选择支付方式
                    templateLayout.getTemplateLayout().getToolsViewValForDbFieldName("store_id");
                    // The discount total filled in from the goods list is the amount offered for
                    // payment; a null value shows a toast and opens nothing.
                    String amountStr = templateLayout.getTemplateLayout().getToolsViewValForDbFieldName("discount_total_amt");
                    if (amountStr != null) {
                        try {
                            // A non-numeric total makes parseFloat throw; it is logged and no
                            // payment screen opens. The bill id is passed as 0.
                            float amount = Float.parseFloat(amountStr);
                            choosePayment(objectKey, 0, amount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showShort("请至少选择一个商品");
                    }
                } else {
                    // The progress dialog is held in materialDialog while sendEditBillToNet posts
                    // the form, appoint and audit layouts with postId and dataId.
                    materialDialog = PromptManager.showIndeterminateProgressDialog(ErpEditSaleBackBillActivity.this, ErpEditSaleBackBillActivity.this.getString(R.string.is_posting));
                    editTemplatePresenter.sendEditBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout, postId, dataId);
                }
            }
        }
    }


    /**
     * Returns true only when pay settings are loaded and their pay info list is non-empty.
     */
    private boolean submitBeforeCheck() {
        // With no store id from the callbacks or header, the store_id field's value is parsed. A
        // missing or non-numeric value throws inside the try and leaves the id null.
        if (((ErpEditSaleBackPresenter)editTemplatePresenter).getStoreId() == null) {
            //未取到门店时从表单中读取
            TemplateLayout templateLayout = this.templateLayout.getTemplateLayout();
            try {
                Long storeId = Long.parseLong(templateLayout.getToolsViewValForDbFieldName("store_id"));
                ((ErpEditSaleBackPresenter)editTemplatePresenter).setStoreId(storeId);
            } catch (Exception e) {}
        }
        StorePaySettingInfo storePaySettingInfo =((ErpEditSaleBackPresenter)editTemplatePresenter).getStorePaySettingInfo();
        // Missing settings trigger a fresh fetch for the current store id and abort this submit,
        // so the user must tap submit again once the settings have loaded.
        if (storePaySettingInfo == null) {
            ToastUtils.showShort(getString(R.string.check_store_pay_config));
            ((ErpEditSaleBackPresenter)editTemplatePresenter).getStorePaySettingForNet(((ErpEditSaleBackPresenter)editTemplatePresenter).getStoreId());
            return false;
        }

        if(CollectionUtils.isEmpty(storePaySettingInfo.getPay_info())){
            ToastUtils.showLong(IworkerApplication.getContext().getResources().getString(R.string.no_set_payconfig_tip));
            return false;
        }


        return true;
    }

    /**
     * 支付
     *
     * @param objKey
     * @param billId
     * @param amount
     */
    private void choosePayment(String objKey, long billId, float amount) {
        // Without a store id, no payment screen opens and a toast is shown instead.
        Long storeId = ((ErpEditSaleBackPresenter)editTemplatePresenter).getStoreId();
        if(storeId == null){
            ToastUtils.showShort("未选择门店");
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PaymentSelectActivity.class);
            intent.putExtra("object_key", objKey);
            intent.putExtra("bill_id", billId);
            intent.putExtra("pay_amount", amount);
            intent.putExtra("store_id", storeId);
            intent.putExtra("store_name", storeName);
            // The result comes back through onActivityResult with request code 225.
            startActivityForResult(intent, 225);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 225 are handled, and a null data intent is ignored.
        if (requestCode == 225) {
            if (data != null) {
                // The chosen payment arrives as a serialized StorePaySettingInfo under
                // pay_intent_key_mix_data, and its pay info becomes the presenter's record-mode
                // pay info.
                StorePaySettingInfo resultPaySettingInfo = (StorePaySettingInfo) data.getSerializableExtra("pay_intent_key_mix_data");
                if (resultPaySettingInfo != null) {
                    ((ErpEditSaleBackPresenter)editTemplatePresenter).setRecordModePayInfo(resultPaySettingInfo.getPay_info());
                    // submitOrder runs again 150 ms later on the main handler. If the returned pay
                    // info is non-empty and the checks still pass, it goes to sendEditBillToNet
                    // instead of reopening the payment screen.
                    MainHandler.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitOrder();
                        }
                    },150);
                } else {
                    ToastUtils.showShort("未选择一个支付方式");
                }
            }
        }
    }

}
