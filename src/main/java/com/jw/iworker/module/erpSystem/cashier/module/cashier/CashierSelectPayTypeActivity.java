/*
 * Shows a popup where the cashier picks a payment method for the trade order passed in the
 * launching intent, then opens the matching settlement screen. getContentView inflates the layout
 * and disables all five method buttons. It then enables only those whose type string matches a
 * name in the store's supported pay-config list. A click maps the button id to a PayType. Member
 * card goes to CashierMemberSettleActivity and the other four go to CashierSettleActivity with a
 * numeric action code; either way this popup then finishes.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.List;

/**
 * Description :
 * 收银-选择支付方式界面
 */
public class CashierSelectPayTypeActivity extends BasePopupStyleActivity implements View.OnClickListener{
    /**
     * Set in onCreate: true only when the order header's object key equals the pre-sale bill key.
     */
    private boolean isReserveOrdrFlag;
    private TradeOrderBean orderBean;

    private Button cancelBtn;
    private Button submitBtn;
    private LinearLayout cashPayBtn;
    private LinearLayout memberPayBtn;
    private LinearLayout bankCardPayBtn;
    private LinearLayout alipayPayBtn;
    private LinearLayout wechatPayBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isHideVirtualKey = false;
        super.onCreate(savedInstanceState);
        // May be null; it is forwarded unchanged to the next screen under the same extra key.
        orderBean = (TradeOrderBean) getIntent().getSerializableExtra("intent_key_for_order_info");
        if(orderBean != null && orderBean.getHeader() != null){
            // Calling equals on the constant's key means a header with a null key gives false
            // instead of failing.
            isReserveOrdrFlag = ErpCommonEnum.BillType.PRE_SALE_BILL.getObject_key().equals(orderBean.getHeader().getObject_key());
        }
    }

    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    @Override
    protected View getContentView() {
        setPopupGravity(17);
        // Size is given as 660 by 404 dp and converted to pixels by ViewUtils.dip2px.
        setPopupWidthHeight(ViewUtils.dip2px(660),ViewUtils.dip2px(404));
        View contentView = View.inflate(this, R.layout.popup_cashier_select_pay_type, null);
        cancelBtn = (Button)contentView.findViewById( R.id.cashier_select_paytype_cancel_btn);
        submitBtn = (Button)contentView.findViewById(R.id.cashier_select_paytype_submit_btn);
        cashPayBtn = (LinearLayout)contentView.findViewById(R.id.widget_operating_cash_btn);
        memberPayBtn = (LinearLayout)contentView.findViewById(R.id.widget_operating_prepaid_card_btn);
        bankCardPayBtn = (LinearLayout)contentView.findViewById(R.id.widget_operating_bank_card_btn);
        alipayPayBtn = (LinearLayout)contentView.findViewById(R.id.widget_operating_alipay_btn);
        wechatPayBtn = (LinearLayout)contentView.findViewById(R.id.widget_operating_wechat_btn);
        // All five method buttons share this activity as listener, and onClick tells them apart by
        // view id.
        cashPayBtn.setOnClickListener(this);
        bankCardPayBtn.setOnClickListener(this);
        memberPayBtn.setOnClickListener(this);
        alipayPayBtn.setOnClickListener(this);
        wechatPayBtn.setOnClickListener(this);

        // Every method starts disabled, so one the store config does not list stays unclickable.
        setEnabled(cashPayBtn, false);
        setEnabled(bankCardPayBtn, false);
        setEnabled(memberPayBtn, false);
        setEnabled(alipayPayBtn, false);
        setEnabled(wechatPayBtn, false);

        // Must run after the findViewById calls above, because it dereferences the button fields.
        showPayBtnAction();
        return contentView;
    }

    /**
     * Updates the container and its direct children so the icon and label views show the same
     * state; deeper descendants are left unchanged.
     */
    public void setEnabled(LinearLayout linearLayout, boolean enable){
        linearLayout.setEnabled(enable);
        int childCount = linearLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            linearLayout.getChildAt(index).setEnabled(enable);
        }
    }

    @Override
    protected String getPopupTitle() {
        return "选择一种支付方式";
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CashierSelectPayTypeActivity;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Cancel and submit are not registered with this listener, so only the five method ids
        // reach this switch; any other id does nothing.
        switch (v.getId()){
            case R.id.widget_operating_cash_btn:
                onAction(ErpCommonEnum.PayType.CASH);
                break;
            case R.id.widget_operating_prepaid_card_btn:
                onAction(ErpCommonEnum.PayType.MEMBERCARD);
                break;
            case R.id.widget_operating_bank_card_btn:
                onAction(ErpCommonEnum.PayType.BANKCARD);
                break;
            case R.id.widget_operating_alipay_btn:
                onAction(ErpCommonEnum.PayType.ALIPAY);
                break;
            case R.id.widget_operating_wechat_btn:
                onAction(ErpCommonEnum.PayType.WEIXIN);
                break;
            default:
                break;
        }
    }

    private void onAction(ErpCommonEnum.PayType payType){
        // Without an order there is nothing to settle, so the click is ignored.
        if(orderBean == null || orderBean.getHeader() == null){
            return;
        }
        // Recomputed from the current header on each click; this local shadows the field of the
        // same name.
        boolean isReserveOrdrFlag = ErpCommonEnum.BillType.PRE_SALE_BILL.getObject_key().equals(orderBean.getHeader().getObject_key());
        // Member-card payment is recognised by its type string and gets its own screen, which
        // receives no action code.
        if(ErpCommonEnum.PayType.MEMBERCARD.getType().equals(payType.getType())){
            toMemberSettleActivity(isReserveOrdrFlag);
        }else{
            toSettleActivity(payType, isReserveOrdrFlag);
        }
    }
    /**
     * 非储值卡支付操作
     */
    private void toSettleActivity(ErpCommonEnum.PayType payType, boolean isReserveOrdrFlag){
        // Turns the chosen method into the integer the settlement screen receives; for example
        // CASH gives 1000006.
        int payTypeAction = getPayTypeAction(payType);
        //跳转到结算界面
        Intent intent = new Intent(CashierSelectPayTypeActivity.this,CashierSettleActivity.class);
        intent.putExtra("intent_key_for_is_reserve_flag", isReserveOrdrFlag);
        intent.putExtra("intent_key_for_action_pay_type", payTypeAction);
        intent.putExtra("intent_key_for_order_info",orderBean);
        startActivity(intent);
        // Finishing removes this popup from the back stack, so going back from settlement skips
        // it.
        finish();
    }

    /**
     * 根据 PayType.getType 获取相关的 action 值
     */
    private int getPayTypeAction(ErpCommonEnum.PayType payType){
        // Matches on type strings rather than enum identity. The MEMBERCARD branch is not reached
        // from toSettleActivity, because onAction routes that type elsewhere. An unmatched type
        // returns 0.
        String type = payType.getType();
        if(ErpCommonEnum.PayType.BANKCARD.getType().equals(type)){
            return 1000007;
        }else if(ErpCommonEnum.PayType.CASH.getType().equals(type)){
            return 1000006;
        }else if(ErpCommonEnum.PayType.WEIXIN.getType().equals(type)){
            return 1000009;
        }else if(ErpCommonEnum.PayType.ALIPAY.getType().equals(type)){
            return 1000008;
        }else if(ErpCommonEnum.PayType.MEMBERCARD.getType().equals(type)){
            return 1000010;
        }else{
            return 0;
        }
    }

    /**
     * 跳转到储值卡支付界面
     */
    private void toMemberSettleActivity(boolean isReserveOrdrFlag){
        Intent intent = new Intent(CashierSelectPayTypeActivity.this,CashierMemberSettleActivity.class);
        intent.putExtra("intent_key_for_is_reserve_flag", isReserveOrdrFlag);
        intent.putExtra("intent_key_for_order_info",orderBean);
        startActivity(intent);
        finish();
    }

    /**
     * 根据支付方式配置，展示支持的支付方式
     */
    private void showPayBtnAction(){
        // When the list is empty, every button stays disabled. Config names that match no PayType
        // are ignored, and a repeated name just enables the same button again.
        List<StoreBaseInfoBean.StoreItemPayConfig> supportConfigList = CashierConfigManager.getInstance().getSupportPayConfigList();
        if(CollectionUtils.isNotEmpty(supportConfigList)){
            for (StoreBaseInfoBean.StoreItemPayConfig storeItemPayConfig : supportConfigList) {
                String name = storeItemPayConfig.getName();
                if(ErpCommonEnum.PayType.CASH.getType().equals(name)){
                    setEnabled(cashPayBtn, true);
                }else if(ErpCommonEnum.PayType.BANKCARD.getType().equals(name)){
                    setEnabled(bankCardPayBtn, true);
                }else if(ErpCommonEnum.PayType.MEMBERCARD.getType().equals(name)){
                    setEnabled(memberPayBtn, true);
                }else if(ErpCommonEnum.PayType.WEIXIN.getType().equals(name)){
                    setEnabled(wechatPayBtn, true);
                }else if(ErpCommonEnum.PayType.ALIPAY.getType().equals(name)){
                    setEnabled(alipayPayBtn, true);
                }
            }
        }
    }

    /**
     * 设置按钮是否显示
     */
    public void setPayBtnShowStatus(ErpCommonEnum.PayType payType, boolean isShow){
        // Changes visibility, not enabled state: GONE removes the button from the layout, whatever
        // its enabled flag. A type matching no branch leaves btnView null, so nothing changes. The
        // same happens before getContentView has assigned the fields.
        View btnView = null;
        String type = payType.getType();
        if(ErpCommonEnum.PayType.BANKCARD.getType().equals(type)){
            btnView = bankCardPayBtn;
        }else if(ErpCommonEnum.PayType.CASH.getType().equals(type)){
            btnView = cashPayBtn;
        }else if(ErpCommonEnum.PayType.WEIXIN.getType().equals(type)){
            btnView = wechatPayBtn;
        }else if(ErpCommonEnum.PayType.ALIPAY.getType().equals(type)){
            btnView = alipayPayBtn;
        }else if(ErpCommonEnum.PayType.MEMBERCARD.getType().equals(type)){
            btnView = memberPayBtn;
        }
        if(btnView != null){
            btnView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
}
