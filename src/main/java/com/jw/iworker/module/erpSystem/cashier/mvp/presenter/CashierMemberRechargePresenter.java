/*
 * Runs the member recharge screen. initData needs a member from the intent; without one it shows
 * an error and finishes, and with one it shows the balance and the pay buttons. payAction always
 * builds the request map and fills a pay-parameter bean. For WeChat and Alipay it only passes that
 * bean to the query screen and sends no request. Other pay types submit the recharge through the
 * model. A successful status toasts, refreshes the view and prints a ticket. Any other status may
 * post a QR code event, shows the server message and opens the query screen with the status.
 * memberInfo must be set by initData before payAction, because building the request reads it
 * without a null check.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierPayParamsBean;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.SalesPersonBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.WaitPayInfoBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.callback.CashierPrinterListener;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrinterManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierMemberRechargePrintBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printTask.CashierMemberRechargePrintTask;
import com.jw.iworker.module.erpSystem.cashier.module.CashierPayUtils;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierMemberRechargeContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierMemberModel;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CashierMemberRechargePresenter extends BasePresenter<CashierMemberRechargeContrat.ICashierMemberRechargeView, ICashierMemberModel>{

    /**
     * The member being recharged. Both building the request and converting the print bean read it.
     */
    private CashierMemberBean memberInfo;

    public CashierMemberRechargePresenter(CashierMemberRechargeContrat.ICashierMemberRechargeView iView, ICashierMemberModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {
        // If there is no intent, nothing is shown and memberInfo stays null.
        if (getIView().getIntent() != null){
            CashierMemberBean memInfo = (CashierMemberBean) getIView().getIntent().getSerializableExtra("intent_key_for_cashier_member");
            if (memInfo != null){
                memberInfo = memInfo;
                getIView().showCurrentMemberBalance(memberInfo);
                List<StoreBaseInfoBean.StoreItemPayConfig> supportPayConfigList = CashierConfigManager.getInstance().getSupportPayConfigList();
                getIView().initPayBtn(supportPayConfigList);
            } else {
                getIView().toastLong(getIView().getString(R.string.toast_tip_member_info_error));
                getIView().finish();
            }
        }
    }

    public void payAction(final ErpCommonEnum.PayType payType, final String rechargeAmount, final String donationAmount, final String curAvailableAmount, String userPayCode){
        final CashierPayParamsBean payParamsBean = new CashierPayParamsBean();
        // The map is built before the branch, so payParamsBean is filled even on the WeChat/Alipay
        // path, where the map itself goes unused.
        final HashMap<String, Object> requestParamsMap = getRequestParamsMap(payType, rechargeAmount, donationAmount, userPayCode, payParamsBean);
        // Matching is by type code, so any pay type with the WeChat or Alipay code takes this path
        // without a server call.
        if (payType.getType().equals(ErpCommonEnum.PayType.WEIXIN.getType()) || payType.getType().equals(ErpCommonEnum.PayType.ALIPAY.getType())
                ){
            //微信、支付宝支付：带上支付参数跳转到查询界面
            getIView().goQueryOrderActivity(null, payParamsBean);
        } else {
            getIView().showLoadDialog(getIView().getString(R.string.loading_text_rechange_request_submit));
            getIModel().submitRechargePay(requestParamsMap, new HttpResponseListener<OrderPayStatusBean>() {
                @Override
                public void onSuccess(OrderPayStatusBean orderPayStatusBean) {
                    // The dialog is hidden first; if printing starts later, it shows its own
                    // dialog.
                    getIView().hideLoadDialog();
                    // A null status leaves the screen as it is, with no toast and no navigation.
                    if (orderPayStatusBean != null){
                        if (CashierPayUtils.checkPayStatusIsSuccess(orderPayStatusBean.getStatus())){
                            //支付成功
                            paySuccessAction(orderPayStatusBean, rechargeAmount, donationAmount, curAvailableAmount);
                        } else {
                            //支付未成功，微信或支付宝且为被扫模式时，显示被扫二维码
                            String payWayCode = orderPayStatusBean.getPay_way_code();
                            // The QR event is posted only when the returned pay way code is WeChat
                            // or Alipay and pay_pattern equals 1. Navigation to the query screen
                            // happens in every non-success case.
                            if ((ErpCommonEnum.PayType.WEIXIN.getType().equals(payWayCode) || ErpCommonEnum.PayType.ALIPAY.getType().equals(payWayCode))
                                    && orderPayStatusBean.getPay_pattern() == 1){
                                showBeScanedPayQrCode(orderPayStatusBean);
                            }
                            if (!TextUtils.isEmpty(orderPayStatusBean.getMsg())){
                                getIView().toast(orderPayStatusBean.getMsg());
                            }
                            //直接跳转到查询界面，让查询界面去处理具体的查询操作
                            getIView().goQueryOrderActivity(orderPayStatusBean, null);
                        }
                    }
                }

                @Override
                public void onFailure(HttpResponseException exception) {
                    getIView().toast(exception.getMessage());
                    getIView().hideLoadDialog();
                }
            });
        }
    }

    private void showBeScanedPayQrCode(OrderPayStatusBean orderPayStatusBean) {
        // The total is formatted to two decimals and used both as the amount and as the receivable
        // amount, with the discount left blank.
        String amount = ErpNumberHelper.getKeepDecimalNumStr(orderPayStatusBean.getTotal_amount(), 2);
        WaitPayInfoBean waitPayInfoBean = new WaitPayInfoBean();
        // The pay type comes from the code the server returned, not from the type the user picked.
        ErpCommonEnum.PayType payType = ErpCommonEnum.getPayTypeForCode(orderPayStatusBean.getPay_way_code());
        waitPayInfoBean.setPayType(payType);
        waitPayInfoBean.setQrcodeUrl(orderPayStatusBean.getQr_code());
        waitPayInfoBean.setAmount(amount);
        waitPayInfoBean.setDiscountAmount("");
        waitPayInfoBean.setOrderNo(orderPayStatusBean.getOrder_no());
        waitPayInfoBean.setReceivableAmount(amount);
        // Posted on the default EventBus under code 9001009; whatever shows the code subscribes to
        // that event.
        EventBus.getDefault().post(new EventBusBean(9001009, waitPayInfoBean));
    }

    /**
     * Order: toast, refresh the view, then print. Only printing closes the screen.
     */
    private void paySuccessAction(OrderPayStatusBean orderPayStatusBean, String rechargeAmount, String donationAmount, String curAvailableAmount) {
        getIView().toast(getIView().getString(R.string.toast_text_tip_rechange_success));
        getIView().rechargeSuccessViewRefresh(orderPayStatusBean);
        printTicket(rechargeAmount, donationAmount, curAvailableAmount, orderPayStatusBean);
    }

    /**
     * 打印充值小票
     */
    private void printTicket(String rechargeAmount, String donationAmount, String curAvailableAmount, OrderPayStatusBean payStatusBean){
        // With the printer disabled nothing here closes the screen, so after a successful recharge
        // it stays open.
        boolean isStart = CashierConfigManager.getInstance().isStartPrinter();
        if (isStart){
            getIView().showLoadDialog(getIView().getString(R.string.loading_text_ticket_print), false);
            CashierMemberRechargePrintBean cashierMemberRechargePrintBean = getIModel().converMemberRechargePrintBean(rechargeAmount, donationAmount, curAvailableAmount, memberInfo, payStatusBean);
            // If the model cannot build a print bean, the screen closes without printing.
            if (cashierMemberRechargePrintBean != null){
                CashierMemberRechargePrintTask cashierMemberRechargePrintTask = new CashierMemberRechargePrintTask(
                        cashierMemberRechargePrintBean,
                        new CashierPrinterListener() {
                            // Both printer outcomes hide the dialog and close the screen; a
                            // failure also shows a toast through the main-thread variant.
                            @Override
                            public void onPrintFinish() {
                                getIView().hideLoadDialog();
                                getIView().finish();
                            }

                            @Override
                            public void onPrintFailure(String message) {
                                ToastUtils.showShortMainThread(getIView().getString(R.string.toast_tip_print_failure));
                                getIView().hideLoadDialog();
                                getIView().finish();
                            }
                        }
                );
                CashierPrinterManager.getInstance().print(cashierMemberRechargePrintTask);
            } else {
                getIView().hideLoadDialog();
                getIView().finish();
            }
        }
    }

    public CashierMemberBean getMemberInfo() {
        return memberInfo;
    }


    /**
     * Builds the request as one "data" JSON string plus the object key, and fills payParamsBean
     * with a subset of the same values. Store and device fields come from CashierConfigManager,
     * and the member fields come from memberInfo.
     */
    private HashMap<String, Object> getRequestParamsMap(ErpCommonEnum.PayType payType, String rechargeAmount, String donationAmount, String userPayCode, CashierPayParamsBean payParamsBean) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject header = new JSONObject();
        header.put("store_id", CashierConfigManager.getInstance().getStoreId());
        header.put("store_name", CashierConfigManager.getInstance().getStoreName());
        SalesPersonBean selectedSaler = CashierConfigManager.getInstance().getSelectedSaler();
        // The salesperson is optional, and its fields are left out of both the header and
        // payParamsBean when none is selected.
        if (selectedSaler != null){
            header.put("saler_id", selectedSaler.getId());
            header.put("saler_name", selectedSaler.getName());
        }
        header.put("device_no", CashierConfigManager.getInstance().getDeviceNo());
        header.put("device_info", CashierConfigManager.getInstance().getDeviceInfo());
        header.put("member_id", memberInfo.getId());
        header.put("member_name", memberInfo.getName());
        header.put("card_no", memberInfo.getCard_no());
        header.put("phone", memberInfo.getPhone());
        header.put("bill_amount", rechargeAmount);
        // An empty donation is sent as the number 0. The branches below then add fields by pay
        // type: auth code and configured pattern for WeChat and Alipay, and for cash a paid-in
        // amount equal to the recharge amount. Other types get no extra fields.
        header.put("donation_amount", TextUtils.isEmpty(donationAmount) ? 0 : donationAmount);
        //根据不同的支付类型，传递不同的参数
        if (payType == ErpCommonEnum.PayType.ALIPAY || payType == ErpCommonEnum.PayType.WEIXIN){
            //微信或支付宝
            header.put("auth_code", userPayCode);
            header.put("pay_pattern", CashierConfigManager.getInstance().getPayConfigPattern(payType));
        } else if (payType == ErpCommonEnum.PayType.CASH){
            //现金
            header.put("paid_in_amount", rechargeAmount);
        }
        //添加支付密钥
        String payTypeCode = payType.getType();
        header.put("pay_type_code", payTypeCode);
        // Pay key and secret are added only when a pay config exists for this code.
        StoreBaseInfoBean.StoreItemPayConfig payConfig = CashierConfigManager.getInstance().getPayConfig(payTypeCode);
        if (payConfig != null){
            header.put("pay_key", payConfig.getPay_key());
            header.put("pay_secret", payConfig.getPay_secret());
        }
        // The whole header is serialized into the single "data" entry, next to object_key.
        params.put("data", header.toJSONString());
        params.put("object_key", "bill_membership_recharge");
        //保存支付须要的参数
        payParamsBean.setStoreId(CashierConfigManager.getInstance().getStoreId());
        // payParamsBean mirrors store, salesperson, member, amounts, pay type and object key, but
        // not the auth code, pay keys or device fields.
        payParamsBean.setStoreName(CashierConfigManager.getInstance().getStoreName());
        if (selectedSaler != null){
            payParamsBean.setSalerId(selectedSaler.getId());
            payParamsBean.setSalerName(selectedSaler.getName());
        }
        payParamsBean.setMemberId(memberInfo.getId());
        payParamsBean.setMemberName(memberInfo.getName());
        payParamsBean.setCardNo(memberInfo.getCard_no());
        payParamsBean.setBillAmount(rechargeAmount);
        // Here an empty donation becomes the string "0", whereas the header above holds the
        // integer 0.
        payParamsBean.setDonationAmount(TextUtils.isEmpty(donationAmount) ? "0" : donationAmount);
        payParamsBean.setPayType(payTypeCode);
        payParamsBean.setObjectKey("bill_membership_recharge");
        return params;
    }
}
