/*
 * Shows a confirmation popup for a member recharge, displaying the member, pay type and the
 * recharge, bonus and final amounts. show fills these views and calls setPayType, which decides
 * whether a field for the customer's pay code appears. Submit passes the pay type and the trimmed
 * code to the listener without dismissing, so the caller decides when to close. Cancel clears the
 * code, dismisses and then notifies.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierBasePopupWindow;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierColorButton;
import com.jw.iworker.util.ViewUtils;

/**
 * 收银台 - 会员充值 - 结算确认对话框
 */

public class MemberRechangeSubmitPopupWindow extends CashierBasePopupWindow {
    private EditText mEtUserPayCodeEt;
    private View mFlUserPayCodeContainer;

    private CashierColorButton mBtnCancel;
    private CashierColorButton mBtnSubmit;

    private TextView mTvMemberName;
    private TextView mTvPayType;
    private TextView mTvRechargeAmount;
    private TextView mTvDonationAmount;
    private TextView mTvFinalAmount;
    private MemberRechangeSubmitListener mListener;
    /**
     * Set by show through setPayType and read on submit; it stays null until show is called.
     */
    private ErpCommonEnum.PayType payType;

    public MemberRechangeSubmitPopupWindow(Context context) {
        super(context);
        init();
    }

    public MemberRechangeSubmitPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MemberRechangeSubmitPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Every constructor sets the title from a string resource.
        setTitle(mContext.getString(R.string.popup_title_rechange_submit));
    }

    @Override
    protected int getPopupHeight() {
        // The size is fixed at 480dp by 690dp.
        return ViewUtils.dip2px(480);
    }

    @Override
    protected int getPopupWidth() {
        return ViewUtils.dip2px(690);
    }

    @Override
    protected View addContentView() {
        View view = View.inflate(mContext, R.layout.casheir_popup_rechange_submit, null);

        mFlUserPayCodeContainer = view.findViewById(R.id.cashier_recharge_dialog_paycode_container);
        mEtUserPayCodeEt = (EditText) view.findViewById(R.id.cashier_recharge_dialog_paycode_et);

        mTvMemberName = (TextView) view.findViewById(R.id.cashier_recharge_dialog_member_name_tv);
        mTvPayType = (TextView) view.findViewById(R.id.cashier_recharge_dialog_pay_type_tv);
        mTvRechargeAmount = (TextView) view.findViewById(R.id.cashier_recharge_dialog_recharge_amount_tv);
        mTvDonationAmount = (TextView) view.findViewById(R.id.cashier_recharge_dialog_donation_amount_tv);
        mTvFinalAmount = (TextView) view.findViewById(R.id.cashier_recharge_dialog_final_preview_amount_tv);



        mBtnCancel = (CashierColorButton) view.findViewById(R.id.cashier_recharge_dialog_final_preview_cancel_btn);
        mBtnSubmit = (CashierColorButton) view.findViewById(R.id.cashier_recharge_dialog_final_preview_submit_btn);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the code before dismissing so a stale code never carries into the next
                // recharge.
                mEtUserPayCodeEt.setText("");
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancel, submit neither dismisses nor clears the code; show clears it on
                // the next use.
                if (mListener != null) {
                    mListener.onSubmit(payType, mEtUserPayCodeEt.getText().toString().trim());
                }
            }
        });
        // INVISIBLE keeps the field's space in the layout while hiding it until a pay type calls
        // for it.
        mFlUserPayCodeContainer.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    protected boolean isShowBottomBtn() {
        return false;
    }

    @Override
    protected void resetStatus() {

    }

    private void setPayType(ErpCommonEnum.PayType payType) {
        this.payType = payType;
        int payConfigPattern = CashierConfigManager.getInstance().getPayConfigPattern(payType);
        // Only ALIPAY and WEIXIN change the field's visibility. With pattern 0 the field is shown
        // and focused; with any other pattern it is hidden.
        if (payType == ErpCommonEnum.PayType.ALIPAY || payType == ErpCommonEnum.PayType.WEIXIN) {
            if (payConfigPattern == 0) {
                mFlUserPayCodeContainer.setVisibility(View.VISIBLE);
                ViewUtils.setEditTextGetFoucs(mEtUserPayCodeEt);
            } else {
                mFlUserPayCodeContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 结算对话框数据设置
     *
     * @param payType
     * @param memberName
     * @param rechargeAmount 充值金额
     * @param donationAmount 赠送金额
     * @param finalAmount    实收金额
     */
    public void show(ErpCommonEnum.PayType payType, String memberName, String rechargeAmount,
                     String donationAmount, String finalAmount) {
        // Fills the views and sets the pay type; its body does not open the window itself. payType
        // must not be null, because getName is called on it.
        setPayType(payType);
        // Clears any code left from an earlier submit.
        mEtUserPayCodeEt.setText("");
        mTvPayType.setText(payType.getName());
        mTvMemberName.setText(memberName);
        mTvRechargeAmount.setText(rechargeAmount);
        mTvDonationAmount.setText(donationAmount);
        mTvFinalAmount.setText(finalAmount);
    }

    /**
     * 会员充值 - 结算弹窗 - 监听事件
     */
    public interface MemberRechangeSubmitListener {
        void onCancel();

        /**
         * 会员充值 - 结算弹窗 - 确认结算
         *
         * @param payType 支付方式
         * @param payCode 用户付款码（支付宝、微信且需扫用户条码时输入）
         */
        void onSubmit(ErpCommonEnum.PayType payType, String payCode);
    }

    /**
     * With a null listener, cancel still clears and dismisses, while submit does nothing.
     */
    public void setMemberRechangeSubmitListener(MemberRechangeSubmitListener listener) {
        this.mListener = listener;
    }

}
