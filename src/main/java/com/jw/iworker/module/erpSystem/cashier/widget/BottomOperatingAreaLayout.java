/*
 * Builds the cashier's bottom button bar and turns each button press into an integer action code
 * sent to one registered listener. The five payment buttons start hidden and are shown per pay
 * type through setPayBtnShowStatus. notifyCartChange enables them only when the cart holds
 * products. Visibility and enabled state are set separately, so a payment button must be both
 * shown and enabled to be pressed. The other buttons are neither hidden nor disabled by this
 * class.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;

/**
 * 收银台操作区域
 */

public class BottomOperatingAreaLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * The first five buttons are payment methods governed by both the visibility and the
     * enabled-state logic; the rest only forward clicks.
     */
    private Button mBtnCash;
    private Button mBtnBankCard;
    private Button mBtnPrepaidCard;
    private Button mBtnAlipay;
    private Button mBtnWechat;
    private Button mBtnOrderRefunds;
    private Button mBtnMember;
    private Button mBtnTradesQuery;
    private Button mBtnReserveQuery;
    private Button mBtnCashierCheck;
    private Button mBtnSetting;

    /**
     * Single receiver of action codes; setting a new one replaces the old, and clicks that arrive
     * while it is null are dropped.
     */
    private OnOperatingListener onOperatingActionListener;

    public BottomOperatingAreaLayout(Context context) {
        super(context);
        init();
    }

    public BottomOperatingAreaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomOperatingAreaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the layout is inflated and the click listeners attached
     * however the view is created, in code or from XML.
     */
    private void init(){

        // Inflating with this view as the root attaches the layout's children to this
        // RelativeLayout, which is why findViewById below finds the buttons.
        inflate(getContext(), R.layout.widget_cashier_bottom_operating_area_layout,this);

        mBtnCash = (Button) findViewById(R.id.widget_operating_cash_btn);
        mBtnBankCard = (Button) findViewById(R.id.widget_operating_bank_card_btn);
        mBtnPrepaidCard = (Button) findViewById(R.id.widget_operating_prepaid_card_btn);
        mBtnAlipay = (Button) findViewById(R.id.widget_operating_alipay_btn);
        mBtnWechat = (Button) findViewById(R.id.widget_operating_wechat_btn);
        mBtnOrderRefunds = (Button) findViewById(R.id.widget_operating_order_refunds_btn);
        mBtnMember = (Button) findViewById(R.id.widget_operating_member_btn);
        mBtnTradesQuery = (Button) findViewById(R.id.widget_operating_trades_query_btn);
        mBtnReserveQuery = (Button) findViewById(R.id.widget_operating_reserve_btn);
        mBtnCashierCheck = (Button) findViewById(R.id.widget_operating_cashier_check_btn);
        mBtnSetting = (Button) findViewById(R.id.widget_operating_setting_btn);



        mBtnCash.setOnClickListener(this);
        mBtnBankCard.setOnClickListener(this);
        mBtnPrepaidCard.setOnClickListener(this);
        mBtnAlipay.setOnClickListener(this);
        mBtnWechat.setOnClickListener(this);
        mBtnOrderRefunds.setOnClickListener(this);
        mBtnMember.setOnClickListener(this);
        mBtnTradesQuery.setOnClickListener(this);
        mBtnReserveQuery.setOnClickListener(this);
        mBtnCashierCheck.setOnClickListener(this);
        mBtnSetting.setOnClickListener(this);

        // Payment buttons stay hidden until showPayBtn or setPayBtnShowStatus names their pay
        // type, so a pay type that is never named never appears.
        mBtnCash.setVisibility(GONE);
        mBtnBankCard.setVisibility(GONE);
        mBtnPrepaidCard.setVisibility(GONE);
        mBtnAlipay.setVisibility(GONE);
        mBtnWechat.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {

        // Each button id maps to a fixed integer code passed unchanged to the listener, which must
        // use the same codes; an id not listed here sends nothing.
        switch (v.getId()){
            case R.id.widget_operating_cash_btn://现金支付
                onAction(1000006);
                break;
            case R.id.widget_operating_prepaid_card_btn://会员卡支付
                onAction(1000010);
                break;
            case R.id.widget_operating_bank_card_btn://银行卡支付
                onAction(1000007);
                break;
            case R.id.widget_operating_alipay_btn://支付宝支付
                onAction(1000008);
                break;
            case R.id.widget_operating_wechat_btn://微信支付
                onAction(1000009);
                break;
            case R.id.widget_operating_reserve_btn://预订
                onAction(1000021);
                break;
            case R.id.widget_operating_member_btn://会员管理
                onAction(1000005);
                break;
            case R.id.widget_operating_order_refunds_btn://订单退货
                onAction(10000012);
                break;
            case R.id.widget_operating_trades_query_btn://交易查询
                onAction(1000004);
                break;
            case R.id.widget_operating_cashier_check_btn://对账
                onAction(1000003);
                break;
            case R.id.widget_operating_setting_btn://设置
                onAction(10000013);
                break;
        }

    }

    public void setOnOperatingActionListener(OnOperatingListener onOperatingActionListener){
        this.onOperatingActionListener=onOperatingActionListener;
    }

    private void onAction(int action){
        if (onOperatingActionListener!=null){
            onOperatingActionListener.onAction(action);
        }
    }

    /**
     * The product argument is not used; only the cart decides the payment buttons' enabled state.
     */
    public void notifyCartChange(CartProductBean product,CartBean cartBean){
        refreshBtnStatus(cartBean);
    }

    /**
     * Example: a cart with two products enables all five payment buttons, while a null cart, a
     * null product list or an empty list disables them. Until this first runs, their enabled state
     * is whatever the layout gives them.
     */
    private void refreshBtnStatus(CartBean cartBean) {
        if (cartBean!=null && cartBean.getProducts()!=null && cartBean.getProducts().size()>0){
            mBtnCash.setEnabled(true);
            mBtnBankCard.setEnabled(true);
            mBtnPrepaidCard.setEnabled(true);
            mBtnAlipay.setEnabled(true);
            mBtnWechat.setEnabled(true);
        }else {
            mBtnCash.setEnabled(false);
            mBtnBankCard.setEnabled(false);
            mBtnPrepaidCard.setEnabled(false);
            mBtnAlipay.setEnabled(false);
            mBtnWechat.setEnabled(false);
        }

    }


    /**
     * Makes one payment button visible without enabling it; whether it can be pressed still
     * depends on the cart.
     */
    public void showPayBtn(String payCode){
        setPayBtnShowStatus(payCode,true);
    }

    /**
     * Maps a pay-type code from ErpCommonEnum.PayType to its button by string equality; a code
     * that matches none of the five types leaves every button unchanged. Example: passing the CASH
     * type with false hides the cash button again.
     */
    public void setPayBtnShowStatus(String payCode, boolean isShow) {
        Button button = null;

        if (ErpCommonEnum.PayType.BANKCARD.getType().equals(payCode)){
            button = mBtnBankCard;
        }else if (ErpCommonEnum.PayType.CASH.getType().equals(payCode)){
            button = mBtnCash;
        }else if (ErpCommonEnum.PayType.WEIXIN.getType().equals(payCode)){
            button = mBtnWechat;
        }else if (ErpCommonEnum.PayType.ALIPAY.getType().equals(payCode)){
            button = mBtnAlipay;
        }else if (ErpCommonEnum.PayType.MEMBERCARD.getType().equals(payCode)){
            button = mBtnPrepaidCard;
        }

        if (button!=null){
            button.setVisibility(isShow?VISIBLE:GONE);
        }
    }
}
