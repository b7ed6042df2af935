/*
 * Runs the cashier settle screen for sales and pre-sale orders on top of SettleBasePresenter,
 * whose fields cartBean, tempBillBean, curPayType and isReserveOrdrFlag it fills and reads.
 * initData takes its input from the launching intent and from sticky EventBus events: a cart leads
 * to creating an order on the server, while an existing order is shown as it is. Once an order
 * exists, prePostPay builds the payment JSON. orderPaySubmit then either hands WeChat and Alipay
 * payments to a status-query screen or posts the payment directly, ending in paySuccessAction,
 * which updates the order header and prints a ticket. tempBillBean must hold an order with a
 * header before any payment call.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.CashierConstans;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierPayParamsBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.PrePostPayBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.module.SecondDisplayUtils;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierSettleContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierOrderModel;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CashierSettlePresenter extends SettleBasePresenter<CashierSettleContrat.ICashierSettleView> {
    public CashierSettlePresenter(CashierSettleContrat.ICashierSettleView iView, ICashierOrderModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {
        Intent intent = getIView().getIntent();
        if (intent != null) {
            // When missing, the two extras default to 0 and false; setPayType runs only after both
            // are read.
            actionPayType = intent.getIntExtra("intent_key_for_action_pay_type", 0);
            isReserveOrdrFlag = intent.getBooleanExtra("intent_key_for_is_reserve_flag", false);
            getIView().setPayType();

            // The cart event is removed right after reading, so a later settle screen does not
            // pick up the same cart.
            cartBean = EventBus.getDefault().getStickyEvent(CartBean.class);
            EventBus.getDefault().removeStickyEvent(CartBean.class);
            if (cartBean != null) {
                // A cart means a new order must first be created from it.
                postOrderInfo();
            } else {
                // Without a cart an existing order is reused, preferring the sticky event and
                // falling back to the serialized intent extra.
                TradeOrderBean billBean = EventBus.getDefault().getStickyEvent(TradeOrderBean.class);
                if (billBean == null) {
                    billBean = (TradeOrderBean) intent.getSerializableExtra("intent_key_for_order_info");
                }
                // An order without a header is ignored and tempBillBean stays unset; the sticky
                // order event is removed only on this path.
                if (billBean != null && billBean.getHeader() != null) {
                    tempBillBean = billBean;
                    EventBus.getDefault().removeStickyEvent(TradeOrderBean.class);
                    getIView().showTempOrderInfo(tempBillBean);
                    // The order's stored pay type becomes the current one.
                    curPayType = tempBillBean.getPay_type_code();
                }
            }
        }
    }

    @Override
    protected void postReserveOrderInfo() {
        HashMap<String, Object> params = getPostOrderParams(ErpCommonEnum.BillType.PRE_SALE_BILL);
        getIView().showLoadDialog(getIView().getString(R.string.loading_text_order_creating), false);
        getIModel().postOrderInfo(params, new HttpResponseListener<TradeOrderBean>() {
            @Override
            public void onSuccess(TradeOrderBean tempBillBean) {
                // The returned order replaces tempBillBean; the parameter shares its name, hence
                // the qualified field.
                CashierSettlePresenter.this.tempBillBean = tempBillBean;
                getIView().showTempOrderInfo(tempBillBean);
                getIView().hideLoadDialog();
                updateSecondDisplayOrderInfo(tempBillBean);
                // Automatic payment handling starts only after the order is stored and shown,
                // since the payment steps read tempBillBean.
                getIView().autoSubmitPayHandle();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().toastLong(exception.getMessage());
                getIView().hideLoadDialog();
                // Without a created order there is nothing to settle, so the screen closes.
                getIView().finish();
            }
        });
    }

    public void prePostPay(PrePostPayBean prePostPayBean) {
        JSONObject payParmas = new JSONObject();
        // curPayType is set before submitting because orderPaySubmit chooses its route by it.
        curPayType = prePostPayBean.getPaytype().getType();
        payParmas.put("pay_type_code", curPayType);
        fillPayParams(curPayType, payParmas);
        // Pre-sale orders also send the deposit from the order header, or 0 when there is no
        // header.
        if (isReserveOrdrFlag) {
            double depositAmt = getPrePayOrderDepositTotal();
            payParmas.put("deposit_amt", depositAmt);
        }

        double paidInAmount = 0;
        try {
            // An unparsable amount is logged and leaves 0: "12.50" becomes 12.5, but "abc" becomes
            // 0.
            paidInAmount = Double.parseDouble(prePostPayBean.getPaidInAmount());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The parsed value goes into the header, which the WeChat/Alipay branch reads, while the
        // request JSON gets the raw string.
        getTempBill().getHeader().setPaid_in_amount(paidInAmount);
        payParmas.put("paid_in_amount", prePostPayBean.getPaidInAmount());
        orderPaySubmit(payParmas);
    }

    /**
     * Deposit recorded on the current order header, or 0 when there is no order or header.
     */
    private double getPrePayOrderDepositTotal() {
        if (getTempBill() != null && getTempBill().getHeader() != null) {
            double depositAmt = getTempBill().getHeader().getDeposit_amt();
            return depositAmt;
        }

        return 0f;
    }

    /**
     * Needs tempBillBean with a header and a non-null curPayType.
     */
    public void orderPaySubmit(final JSONObject payParams) {
        final TradeOrderBean.TradeOrderHeader header = tempBillBean.getHeader();

        // WeChat and Alipay do not post payParams here; the values they need are copied from the
        // header into a CashierPayParamsBean for the query-status screen.
        if (curPayType.equals(ErpCommonEnum.PayType.WEIXIN.getType()) || curPayType.equals(ErpCommonEnum.PayType.ALIPAY.getType())) {
            CashierPayParamsBean payParamsBean = new CashierPayParamsBean();
            payParamsBean.setPayType(curPayType);
            payParamsBean.setBillId(header.getId());
            payParamsBean.setObjectKey(header.getObject_key());
            payParamsBean.setPaidInAmount(header.getPaid_in_amount());
            // Pre-sale payments carry the deposit being paid; sales carry the deposit still
            // available on the order.
            if (isReserveOrdrFlag) {
                payParamsBean.setDepositAmt(getPrePayOrderDepositTotal());
            } else {
                payParamsBean.setAvailableDepositAmt(tempBillBean.getHeader().getAvailable_deposit_amt());
            }

            // The bill amount is the discounted total, kept to 2 decimals as a string.
            String ritePaymentAmt = ErpNumberHelper.getKeepDecimalNumStr(tempBillBean.getHeader().getDiscount_total_amt(), 2);
            payParamsBean.setBillAmount(ritePaymentAmt);
            payParamsBean.setDiscountAmt(tempBillBean.getHeader().getDiscount_amt());

            getIView().goQueryOrderStatusActivity(null, payParamsBean);
        } else {
            // Other pay types are posted directly, with the JSON built by prePostPay as data.
            Map<String, Object> params = new HashMap<>();
            params.put("data", payParams.toJSONString());
            params.put("bill_id", header.getId());
            params.put("object_key", header.getObject_key());
            getIView().showLoadDialog(getIView().getString(R.string.loading_text_order_committing), false);
            getIModel().postOrderPay(params, new HttpResponseListener<OrderPayStatusBean>() {
                @Override
                public void onSuccess(OrderPayStatusBean orderPayStatusBean) {
                    getIView().hideLoadDialog();
                    if (orderPayStatusBean != null) {
                        // Only the trade-success status completes the payment. Other statuses show
                        // the server message if there is one, and a null response only closes the
                        // dialog.
                        if (orderPayStatusBean.getStatus() == CashierConstans.PAY_STATUS_TRADE_SUCCESS) {
                            paySuccessAction(orderPayStatusBean);
                        } else if (!TextUtils.isEmpty(orderPayStatusBean.getMsg())) {
                            getIView().toast(orderPayStatusBean.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(HttpResponseException exception) {
                    getIView().toastLong(exception.getMessage());
                    getIView().hideLoadDialog();
                    getIView().refreshNumKeyBoardStatus();
                }
            });
        }
    }

    public void paySuccessAction(OrderPayStatusBean orderPayStatusBean) {
        getIView().toast(getIView().getString(R.string.toast_tip_order_success));
        // The pay way and order number from the server are written onto the current order before
        // the ticket is printed.
        getTempBill().getHeader().setPay_type_code(orderPayStatusBean.getPay_way_code());
        getTempBill().getHeader().setBill_no(orderPayStatusBean.getOrder_no());
        // For a pre-sale result, the total amount returned becomes the order's deposit_amt.
        if (ErpCommonEnum.BillType.PRE_SALE_BILL.getObject_key().equals(orderPayStatusBean.getObject_key())) {
            getTempBill().getHeader().setDeposit_amt(orderPayStatusBean.getTotal_amount());
        }

        printTicket("");
    }

    @Override
    public void postSaleOrderInfo() {
        // Same flow as postReserveOrderInfo, but it creates a sales order.
        HashMap<String, Object> params = getPostOrderParams(ErpCommonEnum.BillType.SALE_BILL);
        getIView().showLoadDialog(getIView().getString(R.string.loading_text_order_creating), false);
        getIModel().postOrderInfo(params, new HttpResponseListener<TradeOrderBean>() {
            @Override
            public void onSuccess(TradeOrderBean tempBillBean) {
                CashierSettlePresenter.this.tempBillBean = tempBillBean;
                getIView().showTempOrderInfo(tempBillBean);
                getIView().hideLoadDialog();
                updateSecondDisplayOrderInfo(tempBillBean);
                getIView().autoSubmitPayHandle();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().toastLong(exception.getMessage());
                getIView().hideLoadDialog();
                getIView().finish();
            }
        });
    }

    @NonNull
    private HashMap<String, Object> getPostOrderParams(ErpCommonEnum.BillType billType) {
        // Keys follow the bill type: pre-sale gets the presale names, and any other type gets the
        // sale names.
        String objectDataHeaderKey = (billType == ErpCommonEnum.BillType.PRE_SALE_BILL) ? "bill_order_presale_header" : "bill_order_sale_header";
        String objectDataEntryKey = (billType == ErpCommonEnum.BillType.PRE_SALE_BILL) ? "bill_order_presale_entry1" : "bill_order_sale_entry1";
        String object_key = (billType == ErpCommonEnum.BillType.PRE_SALE_BILL) ? "bill_order_presale" : "bill_order_sale";

        HashMap<String, Object> params = new HashMap<>();
        JSONArray saveData = new JSONArray();
        JSONObject header = new JSONObject();
        JSONObject headerData = getPostOrderReqHeaderParams(billType);

        // A member bound in the cashier config is added to the header data.
        CashierMemberBean bindMember = CashierConfigManager.getInstance().getBindMember();
        if (bindMember != null) {
            headerData.put("member_id", bindMember.getId());
            headerData.put("member_name", bindMember.getName());
        }

        header.put("data", headerData);
        header.put("object_data_key", objectDataHeaderKey);
        header.put("structure", "header");// 结构,固定值,表名+编号 如header,entry1,entry2
        saveData.add(header);

        JSONObject entrys = new JSONObject();
        JSONArray entrysData = getPostOrderReqEntrysParams();
        entrys.put("data", entrysData);
        entrys.put("object_data_key", objectDataEntryKey);
        entrys.put("structure", "entry1");// 结构,固定值,表名+编号 如header,entry1,entry2
        saveData.add(entrys);

        // save_data holds the header part first and entry1 second, serialized to one string.
        params.put("save_data", saveData.toJSONString());

        params.put("object_key", object_key);// 模块Object

        return params;
    }

    private void updateSecondDisplayOrderInfo(TradeOrderBean tempBill) {
        // Orders without a header are not sent to the second display.
        if (tempBill != null && tempBill.getHeader() != null) {
            SecondDisplayUtils.showSecondDisplayOrderInfo(tempBill);
        }
    }

}
