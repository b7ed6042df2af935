/*
 * Lets the user split one payment across several methods. initData reads a StorePaySettingInfo and
 * the amount due from the intent. Each PayConfig is matched by name to one of five fixed input
 * views, and a config with any other name gets a new view added to the container. Every view's
 * amount callback sums the enabled inputs and shows the total and the remaining balance. Submit
 * copies the positive amounts into their PayConfigs, puts those configs into the setting info and
 * returns it with RESULT_OK.
 */
package com.jw.iworker.module.erpGoodsOrder.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.payManager.bean.PayConfig;
import com.jw.iworker.util.payManager.bean.StorePaySettingInfo;
import com.jw.iworker.widget.BottomLongButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 混合支付页面
 */

public class MixPayActivity extends BaseActivity {

    /**
     * Request code for the caller to use when it starts this screen for a result.
     */
    public static int MIX_PAY_REQUEST_CODE = 0x0f1;

    private TextView shouldPayTv;
    private TextView totalPayTv;
    private TextView residualAmountPayTv;
    private MixPayItemView wechatMixPayView;
    private MixPayItemView aliMixPayView;
    private MixPayItemView cashMixPayView;
    private MixPayItemView bankcardMixPayView;
    private MixPayItemView membercardMixPayView;
    private LinearLayout otherPaymentsContainer;
    private BottomLongButton submitButton;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Amount due, taken from the "pay_amount" extra; it stays 0 when the extra is missing.
     */
    private float shouldPay = 0;
    private double totalPay;

    private StorePaySettingInfo paySettingInfo;
    /**
     * Only views listed here count toward the total and the result; the order follows payConfigs.
     */
    private List<MixPayItemView> payItemViews = new ArrayList<>();
    private List<PayConfig> payConfigs;
    private List<PayConfig> resultPayConfigs;

    @Override
    protected int getActivityTag() {
        return R.integer.MixPayActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.store_mix_pay_way_layout;
    }

    @Override
    protected void initView() {
        shouldPayTv = (TextView) findViewById(R.id.should_pay_tv);
        totalPayTv = (TextView) findViewById(R.id.total_pay_tv);
        residualAmountPayTv = (TextView) findViewById(R.id.total_pay_residual_amount_tv);
        wechatMixPayView = (MixPayItemView) findViewById(R.id.wechat_mix_pay_view);
        aliMixPayView = (MixPayItemView) findViewById(R.id.ali_mix_pay_view);
        cashMixPayView = (MixPayItemView) findViewById(R.id.cash_mix_pay_view);
        bankcardMixPayView = (MixPayItemView) findViewById(R.id.bankcard_mix_pay_view);
        membercardMixPayView = (MixPayItemView) findViewById(R.id.membercard_mix_pay_view);
        submitButton = (BottomLongButton) findViewById(R.id.submit_btn);
        otherPaymentsContainer = (LinearLayout) findViewById(R.id.other_payments_container);
        setText("混合支付");

    }

