/*
 * Popup activity for paying a cashier order with a member card: the cashier searches for a member
 * by keyword, compares the order amounts with the member's balance, and submits the payment. The
 * presenter owns the data and calls back into this view. A search goes through queryMemberInfo and
 * returns via showMemberInfo or showNoFindMemberTip, and refreshOrderInfo redraws the amounts.
 * Submit builds a PrePostPayBean from the temp bill header and calls postOrderPay.
 * goQueryOrderStatusActivity then opens CashierPayActivity with request code 193, and
 * onActivityResult handles what it returns. The system password-display setting is turned off
 * while the popup is built and set back to 1 in onDestroy, which also posts EventBus events.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.app.Presentation;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierPayParamsBean;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.PrePostPayBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierMemberSettleContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierOrderModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.CashierMemberSettlePresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.RoundRectDrawable;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Cashier会员结算弹窗.
 */
public class CashierMemberSettleActivity extends BasePopupStyleMvpActivity<CashierMemberSettlePresenter> implements
        CashierMemberSettleContrat.ICashierMemberSettleView, View.OnClickListener {

    /**
     * Rounded dark card area; getContentView gives it a RoundRectDrawable background with radius
     * 6.
     */
    private LinearLayout mLlMemberCardStyleContainer;
    /**
     * Shown when the amount being compared exceeds the member balance; showMemberInfo and
     * refreshOrderInfo compare different amounts.
     */
    private TextView mTvMemberBalanceNotEnoughTip;

    private TextView mTvOrderAmount;//共消费金额
    private TextView mTvReceivableAmount;//我的实收金额
    private TextView mTvMemberBalance;//会员余额
    private TextView mTvAfterPayMemberBalance;//会员结算后余额

    /**
     * Search area, shown while no member is selected; it is swapped with the detail/password
     * container so only one of the two is visible.
     */
    private LinearLayout mLlQueryInputContainer;
    private EditText mEtSearchMemberKeywords;
    private Button mBtnMemberQuery;
    private TextView mTvNoMemberTip;

    private LinearLayout mLlMemberDetailPwdContainer;
    private TextView mTvMemberDetailNo;//会员卡号
    private TextView mTvMemberDetailName;//会员姓名
    private TextView mTvMemberDetailMobile;//手机号码
    /**
     * Declared as a TextView, but the layout id names an input field; its text is read as the
     * member password on submit.
     */
    private TextView mEtMemberInputPwd;//会员密码
    private TextView mTvPwdErrorTip;
    private Button mBtnSubmit;
    private Button mBtnCancel;
    /**
     * Deposit row, visible only when refreshOrderInfo finds a positive available deposit.
     */
    private RelativeLayout mRlDepositShowContainer;//定金
    private TextView mTvDepositAmount;//定金扣除额
    private TextView mTvDiscountAount;//订单优惠金额

    /**
     * Builds the popup: centred, 750 by 550 dp converted to pixels, with every view looked up once
     * into the fields the other methods use.
     */
    @Override
    protected View getContentView() {
        // Writing Settings.System needs permission to modify system settings. The value 0 stops
        // typed password characters from being shown briefly, and onDestroy writes 1 back.
        Settings.System.putInt(getContentResolver(), Settings.System.TEXT_SHOW_PASSWORD, 0);
        setPopupGravity(Gravity.CENTER);
        setPopupWidthHeight(ViewUtils.dip2px(750), ViewUtils.dip2px(550));
        View rootView = View.inflate(this, R.layout.popup_cashier_member_settle, null);
        LinearLayout mLlCardStyleContainer = (LinearLayout) rootView.findViewById(R.id.popup_cashier_member_card_style_container);
        mLlCardStyleContainer.setBackgroundDrawable(new RoundRectDrawable(getResources().getColor(R.color.black_333), 6));
        mTvMemberBalanceNotEnoughTip = (TextView) rootView.findViewById(R.id.popup_cashier_settle_member_balance_not_enough_tip_tv);
        mTvOrderAmount = (TextView) rootView.findViewById(R.id.popup_cashier_settle_order_amount_tv);
        mTvDiscountAount = (TextView) rootView.findViewById(R.id.popup_cashier_settle_discount_amount_tv);
        mTvReceivableAmount = (TextView) rootView.findViewById(R.id.popup_cashier_settle_receivable_amount_tv);
        mTvMemberBalance = (TextView) rootView.findViewById(R.id.popup_cashier_settle_member_balance_tv);
        mTvAfterPayMemberBalance = (TextView) rootView.findViewById(R.id.popup_cashier_member_pay_balance_amount);
        mLlQueryInputContainer = (LinearLayout) rootView.findViewById(R.id.popup_cashier_member_account_query_input_container);
        mEtSearchMemberKeywords = (EditText) rootView.findViewById(R.id.popup_cashier_member_account_mobile_or_number_et);
        mBtnMemberQuery = (Button) rootView.findViewById(R.id.popup_cashier_member_account_query_btn);
        mTvNoMemberTip = (TextView) rootView.findViewById(R.id.popup_cashier_member_settle_no_member_tip);
        mLlMemberDetailPwdContainer = (LinearLayout) rootView.findViewById(R.id.popup_cashier_member_detail_pwd_container);
        mTvMemberDetailNo = (TextView) rootView.findViewById(R.id.popup_cashier_member_settle_member_no_tv);
        mTvMemberDetailName = (TextView) rootView.findViewById(R.id.popup_cashier_member_settle_member_name_tv);
        mTvMemberDetailMobile = (TextView) rootView.findViewById(R.id.popup_cashier_member_settle_member_mobile_tv);
        mEtMemberInputPwd = (TextView) rootView.findViewById(R.id.popup_cashier_member_settle_input_pwd_et);
        mTvPwdErrorTip = (TextView) rootView.findViewById(R.id.popup_cashier_member_settle_pwd_error_tip_tv);
        mBtnCancel = (Button) rootView.findViewById(R.id.popup_cashier_member_settle_cancel_btn);
        mBtnSubmit = (Button) rootView.findViewById(R.id.popup_cashier_member_settle_submit_btn);
        mRlDepositShowContainer = (RelativeLayout) rootView.findViewById(R.id.popup_cashier_settle_deposit_show_container);
        mTvDepositAmount = (TextView) rootView.findViewById(R.id.popup_cashier_settle_deposit_amount_tv);
        //设置背景
        mLlMemberCardStyleContainer = (LinearLayout) rootView.findViewById(R.id.popup_cashier_member_card_style_container);
        // View.setBackground exists only from API 16, so older devices fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mLlMemberCardStyleContainer.setBackground(new RoundRectDrawable(getResources().getColor(R.color.black_333), 6));
        } else {
            mLlMemberCardStyleContainer.setBackgroundDrawable(new RoundRectDrawable(getResources().getColor(R.color.black_333), 6));
        }
        return rootView;
    }

    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    @Override
    protected String getPopupTitle() {
        return getString(R.string.cashier_title_member_settle);
    }

    /**
     * Returns null, so no secondary-display Presentation is supplied for this popup.
     */
    @Override
    protected Presentation initPresentation() {
        return null;
    }

    @Override
    protected CashierMemberSettlePresenter loadPresenter() {
        // The presenter receives this view and the model instance returned by
        // CashierOrderModel.getInstance().
        return new CashierMemberSettlePresenter(this, CashierOrderModel.getInstance());
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CashierMemberSettleActivity;
    }

    @Override
    protected void initEvent() {
        mBtnMemberQuery.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mEtSearchMemberKeywords.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-up runs the search, but only while the query button is visible,
                // meaning no member is shown. Returning false lets the field still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP && mBtnMemberQuery.getVisibility() == View.VISIBLE) {
                    mBtnMemberQuery.performClick();
                }
                return false;
            }
        });
        mBtnSubmit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same rule for submit: Enter on key-up, only while the button is visible. The Enter
                // events are consumed here so the button's own key handling does not click again.
                if (keyCode == KeyEvent.KEYCODE_ENTER && mBtnSubmit.getVisibility() == View.VISIBLE) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        mBtnSubmit.performClick();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showMemberInfo(CashierMemberBean memberBean) {
        // A null member resets the popup to search mode: it clears the member details and password
        // and shows zero balances.
        if (memberBean == null) {
            mLlQueryInputContainer.setVisibility(View.VISIBLE);
            mLlMemberDetailPwdContainer.setVisibility(View.GONE);
            mTvMemberBalanceNotEnoughTip.setVisibility(View.GONE);
            mTvMemberDetailMobile.setText("");
            mTvMemberDetailNo.setText("");
            mTvMemberDetailName.setText("");
            mEtMemberInputPwd.setText("");
            mTvMemberBalance.setText("");
            mTvAfterPayMemberBalance.setText("0.00");
            mTvMemberBalance.setText("0.00");
        } else {
            mLlQueryInputContainer.setVisibility(View.GONE);
            mLlMemberDetailPwdContainer.setVisibility(View.VISIBLE);
            // The amounts come from the presenter's temp bill when there is one, and otherwise
            // from its cart.
            CartBean cartBean = getPresenter().getCartBean();
            TradeOrderBean tradeOrderBean = getPresenter().getTempBillBean();
            // Takes the bill-level amount only when the header's bill_amount is 0. For example, a
            // header amount of 0 and a bill amount of 88.5 give 88.5, while a header amount of
            // 88.5 gives 0 here.
            double totalValue = tradeOrderBean!=null && tradeOrderBean.getHeader()!=null && tradeOrderBean.getHeader().getBill_amount() == 0 ? tradeOrderBean.getBill_amount():0;
            // With no temp bill, the cart total is used, so the cart must then be non-null.
            double total = tradeOrderBean!=null ? totalValue : cartBean.getTotal() ;
            double memberBalance = memberBean.getBalance();
            // Discount and receivable amounts exist only for a temp bill and are 0 for a cart.
            double discount = tradeOrderBean!=null ? tradeOrderBean.getHeader().getDiscount_amt() : 0;
            double discountTotal = tradeOrderBean!=null ? tradeOrderBean.getHeader().getDiscount_total_amt() : 0;

            mTvMemberBalance.setText("" + ErpNumberHelper.getKeepDecimalNumDouble(memberBean.getBalance(), 2));
            mTvOrderAmount.setText("" + ErpNumberHelper.getKeepDecimalNumDouble(total, 2));
            mTvReceivableAmount.setText("" + ErpNumberHelper.getKeepDecimalNumDouble(discountTotal , 2));
            mTvDiscountAount.setText("" + ErpNumberHelper.getKeepDecimalNumDouble(discount, 2));
            // This compares the order total, not the receivable amount, with the balance. For
            // example, a total of 120 against a balance of 100 shows the tip and a remaining
            // balance of -20.00.
            mTvMemberBalanceNotEnoughTip.setVisibility(total > memberBalance ? View.VISIBLE : View.GONE);
            mTvAfterPayMemberBalance.setText("" + ErpNumberHelper.getKeepDecimalNumDouble(memberBalance - total, 2));
            mTvMemberDetailMobile.setText("" + memberBean.getPhone());
            mTvMemberDetailNo.setText("" + memberBean.getCard_no());
            mTvMemberDetailName.setText(memberBean.getName());
            //若无密码，则隐藏，空出一行
            mEtMemberInputPwd.setVisibility(memberBean.isPassword() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Cart-only display: the order and receivable amounts both show the cart total, since a cart
     * carries no discount here.
     */
    @Override
    public void showLocalOrderInfo(CartBean cartBean) {
        mTvOrderAmount.setText("" + ErpNumberHelper.getKeepDecimalNumDouble(cartBean.getTotal(), 2));
        mTvReceivableAmount.setText("" + ErpNumberHelper.getKeepDecimalNumDouble(cartBean.getTotal(), 2));
    }

    @Override
    public void refreshOrderInfo(CashierMemberBean currentMember, TradeOrderBean tempBillBean) {

        // The header is read at once, so tempBillBean and its header must be non-null when the
        // presenter calls this.
        double orderTotal = tempBillBean.getHeader().getBill_amount();
        double orderDiscountAmount = tempBillBean.getHeader().getDiscount_amt();
        double orderDiscountTotal = tempBillBean.getHeader().getDiscount_total_amt();
        double memberBalance = currentMember == null ? 0.00 : currentMember.getBalance();
        mTvOrderAmount.setText("" + ErpNumberHelper.getKeepDecimalNumDouble(orderTotal,2));
        mTvReceivableAmount.setText("" + ErpNumberHelper.getKeepDecimalNumDouble(orderDiscountTotal,2));
        mTvDiscountAount.setText("" + ErpNumberHelper.getKeepDecimalNumDouble(orderDiscountAmount,2));
        mTvMemberBalance.setText("" + ErpNumberHelper.getKeepDecimalNumDouble(memberBalance,2));
        // With no member, the tip stays hidden. Otherwise it compares the receivable amount with
        // the balance: a receivable of 95 against a balance of 100 hides it and shows a remaining
        // balance of 5.00.
        mTvMemberBalanceNotEnoughTip.setVisibility(currentMember == null
                ? View.GONE : orderDiscountTotal > memberBalance ? View.VISIBLE : View.GONE);
        // With no member, the remaining balance shows "0" rather than a computed value.
        mTvAfterPayMemberBalance.setText(currentMember != null ? "" + ErpNumberHelper.getKeepDecimalNumDouble(memberBalance - orderDiscountTotal,2) : "0");
        //有可用定金，则显示定金扣除额
        if (tempBillBean.getHeader() != null && tempBillBean.getHeader().getAvailable_deposit_amt()> 0) {
            mRlDepositShowContainer.setVisibility(View.VISIBLE);
            mTvDepositAmount.setText(ErpNumberHelper.getKeepDecimalNumStr(tempBillBean.getHeader().getAvailable_deposit_amt(),2));
        }else {
            mRlDepositShowContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.popup_cashier_member_account_query_btn:
                String searchKeywords = mEtSearchMemberKeywords.getText().toString();
                // An empty keyword only shows a toast; the presenter is not asked to search.
                if (TextUtils.isEmpty(searchKeywords)) {
                    toast(getString(R.string.cashier_tip_search_member_mobile_not_null));
                } else {
                    getPresenter().queryMemberInfo(searchKeywords);
                }
                break;
            case R.id.popup_cashier_member_settle_cancel_btn://换卡
                // Resets the view first and then drops the presenter's current member, so the next
                // search starts clean.
                showMemberInfo(null);
                getPresenter().clearCurMember();
                break;
            case R.id.popup_cashier_member_settle_submit_btn://结账
                String pwd = mEtMemberInputPwd.getText().toString();//密码可为空
                TradeOrderBean tradeOrderBean = getPresenter().getTempBillBean();
                // Submit does nothing unless a temp bill with a header exists, so an order built
                // only from the cart cannot be paid from this button.
                if (tradeOrderBean == null || tradeOrderBean.getHeader() == null){
                    return;
                }
                // The pay type is set on the presenter before posting, so the payment is recorded
                // as a member-card payment.
                getPresenter().setCurPayType(ErpCommonEnum.PayType.MEMBERCARD.getType());
                TradeOrderBean.TradeOrderHeader header = tradeOrderBean.getHeader();
                PrePostPayBean bean = new PrePostPayBean();
                bean.setObjectKey(header.getObject_key());
                // Both the deposit and paid-in amounts are set to the header's discount_total_amt,
                // turned into text by string concatenation (for example 95.0 becomes "95.0").
                bean.setDepositAmount(""+header.getDiscount_total_amt());
                bean.setPaidInAmount(""+header.getDiscount_total_amt());
                getPresenter().postOrderPay(pwd,bean);
                break;
        }
    }

    @Override
    public void showNoFindMemberTip(boolean isShow) {
        // INVISIBLE keeps the tip's space in the layout, so the rows around it do not move when it
        // toggles.
        mTvNoMemberTip.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void goQueryOrderStatusActivity(OrderPayStatusBean orderPayStatusBean, CashierPayParamsBean payParamsBean) {
        // Only one extra is sent: the pay params when they are present, otherwise the order pay
        // status.
        Intent intent = new Intent(this, CashierPayActivity.class);
        if (payParamsBean != null) {
            intent.putExtra("intent_key_pay_params_bean", payParamsBean);
        } else {
            intent.putExtra("intent_key_for_order_pay_status", orderPayStatusBean);
        }
        // Request code 193 is the value onActivityResult checks.
        startActivityForResult(intent, 193);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the password-display setting that was cleared when the popup was built.
        Settings.System.putInt(getContentResolver(),
                Settings.System.TEXT_SHOW_PASSWORD, 1);
        // Event 9001010 is posted on every destroy, and 9001005 only when a temp bill exists.
        EventBus.getDefault().post(new EventBusBean(9001010));
        if (getPresenter().getTempBillBean() != null){
            //线上刷新一下暂存列表
            EventBus.getDefault().post(new EventBusBean(9001005));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 193) {
            // Result 1 shows a success toast and closes the popup. Result 2 shows a failure toast
            // and leaves the popup open so the cashier can pay again. Any other result is ignored.
            if (resultCode == 1) {//支付成功
                ToastUtils.showShort(getString(R.string.toast_order_pay_success));
                finish();
            } else if (resultCode == 2) {
                ToastUtils.showShort(getString(R.string.toast_order_pay_failure_please_re_pay));
            }
        }
    }
}
