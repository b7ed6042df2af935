/*
 * Shows a popup where a cashier tops up a member's stored-value balance. Through the view contract
 * the presenter supplies the member and the store's pay methods, and a button appears only for
 * each method the store has configured. One number keyboard types into whichever of the recharge
 * or donation fields has focus. A shared text watcher keeps the actual-amount total current and
 * trims input to two decimals. A pay button checks the amounts and opens a confirm popup, whose
 * submit passes the entered strings to the presenter's payAction; goQueryOrderActivity opens the
 * pay screen with request 193, and the result then either refreshes the balance and closes the
 * popup or asks for a new payment.
 */
package com.jw.iworker.module.erpSystem.cashier.module.member;

import android.app.Presentation;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierPayParamsBean;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierPayActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.popup.MemberRechangeSubmitPopupWindow;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierMemberRechargeContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierMemberModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.CashierMemberRechargePresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierColorButton;
import com.jw.iworker.module.erpSystem.cashier.widget.CustomNumberKeyboardView;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  收银台 会员充值页面
 *
 */
public class CashierMemberRechargeActivity extends BasePopupStyleMvpActivity<CashierMemberRechargePresenter> implements CashierMemberRechargeContrat.ICashierMemberRechargeView,View.OnClickListener {

    /**
     * Bound to one EditText at a time; the focus listeners in initEvent move it between the
     * recharge and donation fields.
     */
    private CustomNumberKeyboardView mNumKeyboard;
    private EditText mEtRechargeAmount;
    private EditText mEtDonationAmount;
    /**
     * Shows recharge plus donation, recomputed by refreshRechangePrice on every edit of either
     * field.
     */
    private TextView mTvActualAmount;
    /**
     * Holds the member balance as text, and that text is parsed back as a number after a
     * successful recharge, so it must stay numeric.
     */
    private TextView mTvAvailableAmount;
    private TextView mTvRechargeTip;
    private CashierColorButton mBtnBankCard;
    private CashierColorButton mBtnAlipay;
    private CashierColorButton mBtnWechat;
    private CashierColorButton mBtnCancel;
    /**
     * Created once in getContentView and reused for every pay button tap; its submit listener is
     * attached in initEvent.
     */
    private MemberRechangeSubmitPopupWindow memberRechangeSubmitPopupWindow;
    private CashierColorButton mBtnCash;

    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 此界面不隐藏虚拟按键
        isHideVirtualKey = false;
        // Runs after the flag above is set, so the base class already sees it during its own
        // onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView() {
        setPopupGravity(Gravity.CENTER);
        // Fixed width of 690 dp converted to pixels; the height wraps the content.
        setPopupWidthHeight(ViewUtils.dip2px( 690), ViewGroup.LayoutParams.WRAP_CONTENT);
        View rootView = View.inflate(this, R.layout.act_cashier_member_recharge, null);
        mNumKeyboard = (CustomNumberKeyboardView) rootView.findViewById(R.id.cashier_recharge_number_keyboard);
        // The keyboard's own submit key is hidden because paying starts from the pay buttons, and
        // the keyboard's onSubmit handler in initEvent does nothing.
        mNumKeyboard.getButtonForId(R.id.widget_custom_number_keyboard_key_for_submit).setVisibility(View.GONE);
        mEtRechargeAmount = rootView.findViewById(R.id.cashier_recharge_amount_et);
        mEtDonationAmount = rootView.findViewById(R.id.cashier_recharge_donation_amount_et);
        mTvActualAmount = rootView.findViewById(R.id.cashier_recharge_actual_amount_tv);
        mTvAvailableAmount = rootView.findViewById(R.id.cashier_recharge_available_balance_tv);
        mTvRechargeTip = rootView.findViewById(R.id.cashier_recharge_tip_tv);
        mBtnCash =  rootView.findViewById(R.id.cashier_member_recharge_cash_btn);
        mBtnWechat =  rootView.findViewById(R.id.cashier_member_recharge_wechat_btn);
        mBtnBankCard =  rootView.findViewById(R.id.cashier_member_recharge_bankcard_btn);
        mBtnAlipay =  rootView.findViewById(R.id.cashier_member_recharge_alipay_btn);
        mBtnCancel =  rootView.findViewById(R.id.cashier_member_recharge_cancel_btn);
        // Input starts in the recharge field, which matches the first keyboard binding in
        // initEvent.
        ViewUtils.setEditTextGetFoucs(mEtRechargeAmount);
        memberRechangeSubmitPopupWindow = new MemberRechangeSubmitPopupWindow(this);
        //默认隐藏 所有支付按钮
        mBtnCash.setVisibility(View.GONE);
        mBtnBankCard.setVisibility(View.GONE);
        mBtnAlipay.setVisibility(View.GONE);
        mBtnWechat.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void initPayBtn(List<StoreBaseInfoBean.StoreItemPayConfig> supportPayConfigList) {
        // Each config name is matched against the PayType codes in showPayBtn. A name that matches
        // none is ignored, and a repeated name just sets the same button visible again. If the
        // list has no entries, every pay button stays hidden and the toast says the store has no
        // pay method set up.
        if (CollectionUtils.isNotEmpty(supportPayConfigList)) {
            for (StoreBaseInfoBean.StoreItemPayConfig storeItemPayConfig : supportPayConfigList) {
                showPayBtn(storeItemPayConfig.getName());
            }
        } else {
            ToastUtils.showShort("当前门店支付方式未配置");
        }
    }

