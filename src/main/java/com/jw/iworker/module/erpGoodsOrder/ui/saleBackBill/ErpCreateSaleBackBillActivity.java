/*
 * Drives the sales return bill creation screen on top of the generic template form, and keeps the
 * presenter's store pay settings in step with the store chosen on the form. The store id arrives
 * from three places: a form value callback, the header of a pushed bill, and the header carried by
 * event code 3. Each of them asks the presenter to fetch that store's pay settings. Goods events
 * (code 2) sum the line amounts into the two amount fields. Submitting checks the store and its
 * pay configuration, and for the only-save record type it first opens payment selection, whose
 * result triggers a second, automatic submit.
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
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.plugins.ToolsSetValueCallbackPlugin;
import com.jw.iworker.commonModule.iWorkerTools.presenter.NewTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsEventBusManagementCenter;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.payManager.activity.PaymentSelectActivity;
import com.jw.iworker.util.payManager.bean.PayConfig;
import com.jw.iworker.util.payManager.bean.StorePaySettingInfo;

import java.util.List;

/**
 * 销售退货单创建页面
 */
public class ErpCreateSaleBackBillActivity extends NewTemplateActivity {

    /**
     * Written by the form callback, the push header, the event header and every submit check, and
     * passed on to payment selection; storeName is only ever filled from the code 3 event header,
     * so it can still be null when payment selection opens.
     */
    private Long storeId;
    private String storeName;

