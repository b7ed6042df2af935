/*
 * Shows a scan-to-pay screen. init inflates the layout into this frame and caches its child views.
 * setPayInfo then fills in the order number, amounts, deposit, pay type icon and a generated QR
 * code from a WaitPayInfoBean. Before that, setPayInfo hides both images and clears their Glide
 * requests and drawable, so a reused layout never keeps the previous payment's pictures.
 * setPayInfo always ends by writing the pay tip, so setTipText must be called after setPayInfo for
 * a custom tip to stay visible.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.WaitPayInfoBean;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;

/**
 * 扫码界面
 */
public class PayCodeLayout extends FrameLayout {
    private ImageView mIvPaytype;
    private ImageView mIvPayQrcode;
    private TextView  mTvPayTip;
    private TextView  mTvPayOrderNo;
    private TextView  mTvPayType;
    private TextView  mTvPayOrderAmount;
    private TextView  mTvPayDiscountAmount;
    private TextView  mTvPayFinalAmount;
    private TextView  mTvDepositAmount;
    /**
     * Row containers are shown or hidden as a whole, so each label disappears together with its
     * value.
     */
    private RelativeLayout mRlOrderNoContainer;
    private RelativeLayout mRlDepositContainer;

    public PayCodeLayout(Context context) {
        this(context, null);
    }

    public PayCodeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors funnel into this one, so the cached views exist before any setter
        // can run.
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.widget_paycode_layout, this);
        mIvPaytype = (ImageView) findViewById(R.id.widget_paycode_paytype_img_iv);
        mIvPayQrcode = (ImageView) findViewById(R.id.widget_paycode_qrcode_img_iv);
        mTvPayTip = (TextView) findViewById(R.id.widget_paycode_tip_tv);
        mRlOrderNoContainer = (RelativeLayout) findViewById(R.id.widget_paycode_order_no_container);
        mTvPayOrderNo = (TextView) findViewById(R.id.widget_paycode_order_no_tv);
        mTvPayType = (TextView) findViewById(R.id.widget_paycode_pay_type_tv);
        mTvPayOrderAmount = (TextView) findViewById(R.id.widget_paycode_order_amount_tv);
        mTvPayDiscountAmount = (TextView) findViewById(R.id.widget_paycode_discount_amount_tv);
        mTvPayFinalAmount = (TextView) findViewById(R.id.widget_paycode_final_amount_tv);
        mRlDepositContainer = (RelativeLayout) findViewById(R.id.widget_paycode_deposit_amount_container);
        mTvDepositAmount = (TextView) findViewById(R.id.widget_paycode_deposit_amount_tv);
    }

    public void setTipText(String tip){
        mTvPayTip.setText(tip);
    }

    /**
     * A null bean leaves every view as it was. getPayType() is dereferenced without a check, so a
     * non-null bean must carry a pay type.
     */
    public void setPayInfo(final WaitPayInfoBean waitPayInfoBean){
        if(waitPayInfoBean != null) {

            mIvPayQrcode.setVisibility(GONE);
            mIvPaytype.setVisibility(GONE);
            Glide.clear(mIvPaytype);
            Glide.clear(mIvPayQrcode);
            mIvPayQrcode.setImageDrawable(null);
            // The order number row is shown only for a non-empty number; null and "" both hide it.
            if (!TextUtils.isEmpty(waitPayInfoBean.getOrderNo())) {
                mRlOrderNoContainer.setVisibility(VISIBLE);
                mTvPayOrderNo.setText(waitPayInfoBean.getOrderNo() != null ? waitPayInfoBean.getOrderNo() : "");
            } else {
                mRlOrderNoContainer.setVisibility(GONE);
            }
            mTvPayOrderAmount.setText(waitPayInfoBean.getAmount() != null ? waitPayInfoBean.getAmount() : "");

            // When StringUtils.checkNumIsValid rejects the discount string, a fixed "0.00" is
            // shown instead of the raw value.
            if(StringUtils.checkNumIsValid(waitPayInfoBean.getDiscountAmount())) {
                mTvPayDiscountAmount.setText(waitPayInfoBean.getDiscountAmount() != null ? waitPayInfoBean.getDiscountAmount() : "");
            } else {
                mTvPayDiscountAmount.setText("0.00");
            }
            // Both conditions are needed: a sale bill with an empty deposit still hides the row.
            if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(waitPayInfoBean.getOrderObjectKey()) &&
                    !TextUtils.isEmpty(waitPayInfoBean.getDepositAmt())) {
                //销售订单会有预收款  别的单据不会有
                mRlDepositContainer.setVisibility(VISIBLE);
                mTvDepositAmount.setText(waitPayInfoBean.getDepositAmt());
            } else {
                mRlDepositContainer.setVisibility(GONE);
            }
            mTvPayFinalAmount.setText(waitPayInfoBean.getReceivableAmount() != null ? waitPayInfoBean.getReceivableAmount() : "");
            String payTypeName = waitPayInfoBean.getPayType().getName();
            mTvPayType.setText(payTypeName);
            // The icon is hidden again here, so any pay type other than ALIPAY and WEIXIN ends up
            // with no icon.
            mIvPaytype.setVisibility(GONE);
            if (waitPayInfoBean.getPayType() == ErpCommonEnum.PayType.ALIPAY) {
                mIvPaytype.setVisibility(VISIBLE);
                Glide.with(getContext()).load(R.mipmap.icon_cashier_pay_alipay).into(mIvPaytype);

            } else if(waitPayInfoBean.getPayType() == ErpCommonEnum.PayType.WEIXIN){
                mIvPaytype.setVisibility(VISIBLE);
                Glide.with(getContext()).load(R.mipmap.icon_cashier_pay_weixin).into(mIvPaytype);
            }
            if (!TextUtils.isEmpty(waitPayInfoBean.getQrcodeUrl())) {
                mIvPayQrcode.setVisibility(VISIBLE);
                // The bitmap is built in a posted runnable so it runs after layout, when getWidth
                // and getHeight return the laid-out size instead of 0. For example, a 200 x 200
                // view yields a 300 x 300 QR bitmap, 1.5 times its size.
                mIvPayQrcode.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap qrImgBitmap = ViewUtils.createQRImage(waitPayInfoBean.getQrcodeUrl(), (int)(mIvPayQrcode.getWidth() * 1.5), (int)(mIvPayQrcode.getHeight() * 1.5));
                        mIvPayQrcode.setImageBitmap(qrImgBitmap);
                    }
                });
            } else {
                mIvPayQrcode.setVisibility(GONE);
            }
            // payTypeName is inserted into the fixed Chinese prompt, replacing any tip set
            // earlier.
            mTvPayTip.setText(String.format("请使用%s客户端扫描二维码支付", payTypeName));
        }
    }
}