    @Override
    protected void initEvent() {
        setLeftDefault();
        // The five fixed views get their callbacks here; custom views get theirs when
        // addCustomMixPayItemView creates them.
        setMixPayViewCallBack(wechatMixPayView);
        setMixPayViewCallBack(aliMixPayView);
        setMixPayViewCallBack(cashMixPayView);
        setMixPayViewCallBack(bankcardMixPayView);
        setMixPayViewCallBack(membercardMixPayView);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendResultData();
            }
        });
    }

    /**
     * Keeps only views that are enabled and have an amount above 0, and writes each amount into
     * that view's PayConfig. The result is always RESULT_OK, and the extra is null when no setting
     * info arrived.
     */
    private void sendResultData() {
        resultPayConfigs = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(payConfigs)) {
            for (MixPayItemView payItemView : payItemViews) {
                if (payItemView.getPayAmountEtEnable() && payItemView.getPayAmount() > 0) {
                    PayConfig payConfig = payItemView.getPayConfig();
                    payConfig.setAmount(payItemView.getPayAmount());
                    resultPayConfigs.add(payConfig);
                }
            }
        }
        if (paySettingInfo != null) {
            // The chosen configs replace the original pay_info list, so payment methods left at 0
            // are dropped from the returned data.
            paySettingInfo.setPay_info(resultPayConfigs);
        }
        Intent intent = new Intent();
        intent.putExtra("pay_intent_key_mix_data", paySettingInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    protected void initData() {
        Intent data = getIntent();
        if (data != null) {
            if (data.hasExtra("store_pay_setting_data")) {
                paySettingInfo = (StorePaySettingInfo) data.getSerializableExtra("store_pay_setting_data");
                initMixPayItemView(paySettingInfo);
            }
            if (data.hasExtra("pay_amount")) {
                shouldPay = data.getFloatExtra("pay_amount", 0.0f);
                shouldPayTv.setText(ErpNumberHelper.getKeepDecimalNumStr(shouldPay, 2));
            }
        }

    }

    private void initMixPayItemView(StorePaySettingInfo paySettingInfo) {
        // Clearing first means a repeated call does not add duplicate custom views or list
        // entries.
        otherPaymentsContainer.removeAllViews();
        payItemViews.clear();
        payConfigs = paySettingInfo.getPay_info();
        if (CollectionUtils.isNotEmpty(payConfigs)) {
            MixPayItemView curItemPayView = null;
            for (PayConfig payConfig : payConfigs) {
                String payWayName = payConfig.getName();
                if (payWayName.equals(ErpCommonEnum.PayType.CASH.getType())) {
                    curItemPayView = cashMixPayView;
                } else if (payWayName.equals(ErpCommonEnum.PayType.ALIPAY.getType())) {
                    curItemPayView = aliMixPayView;
                } else if (payWayName.equals(ErpCommonEnum.PayType.BANKCARD.getType())) {
                    curItemPayView = bankcardMixPayView;
                } else if (payWayName.equals(ErpCommonEnum.PayType.MEMBERCARD.getType())) {
                    curItemPayView = membercardMixPayView;
                } else if (payWayName.equals(ErpCommonEnum.PayType.WEIXIN.getType())) {
                    curItemPayView = wechatMixPayView;
                } else {
                    // Any name other than the five known types gets its own view, added at the end
                    // of otherPaymentsContainer.
                    curItemPayView = addCustomMixPayItemView(payConfig);
                }
                if (curItemPayView != null) {
                    curItemPayView.setVisibility(View.VISIBLE);
                    curItemPayView.setPayConfig(payConfig);
                    payItemViews.add(curItemPayView);
                }
            }
        }
    }

    private MixPayItemView addCustomMixPayItemView(PayConfig payConfig) {
        MixPayItemView mixPayItemView = new MixPayItemView(this);
        mixPayItemView.setPayTitle(payConfig.getPay_type_name());
        mixPayItemView.setPayHintText("输入" + payConfig.getPay_type_name() + "金额");
        setMixPayViewCallBack(mixPayItemView);
        mixPayItemView.refreshViewStatus(false);
        otherPaymentsContainer.addView(mixPayItemView);
        return mixPayItemView;
    }

    private void setMixPayViewCallBack(MixPayItemView mixPayItemView) {
        mixPayItemView.setAmountEditTextChangeCallBack(new MixPayItemView.AmountEditTextChangeCallBack() {
            @Override
            public void callBack() {
                // Example: shouldPay 100 with 30 cash and 50 Alipay gives a total of 80 and a
                // remaining 20; a total of 120 gives -20, which is shown as "0".
                totalPay = getCurInputTotal();
                totalPayTv.setText(ErpNumberHelper.getKeepDecimalNumStr(totalPay, 2));
                double residualAmount = shouldPay - totalPay;
                residualAmountPayTv.setText(residualAmount > 0 ? ErpNumberHelper.getKeepDecimalNumStr(residualAmount, 2) : "0");
            }
        });
    }

    /**
     * Adds up only the enabled inputs, so a view that is shown but disabled adds nothing, just as
     * sendResultData leaves it out.
     */
    public double getCurInputTotal() {
        double total = 0f;
        for (MixPayItemView payItemView : payItemViews) {
            if (payItemView.getPayAmountEtEnable()) {
                total += payItemView.getPayAmount();
            }
        }
        return total;
    }
}