    @Override
    protected NewTemplatePresenter initPresenter() {
        // Every later cast to ErpCreateSaleBackBillPresenter relies on the presenter created here.
        return new ErpCreateSaleBackBillPresenter(this, IWorkerTemplateManager.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        // The callback fires for every field that gets a value; only a non-null store_id triggers
        // a pay-settings fetch. A non-numeric value throws before the assignment, so storeId keeps
        // its previous value and no fetch happens.
        templateLayout.addSetValueCallbackPlugin(new ToolsSetValueCallbackPlugin() {
            @Override
            public void onSetValue(BaseFormView baseFormView, String dbFieldName, String value) {
                if ("store_id".equals(dbFieldName) && value != null) {
                    try {
                        storeId = Long.parseLong(value);
                        ((ErpCreateSaleBackBillPresenter) newTemplatePresenter).getStorePaySettingForNet(storeId);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void initPushData() {
        super.initPushData();
        // Only a pushed bill with detail data is looked at; its JSON header supplies the store. A
        // present but null store_id gives a null id, and the presenter skips null ids.
        if(isPush && toolsBillDetailModel != null){
            String header = toolsBillDetailModel.getHeader();
            if (!TextUtils.isEmpty(header)) {
                try {
                    JSONObject headerObj = JSONObject.parseObject(header);
                    if(headerObj.containsKey("store_id")){
                        Long payStoreId = headerObj.getLong("store_id");
                        storeId = payStoreId;
                        ((ErpCreateSaleBackBillPresenter) newTemplatePresenter).getStorePaySettingForNet(storeId);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected ToolsEventBusManagementCenter createToolsEventBusManagementCenter() {
        return new ToolsEventBusManagementCenter(){
            @Override
            protected void handleEvent_code_3(ToolsEventBusModel toolsEventBusModel) {
                super.handleEvent_code_3(toolsEventBusModel);
                ToolsBillDetailModel toolsBillDetailModel = (ToolsBillDetailModel) toolsEventBusModel.getEventObject();
                if (toolsBillDetailModel != null && !TextUtils.isEmpty(toolsBillDetailModel.getHeader())) {
                    String header = toolsBillDetailModel.getHeader();
                    try {
                        JSONObject headerJsonObj = JSON.parseObject(header);
                        if (headerJsonObj.containsKey("record_type_id")) {
                            Integer recordTypeId = headerJsonObj.getInteger("record_type_id");
                            ((ErpCreateSaleBackBillPresenter) newTemplatePresenter).setRecordTypeId(recordTypeId);
                        }
                        if (headerJsonObj.containsKey("store_id")) {
                            storeId = headerJsonObj.getLong("store_id");
                        }
                        if (headerJsonObj.containsKey("store_name")) {
                            storeName = headerJsonObj.getString("store_name");
                        }
                        if (storeId != null) {
                            ((ErpCreateSaleBackBillPresenter) newTemplatePresenter).getStorePaySettingForNet(storeId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void handleEvent_code_2(ToolsEventBusModel toolsEventBusModel) {
                // Handles goods selection results. The event is only acted on when the widget
                // behind the item key has input_type 65, the same type the presenter serializes as
                // goods rows.
                super.handleEvent_code_2(toolsEventBusModel);
                //商品
                if(toolsEventBusModel != null){
                    BackResultModel backResultModel = (BackResultModel) toolsEventBusModel.getEventObject();
                    String itemKey = backResultModel.getKey();
                    if(65 ==
                            templateLayout.getToolsViewForItemKey(itemKey).getFormWidgetModel().getInput_type()){
                        // A deletion leaves the amount fields at their last values.
                        if(backResultModel.getPostValues() == null){//删除
                            return;
                        }
                        String goodsJsonStr = (String) backResultModel.getPostValues();
                        if(!TextUtils.isEmpty(goodsJsonStr)){
                            // The total is the sum of every row's amount under "data"; rows
                            // without an amount key add nothing. Example: data
                            // [{"amount":10.5},{"amount":4.5}] gives 15.0, which is written to
                            // discount_total_amt and bill_amount with 2 decimals kept.
                            double totalAmount = 0.0;
                            //金额、折扣处理
                            try{
                                JSONObject jsonObject = JSON.parseObject(goodsJsonStr);
                                if(jsonObject.containsKey("data")){//商品数据
                                    JSONArray goodsItems = JSON.parseArray(jsonObject.getString("data"));
                                    for(int i = 0; i < goodsItems.size(); i++){
                                        JSONObject item = (JSONObject) goodsItems.get(i);
                                        if(item != null && item.containsKey("amount")){
                                            //商品退款金额
                                            Double amount = item.getDouble("amount");
                                            totalAmount += amount;
                                        }
                                    }
                                }
                                // A zero total rewrites both amount fields too, so it replaces
                                // values from an earlier, larger selection.
                                if(totalAmount >= 0){
                                    BaseFormView discountTotalAmtView = templateLayout.getToolsViewForDbFieldName("discount_total_amt");
                                    if(discountTotalAmtView != null){
                                        discountTotalAmtView.setViewData(ErpNumberHelper.getKeepDecimalNumStr(totalAmount,2));
                                    }
                                    BaseFormView billAmountView = templateLayout.getToolsViewForDbFieldName("bill_amount");
                                    if(billAmountView != null){
                                        billAmountView.setViewData(ErpNumberHelper.getKeepDecimalNumStr(totalAmount,2));
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        };
    }

    @Override
    public void setTemplateTitle(String title) {
        setText(title);
        // Submit runs the full check and payment flow. Staging saves through saveBillToNet
        // directly, without the store or pay-config checks.
        setRightText(R.string.is_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
        setRightStaging(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(newTemplatePresenter != null){
                    newTemplatePresenter.saveBillToNet(templateLayout, mAppointLayout,toolsBullAuditLayout, "");
                }
            }
        });
    }

    /**
     * 单据提交网络
     */
    private void submitOrder() {
        if(newTemplatePresenter != null){
            if(!submitBeforeCheck()){
                return;
            }
            // For the only-save record type with no pay methods chosen yet, payment selection must
            // happen before sending. Once pay methods are chosen, or for any other record type,
            // the bill is sent directly.
            Integer recordTypeId = ((ErpCreateSaleBackBillPresenter) newTemplatePresenter).getRecordTypeId();
            List<PayConfig> recordModePayInfo = ((ErpCreateSaleBackBillPresenter) newTemplatePresenter).getRecordModePayInfo();
            if(recordTypeId != null && recordTypeId == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE
                    && CollectionUtils.isEmpty(recordModePayInfo)){
                //选择支付
                templateLayout.getToolsViewValForDbFieldName("store_id");
                // The amount offered for payment is the form's discount_total_amt, parsed as a
                // float and sent with bill id 0. A non-numeric value is only logged, and nothing
                // opens.
                String amountStr = templateLayout.getToolsViewValForDbFieldName("discount_total_amt");
                if(amountStr != null){
                    try {
                        float amount = Float.parseFloat(amountStr);
                        choosePayment(objectKey, 0, amount);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    ToastUtils.showShort("没有选择商品或商品退款总金额为0");
                }
            }else{
                newTemplatePresenter.sendBillToNet(templateLayout, mAppointLayout,toolsBullAuditLayout);
            }
        }
    }

    /**
     * 提交校验
     */
    private  boolean submitBeforeCheck(){
        // The method only returns true when it reaches its end, so canSubmit serves as the final
        // success value.
        boolean canSubmit = true;
        try {
            // The store is re-read from the form on every submit. If the field is empty or not
            // numeric, storeId is cleared and the submit is refused.
            storeId = Long.parseLong(templateLayout.getToolsViewValForDbFieldName("store_id"));
        }catch (Exception e){
            e.printStackTrace();
            storeId = null;
        }
        if(storeId == null){
            ToastUtils.showShort("未选择门店");
            return false;
        }
        // A missing pay setting starts a new fetch and refuses this submit, so the user has to
        // submit again once the fetch has answered. Settings with an empty pay_info list also
        // block the submit.
        StorePaySettingInfo storePaySettingInfo = ((ErpCreateSaleBackBillPresenter) newTemplatePresenter).getStorePayInfo();
        if(storePaySettingInfo == null){
            ToastUtils.showShort(getString(R.string.check_store_pay_config));
            ((ErpCreateSaleBackBillPresenter) newTemplatePresenter).getStorePaySettingForNet(storeId);
            return false;
        }else if (storePaySettingInfo != null && CollectionUtils.isEmpty(storePaySettingInfo.getPay_info())) {
            ToastUtils.showLong(IworkerApplication.getContext().getResources().getString(R.string.no_set_payconfig_tip));
            return false;
        }
        return canSubmit;
    }

    /**
     * 支付选择
     */
    private void choosePayment(String objKey, long billId, float amount) {
        // Request code 225 is what onActivityResult matches to recognise the payment selection
        // result.
        if(storeId == null){
            ToastUtils.showShort("未选择门店");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PaymentSelectActivity.class);
        intent.putExtra("object_key", objKey);
        intent.putExtra("bill_id", billId);
        intent.putExtra("pay_amount", amount);
        intent.putExtra("store_id", storeId);
        intent.putExtra("store_name", storeName);
        startActivityForResult(intent, 225);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection with no data is ignored. A returned setting replaces the
        // presenter's chosen pay methods.
        if(requestCode == 225 && data != null){
            StorePaySettingInfo resultPaySettingInfo = (StorePaySettingInfo) data.getSerializableExtra("pay_intent_key_mix_data");
            if(resultPaySettingInfo != null){
                ((ErpCreateSaleBackBillPresenter) newTemplatePresenter).setRecordModePayInfo(resultPaySettingInfo.getPay_info());
                //延迟后再次提交
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        submitOrder();
                    }
                }, 150);
            }else{
                ToastUtils.showShort("未选择一个支付方式");
            }
        }
    }
}
