/*
 * Runs the cashier payment screen. initData reads either a pay-parameters bean or an existing
 * pay-status bean from the launching intent, and orderPaySubmit posts a payment through the model.
 * startPayStatusQueryAction then has the view show the QR code and countdown and query the payment
 * status. orderPayStatusBean holds the latest status returned by the server, and
 * postCancelOrderRequest reads it to build a revoke request. isOnlyQuery is set only from a
 * query-mode parameters bean and turns off the second-display update. When curPayPattern is 1, the
 * immediate status query is skipped and only the delayed one runs.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.CashierConstans;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierOrderActionResponseBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierPayParamsBean;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.WaitPayInfoBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.module.SecondDisplayUtils;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierPayContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierOrderModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierOrderModel;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CashierPayPresenter extends BasePresenter<CashierPayContrat.CashierPayView, ICashierOrderModel> {


    /**
     * Latest payment status. initData or a successful submit sets it, and the cancel request and
     * the getter read it. It stays null until one of those runs.
     */
    private OrderPayStatusBean orderPayStatusBean;

    /**
     * 当前支付方式
     */
    private int curPayPattern = 0;


    /**
     * Chooses the branch in refreshSecondDisplay. While it is null, the status total is used as
     * the amount and no event is posted.
     */
    private TradeOrderBean tempBillBean;

    /**
     * Parameters carried in by the intent, the source for payParams and for the second display. It
     * stays null when the intent carried a status bean instead.
     */
    private CashierPayParamsBean payParamsBean;

    /**
     * Request body for postOrderPay. It is cached across submits, so a later call may send the
     * same map again.
     */
    private Map<String, Object> payParams;

    public CashierPayPresenter(CashierPayContrat.CashierPayView iView, ICashierOrderModel iModel) {
        super(iView, iModel);
    }

    public int getCurPayPattern() {
        return curPayPattern;
    }

    public void setCurPayPattern(int curPayPattern) {
        this.curPayPattern = curPayPattern;
    }

    //是否只是查询当前支付总额的支付状态
    private boolean isOnlyQuery;

    @Override
    public void initData() {
        Intent intent = getIView().getIntent();
        // With no intent, no state is set up and no polling starts.
        if (intent != null) {
            if (intent.hasExtra("intent_key_pay_params_bean")) {
                payParamsBean = (CashierPayParamsBean) intent.getSerializableExtra("intent_key_pay_params_bean");
                // Query mode builds a status bean from the parameters and starts polling without
                // submitting a payment. Otherwise polling waits for orderPaySubmit.
                if (payParamsBean.getToQuery()) {
                    isOnlyQuery = true;
                    orderPayStatusBean = getPayStatusFromPayParamsBean(payParamsBean);
                    startPayStatusQueryAction(orderPayStatusBean);
                }
            } else {
                // Without a parameters bean, the intent is expected to carry a status bean, which
                // is passed straight to polling.
                orderPayStatusBean = (OrderPayStatusBean) intent.getSerializableExtra("intent_key_for_order_pay_status");
                startPayStatusQueryAction(orderPayStatusBean);
            }
        }
    }

    /**
     * Copies the bill fields into a fresh status bean. The amount string goes through
     * Double.parseDouble, so a non-numeric amount throws NumberFormatException.
     */
    private OrderPayStatusBean getPayStatusFromPayParamsBean(CashierPayParamsBean payParamsBean) {
        OrderPayStatusBean payStatusBean = new OrderPayStatusBean();

        payStatusBean.setTotal_amount(Double.parseDouble(payParamsBean.getBillAmount()));
        payStatusBean.setBill_name(payParamsBean.getBillTypeName());
        payStatusBean.setOrder_no(payParamsBean.getBillNo());
        payStatusBean.setPay_way_code(payParamsBean.getPayType());
        payStatusBean.setBill_id(payParamsBean.getBillId());
        payStatusBean.setObject_key(payParamsBean.getObjectKey());
        return payStatusBean;
    }

    public void orderPaySubmit( String payCode) {
        // The map is rebuilt when a pay code is given, when there is no status yet, or when there
        // is no cached map. Example: after a status has arrived, a submit with a blank code
        // resends the previous map.
        if(StringUtils.isNotBlank(payCode) || orderPayStatusBean == null || payParams == null){
            payParams = getIModel().getParamsFromPayParamsBean(payCode,payParamsBean);
        }

        // Store record type fields are written into the map on every submit, replacing earlier
        // values under the same keys.
        StoreBaseInfoBean.StorePayConfig storePayInfo = CashierConfigManager.getInstance().getStorePayInfo();
        if (storePayInfo != null) {
            payParams.put("record_type_id", storePayInfo.getRecord_type_id());
            payParams.put("record_type_name", storePayInfo.getRecord_type_name() != null ? storePayInfo.getRecord_type_name() : "");
        }

        getIView().showLoadDialog(getIView().getString(R.string.loading_text_order_committing), false);
        getIModel().postOrderPay(payParams,new HttpResponseListener<OrderPayStatusBean>() {
            @Override
            public void onSuccess(OrderPayStatusBean payStatusBean) {
                getIView().hideLoadDialog();
                // A null success body hides the dialog but leaves the status and the view
                // unchanged.
                if (payStatusBean != null) {
                    orderPayStatusBean = payStatusBean;
                    // Only PAY_STATUS_TRADE_SUCCESS goes to the success view. Any other status
                    // starts polling and shows the server message if there is one.
                    if(orderPayStatusBean.getStatus() == CashierConstans.PAY_STATUS_TRADE_SUCCESS){
                        getIView().paySuccessRefreshView(payStatusBean);
                    }else {

                        startPayStatusQueryAction(payStatusBean);
                        if (!TextUtils.isEmpty(payStatusBean.getMsg())) {
                            getIView().toastLong(payStatusBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                // A failure keeps the previous status and map, so the next submit without a pay
                // code resends the same map.
                getIView().toastLong(exception.getMessage());
                Log.d("exception.getMessage()", exception.getMessage());
                getIView().hideLoadDialog();
            }
        });
    }




    /**
     * Order of steps: view refresh, second display (skipped in query mode), countdown, an
     * immediate status query unless curPayPattern is 1, and one query after
     * PAY_QUERY_LOOP_INTERVALS_TIME in every case.
     */
    private void startPayStatusQueryAction(OrderPayStatusBean payStatusBean) {
        //轮询任务
        getIView().startRefreshQueryView(payStatusBean);
        getIView().showPayQrcode(payStatusBean);
        getIView().refreshPayInfo(payStatusBean);
        if (!isOnlyQuery) {
            SecondDisplayUtils.showSecondDisplayPayInfo(payStatusBean,payParamsBean);
        }

        getIView().startCountDownAction();

        if (curPayPattern != 1) {
            getIView().sendQueryPayStatusRequest(payStatusBean);
        }

        // The runnable captures the parameter, not the field, so it queries the status it was
        // given even if a later submit replaced orderPayStatusBean.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                getIView().sendQueryPayStatusRequest(payStatusBean);
            }
        }, CashierConstans.PAY_QUERY_LOOP_INTERVALS_TIME);


    }




    /**
     * 刷新第二屏幕
     */
    private void refreshSecondDisplay(OrderPayStatusBean payStatusBean) {
        // Fills the second-screen bean from the status, with amounts formatted to two decimals
        // through ErpNumberHelper.
        WaitPayInfoBean waitPayInfoBean = new WaitPayInfoBean();
        ErpCommonEnum.PayType payType = ErpCommonEnum.getPayTypeForCode(payStatusBean.getPay_way_code());
        waitPayInfoBean.setPayType(payType);
        waitPayInfoBean.setQrcodeUrl(payStatusBean.getQr_code());
        waitPayInfoBean.setOrderNo(payStatusBean.getOrder_no());
        waitPayInfoBean.setReceivableAmount(ErpNumberHelper.getKeepDecimalNumStr(payStatusBean.getTotal_amount(), 2));
        if (tempBillBean == null) {
            String amount = ErpNumberHelper.getKeepDecimalNumStr(payStatusBean.getTotal_amount(), 2);
            waitPayInfoBean.setAmount(amount);
            waitPayInfoBean.setDiscountAmount("");
        } else {
            // Discount, deposit and bill amount come from the parameters only when an object key
            // is present. Otherwise the amount and discount stay unset, but the event is still
            // posted.
            if (StringUtils.isNotBlank(payParamsBean.getObjectKey())) {
                waitPayInfoBean.setOrderObjectKey(payParamsBean.getObjectKey());
                if (StringUtils.isNotBlank(ErpNumberHelper.getKeepDecimalNumStr(payParamsBean.getDiscountAmt(), 2))) {
                    waitPayInfoBean.setDiscountAmount(ErpNumberHelper.getKeepDecimalNumStr(payParamsBean.getDiscountAmt(), 2));
                }
                // The deposit is added only when it is positive, so a zero deposit leaves the
                // field unset.
                if (payParamsBean.getAvailableDepositAmt() > 0) {
                    waitPayInfoBean.setDepositAmt(ErpNumberHelper.getKeepDecimalNumStr(payParamsBean.getAvailableDepositAmt(), 2));
                }
                waitPayInfoBean.setAmount(payParamsBean.getBillAmount());
            }
            EventBus.getDefault().post(new EventBusBean(9001009, waitPayInfoBean));
        }

    }

    /**
     * 撤销当前支付单据
     */
    public void postCancelOrderRequest() {
        getIView().showLoadDialog("支付撤销中...", false);
        // Needs orderPayStatusBean to be set, because the object key and bill id are read from it.
        OrderPayStatusBean payStatusBean = getOrderPayStatusBean();
        HashMap<String,Object> params = new HashMap<>();
        params.put("object_key", payStatusBean.getObject_key());
        params.put("action_id", "erp_revoke");
        // bill_ids is sent as a JSON array holding the single current bill id.
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(payStatusBean.getBill_id());
        params.put("bill_ids", jsonArray);

        CashierOrderModel.getInstance().cancelOrderRequest(params, new HttpResponseListener<CashierOrderActionResponseBean>() {


            @Override
            public void onSuccess(CashierOrderActionResponseBean orderPayResponsBean) {

            }

            // On failure the error is shown and the loading dialog hidden.
            @Override
            public void onFailure(HttpResponseException exception) {
                exception.printStackTrace();
                ToastUtils.showShort(exception.getMessage());
                getIView().hideLoadDialog();
            }
        });
    }


    public OrderPayStatusBean getOrderPayStatusBean() {
        return orderPayStatusBean;
    }

    /**
     * Lets the view tell query-only sessions apart from payment sessions.
     */
    public boolean isOnlyQuery() {
        return isOnlyQuery;
    }
}
