/*
 * Bottom bar of payment-type buttons for the cashier screen. All five buttons start disabled.
 * setTradeOrderBean stores the order and enables each button whose pay type appears in the store's
 * supported pay configuration. A click maps the button to an action code. If a listener was set,
 * the code goes to it; otherwise the widget posts the stored order as a sticky EventBus event and
 * opens a settle activity itself. setTradeOrderBean is the only place that enables the buttons and
 * supplies the order that gets posted, so it must run before any button can be used.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierMemberSettleActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierSettleActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 实现功能: 收银页面的结账操作 … <br>
 */

public class CashierPayTypeLayout extends FrameLayout implements View.OnClickListener {
    private Button mBtnCash;
    private Button mBtnBankCard;
    private Button mBtnPrepaidCard;
    private Button mBtnAlipay;
    private Button mBtnWechat;

    private Button mBtnSetting;
    /**
     * When set, this listener takes over every click. The built-in activity navigation in onAction
     * runs only while it is null.
     */
    private OnOperatingListener onOperatingActionListener;
    private Context content;
    /**
     * Holds the order from the last setTradeOrderBean call and stays null until then. It is posted
     * as a sticky event whenever this widget opens a settle activity itself.
     */
    private TradeOrderBean tradeOrderBean;

    public CashierPayTypeLayout(Context context) {
        super(context);
        init(context);
    }

    public CashierPayTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CashierPayTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化数据
     * @param context
     */
    private void init(Context context) {
        content = context;

        View.inflate(getContext(), R.layout.widget_new_cashier_bottom_pay_type, this);
        mBtnCash = (Button) findViewById(R.id.widget_operating_cash_btn);
        mBtnBankCard = (Button) findViewById(R.id.widget_operating_bank_card_btn);
        mBtnPrepaidCard = (Button) findViewById(R.id.widget_operating_prepaid_card_btn);
        mBtnAlipay = (Button) findViewById(R.id.widget_operating_alipay_btn);
        mBtnWechat = (Button) findViewById(R.id.widget_operating_wechat_btn);

        mBtnCash.setOnClickListener(this);
        mBtnBankCard.setOnClickListener(this);
        mBtnPrepaidCard.setOnClickListener(this);
        mBtnAlipay.setOnClickListener(this);
        mBtnWechat.setOnClickListener(this);

        // Each pay button stays disabled until showPayBtnAction finds its type in the supported
        // pay config list.
        mBtnCash.setEnabled(false);
        mBtnBankCard.setEnabled(false);
        mBtnPrepaidCard.setEnabled(false);
        mBtnAlipay.setEnabled(false);
        mBtnWechat.setEnabled(false);
        // Adds dip2px(18) of left padding only; the other three sides stay at zero.
        setPadding(ViewUtils.dip2px(18), 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Each button maps to a fixed action code, labelled by the comment on its case. Ids not
        // listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.widget_operating_cash_btn://现金
                onAction(1000006);
                break;
            case R.id.widget_operating_prepaid_card_btn://预付款
                onAction(1000010);
                break;
            case R.id.widget_operating_bank_card_btn://银行卡
                onAction(1000007);
                break;
            case R.id.widget_operating_alipay_btn://支付宝
                onAction(1000008);
                break;
            case R.id.widget_operating_wechat_btn://微信
                onAction(1000009);
                break;
            default:
                break;
        }
    }

    public void setOnOperatingActionListener(OnOperatingListener listener) {
        this.onOperatingActionListener = listener;
    }

    private void onAction(int actionCode) {
        if (onOperatingActionListener != null) {
            onOperatingActionListener.onAction(actionCode);
        } else {
            // Without a listener, code 1000010 from the prepaid-card button opens the member
            // settle screen. Every other code opens the general settle screen, which receives that
            // code as an extra.
            switch (actionCode) {
                case 1000010:
                    toMemberSettleActivity();
                    break;
                default:
                    toSettleActivity(actionCode);
                    break;
            }
        }
    }

    /**
     * 结账页面
     * @param actionPayType 支付方式
     */
    private void toSettleActivity(int actionPayType) {
        // Posted as sticky so the order stays held in EventBus and the activity started next can
        // still receive it after it subscribes, even though it subscribes after this post.
        EventBus.getDefault().postSticky(this.tradeOrderBean);
        Intent intent = new Intent(getContext(), CashierSettleActivity.class);
        // The settle screen reads the chosen pay type from this extra, so the action code doubles
        // as the pay type.
        intent.putExtra("intent_key_for_action_pay_type", actionPayType);
        getContext().startActivity(intent);
    }

    private void toMemberSettleActivity() {
        EventBus.getDefault().postSticky(this.tradeOrderBean);
        // The member settle screen gets only the sticky order and no pay-type extra.
        Intent intent = new Intent(getContext(), CashierMemberSettleActivity.class);
        getContext().startActivity(intent);
    }

    public void setTradeOrderBean(TradeOrderBean tradeOrderBean) {
        this.tradeOrderBean = tradeOrderBean;
        // Button enabling re-runs on every order update. It only ever turns buttons on, so a type
        // enabled by an earlier call stays enabled.
        showPayBtnAction();
    }

    private void showPayBtnAction() {
        List<StoreBaseInfoBean.StoreItemPayConfig> payConfigList = CashierConfigManager.getInstance().getSupportPayConfigList();
        // If CollectionUtils.isNotEmpty rejects the list, no button state changes.
        if(CollectionUtils.isNotEmpty(payConfigList)) {
            for (StoreBaseInfoBean.StoreItemPayConfig storeItemPayConfig : payConfigList) {
                // Each config entry's name is compared with each PayType's type string. Names
                // matching none are ignored, and a repeated name just enables the same button
                // again.
                String type = storeItemPayConfig.getName();
                if (ErpCommonEnum.PayType.CASH.getType().equals(type)) {
                    mBtnCash.setEnabled(true);
                } else if (ErpCommonEnum.PayType.BANKCARD.getType().equals(type)) {
                    mBtnBankCard.setEnabled(true);
                } else if (ErpCommonEnum.PayType.MEMBERCARD.getType().equals(type)) {
                    mBtnPrepaidCard.setEnabled(true);
                }
                else if (ErpCommonEnum.PayType.WEIXIN.getType().equals(type)) {
                    mBtnWechat.setEnabled(true);
                }
                else if (ErpCommonEnum.PayType.ALIPAY.getType().equals(type)) {
                    mBtnAlipay.setEnabled(true);
                }
            }
        }
    }

}
