/*
 * Shows a centred popup that settles the presenter's temporary bill with one payment method,
 * chosen by the presenter's action pay type, and sends a PrePostPayBean to the presenter.
 * getContentView inflates and binds the views, and initEvent then calls setPayType, which sets the
 * title, stores the current pay type on the presenter and configures the input widgets through
 * changeNumberKeyboardBindEt. The presenter calls back showTempOrderInfo to fill in the amounts,
 * and that method ends by re-applying the widget rules. A submit from the keyboard, the Enter key
 * or autoSubmitPayHandle runs payAction. The presenter may then open CashierPayActivity, whose
 * result under request code 193 either finishes this popup after reporting success or shows a
 * retry toast.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.app.Presentation;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.CashierGlobalConfig;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierPayParamsBean;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.PrePostPayBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierSettleContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierOrderModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.CashierSettlePresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.CustomNumberKeyboardView;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class CashierSettleActivity extends BasePopupStyleMvpActivity<CashierSettlePresenter> implements CashierSettleContrat.ICashierSettleView {
    //收款

    private CustomNumberKeyboardView mNumberKeyboard;
    /**
     * Holds the paid-in amount typed on the number keyboard; only the cash path shows it and reads
     * it.
     */
    private EditText mEtReceivableAmount;
    /**
     * The change row starts hidden and is shown only for cash bills that are not reserve orders.
     */
    private View mRlChangeAmountContainer;
    private TextView mTvReceivableAmount;   //收款金额
    private TextView mTvOrderAmount; //订单金额
    private TextView mTvDiscountAmount;//优惠金额
    private TextView mTvChangeAmount;
    private TextView mTvReceivableAmountField;
    /**
     * Container of the paid-in input, hidden for reserve orders whatever the pay type.
     */
    private FrameLayout mRlPaidInAmountInputContainer;
    private RelativeLayout mRlDiscountShowContainer;//有折扣才显示，没有默认隐藏
    private RelativeLayout mRlShowDepositContainer;//有定金才显示，没有默认隐藏
    private TextView mTvShowDepositAmount;//有定金才显示，没有默认隐藏

    /**
     * 当前页面以popup形式展示
     *
     * @return 返回false表示点击outside不关闭页面
     */
    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    @Override
    protected View getContentView() {
        setPopupGravity(Gravity.CENTER);
        // Popup size is 770 x 550 dp, converted to pixels.
        setPopupWidthHeight(ViewUtils.dip2px(770.0F), ViewUtils.dip2px(550.0F));

        View contentView = View.inflate(this, R.layout.popup_cashier_settle,
                null);
        mEtReceivableAmount = (EditText) contentView.findViewById(R.id.popup_cashier_settle_pay_in_amount_et);
        mNumberKeyboard = (CustomNumberKeyboardView) contentView.findViewById(R.id.popup_cashier_settle_number_keyboard);
        // The keyboard gets a target as soon as it is inflated, before the pay type is known; the
        // cash branch of changeNumberKeyboardBindEt binds the same field again.
        mNumberKeyboard.bindEditText(mEtReceivableAmount);
        mNumberKeyboard.setOnActionBtnClickListener(new CustomNumberKeyboardView.OnActionBtnClickListener() {
            @Override
            public void onSubmit(EditText editText, String tempStr) {
                // Both arguments are ignored: payAction reads mEtReceivableAmount and the
                // presenter's bill itself.
                payAction();
            }
        });
        mTvOrderAmount = (TextView) contentView.findViewById(R.id.popup_cashier_settle_order_amount_tv);
        mTvDiscountAmount = (TextView) contentView.findViewById(R.id.popup_cashier_settle_discount_amount_tv);
        mTvChangeAmount = (TextView) contentView.findViewById(R.id.popup_cashier_settle_change_amount_tv);
        mTvReceivableAmountField = (TextView) contentView.findViewById(R.id.popup_cashier_settle_receivable_amount_field_tv);
        mTvReceivableAmount = (TextView) contentView.findViewById(R.id.popup_cashier_settle_receivable_amount_tv);
        mRlPaidInAmountInputContainer = (FrameLayout) contentView.findViewById(R.id.popup_cashier_settle_input_container);
        mRlDiscountShowContainer = (RelativeLayout) contentView.findViewById(R.id.popup_cashier_settle_discount_show_container);
        mRlShowDepositContainer = (RelativeLayout) contentView.findViewById(R.id.popup_cashier_settle_deposit_show_container);
        mTvShowDepositAmount = (TextView) contentView.findViewById(R.id.popup_cashier_settle_deposit_amount_tv);
        mRlChangeAmountContainer = contentView.findViewById(R.id.popup_cashier_settle_change_amount_container_rl);
        // Kept hidden until the cash branch makes it visible.
        mRlChangeAmountContainer.setVisibility(View.GONE);
        return contentView;
    }

    @Override
    protected String getPopupTitle() {
        return getString(R.string.popup_title_settle);
    }

    @Override
    protected Presentation initPresentation() {
        return null;
    }

    @Override
    protected CashierSettlePresenter loadPresenter() {
        return new CashierSettlePresenter(this, CashierOrderModel.getInstance());
    }

    @Override
    protected int getActivityTag() {
        // Returns the resource id of the integer, not the integer value stored in it.
        return R.integer.CashierSettleActivity;
    }

    @Override
    protected void initEvent() {
        setPayType();
    }

    @Override
    public void setPayType() {
        int type = getPresenter().getActionPayType();
        // Codes 1000006 to 1000009 map to cash, bank card, Alipay and WeChat. Any other code
        // leaves the title and current pay type unchanged, but the widget rules below still run,
        // so only the reserve-order handling applies.
        switch (type) {
            case 1000006:
                mTvTitle.setText(R.string.text_pay_type_cash);
                getPresenter().setCurPayType(ErpCommonEnum.PayType.CASH.getType());
                break;
            case 1000007:
                mTvTitle.setText(R.string.text_pay_type_bankcard);
                getPresenter().setCurPayType(ErpCommonEnum.PayType.BANKCARD.getType());
                break;
            case 1000008:
                mTvTitle.setText(R.string.text_pay_type_alipay);
                getPresenter().setCurPayType(ErpCommonEnum.PayType.ALIPAY.getType());
                break;
            case 1000009:
                mTvTitle.setText(R.string.text_pay_weixin_pay);
                getPresenter().setCurPayType(ErpCommonEnum.PayType.WEIXIN.getType());
                break;
            default:
                break;
        }
        changeNumberKeyboardBindEt(type);
    }

    @Override
    public void autoSubmitPayHandle() {
        // Only Alipay and WeChat submit on their own; cash and bank card wait for the user to
        // press submit.
        if (ErpCommonEnum.PayType.ALIPAY.getType().equals(getPresenter().getCurPayType()) || ErpCommonEnum.PayType.WEIXIN.getType().equals(getPresenter().getCurPayType())) {
            // Goes through the keyboard's submit listener, which ends in payAction.
            mNumberKeyboard.performSubmitlick();
        }
    }

    private void payAction() {
        TradeOrderBean orderBean = getPresenter().getTempBill();
        // Without a bill, or with a blank header id, nothing is sent and no message is shown.
        if (orderBean == null) {
            return;
        }
        String id = orderBean.getHeader().getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        PrePostPayBean prePostPayBean = new PrePostPayBean();
        int actionPayType = getPresenter().getActionPayType();
        //当前支付类型是否开启扫码支付
        boolean isOpenScanCodePay = getPresenter().checkCurPayTypeIsOpenScanCodePay(actionPayType);
        prePostPayBean.setOpenScanCodePay(isOpenScanCodePay);

        //当前是否预开单
        boolean isReserveOrder = getPresenter().isReserveOrdrFlag();

        prePostPayBean.setObjectKey(orderBean.getHeader().getObject_key());
        // The default paid-in amount is the bill's discount_total_amt. Only a cash sale bill that
        // is not a reserve order replaces it with the typed amount, so bank card, Alipay, WeChat
        // and reserve orders always send the bill total.
        prePostPayBean.setPaidInAmount(orderBean.getHeader().getDiscount_total_amt() + "");
        // Example: with discount_total_amt 88.5, the default string is "88.5", built by
        // double-to-string concatenation. A cash sale bill where the user typed 100 sends "100"
        // instead.
        switch (actionPayType) {
            case 1000006:
                prePostPayBean.setPaytype(ErpCommonEnum.PayType.CASH);
                //现金支付的销售单，实收金额取输入框中的金额
                // Reserve orders are left out, because their input container is hidden in
                // changeNumberKeyboardBindEt.
                if (!isReserveOrder && ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(prePostPayBean.getObjectKey())) {
                    // An empty field shows the toast and aborts the whole payment, so no request
                    // is made.
                    if (checkEtInputIsEmpty(mEtReceivableAmount, getString(R.string.text_tip_please_enter_the_amount_paid))) {
                        //要先校验金额输入框中是否不为空
                        return;
                    }
                    // Sent exactly as typed; the text watcher has already cut it to at most two
                    // decimals.
                    prePostPayBean.setPaidInAmount(mEtReceivableAmount.getText().toString());
                }
                break;
            case 1000007:
                prePostPayBean.setPaytype(ErpCommonEnum.PayType.BANKCARD);
                //银行卡支付这不需要输入金额，直接将原单金额给后台就行
                break;
            case 1000008:
                prePostPayBean.setPaytype(ErpCommonEnum.PayType.ALIPAY);
                break;
            case 1000009:
                prePostPayBean.setPaytype(ErpCommonEnum.PayType.WEIXIN);
                break;
            default:
                break;
        }
        // The presenter makes the request and may then call goQueryOrderStatusActivity.
        getPresenter().prePostPay(prePostPayBean);
    }

    @Override
    public boolean checkEtInputIsEmpty(EditText editText, String toastStr) {
        // Only a zero-length text counts as empty; a lone "." passes this check.
        boolean emptyFlag = TextUtils.isEmpty(editText.getText().toString());
        if (emptyFlag) {
            toast(toastStr);
        }
        return emptyFlag;
    }

    @Override
    public void goQueryOrderStatusActivity(OrderPayStatusBean orderPayStatusBean, CashierPayParamsBean payParamsBean) {
        Intent intent = new Intent(this, CashierPayActivity.class);
        // payParamsBean wins when present, so exactly one of the two extras is put on the intent.
        if (payParamsBean != null) {
            intent.putExtra("intent_key_pay_params_bean", payParamsBean);
        } else {//轮询订单状态
            intent.putExtra("intent_key_for_order_pay_status", orderPayStatusBean);
        }
        // 193 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 193);
    }

    @Override
    public void refreshNumKeyBoardStatus() {
        int type = getPresenter().getActionPayType();
        // Re-applies the visibility and keyboard rules for the current action type and reserve
        // flag.
        changeNumberKeyboardBindEt(type);
    }

    private void changeNumberKeyboardBindEt(int type) {
        // The reserve flag is applied after the per-type switch, so it overrides whatever that
        // switch made visible.
        boolean isReserveOrder = getPresenter().isReserveOrdrFlag();
        switch (type) {
            case 1000006:
                mRlPaidInAmountInputContainer.setVisibility(View.VISIBLE);
                mRlChangeAmountContainer.setVisibility(View.VISIBLE);
                mEtReceivableAmount.setVisibility(View.VISIBLE);
                mNumberKeyboard.bindEditText(mEtReceivableAmount);
                ViewUtils.setEditTextGetFoucs(mEtReceivableAmount);
                mEtReceivableAmount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Change is the input minus discount_total_amt, with a floor of zero.
                        // Example: total 88.5 and input 100 gives "11.50"; input 50 gives "0.00".
                        double chargeAmt = 0;
                        TradeOrderBean tempBillBean = getPresenter().getTempBill();
                        // Empty input or a missing bill returns early, and the change label keeps
                        // its last value.
                        if (TextUtils.isEmpty(s) || tempBillBean == null) {
                            return;
                        }
                        try {
                            // Text that does not parse as a number, such as ".", throws; the
                            // exception is caught and the label is left unchanged.
                            Double curInputAmt = new Double(s.toString());
                            Double totalAmt = tempBillBean.getHeader().getDiscount_total_amt();
                            if (curInputAmt - totalAmt >= 0) {
                                chargeAmt = curInputAmt - totalAmt;
                            }
                            mTvChangeAmount.setText(ErpNumberHelper.getKeepDecimalNumStr(chargeAmt, 2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String str = s.toString();
                        int length = str.length();
                        int posDot = str.indexOf(".");
                        // posDot > 0 means a leading "." is never trimmed. Example: "12.345" has
                        // posDot 2 and three decimals, so delete(5, 6) removes the last digit and
                        // leaves "12.34".
                        if (posDot > 0) {
                            int lengthEnd = length - posDot - 1;
                            if (lengthEnd > 2) {
                                try {
                                    s.delete(posDot + 3, posDot + 4);
                                    // Moves the cursor back to the end after the deletion.
                                    mEtReceivableAmount.setSelection(s.length());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
                break;
            case 1000007:
                // Bank card needs no typed amount: the input is hidden, the keys are disabled, and
                // only submit stays enabled so the bill total can be sent.
                mEtReceivableAmount.setVisibility(View.GONE);
                mNumberKeyboard.setKeyboardStatus(false);
                findViewById(R.id.popup_cashier_settle_dividing_line).setVisibility(View.INVISIBLE);
                mNumberKeyboard.getButtonForId(R.id.widget_custom_number_keyboard_key_for_submit).setEnabled(true);
                // INVISIBLE keeps the row's space. Alipay and WeChat leave the change row as
                // getContentView set it, which is GONE.
                mRlChangeAmountContainer.setVisibility(View.INVISIBLE);
                break;
            case 1000008:
            case 1000009:
                mEtReceivableAmount.setVisibility(View.GONE);
                mNumberKeyboard.setKeyboardStatus(false);
                findViewById(R.id.popup_cashier_settle_dividing_line).setVisibility(View.INVISIBLE);
                mNumberKeyboard.getButtonForId(R.id.widget_custom_number_keyboard_key_for_submit).setEnabled(true);
                break;
            default:
                break;
        }
        if (isReserveOrder) {
            // Reserve orders always send the bill total, so the input, discount and change rows
            // are hidden and only submit is enabled.
            mRlPaidInAmountInputContainer.setVisibility(View.GONE);
            mRlDiscountShowContainer.setVisibility(View.GONE);
            mRlChangeAmountContainer.setVisibility(View.GONE);
            mNumberKeyboard.setKeyboardStatus(false);
            findViewById(R.id.popup_cashier_settle_dividing_line).setVisibility(View.INVISIBLE);
            mNumberKeyboard.getButtonForId(R.id.widget_custom_number_keyboard_key_for_submit).setEnabled(true);
        }
    }

    /**
     * 更新订单金额相关显示
     *
     * @param tempBillBean 临时存储-订单数据
     */
    @Override
    public void showTempOrderInfo(TradeOrderBean tempBillBean) {
        // A bill without a header leaves every label as it was.
        if (tempBillBean == null || tempBillBean.getHeader() == null) {
            return;
        }

        TradeOrderBean.TradeOrderHeader orderHeader = tempBillBean.getHeader();
        //订单金额
        double billAmt = orderHeader.getBill_amount();
        mTvOrderAmount.setText(ErpNumberHelper.getKeepDecimalNumStr(billAmt, 2));

        //单据上的优惠金额
        mTvDiscountAmount.setText(ErpNumberHelper.getKeepDecimalNumStr(orderHeader.getDiscount_amt(), 2));

        //应收金额
        mTvReceivableAmount.setText(ErpNumberHelper.getKeepDecimalNumStr(orderHeader.getDiscount_total_amt(), 2));

        //找零
        mTvChangeAmount.setText("0.00");
        // For sale bills the deposit row is shown only when the available deposit is positive;
        // otherwise its visibility is not touched.
        if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(orderHeader.getObject_key())) {
            if (orderHeader.getAvailable_deposit_amt() > 0) {//可用预收
                mRlShowDepositContainer.setVisibility(View.VISIBLE);
                mTvShowDepositAmount.setText(ErpNumberHelper.getKeepDecimalNumStr(orderHeader.getAvailable_deposit_amt(), 2));
            }

        } else if (ErpCommonEnum.BillType.PRE_SALE_BILL.getObject_key().equals(orderHeader.getObject_key())) {
            //预收没有定金
            mRlShowDepositContainer.setVisibility(View.GONE);
            mTvShowDepositAmount.setText("0.00");

            // A pre-sale bill with a deposit renames the receivable field. Its value is the same
            // discount_total_amt already written above.
            if (orderHeader.getDeposit_amt() > 0) {//定金
                mTvReceivableAmountField.setText("订金金额");
                mTvReceivableAmount.setText(ErpNumberHelper.getKeepDecimalNumStr(orderHeader.getDiscount_total_amt(), 2));
            }

        }
        // The input is pre-filled only when all three conditions hold: the private-cloud check, a
        // sale bill, and the global auto-fill flag.
        if (CashierConfigManager.checkIsNjqPrivateCloud()//是私有云
                &&
                ErpCommonEnum.BillType.SALE_BILL.getObject_key()
                        .equals(orderHeader.getObject_key()) && CashierGlobalConfig.autoFillPaidInAmountFlag) {//是销售单开单，则默认填充输入框
            mEtReceivableAmount.setText(ErpNumberHelper.trimLastZero(orderHeader.getDiscount_total_amt()));
        }
        // Re-runs the widget rules now that the bill data is shown.
        refreshNumKeyBoardStatus();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = true;
        // Only the key-up of Enter submits, and it is consumed with true. Every other event,
        // including the key-down of Enter, goes to normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            mNumberKeyboard.performSubmitlick();
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 193) {
            // Result code 1 reads the status bean, reports success to the presenter and closes the
            // popup. Code 2 only shows a toast, so the user can pay again. Any other code is
            // ignored.
            if (resultCode == 1) {
                OrderPayStatusBean orderPayStatusBean = (OrderPayStatusBean) data.getSerializableExtra("intent_key_for_order_pay_status");
                getPresenter().paySuccessAction(orderPayStatusBean);
                finish();
            } else if (resultCode == 2) {
                ToastUtils.showShort(getString(R.string.toast_order_paid_failure_pls_re_pay));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Code 9001010 is posted on every destroy; 9001005 is posted only while a temporary bill
        // still exists.
        EventBus.getDefault().post(new EventBusBean(9001010));
        if (getPresenter().getTempBill() != null) {
            EventBus.getDefault().post(new EventBusBean(9001005));
        }
    }
}
