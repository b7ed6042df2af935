/*
 * Lets a cashier pick how a store bill or a member recharge is paid, then either hands off to
 * another screen or submits the payment and polls for its outcome. initData reads the bill,
 * member, store and amount from the launching Intent and fetches the store's pay settings.
 * setPaymentShow then reveals one item per configured method and makes cash the default. Tapping
 * an item stores its PayConfig in payment. Submit sends WeChat and Alipay to ActiveScanActivity
 * and everything else through preparePayParam, which in record-only mode returns a result or opens
 * MixPayActivity instead of paying. Otherwise submitPay posts a PayParam, and pending statuses
 * start a 60-second countdown and a 3-second poll that share isOver and count until
 * PayResultActivity opens.
 */
package com.jw.iworker.util.payManager.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.jw.iworker.R;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.MixPayActivity;
import com.jw.iworker.module.member.ui.activity.MemberDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.payManager.PayManagerUtil;
import com.jw.iworker.util.payManager.PaymentType;
import com.jw.iworker.util.payManager.bean.MemberRechargeModel;
import com.jw.iworker.util.payManager.bean.PayBackBean;
import com.jw.iworker.util.payManager.bean.PayConfig;
import com.jw.iworker.util.payManager.bean.PayParam;
import com.jw.iworker.util.payManager.bean.StorePaySettingInfo;
import com.jw.iworker.util.payManager.payInterface.IPayCallBack;
import com.jw.iworker.widget.BottomLongButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentSelectActivity extends BaseActivity implements View.OnClickListener{

    private PaymentItemView wechatItemView;
    private PaymentItemView alipayItemView;
    private PaymentItemView cashItemView;
    private PaymentItemView bankcardItemView;
    /**
     * Made visible only when a member id above zero was passed and the screen is not a member
     * recharge.
     */
    private PaymentItemView memberCardItemView;
    private BottomLongButton submitBtn;
    private ImageView qrCodeIv;
    private FrameLayout qrCodeLayout;
    private TextView countDownTv;
    private ImageView cancelBackIv;
    private TextView amountTv;
    private LinearLayout resultActionLayout;
    private BottomLongButton retryBtn;
    private BottomLongButton finishBtn;

    /**
     * Read from the "pay_amount" extra. checkParam requires it to be above zero, and the mix-pay
     * branch refuses exactly zero.
     */
    private float amount = 0;
    private long companyId;
    private long billId;
    private long memberId;
    private long storeId;
    private boolean isMemberRecharge;
    private String storeName;
    private MemberRechargeModel memberModel;
    private String objectKey;
    private PayConfig payment;
    private String deviceInfo;
    private boolean isActiveScan;
    private String barcode;
    private static final int REQUEST_CODE_SCAN = 1001;
    /**
     * Shared stop flag for the poll loop. The countdown reaching zero, the cancel icon and
     * onDestroy set it; only the retry button clears it. The poll checks it once per tick.
     */
    private boolean isOver;
    /**
     * The countdown shows 60 down to 0 at one tick per second, so isOver is set about 61 seconds
     * after it starts.
     */
    private final int COUNT_DOWN_SECONDS = 60;
    /**
     * Delay before each poll, counted from when the previous answer arrived. With fast answers,
     * about 20 queries fit into one countdown.
     */
    private final long QUERY_PERIOD = 3000L;
    /**
     * Seconds left, shared by every countdown run. When it reaches zero it is reset to
     * COUNT_DOWN_SECONDS, so a later retry starts from a full minute.
     */
    private int count;
    private MaterialDialog mPayLoadingDialog;
    private PayParam payParam;
    private StorePaySettingInfo paySettingInfo;
    private List<PayConfig> payConfigs;
    private LinearLayout otherPaymentsContainerLl;
    private LinearLayout allPaymentsContainerLl;
    private MaterialDialog memberBalanceNotEnougndialog;
    /**
     * True only while the mix-pay item is the last one tapped. It lets submit go ahead even when
     * payment is null.
     */
    private boolean isSelectedMixPay;
    private PaymentItemView mixPayItemView;


    @Override
    protected int getActivityTag() {
        return R.integer.PaymentSelectActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.payment_select_layout;
    }

    /**
     * The five fixed method views start hidden and are shown only once the fetched settings list
     * them. The mix-pay view is left at whatever visibility the layout gives it.
     */
    @Override
    protected void initView() {
        wechatItemView = (PaymentItemView) getViewById(R.id.wechat_pay_view);
        alipayItemView = (PaymentItemView) getViewById(R.id.alipay_pay_view);
        cashItemView = (PaymentItemView) getViewById(R.id.cash_pay_view);
        bankcardItemView = (PaymentItemView) getViewById(R.id.bankcard_pay_view);
        memberCardItemView = (PaymentItemView) getViewById(R.id.member_card_pay_view);
        mixPayItemView = (PaymentItemView) getViewById(R.id.store_mix_pay_view);

        wechatItemView.setVisibility(View.GONE);
        alipayItemView.setVisibility(View.GONE);
        cashItemView.setVisibility(View.GONE);
        bankcardItemView.setVisibility(View.GONE);
        memberCardItemView.setVisibility(View.GONE);

        submitBtn = (BottomLongButton) getViewById(R.id.submit_btn);
        qrCodeLayout = (FrameLayout) getViewById(R.id.qr_code_layout);
        qrCodeIv = (ImageView) getViewById(R.id.qr_code_iv);
        countDownTv = (TextView) getViewById(R.id.count_down_tv);
        cancelBackIv = (ImageView) getViewById(R.id.cancel_back_iv);
        amountTv = (TextView) getViewById(R.id.amount_tv);

        resultActionLayout = (LinearLayout) getViewById(R.id.result_action_rl);
        retryBtn = (BottomLongButton) getViewById(R.id.retry_btn);
        finishBtn = (BottomLongButton) getViewById(R.id.finish_btn);

        otherPaymentsContainerLl = (LinearLayout) getViewById(R.id.other_payments_container);
        allPaymentsContainerLl = (LinearLayout) getViewById(R.id.payment_list_ll);
    }

    @Override
    protected void initEvent() {

        setLeftDefault();
        wechatItemView.setOnClickListener(this);
        alipayItemView.setOnClickListener(this);
        cashItemView.setOnClickListener(this);
        bankcardItemView.setOnClickListener(this);
        memberCardItemView.setOnClickListener(this);
        mixPayItemView.setOnClickListener(this);

        // The selection is checked first. A WeChat or Alipay name, compared without regard to
        // case, goes to the scan screen. Any other choice, including mix pay with no config, goes
        // through submitPay, whose preparePayParam decides whether a payment is actually posted.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payment == null && !isSelectedMixPay) {
                    ToastUtils.showLong(R.string.toast_pls_select_pay_type);
                    return;
                }
                if (payment != null) {
                    String code = payment.getName();
                    if (PaymentType.WECHAT.getCode().equalsIgnoreCase(code)
                            || PaymentType.ALIPAY.getCode().equalsIgnoreCase(code)) {
                        scanBarcode();
                        return;
                    }
                }

                submitPay();
            }
        });

        cancelBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raising the flag before leaving makes any pending poll stop at its next tick
                // instead of querying again.
                isOver = true;
                onBackPressed();
            }
        });
        // Hides the retry and finish actions, clears the stop flag and restarts both loops.
        // Because the countdown reset count to 60 when it expired, the retry gets a full minute of
        // polling.
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultActionLayout.setVisibility(View.GONE);
                isOver = false;
                showCountDown();
                queryPayResult();
            }
        });
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing from the timeout actions reports the payment as failed to
                // PayResultActivity.
                payResult(false);
            }
        });

    }

    /**
     * PayParam is built first, so a missing config, a bad bill or amount, or record-only mode
     * stops the scan screen from opening. In record-only mode preparePayParam may already have set
     * a result and finished. After the launch this activity finishes, so a WeChat or Alipay
     * payment never reaches this screen's submit and poll path.
     */
    private void scanBarcode() {
        if (!preparePayParam()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ActiveScanActivity.class);
        intent.putExtra("pay_passive_scan_param", payParam);
        startActivity(intent);

        finish();
    }

    /**
     * Each extra is read only when present, so absent values keep 0, null or false. The amount is
     * shown as a float string: for example, 10 is displayed as "10.0" and 12.5 as "12.5".
     */
    @Override
    protected void initData() {
        setText("收款");
        Intent intent = getIntent();
        if (intent.hasExtra("object_key")) {
            objectKey = intent.getStringExtra("object_key");
        }
        if (intent.hasExtra("bill_id")) {
            billId = intent.getLongExtra("bill_id", 0);
        }
        if (intent.hasExtra("member_id")) {
            memberId = intent.getLongExtra("member_id", 0);
        }
        if (intent.hasExtra("store_id")) {
            storeId = intent.getLongExtra("store_id", 0);
        }
        if (intent.hasExtra("store_name")) {
            storeName = intent.getStringExtra("store_name");
        }
        if (intent.hasExtra("pay_amount")) {
            amount = intent.getFloatExtra("pay_amount", 0);
        }
        amountTv.setText(amount + "");

        if (intent.hasExtra("member_recharge_flag")) {
            isMemberRecharge = intent.getBooleanExtra("member_recharge_flag", false);
            // The member model is read only for a recharge. setPaymentShow also refuses the
            // member-card method while recharging, so that item cannot reappear later.
            if (isMemberRecharge && intent.hasExtra("member_model")) {
                memberModel = (MemberRechargeModel) intent.getSerializableExtra("member_model");
                memberCardItemView.setVisibility(View.GONE);
            }
        }
        // The company comes from stored preferences, not the Intent, and falls back to 0 when none
        // is stored.
        companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        isActiveScan = (boolean) PreferencesUtils.getPreferenceValue("is_active_scan_pay_code", false);
        deviceInfo = "";

        // The fetch is asynchronous, and initData continues without waiting for it.
        getStorePayInfo(companyId);
        count = COUNT_DOWN_SECONDS;
    }

    /**
     * 获取支付方式
     *
     * @param companyId
     */
    private void getStorePayInfo(long companyId) {
        Map<String, Object> param = new HashMap<>(16);
        param.put("company_id", companyId);
        param.put("store_id", storeId);
        // On success the whole setting and its pay_info list are kept, the submit button is shown
        // and the method views are built. On error only a toast appears, so every fixed method
        // stays hidden.
        PayManagerUtil.getPayBasicInfo(param, new IPayCallBack<StorePaySettingInfo, String>() {
            @Override
            public void onSuccess(StorePaySettingInfo storePaySettingInfo) {
                paySettingInfo = storePaySettingInfo;
                payConfigs = storePaySettingInfo.getPay_info();
                submitBtn.setVisibility(View.VISIBLE);
                setPaymentShow();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    /***
     * 根据配置设置支付方式的显示与否
     */
    private void setPaymentShow() {
        // Record-only stores allow custom methods and mix pay. preparePayParam checks the same
        // flag again to decide between returning a result and posting a payment.
        boolean isRecordOnlySaveType = false;
        if (paySettingInfo != null && paySettingInfo.getRecord_type_id() == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE) {
            isRecordOnlySaveType = true;
        }
        // With a null or empty list nothing is shown, and the early return also skips the mix-pay
        // check below.
        if (!CollectionUtils.isNotEmpty(payConfigs)) {
            return;
        }
        for (PayConfig payConfig : payConfigs) {
            // Names are upper-cased before being compared with the PaymentType codes, so "alipay"
            // matches. Each config takes at most one branch. A member-card config that fails the
            // member check falls to the next branch, so in record-only mode it becomes a custom
            // item.
            if (payConfig.getName().toUpperCase().equals(PaymentType.ALIPAY.getCode())) {
                alipayItemView.setVisibility(View.VISIBLE);
                alipayItemView.setPaymentConfig(payConfig);
            } else if (payConfig.getName().toUpperCase().equals(PaymentType.WECHAT.getCode())) {
                wechatItemView.setVisibility(View.VISIBLE);
                wechatItemView.setPaymentConfig(payConfig);
            } else if (payConfig.getName().toUpperCase().equals(PaymentType.CASH.getCode())) {
                cashItemView.setVisibility(View.VISIBLE);
                cashItemView.setPaymentConfig(payConfig);
                // Cash becomes the selected payment without its view being marked checked, so
                // submit works with no tap when cash is configured. If several cash configs exist,
                // the last one wins.
                payment = payConfig;
            } else if (payConfig.getName().toUpperCase().equals(PaymentType.BANKCARD.getCode())) {
                bankcardItemView.setVisibility(View.VISIBLE);
                bankcardItemView.setPaymentConfig(payConfig);
            } else if (payConfig.getName().toUpperCase().equals(PaymentType.MEMBER.getCode())
                    && memberId > 0
                    && !isMemberRecharge) {
                // 非会员充值，才显示会员卡支付
                memberCardItemView.setVisibility(View.VISIBLE);
                memberCardItemView.setPaymentConfig(payConfig);
            } else if (isRecordOnlySaveType) {
                // 仅记账，支持自定义支付方式
                addCustomPayView(payConfig);
            }
        }

        // 仅记账，支持混合支付
        if (paySettingInfo != null) {
            // Mix pay appears only when the store is record-only and its settings enable mixed
            // payment.
            if (isRecordOnlySaveType  && paySettingInfo.is_mix_payment()) {
                mixPayItemView.setVisibility(View.VISIBLE);
            }
        }
    }

    /***
     * 加载自定义支付方式
     */
    private void addCustomPayView(PayConfig payConfig) {

        // A custom method gets the generic icon and its pay_type_name, with null shown as empty.
        // It joins the other-payments container and uses the same click listener, so selecting it
        // clears the other check marks like any fixed item.
        String name = payConfig.getPay_type_name();
        PaymentItemView itemView = new PaymentItemView(this);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_custom_pay);
        itemView.setIcon(drawable);
        if (name == null) {
            name = "";
        }
        itemView.setPaymentText(name);
        otherPaymentsContainerLl.addView(itemView);
        itemView.setPaymentConfig(payConfig);
        itemView.setOnClickListener(this);
    }


    /***
     * 基本参数
     */
    private boolean checkParam() {
        // The bill is checked before the amount, so at most one toast appears. A recharge needs no
        // bill: for example, billId 0 with amount 50 passes.
        if (!isMemberRecharge && billId <= 0) {
            ToastUtils.showShort("没有对应的单据");
        } else if (amount <= 0) {
            ToastUtils.showShort("支付金额须大于0");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only clicks on payment items reach here. The submit, cancel, retry and finish buttons
        // have their own listeners.
        if (v instanceof PaymentItemView) {
            setCheckedState((PaymentItemView) v);
        }
    }

    private void setCheckedState(PaymentItemView v) {
        // Direct children of both containers are unchecked, so the tapped item ends up the only
        // checked one among them.
        clearAllPayItemViewCheckedStatus(allPaymentsContainerLl);
        clearAllPayItemViewCheckedStatus(otherPaymentsContainerLl);

        // The tapped view's config replaces the current selection, including the cash default set
        // in setPaymentShow.
        payment = v.getConfig();
        v.setChecked(true);

        // Mix pay is recognised by view id, not by config, because its view gets no config in
        // setPaymentShow.
        if (v.getId() == R.id.store_mix_pay_view) {
            isSelectedMixPay = true;
        } else {
            isSelectedMixPay = false;
        }
    }

    private void clearAllPayItemViewCheckedStatus(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof PaymentItemView) {
                PaymentItemView itemView = (PaymentItemView) view;
                itemView.setChecked(false);
            }
        }
    }

    /***
     * 提交支付
     */
    private void submitPay() {

        if (!preparePayParam()) {
            return;
        }

        // The dialog is built once, cannot be cancelled by the user, and is reused for later
        // submits.
        if (mPayLoadingDialog == null) {
            mPayLoadingDialog = new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .build();

            mPayLoadingDialog.setContent("正在提交支付...");
        }

        mPayLoadingDialog.show();

        // On success the order number and bill id from the response are copied into payParam,
        // because the poll and payResult read them from there. The status string then decides
        // whether to finish, wait or poll.
        PayManagerUtil.submitPay(payParam, new IPayCallBack<PayBackBean, String>() {
            @Override
            public void onSuccess(PayBackBean payBackBean) {
                mPayLoadingDialog.dismiss();

                payParam.setOrderNo(payBackBean.getOrder_no());
                payParam.setBillId(payBackBean.getBill_id());
                Log.v("pay", "提交结果S：" + payBackBean.toString());
                matchPayBackCode(payBackBean.getStatus());

            }

            @Override
            public void onError(String error) {
                if (error != null) {
                    Log.v("pay", "提交结果E：" + error.toString());
                    ToastUtils.showShort(error);
                }
                mPayLoadingDialog.dismiss();

                // When the handler's current response code is 32, the member-balance dialog opens
                // in addition to the error toast.
                if (ResponseCodeHandler.getCurrentCode() == 32) {
                    showMemBalanceNotEnougnDialog();
                }
            }
        });
    }


    /**
     * Returns true only outside record-only mode, once a config is selected and checkParam passes.
     * In record-only mode it always returns false, after opening mix pay, returning a result or
     * doing nothing when no config is selected.
     */
    private boolean preparePayParam() {
        if (paySettingInfo != null && paySettingInfo.getRecord_type_id() == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE) {
            if (payment == null && !isSelectedMixPay) {
                return false;
            }

            if (isSelectedMixPay) {
                // Only an amount of exactly zero is refused here.
                if (amount == 0) {
                    ToastUtils.showShort("当前支付金额为0,请选择商品后重试。");
                } else {
                    // 混合支付界面
                    Intent intent = new Intent(PaymentSelectActivity.this, MixPayActivity.class);
                    intent.putExtra("store_pay_setting_data", paySettingInfo);
                    intent.putExtra("pay_amount", amount);

                    // The outcome comes back through onActivityResult under MIX_PAY_REQUEST_CODE.
                    startActivityForResult(intent, MixPayActivity.MIX_PAY_REQUEST_CODE);
                }
            } else {
                PayConfig selectedConfig = null;
                // payment is non-null here because the null case returned above. The matching
                // config is found by exact, case-sensitive name, unlike the upper-cased match used
                // for display.
                List<PayConfig> selectedConfigs = paySettingInfo.getPay_info();
                if (CollectionUtils.isNotEmpty(selectedConfigs)) {
                    for (PayConfig config : selectedConfigs) {
                        if (config.getName().equals(payment.getName())) {
                            selectedConfig = config;
                            break;
                        }
                    }
                }

                if (selectedConfig != null) {

                    // The shared paySettingInfo is changed in place so that its pay_info holds
                    // only the chosen config, and that object is returned to the caller. With no
                    // match the screen closes without setting a result.
                    ArrayList<PayConfig> newArrayList = new ArrayList<>();
                    newArrayList.add(selectedConfig);
                    paySettingInfo.setPay_info(newArrayList);

                    Intent intent2 = new Intent();
                    intent2.putExtra("pay_intent_key_mix_data", paySettingInfo);
                    setResult(RESULT_OK, intent2);
                }

                finish();
            }
            // 仅记账时不继续发起支付
            return false;

        } else {
            if (payment == null) {
                ToastUtils.showShort("缺少支付配置信息");
                return false;
            }
            if (!checkParam()) {
                return false;
            }

            // A new PayParam is built for each attempt, so the order number from an earlier
            // submission is not carried over.
            payParam = new PayParam();
            payParam.setCompanyId(companyId);
            payParam.setBillId(billId);
            payParam.setObjectKey(objectKey);
            payParam.setPayAmount(amount);
            payParam.setPayConfig(payment);
            payParam.setPayKey(payment.getPay_key());
            payParam.setPaySecret(payment.getPay_secret());
            payParam.setDeviceInfo(deviceInfo);
            payParam.setActiveScan(isActiveScan());
            payParam.setStoreId(storeId);
            payParam.setStoreName(storeName);
            // A member id is attached only when one was passed, and the barcode only when a
            // non-blank one has been received.
            if (memberId > 0) {
                payParam.setMemberId(memberId);
            }
            if (isActiveScan()) {
                payParam.setBarCode(barcode);
            }
            if (isMemberRecharge) {
                payParam.setMemberRecharge(true);
                payParam.setRechargeModel(memberModel);
            }
        }
        return true;
    }

    /**
     * True once a non-blank barcode has arrived from the scan request in onActivityResult.
     */
    private boolean isActiveScan() {
        return StringUtils.isNotBlank(barcode);
    }

    /***
     * 根据支付返回状态码处理结果
     *
     * @param status
     */
    private void matchPayBackCode(String status) {
        // Success and failure open the result screen. 10003 and 10005 only show a toast and leave
        // the screen open for another choice. The two pending codes start the countdown and the
        // poll. Any other status does nothing.
        switch (status) {
            // 支付成功
            case "10000":
                payResult(true);
                break;
            // 支付失败
            case "10001":
                payResult(false);
                ToastUtils.showShort("支付失败");
                break;
            // 用户余额不足
            case "10003":
                ToastUtils.showShort("用户余额不足");
                break;
            // 正在支付
            case "10004":
                ToastUtils.showShort("正在支付....");
                reCheckPayResult();
                break;
            case "10005":
                ToastUtils.showShort("支付成功后再关闭二维码页面");
                break;
            // 待付款
            case "10002":
                ToastUtils.showShort("等待用户输入密码进行支付");
                reCheckPayResult();
                break;

            default:
                break;
        }
    }

    /**
     * Each loop re-posts itself, so one call starts both. The countdown ends the poll by raising
     * isOver.
     */
    private void reCheckPayResult() {
        showCountDown();
        queryPayResult();
    }

    /***
     * 余额不足提示
     */
    private void showMemBalanceNotEnougnDialog() {
        // The dialog and its two buttons are built on first use and then reused. The recharge
        // button opens the member's detail screen and leaves the dialog open. The other button
        // only dismisses it so that another method can be chosen.
        if (memberBalanceNotEnougndialog == null) {
            View memberBalanceNotEnoughView = View.inflate(PaymentSelectActivity.this, R.layout.dialog_mem_balance_not_enougn, null);
            memberBalanceNotEnougndialog = new MaterialDialog.Builder(PaymentSelectActivity.this)
                    .customView(memberBalanceNotEnoughView, false)
                    .theme(Theme.LIGHT)
                    .build();
            View goMemberRechargeBtn = memberBalanceNotEnoughView.findViewById(R.id.go_member_recharge_btn);
            View useOtherPayTypeBtn = memberBalanceNotEnoughView.findViewById(R.id.use_other_pay_type_btn);
            goMemberRechargeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转至会员详情页面
                    Intent intent = new Intent(PaymentSelectActivity.this, MemberDetailActivity.class);
                    intent.putExtra(MemberDetailActivity.SEND_MEMBER_ID_PARAMETER, memberId);
                    startActivity(intent);
                }
            });
            useOtherPayTypeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (memberBalanceNotEnougndialog != null && memberBalanceNotEnougndialog.isShowing()) {
                        memberBalanceNotEnougndialog.dismiss();
                    }
                }
            });
        }
        if (!memberBalanceNotEnougndialog.isShowing()) {
            memberBalanceNotEnougndialog.show();
        }
    }

    /***
     * 显示二维码
     *
     * @param codeImgUrl
     */
    private void showQRCode(String codeImgUrl) {

        qrCodeLayout.setVisibility(View.VISIBLE);
        // The string is drawn as a square QR bitmap 400dp on each side.
        Bitmap bitmap = ViewUtils.createQRImage(codeImgUrl, ViewUtils.dip2px(400), ViewUtils.dip2px(400));
        qrCodeIv.setImageBitmap(bitmap);
    }

    /***
     * 倒计时
     */
    private void showCountDown() {

        // Each run shows count, then either decrements it and posts the next run one second later,
        // or, at zero, raises isOver and resets count to 60. For example, starting from 60 the
        // screen shows 60 down to 0.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                countDownTv.setText(count + "");
                if (count <= 0) {
                    isOver = true;
                    count = COUNT_DOWN_SECONDS;
                } else {
                    count--;
                    showCountDown();
                }
            }
        }, 1000);

    }

    /***
     * 轮询查询支付状态
     */
    private void queryPayResult() {

        // Each run waits QUERY_PERIOD. When isOver is set, polling stops and the retry and finish
        // actions appear, with a toast that depends on whether a barcode was scanned. Otherwise
        // the server is queried. Status "10000" opens the success result, while any other status
        // or an error schedules another run, so polling continues until success or timeout.
        MainHandler.getInstance().postDelayed(new Runnable() {
            // isDestroyed exists only from API 17. On older devices the timeout toast and actions
            // are shown without that check.
            @TargetApi(17)
            @Override
            public void run() {
                if (isOver) {
                    // 查询超时，不调用取消接口，提示用户重新扫描
                    if (isActiveScan()) {
                        Log.v("pay", "查询超时，请重新扫描");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (PaymentSelectActivity.this.isDestroyed()) {
                                return;
                            }
                        }
                        ToastUtils.showShort("请重新扫描用户支付二维码");
                        resultActionLayout.setVisibility(View.VISIBLE);
                    } else {
                        Log.v("pay", "查询超时，取消支付");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (PaymentSelectActivity.this.isDestroyed()) {
                                return;
                            }
                        }
                        ToastUtils.showShort("请求支付结果超时");
                        resultActionLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    PayManagerUtil.queryPayResult(payParam, new IPayCallBack<PayBackBean, String>() {
                        @Override
                        public void onSuccess(PayBackBean payBackBean) {
                            Log.v("pay", "查询结果S：" + payBackBean.toString());
                            if ("10000".equals(payBackBean.getStatus())) {
                                payResult(true);
                            } else {
                                queryPayResult();
                            }
                        }

                        @Override
                        public void onError(String error) {
                            Log.v("pay", "查询结果E：" + error.toString());
                            queryPayResult();
                        }
                    });
                }
            }
        }, QUERY_PERIOD);
    }

    /***
     * 取消
     */
    private void cancelPay() {
        PayManagerUtil.cancelPay(payParam, new IPayCallBack() {
            @Override
            public void onSuccess(Object o) {
                Log.v("pay", "取消结果：" + o.toString());
                ToastUtils.showShort("已取消支付");

            }

            @Override
            public void onError(Object error) {
                Log.v("pay", "取消结果E：" + error.toString());
            }
        });
    }

    /***
     * 支付结果返回
     *
     * @param ret
     */
    private void payResult(boolean ret) {
        // Nothing is opened once the activity is destroyed (API 17 and above) or finishing
        // (older). This keeps a late poll answer or timeout from starting a second result screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (this.isDestroyed()) {
                return;
            }

        } else {
            if (this.isFinishing()) {
                return;
            }
        }
        Intent intent = new Intent();
        intent.setClass(PaymentSelectActivity.this, PayResultActivity.class);
        intent.putExtra("pay_result", ret);
        intent.putExtra("pay_amount", payParam.getPayAmount());
        intent.putExtra("order_no", payParam.getOrderNo());
        // The selected PayConfig travels to the result screen under the "payment_name" key.
        intent.putExtra("payment_name", payParam.getPayConfig());
        intent.putExtra("object_key", objectKey);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending polls and the countdown end at their next tick instead of running on.
        isOver = true;
        count = 0;
        // Dismissing the dialog keeps a showing window from outliving the destroyed activity.
        if (mPayLoadingDialog != null) {
            mPayLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing Intent or a non-OK result is ignored, so backing out of mix pay or the scanner
        // leaves this screen as it was.
        if (data == null) {
            return;
        }

        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_SCAN) {
            if (data.hasExtra("capture_data")) {
                // Storing the barcode makes isActiveScan() true, so the PayParam that submitPay
                // builds next carries it.
                barcode = data.getStringExtra("capture_data");
                ToastUtils.showShort(barcode);
                submitPay();
            }
        } else if (requestCode == MixPayActivity.MIX_PAY_REQUEST_CODE) {
            // 混合支付回调
            if (data != null && data.hasExtra("pay_intent_key_mix_data")) {
                StorePaySettingInfo resultPaySettingInfo = (StorePaySettingInfo) data.getSerializableExtra("pay_intent_key_mix_data");
                if (resultPaySettingInfo != null) {

                    // The mix-pay result is passed to the caller unchanged, and only when it names
                    // at least one method. Otherwise this screen stays open.
                    if (CollectionUtils.isNotEmpty(resultPaySettingInfo.getPay_info())) {

                        setResult(RESULT_OK, data);
                        finish();
                    }
                }

            }

        }
    }

}
