/*
 * Drives the edit page for a store sale bill by reading store and member ids from the header data,
 * fetching the store's payment settings and asking before a store or member change clears the
 * entry rows. A member change also reprices the goods rows. On submit it branches on the store's
 * record type: the only-save type first opens the payment selection page and then sends the bill
 * with the chosen payments, while the cashier type saves the bill and then opens payment for the
 * returned id. storeId, memberId, storePaySettingInfo and discountTotalAmt are shared by these
 * paths. curSubmitStatus must be set before each network call because networkSuccessfully reads it
 * to decide what follows.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.storeSale;

import android.app.Activity;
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
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.plugins.IToolsViewPreClickPlugin;
import com.jw.iworker.commonModule.iWorkerTools.plugins.ToolsSetValueCallbackPlugin;
import com.jw.iworker.commonModule.iWorkerTools.presenter.EditTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.EditTemplateActivity;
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

/**
 * 门店销售单编辑页
 */

public class ToolsEditStoreSalesActivity extends EditTemplateActivity{

    /**
     * Zero means no store chosen. It is set from the header or the store_id picker, and both
     * submitting and the pay settings request require it to be non-zero.
     */
    private long storeId;
    private String storeName;
    /**
     * A boxed Long that stays null when the header has no customer_id. It is sent as class_id in
     * the price query and as the member_id extra to the payment page.
     */
    private Long memberId;
    /**
     * Null until the getStorePayInfo callback fills it, and reset to null at the start of each
     * fetch, so submitBeforeCheck refuses to submit while a request is pending.
     */
    private StorePaySettingInfo storePaySettingInfo;
    /**
     * Payment methods returned by the payment selection page. Once non-empty, the only-save submit
     * path skips that page and sends the bill directly.
     */
    private List<PayConfig> recordModeSelectedPayInfos;
    /**
     * Parsed from the discount_total_amt field before each save or submit. It keeps its previous
     * value when parsing fails.
     */
    private float discountTotalAmt;
    /**
     * -1 means nothing is sent yet, 1 staging save, 2 only-save submit with payment detail and 3
     * cashier save. networkSuccessfully branches on this value.
     */
    private int curSubmitStatus=-1;
    /**
     * 此值用来控制是否开启切换门店，会员的屏障效果
     * 默认入参中带有storeId 和 storeName 则设置为true
     */
    private boolean isShowChangeStoreTip;
    /**
     * Member counterpart of isShowChangeStoreTip. It turns on when the header has a non-zero
     * customer_id or a member is picked.
     */
    private boolean isShowChangeMemberTip;

    @Override
    protected EditTemplatePresenter initPresenter() {
        // submitBillData casts the presenter to ToolsStoreSaleEditPresenter, so this must keep
        // returning that type.
        return new ToolsStoreSaleEditPresenter(this,IWorkerTemplateManager.getInstance());
    }

    @Override
    public void initTemplateData(JSONObject headerObject) {
        super.initTemplateData(headerObject);
        initBillData(headerObject);
    }

    @Override
    public void initTemplateData(TemplateBean templateBean,JSONObject headerObject) {
        super.initTemplateData(templateBean,headerObject);
        initBillData(headerObject);
    }

