/*
 * Runs the cashier's member-settlement screen. It loads the order to settle either from a sticky
 * CartBean (a local cart) or from a TradeOrderBean (an existing bill). It then finds a member by
 * keyword, submits or edits the bill on the server with that member attached, and finally pays it
 * by member card. State is shared through inherited fields: cartBean, tempBillBean (the
 * server-side bill), currentMember and isReserveOrdrFlag. initData must run first, and payment
 * needs both a bill and a member. Every server callback hides the loading dialog and shows
 * failures as a toast.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.PrePostPayBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.module.CashierPayUtils;
import com.jw.iworker.module.erpSystem.cashier.module.SecondDisplayUtils;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierMemberSettleContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierMemberModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierOrderModel;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：会员结算pagePresenter
 *
 */
public class CashierMemberSettlePresenter extends SettleBasePresenter<CashierMemberSettleContrat.ICashierMemberSettleView> {


    public CashierMemberSettlePresenter(CashierMemberSettleContrat.ICashierMemberSettleView iView, ICashierOrderModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {
        Intent intent = getIView().getIntent();
        if (intent != null) {
            // The sticky cart is read and then removed at once, so it is consumed a single time
            // and a later screen cannot pick up a stale cart.
            cartBean = EventBus.getDefault().getStickyEvent(CartBean.class);
            EventBus.getDefault().removeStickyEvent(CartBean.class);
            // The reserve flag decides the object_key used at payment time: "bill_order_presale"
            // when set, "bill_order_sale" otherwise.
            isReserveOrdrFlag = intent.getBooleanExtra("intent_key_for_is_reserve_flag", false);
            // With no cart, the bill comes from a sticky TradeOrderBean, or failing that from the
            // intent extra.
            if (cartBean == null) {
                TradeOrderBean orderBean = EventBus.getDefault().getStickyEvent(TradeOrderBean.class);
                if (orderBean == null) {
                    orderBean = (TradeOrderBean) intent.getSerializableExtra("intent_key_for_order_info");
                }
                // A bill missing its header or entries is ignored, leaving tempBillBean unset; the
                // sticky TradeOrderBean is removed only when the bill is accepted.
                if (orderBean != null && orderBean.getHeader() != null && orderBean.getEntrys() != null) {
                    tempBillBean = orderBean;
                    EventBus.getDefault().removeStickyEvent(TradeOrderBean.class);
                    // currentMember may still be null here, since no member has been searched yet.
                    getIView().refreshOrderInfo(currentMember, tempBillBean);
                }
            } else {
                getIView().showLocalOrderInfo(cartBean);
                // A cart already bound to a member skips the search step and submits the order
                // straight away with that member.
                if (cartBean.getBindMember() != null) {
                    getIView().showNoFindMemberTip(false);
                    currentMember = cartBean.getBindMember();
                    getIView().showMemberInfo(cartBean.getBindMember());
                    postOrderInfo();
                }
            }
        }
    }

    @Override
    public TradeOrderBean getTempBillBean() {
        return tempBillBean;
    }

    /**
     * The loading dialog opened here stays up on a successful lookup and is hidden by the
     * submission that follows.
     */
    public void queryMemberInfo(String searchKeywords) {
        getIView().showLoadDialog(IworkerApplication.getContext().getString(R.string.cashier_loading_title_member_query));
        HashMap<String, Object> params = new HashMap<>();
        params.put("search", searchKeywords);
        // The company id comes from preferences and defaults to 0L when unset.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        CashierMemberModel.getInstance().getMemberDetail(params, new HttpResponseListener<CashierMemberBean>() {
            @Override
            public void onSuccess(CashierMemberBean memberBean) {
                // A null bean means no member matched, so the dialog is closed here and the
                // not-found tip is shown.
                if (memberBean != null) {
                    getIView().showNoFindMemberTip(false);
                    currentMember = memberBean;
                    getIView().showMemberInfo(memberBean);
                    // Without a bill, a new order is submitted. With an existing bill, only its
                    // header is rewritten to carry the member.
                    if (tempBillBean == null) {
                        postOrderInfo();
                    } else {
                        editPostOrderInfo();
                    }
                } else {
                    getIView().hideLoadDialog();
                    getIView().showNoFindMemberTip(true);
                }
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().toast(exception.getMessage());
                getIView().hideLoadDialog();
            }
        });
    }


    /**
     * 提交订单信息
     */
    private void editPostOrderInfo() {
        String billId = null;
        // Assumes tempBillBean.getHeader() is non-null. A bill whose header id is empty gets no
        // server update, and the member stays attached only locally.
        if (tempBillBean != null && !TextUtils.isEmpty(tempBillBean.getHeader().getId())) {
            billId = tempBillBean.getHeader().getId();
        }
        if (billId == null) {
            getIView().hideLoadDialog();
        } else {
            HashMap<String, Object> params = new HashMap<>();
            JSONArray saveData = new JSONArray();
            JSONObject header = new JSONObject();
            JSONObject headerData = new JSONObject();
            headerData.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
            // The parsed date value is divided by 1000, turning milliseconds into seconds before
            // it is sent as bill_date.
            headerData.put("bill_date", DateUtils.format(DateUtils.getDoubleDateToStringYMD(0.0), "yyyy年M月d日").longValue() / 1000L);
            headerData.put("device_no", CashierConfigManager.getInstance().getDeviceNo());
            headerData.put("device_info", CashierConfigManager.getInstance().getDeviceInfo());
            headerData.put("is_pos", 1);
            headerData.put("store_id", CashierConfigManager.getInstance().getStoreId());
            headerData.put("store_name", CashierConfigManager.getInstance().getStoreName());
            // paid_in_amount is sent as the string "0", not as a number.
            headerData.put("paid_in_amount", "0");
            headerData.put("data_id", billId);
            if (currentMember != null) {
                headerData.put("member_id", currentMember.getId());
                headerData.put("member_name", currentMember.getName());
            }
            // Only a header block is sent, unlike getPostOrderReqParams, which also adds an entry1
            // block of line items.
            header.put("object_data_key", "bill_order_sale_header");
            header.put("structure", "header");
            header.put("data", headerData);
            saveData.add(header);
            params.put("save_data", saveData.toJSONString());
            params.put("bill_id", billId);
            params.put("object_key", tempBillBean.getHeader().getObject_key());
            getIModel().postOrderInfo(params, new HttpResponseListener<TradeOrderBean>() {
                @Override
                public void onSuccess(TradeOrderBean tempBillBean) {
                    // The callback parameter shadows the field, hence the qualified this. Only the
                    // header is replaced, so the locally held entries are kept.
                    CashierMemberSettlePresenter.this.tempBillBean.setHeader(tempBillBean.getHeader());
                    getIView().refreshOrderInfo(currentMember, CashierMemberSettlePresenter.this.tempBillBean);
                    getIView().hideLoadDialog();
                    updateSecondDisplayOrderInfo(CashierMemberSettlePresenter.this.tempBillBean);
                }

                @Override
                public void onFailure(HttpResponseException exception) {
                    getIView().toast(exception.getMessage());
                    getIView().hideLoadDialog();
                }
            });
        }
    }

    @Override
    public void postSaleOrderInfo() {
        // Builds the request with the sale-bill keys. On success the whole local bill is replaced
        // by the server's response.
        HashMap<String, Object> params = getPostOrderReqParams(ErpCommonEnum.BillType.SALE_BILL);
        getIModel().postOrderInfo(params, new HttpResponseListener<TradeOrderBean>() {
            @Override
            public void onSuccess(TradeOrderBean tempBillBean) {
                CashierMemberSettlePresenter.this.tempBillBean = tempBillBean;
                getIView().refreshOrderInfo(currentMember, tempBillBean);
                getIView().hideLoadDialog();
                updateSecondDisplayOrderInfo(tempBillBean);
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().toast(exception.getMessage());
                getIView().hideLoadDialog();
            }
        });
    }

    @Override
    protected void postReserveOrderInfo() {
        // Same flow as postSaleOrderInfo, but with the pre-sale keys, for reserve orders.
        HashMap<String, Object> params = getPostOrderReqParams(ErpCommonEnum.BillType.PRE_SALE_BILL);
        getIModel().postOrderInfo(params, new HttpResponseListener<TradeOrderBean>() {
            @Override
            public void onSuccess(TradeOrderBean tempBillBean) {
                CashierMemberSettlePresenter.this.tempBillBean = tempBillBean;
                getIView().refreshOrderInfo(currentMember, tempBillBean);
                getIView().hideLoadDialog();
                updateSecondDisplayOrderInfo(tempBillBean);
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().toast(exception.getMessage());
                getIView().hideLoadDialog();
            }
        });
    }

    /**
     * Chooses three keys by bill type. For example, PRE_SALE_BILL gives
     * "bill_order_presale_header", "bill_order_presale_entry1" and "bill_order_presale"; any other
     * type gives the "bill_order_sale…" keys.
     */
    private HashMap<String, Object> getPostOrderReqParams(ErpCommonEnum.BillType billType) {
        String objectDataHeaderKey = billType == ErpCommonEnum.BillType.PRE_SALE_BILL ? "bill_order_presale_header" : "bill_order_sale_header";
        String objectDataEntryKey = billType == ErpCommonEnum.BillType.PRE_SALE_BILL ? "bill_order_presale_entry1" : "bill_order_sale_entry1";
        String objectKey = billType == ErpCommonEnum.BillType.PRE_SALE_BILL ? "bill_order_presale" : "bill_order_sale";
        HashMap<String, Object> params = new HashMap<>();
        JSONArray saveData = new JSONArray();
        JSONObject header = new JSONObject();
        JSONObject headerData = getPostOrderReqHeaderParams(billType);
        if (currentMember != null) {
            headerData.put("member_id", currentMember.getId());
            headerData.put("member_name", currentMember.getName());
        }
        header.put("object_data_key", objectDataHeaderKey);
        header.put("structure", "header");
        header.put("data", headerData);
        // headerData is already inside header, but it is only serialized later in toJSONString, so
        // the saler fields added here still reach the request.
        if (CashierConfigManager.getInstance().getSelectedSaler() != null) {
            headerData.put("saler_id", CashierConfigManager.getInstance().getSelectedSaler().getId());
            headerData.put("saler_name", CashierConfigManager.getInstance().getSelectedSaler().getName());
        }
        saveData.add(header);
        JSONObject entrys = new JSONObject();
        // The line items come from the base presenter and are sent under structure "entry1".
        JSONArray entrysData = getPostOrderReqEntrysParams();
        entrys.put("data", entrysData);
        entrys.put("object_data_key", objectDataEntryKey);
        entrys.put("structure", "entry1");
        saveData.add(entrys);
        params.put("save_data", saveData.toJSONString());
        params.put("object_key", objectKey);
        // bill_id is added only when a bill with a non-empty id already exists, so repeat
        // submissions carry that id.
        if (tempBillBean != null && !TextUtils.isEmpty(tempBillBean.getHeader().getId())) {
            params.put("bill_id", tempBillBean.getHeader().getId());
        }
        return params;
    }

    /**
     * Without a bill, this only submits the order and does not pay; the caller must call again to
     * pay.
     */
    public void postOrderPay(String pwd, PrePostPayBean prePostPayBean) {
        if (tempBillBean == null) {
            postOrderInfo();
        } else {
            JSONObject payParmas = new JSONObject();
            // currentMember must be set here, because its id is read without a null check.
            payParmas.put("member_id", currentMember.getId());
            payParmas.put("is_pos", 1);
            // The member payment password is optional and is omitted when empty.
            if (!TextUtils.isEmpty(pwd)) {
                payParmas.put("member_pay_pwd", pwd);
            }
            String memberPayCode = ErpCommonEnum.PayType.MEMBERCARD.getType();
            payParmas.put("pay_type_code",memberPayCode);
            // The pay config is looked up by the member-card pay code. If none is configured,
            // pay_key and pay_secret are left out.
            StoreBaseInfoBean.StoreItemPayConfig cashPayConfig = CashierConfigManager.getInstance().getPayConfig(memberPayCode);
            if (cashPayConfig != null) {
                payParmas.put("pay_key", cashPayConfig.getPay_key());
                payParmas.put("pay_secret", cashPayConfig.getPay_secret());
            }
            payParmas.put("device_no", CashierConfigManager.getInstance().getDeviceNo());
            payParmas.put("device_info", CashierConfigManager.getInstance().getDeviceInfo());
            HashMap<String, Object> params = new HashMap<>();
            params.put("bill_id", tempBillBean.getHeader().getId());
            // Only reserve orders send a deposit_amt, taken from prePostPayBean; for other orders
            // prePostPayBean is not read.
            if (isReserveOrdrFlag) {
                payParmas.put("deposit_amt", prePostPayBean.getDepositAmount());
            }
            params.put("data", payParmas.toJSONString());
            params.put("object_key", isReserveOrdrFlag ? "bill_order_presale" : "bill_order_sale");
            getIView().showLoadDialog(IworkerApplication.getContext().getString(R.string.cashier_loading_title_order_submit), false);
            getIModel().postOrderPay(params, new HttpResponseListener<OrderPayStatusBean>() {
                @Override
                public void onSuccess(OrderPayStatusBean orderPayStatusBean) {
                    getIView().hideLoadDialog();
                    // A null status response just closes the dialog, with no message and no
                    // success handling.
                    if (orderPayStatusBean != null) {
                        // A non-success status shows the server's message and leaves the bill
                        // unpaid for a retry.
                        if (CashierPayUtils.checkPayStatusIsSuccess(orderPayStatusBean.getStatus())) {
                            paySuccessAction(orderPayStatusBean);
                        } else {
                            getIView().toast(orderPayStatusBean.getMsg());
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

    /**
     * The pay-way code and order number are written into the local bill header before printing, so
     * the ticket shows them. The returned balance is passed to printTicket.
     */
    private void paySuccessAction(OrderPayStatusBean orderPayStatusBean) {
        getIView().toast(getIView().getString(R.string.toast_tip_order_success));
        tempBillBean.getHeader().setPay_type_code(orderPayStatusBean.getPay_way_code());
        tempBillBean.getHeader().setBill_no(orderPayStatusBean.getOrder_no());
        printTicket(orderPayStatusBean.getBalance());
    }

    /**
     * 更新副屏订单信息
     */
    private void updateSecondDisplayOrderInfo(TradeOrderBean tempBillBean) {
        // Mirrors the given bill on the customer-facing second display after each successful
        // submission.
        SecondDisplayUtils.showSecondDisplayOrderInfo(tempBillBean);
    }

    /**
     * 清除当前会员
     */
    public void clearCurMember() {
        // Clears the member in both the presenter and CashierConfigManager. The bill already saved
        // on the server keeps any member it was submitted with.
        currentMember = null;
        CashierConfigManager.getInstance().setBindMember(null);
    }


}