    /**
     * Uses exact string equality against each enum's type string, so a code with different case or
     * extra spaces shows nothing.
     */
    public void showPayBtn(String payCode){
        if (ErpCommonEnum.PayType.BANKCARD.getType().equals(payCode)) {
            mBtnBankCard.setVisibility(View.VISIBLE);
        } else if (ErpCommonEnum.PayType.CASH.getType().equals(payCode)) {
            mBtnCash.setVisibility(View.VISIBLE);
        } else if (ErpCommonEnum.PayType.WEIXIN.getType().equals(payCode)) {
            mBtnWechat.setVisibility(View.VISIBLE);
        } else if (ErpCommonEnum.PayType.ALIPAY.getType().equals(payCode)) {
            mBtnAlipay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getPopupTitle() {
        return getString(R.string.popup_title_member_change);
    }

    @Override
    protected Presentation initPresentation() {
        // This popup supplies no secondary-display Presentation.
        return null;
    }

    @Override
    protected CashierMemberRechargePresenter loadPresenter() {
        return new CashierMemberRechargePresenter(this,CashierMemberModel.getInstance());
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CashierMemberRechargeActivity;
    }

    @Override
    protected void initEvent() {
        // The keyboard starts on the recharge field; the focus listeners below rebind it when
        // focus moves.
        mNumKeyboard.bindEditText(mEtRechargeAmount);
        mBtnCash.setOnClickListener(this);
        mBtnWechat.setOnClickListener(this);
        mBtnBankCard.setOnClickListener(this);
        mBtnAlipay.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        // One watcher instance serves both fields, so it cannot tell which field changed and
        // always recomputes from both.
        mEtDonationAmount.addTextChangedListener(amountTextWatcher);
        mEtRechargeAmount.addTextChangedListener(amountTextWatcher);
        mEtDonationAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mNumKeyboard.bindEditText(mEtDonationAmount);
                }
            }
        });
        mEtRechargeAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mNumKeyboard.bindEditText(mEtRechargeAmount);
                }
            }
        });

        mNumKeyboard.setOnActionBtnClickListener(new CustomNumberKeyboardView.OnActionBtnClickListener() {
            @Override
            public void onSubmit(EditText et, String val) {
            }
        });

        memberRechangeSubmitPopupWindow.setMemberRechangeSubmitListener(new MemberRechangeSubmitPopupWindow.MemberRechangeSubmitListener() {
            @Override
            public void onSubmit(ErpCommonEnum.PayType payType, String userPayNumber) {
                // For Alipay or WeChat, when getPayConfigPattern returns 0, a scanned or typed
                // user pay number is required. Without one, the toast shows and the confirm popup
                // stays open. Every other method or pattern goes straight on.
                if(  (payType == ErpCommonEnum.PayType.ALIPAY || payType == ErpCommonEnum.PayType.WEIXIN )
                                   && CashierConfigManager.getInstance().getPayConfigPattern(payType)==0
                                &&TextUtils.isEmpty(userPayNumber)){
                    toast(getString(R.string.toast_tip_pls_scan_or_enter_user_pay_num));
                    return;
                }
                // The popup is dismissed before the presenter call. The amounts are passed as raw
                // field text, and the current balance is passed as its displayed text.
                hideRechargeSubmitDialog();
                String rechargeAmount = mEtRechargeAmount.getText().toString();
                String donationAmount = mEtDonationAmount.getText().toString();
                String curAvailableAmount = mTvAvailableAmount.getText().toString();
                getPresenter().payAction(payType,rechargeAmount,donationAmount,curAvailableAmount,userPayNumber);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each pay button opens the confirm popup with its own PayType; cancel closes the screen
        // without paying.
        switch (v.getId()) {
            case R.id.cashier_member_recharge_cash_btn:     //现金
                showRechargeSubmitDialog(ErpCommonEnum.PayType.CASH);
                break;
            case R.id.cashier_member_recharge_wechat_btn:     //微信
                showRechargeSubmitDialog(ErpCommonEnum.PayType.WEIXIN);
                break;
            case R.id.cashier_member_recharge_alipay_btn:     //支付宝
                showRechargeSubmitDialog(ErpCommonEnum.PayType.ALIPAY);
                break;
            case R.id.cashier_member_recharge_bankcard_btn:     //银行卡
                showRechargeSubmitDialog(ErpCommonEnum.PayType.BANKCARD);
                break;
            case R.id.cashier_member_recharge_cancel_btn:   //取消
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCurrentMemberBalance(CashierMemberBean memberBean) {
        // Kept to two decimals; rechargeSuccessViewRefresh later parses this same text back into a
        // number.
        String balance = ErpNumberHelper.getKeepDecimalNumStr(memberBean.getBalance(), 2);
        mTvAvailableAmount.setText(balance);
        // mTvTitle comes from the base popup; the title is replaced with the member's name and
        // phone.
        mTvTitle.setText("会员充值 [ "+ memberBean.getName()+" " +  memberBean.getPhone() +" ]");
    }

    @Override
    public void showRechargeSubmitDialog(ErpCommonEnum.PayType payType) {
        String rechargeAmount = mEtRechargeAmount.getText().toString().trim();
        try {
            // Blank amounts and amounts not above zero are rejected here. Text that is not a
            // number throws from parseDouble and ends in the catch below.
            if (TextUtils.isEmpty(rechargeAmount) || Double.parseDouble(rechargeAmount) <= 0) {
                toast("充值金额不能为0");
                return;
            }

            String s ;
            // A blank donation becomes "0", so the confirm popup shows 0 rather than an empty
            // value.
            if (TextUtils.isEmpty(mEtDonationAmount.getText().toString().trim())){
                s = "0";
            }else {
                s = mEtDonationAmount.getText().toString();
            }
            double rechangeAndDonationAmount = Double.parseDouble(rechargeAmount) + Double.parseDouble(s);
            double memBalance = getPresenter().getMemberInfo().getBalance();
            // Uses the presenter's member balance, not the displayed text. For example, recharge
            // 100 plus donation 20 plus a balance of 50 gives 170, which is kept to two decimals.
            String finalAmount = ErpNumberHelper.getKeepDecimalNumStr(rechangeAndDonationAmount+memBalance,2);
            // The first call fills the popup with the pay type, member name and amounts; the
            // second overload shows it anchored on this window's decor view.
            memberRechangeSubmitPopupWindow.show(payType,getPresenter().getMemberInfo().getName(),rechargeAmount,s,finalAmount);
            memberRechangeSubmitPopupWindow.show(getWindow().getDecorView());
        } catch (Exception e) {
            toast("输入金额异常，请重试");
            e.printStackTrace();
        }
    }

    @Override
    public void hideRechargeSubmitDialog() {
        memberRechangeSubmitPopupWindow.dismiss();
    }

    @Override
    public void rechargeSuccessViewRefresh(OrderPayStatusBean payStatusBean) {
        // All three values are read before the fields are cleared below; clearing fires the
        // watcher, which resets the actual total to zero.
        String rechangeAmount = mEtRechargeAmount.getText().toString();
        String donationiAmount = mEtDonationAmount.getText().toString();
        String availableAmount = mTvAvailableAmount.getText().toString();
        String time = DateUtils.format(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
        CashierMemberBean memberInfo = getPresenter().getMemberInfo();
        // The tip shows only the recharge amount, not the donation, stamped with the device's
        // current time.
        mTvRechargeTip.setText("会员["+memberInfo.getName() +" "+ memberInfo.getPhone()+"] 充值成功（¥  "+rechangeAmount+"） " + time);

        mEtRechargeAmount.setText("");
        mEtDonationAmount.setText("");
        mEtRechargeAmount.setFocusable(true);
        try {
            // Updates only the display: available 50.00, recharge 100 and donation 20 show as
            // 170.00. The presenter's member bean is not changed here.
            double donation = TextUtils.isEmpty(donationiAmount.trim()) ? 0 : Double.parseDouble(donationiAmount);
            double total = Double.parseDouble(rechangeAmount) + donation;
            double availableAmountDouble = Double.parseDouble(availableAmount);

            mTvAvailableAmount.setText(ErpNumberHelper.getKeepDecimalNumStr(total+availableAmountDouble,2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goQueryOrderActivity(OrderPayStatusBean orderPayStatusBean, CashierPayParamsBean payParamsBean) {
        Intent intent = new Intent(this, CashierPayActivity.class);
        // When payParamsBean is present it is the only extra sent; otherwise the order status bean
        // is sent.
        if(payParamsBean != null) {
            intent.putExtra("intent_key_pay_params_bean", payParamsBean);
        }else{
            intent.putExtra("intent_key_for_order_pay_status", orderPayStatusBean);
        }
        // Request code 193 must match the check in onActivityResult.
        startActivityForResult(intent, 193);
    }

    private TextWatcher amountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs before afterTextChanged trims extra decimals, but the trim edit triggers this
            // again, so the total ends up based on the trimmed text.
            refreshRechangePrice();
        }

        @Override
        public void afterTextChanged(Editable edt) {
            String temp = edt.toString();

            int posDot = temp.indexOf(".");
            // Skips text with no dot, and also text starting with a dot, such as ".555", which is
            // not trimmed.
            if (posDot <= 0) return;
            // For "12.345", posDot is 2 and the length is 6, so there are 3 decimals; deleting
            // index 5 leaves "12.34". The delete re-enters this watcher, so a longer pasted tail
            // loses one character per pass until two decimals remain.
            if (temp.length() - posDot - 1 > 2)
            {
                try {
                    edt.delete(posDot + 3, posDot + 4);
                    // Both cursors are moved to the end because the shared watcher does not know
                    // which field was edited.
                    mEtRechargeAmount.setSelection(mEtRechargeAmount.getText().length());
                    mEtDonationAmount.setSelection(mEtDonationAmount.getText().length());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 计算本次充值总金额
     */
    private void refreshRechangePrice() {
        // Blank fields count as 0. Text that is not a number, such as a lone ".", throws and is
        // caught, so the previous total stays on screen.
        String rechangePriceStr = mEtRechargeAmount.getText().toString().trim();
        String donationPriceStr = mEtDonationAmount.getText().toString().trim();
        try {
            if (TextUtils.isEmpty(rechangePriceStr)) {
                rechangePriceStr = "0";
            }
            double rechangePrice = Double.parseDouble(rechangePriceStr);
            if (TextUtils.isEmpty(donationPriceStr)) {
                donationPriceStr = "0";
            }
            double donationPrice = Double.parseDouble(donationPriceStr);

            mTvActualAmount.setText(ErpNumberHelper.getKeepDecimalNumStr(rechangePrice + donationPrice,2));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 means paid and result 2 means failed; any other result leaves the popup open
        // with no message.
        if (requestCode == 193) {
            if (resultCode == 1) {
                ToastUtils.showShort("充值成功");
                OrderPayStatusBean orderPayStatusBean = (OrderPayStatusBean) data.getSerializableExtra("intent_key_for_order_pay_status");
                rechargeSuccessViewRefresh(orderPayStatusBean);
                // The 2 second delay keeps the success tip and toast visible before the refresh
                // event is posted and the screen closes.
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new EventBusBean(9001010));
                        finish();
                    }
                },2000);
            } else if (resultCode == 2) {
                ToastUtils.showShort("支付失败，请重新发起支付");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Runs on every close, cancel included. On the success path the delayed task has already
        // posted the same event, so subscribers receive it twice.
        super.onDestroy();
        //通知刷新会员信息
        EventBus.getDefault().post(new EventBusBean(9001010));
    }
}