    /**
     * For example, a header of {"store_id":12,"customer_id":0} gives storeId 12 and starts a pay
     * settings fetch with the store prompt on. memberId becomes 0 and the member prompt stays off.
     */
    private void initBillData(JSONObject headerObject){
        if (headerObject != null) {
            if (headerObject.containsKey("store_id")) {
                storeId = headerObject.getLong("store_id");
                // The fetch starts even when the id is 0. getStorePayInfo then sends no request
                // but still clears the old settings.
                getStorePayInfo();
                if (storeId!=0){
                    isShowChangeStoreTip=true;
                }
            }
            if (headerObject.containsKey("store_name")) {
                storeName = headerObject.getString("store_name");
            }
            if (headerObject.containsKey("customer_id")) {
                memberId = headerObject.getLong("customer_id");
                // memberId is a Long, so it is null-checked before being compared with 0.
                if (memberId!=null&&memberId!=0){
                    isShowChangeMemberTip=true;
                }
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        /**更改门店被拦截**/
        templateLayout.getTemplateLayout().setPreClickPlugin(new IToolsViewPreClickPlugin() {
            @Override
            public boolean onClickAndIsIntercept(BaseFormView view) {
                boolean isIntercept = false;
                String dbFieldName = view.getFormWidgetModel().getDb_field_name();
                if (!TextUtils.isEmpty(dbFieldName)) {
                    // The field's current value is read by its db field name. An empty value means
                    // a first selection, which goes through with no prompt.
                    String value=templateLayout.getTemplateLayout().
                            getToolsViewValForDbFieldName(templateLayout.getTemplateLayout().getTagNumModel(), dbFieldName);

                    if ("store_name".equalsIgnoreCase(dbFieldName) &&!TextUtils.isEmpty(value)
                            &&isShowChangeStoreTip) {//更改门店
                        PromptManager.showTheCustomDialog(ToolsEditStoreSalesActivity.this,
                                "切换单位将导致表体被清空，是否继续？",
                                ToolsEditStoreSalesActivity.this.getString(R.string.is_Friendlydialogtext),
                                ToolsEditStoreSalesActivity.this.getString(R.string.is_ensure),
                                ToolsEditStoreSalesActivity.this.getString(R.string.member_button_cancel), new PromptManager.TheCustomInterface() {
                                    @Override
                                    public void onSureClick() {
                                        // The flag is cleared before the click is re-dispatched so
                                        // the second click is not intercepted again and reaches
                                        // the normal picker.
                                        isShowChangeStoreTip = false;
                                        // Entry rows are cleared before the picker opens, as the
                                        // prompt warns.
                                        clearEntryDataAction();
                                        view.performClick();
                                    }

                                    @Override
                                    public void onCloseClick() {

                                    }
                                });
                        // The click is intercepted whatever the user answers. Cancel leaves both
                        // the value and the rows unchanged.
                        isIntercept = true;
                    } else if ("customer_name".equalsIgnoreCase(dbFieldName)&&!TextUtils.isEmpty(value)
                            &&isShowChangeMemberTip) {//更改会员
                        PromptManager.showTheCustomDialog(ToolsEditStoreSalesActivity.this,
                                "更换会员将导致表体被清空，是否继续？",
                                ToolsEditStoreSalesActivity.this.getString(R.string.is_Friendlydialogtext),
                                ToolsEditStoreSalesActivity.this.getString(R.string.is_ensure),
                                ToolsEditStoreSalesActivity.this.getString(R.string.member_button_cancel), new PromptManager.TheCustomInterface() {
                                    @Override
                                    public void onSureClick() {
                                        isShowChangeMemberTip = false;
                                        clearEntryDataAction();
                                        view.performClick();
                                    }

                                    @Override
                                    public void onCloseClick() {

                                    }
                                });
                        isIntercept = true;
                    }
                }
                return isIntercept;
            }
        });

        // After a new pick, these callbacks turn the prompt flags back on so the next change asks
        // again, and they pass the new ids on.
        templateLayout.getTemplateLayout().addSetValueCallbackPlugin(new ToolsSetValueCallbackPlugin() {
            @Override
            public void onSetValue(BaseFormView view, String dbFieldName,String value) {
                if ("store_id".equals(dbFieldName)) {//选择门店
                    isShowChangeStoreTip=true;
                    // Picking a store refreshes that store's pay settings.
                    selectStoreAction(value);
                } else if("store_name".equals(dbFieldName)) {
                   isShowChangeMemberTip=true;
                   storeName=value;
                }else if("customer_id".equals(dbFieldName)){
                    isShowChangeMemberTip=true;
                    selectMemberAction(value);
                }
            }
        });
    }

    /**
     * Clears only views whose widget input type is 65 and that are FormEntryTitleView instances.
     * All other form views are left untouched.
     */
    private void clearEntryDataAction(){
        List<BaseFormView> listBaseFormView = templateLayout.getTemplateLayout().getListBaseFormView();
         if (CollectionUtils.isNotEmpty(listBaseFormView)){
             for (BaseFormView baseFormView : listBaseFormView) {
                 if (baseFormView.getFormWidgetModel()!=null&&
                         baseFormView.getFormWidgetModel().getInput_type()== 65
                         &&baseFormView instanceof FormEntryTitleView){
                     FormEntryTitleView entryTitleView= (FormEntryTitleView)baseFormView;
                     entryTitleView.clearEntryData();
                 }
             }
         }
    }

    /**
     *  会员
     */
    private void selectMemberAction(String value) {
        // An empty value is ignored. A non-numeric value is caught, memberId is unchanged and no
        // repricing runs.
        if (!TextUtils.isEmpty(value)) {
            try {
                memberId=Long.parseLong(value);
                memberGoodPriceHandle();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Each entry table with a non-empty goods array is repriced separately, so one price request
     * is sent per table.
     */
    private void memberGoodPriceHandle(){
        List<FormEntryTitleView> formEntryTitleViews = templateLayout.getTemplateLayout().getFormEntryTitleView();
        if (formEntryTitleViews!=null){
            for (FormEntryTitleView formEntryTitleView:formEntryTitleViews) {
                JSONArray dataArray = formEntryTitleView.getGoodsDataArray();
                if (dataArray!=null&&dataArray.size()>0){
                    dealSwitcherMember(dataArray);
                }
            }
        }
    }

    private void dealSwitcherMember(JSONArray dataArray){
        int size = dataArray.size();
        JSONArray idArray=new JSONArray();
        for (int i = 0; i < size; i++) {
            JSONObject goodsObject = dataArray.getJSONObject(i);
            // Rows marked is_free (non-zero) are left out of the query and keep their price.
            if (goodsObject!=null&&goodsObject.getIntValue("is_free")==0){
                long skuId = goodsObject.getLongValue("sku_id");
                idArray.add(skuId);
            }
        }
        // Called even when every row is free. refreshAdapterToGetPrice then sends nothing because
        // the id array is empty.
        refreshAdapterToGetPrice(idArray,dataArray);
    }

    private void refreshAdapterToGetPrice(JSONArray array,final  JSONArray dataArray) {
        Map<String,Object>params=new HashMap<>();
        // The company id comes from preferences and defaults to 0.
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        if (array!=null&&array.size()>0){
            params.put("object_key", objectKey);
            params.put("company_id", company_id);
            // The sku ids are sent as a JSON array string such as "[101,102]".
            params.put("sku_ids",array.toJSONString());
            params.put("class_id",memberId);
            params.put("store_id",storeId);
            params.put("class_name","store_member");
            NetworkLayerApi.getSkuPriceList(params, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    // Each returned {id, price} is matched against row sku_id values, and only the
                    // first matching row is updated because of the break. For example, price 12.5
                    // with qty 3 gives amount 37.5, kept to two decimals by the helper. Rows are
                    // changed in place inside dataArray.
                    if (response!=null&&response.size()>0){
                        int size = response.size();
                        int dataSize = dataArray.size();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = response.getJSONObject(i);
                            for (int j = 0; j < dataSize; j++) {
                                JSONObject skuObject = dataArray.getJSONObject(j);
                                long id = jsonObject.getLongValue("id");
                                long skuId = skuObject.getLongValue("sku_id");
                                if (id==skuId){
                                    double price = jsonObject.getDoubleValue("price");
                                    double qty = skuObject.getDoubleValue("qty");
                                    skuObject.put("price", price);
                                    skuObject.put("amount",ErpNumberHelper.calculateGoodTotalAndkeepTwoDecimalNum(price,qty));
                                    break;
                                }
                            }
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the rows keep their old prices.
                    ToastUtils.showShort("获取会员价格失败，请重新选择会员");
                }
            });
        }
    }

    /**
     * 门店
     */
    private void selectStoreAction(String value){
        // A non-numeric value leaves storeId unchanged. A parsed id of zero or less is stored but
        // no pay settings are fetched.
        if (!TextUtils.isEmpty(value)) {
            try {
                storeId=Long.parseLong(value);
                if (storeId>0){
                    getStorePayInfo();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setTemplateTitle(String title) {
        setText(title);
        // The submit button runs the payment-aware flow. The staging button below saves without
        // any payment step.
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
                // Set before the save so networkSuccessfully posts the list refresh event and
                // closes the page.
                curSubmitStatus=1;
                editTemplatePresenter.saveEditBillToNet(
                        templateLayout, mAppointLayout, toolsBullAuditLayout,postId,dataId);
            }
        });
    }

    /**
     * Runs only when submitBeforeCheck passes. Record type ids other than only-save and cashier do
     * nothing.
     */
    private void submitBillData(){
        if (submitBeforeCheck()){
            getDiscountTotalAmt();
            if (storePaySettingInfo.getRecord_type_id()==StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE){
                // 此情况 只有初次进入编辑页没有选择支付方式才跳转到 支付选择页，如果不是第一次
                if (CollectionUtils.isEmpty(recordModeSelectedPayInfos)){
                    // On the first pass there is no bill yet, so bill id 0 is passed together with
                    // the current total.
                    toChoosePaymentPage(0, discountTotalAmt);
                }else{
                    // The presenter's pending pay parameter map is filled in place before
                    // sendEditBillToNet.
                    Map<String, Object> waitSubmitPayParams = ((ToolsStoreSaleEditPresenter)editTemplatePresenter).getWaitSubmitPayParams();
                    waitSubmitPayParams.put("record_type_id",StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE);
                    waitSubmitPayParams.put("record_type_name",storePaySettingInfo != null ? storePaySettingInfo.getRecord_type_name() : "");
                    // The pay detail JSON is built from the chosen payment methods and the
                    // discounted total.
                    waitSubmitPayParams.put("pay_detail_json", PayManagerUtil.getPayDetailJsonParamsStr(recordModeSelectedPayInfos, discountTotalAmt));
                    ((ToolsStoreSaleEditPresenter) editTemplatePresenter).otherPayParamsHandle(recordModeSelectedPayInfos);
                    // Set before sending because the response handler reads it.
                    curSubmitStatus=2;
                    editTemplatePresenter.sendEditBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout, postId, dataId);
                }
            }else if (storePaySettingInfo.getRecord_type_id()==StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_CASHIER){
                // A total of zero or less stops the cashier flow with a toast and sends nothing.
                if (discountTotalAmt <= 0) {
                    ToastUtils.showShort(getString(R.string.erp_sale_bill_discount_total_amt_no_equal_0));
                }else {
                    Map<String, Object> waitSubmitPayParams = ((ToolsStoreSaleEditPresenter)editTemplatePresenter).getWaitSubmitPayParams();
                    waitSubmitPayParams.put("record_type_id",StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_CASHIER);
                    waitSubmitPayParams.put("record_type_name",storePaySettingInfo != null ? storePaySettingInfo.getRecord_type_name() : "");
                    curSubmitStatus=3;
                    editTemplatePresenter.saveEditBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout, postId, dataId);
                }
            }
        }

    }

    /**
     * "88.50" parses to 88.5. A null, empty or non-numeric value throws, is caught and leaves the
     * previous total in place.
     */
    private void  getDiscountTotalAmt(){
        String discountTotalAmtStr = templateLayout.getTemplateLayout().
                getToolsViewValForDbFieldName(templateLayout.getTemplateLayout().getTagNumModel(), "discount_total_amt");
         try {
           discountTotalAmt = Float.parseFloat(discountTotalAmtStr);
        }catch (Exception e){
            e.printStackTrace();
          }
    }


    /**
     * 跳转到支付选择页面
     *
     * @param billId 单据id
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

        startActivityForResult(intent, 225);
    }

    /**
     * The store is checked before the pay settings. When the settings are missing a new fetch
     * starts, and the user must tap submit again after it returns.
     */
    private boolean submitBeforeCheck(){
         boolean canSubmit=false;
         if (storeId==0){
             ToastUtils.showShort("未设置门店");
         }else if (storePaySettingInfo==null){
             ToastUtils.showShort(getString(R.string.check_store_pay_config));
             getStorePayInfo();
         }else{
            canSubmit=true;
         }
         return canSubmit;
    }

    /**
     * Clearing the settings first means the previous store's settings cannot be used. With storeId
     * 0 they stay null.
     */
    private void getStorePayInfo() {
        storePaySettingInfo = null;
        if (storeId != 0L) {
            Map<String, Object> param = new HashMap<>();
            param.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
            param.put("store_id", storeId);
            PayManagerUtil.getPayBasicInfo(param, new IPayCallBack<StorePaySettingInfo, String>() {
                @Override
                public void onSuccess(StorePaySettingInfo successInfo) {
                    // A successful response with an empty pay_info list shows a long toast but is
                    // still kept as the settings.
                    storePaySettingInfo = successInfo;
                    if (storePaySettingInfo!=null&& CollectionUtils.isEmpty(storePaySettingInfo.getPay_info())){
                        ToastUtils.showLong(getResources().getString(R.string.no_set_payconfig_tip));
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
        // Only RESULT_OK is handled. A cancelled payment page leaves recordModeSelectedPayInfos as
        // it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 225: {
                    if (data != null) {
                        StorePaySettingInfo resultPaySettingInfo = (StorePaySettingInfo) data.getSerializableExtra("pay_intent_key_mix_data");
                        if (resultPaySettingInfo != null) {
                            recordModeSelectedPayInfos = resultPaySettingInfo.getPay_info();
                            // The submit is run again after 150 ms on the main handler. The
                            // payment methods are now set, so the only-save branch sends the bill.
                            MainHandler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    submitBillData();
                                }
                            }, 150L);

                        } else {
                            ToastUtils.showShort("未选择一个支付方式");
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void networkSuccessfully(JSONObject responseObj) {
        // Result code 233 is set for every success, whatever the status.
        setResult(233);
        // A staging save posts event 800002 with objectKey and finishes without calling the parent
        // handler.
        if (curSubmitStatus==1){
            EventBusBean toolsListBusBean = new EventBusBean(800002, objectKey);
            EventBusUtils.post(toolsListBusBean);
            finish();
        }else {
            // A cashier save opens payment for the returned bill id only when the response carries
            // an id. It then falls through to the parent handler, as do status -1 and any other
            // status.
            if (curSubmitStatus==3){
                ToastUtils.showShort("生成单据成功，跳转支付界面");
                if (responseObj != null) {
                    if (responseObj.containsKey("id")) {
                        long billId = responseObj.getLong("id");
                        toChoosePaymentPage(billId, discountTotalAmt);
                    }
                }
            } else if (curSubmitStatus==2) {
                ToastUtils.showShort("提交成功");
                EventBusBean toolsListBusBean = new EventBusBean(800002, objectKey);
                EventBusUtils.post(toolsListBusBean);
                finish();
                // The only-save submit returns here so the parent handler does not run after
                // finish.
                return;
            }
            super.networkSuccessfully(responseObj);
        }
     }


}
