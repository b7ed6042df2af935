/*
 * Runs the online-payment popup for a cashier order: it shows the amount, bill name, bill number
 * and pay type, then either takes a customer payment code typed in or read by a scanner (pattern
 * 0) or shows a QR code for the customer to scan (pattern 1). The view methods declared by the
 * contract drive a polling round. startCountDownAction starts a 60-second countdown on a pool
 * thread, and sendQueryPayStatusRequest asks the server for the status again and again through
 * retryQueryOrder. The round ends on success (result 1), on cancel or close (result 2), or when
 * the query or time limit is reached. The main thread and the countdown thread share
 * currentDownNum and queryAllowFlag.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.app.Presentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.CashierConstans;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.module.CashierPayUtils;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierPayContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierOrderModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.CashierPayPresenter;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter is built with the CashierOrderModel singleton, and the activity listens to its own
 * buttons as the click listener.
 */
public class CashierPayActivity extends BasePopupStyleMvpActivity<CashierPayPresenter> implements CashierPayContrat.CashierPayView, View.OnClickListener {

    @Override
    protected void initView() {
        super.initView();
    }


    private TextView mTvPayAmount;     //付款金额
    private TextView mTvPayType;           //支付类型
    private TextView mTvCountDownTime;         //倒计时时间框
    private TextView mTvBillName;         //单据名称
    private TextView mTvBillNo;           //单据编号
    private TextView mTvCurStatus;        //支付进行时状态
    private TextView mTvResultTv;           //支付结果状态
    /**
     * Shows the generated payment QR image, only in pattern 1.
     */
    private ImageView ivQrcode;
    private Button mBtnRequery;           //重新查询状态按钮
    private Button mBtnCancelPay;        //取消付款入口按钮

    private LinearLayout mScanLinearL;     //扫码界面试图 linerlayout
    private EditText mScanEdittext;       //手动输入/扫码枪输入
    private Button mPostPayCodeBt;          //确定付款码按钮
    private Button mChangeBeScannedBtn;   //手动改为二维码界面
    private Button mChangeScannBtn;         //手动改为手动扫码界面
    private LinearLayout mPayResultLinearL;    //支付结果显示 linearlayout
    private TextView mTvKeyboardAction;   //扫码界面切换成键盘界面


    //最大查询次数
    private static final int MAX_QUERY_NUM = 12;
    //最大倒计时时长
    private static final int MAX_TIME = 60;
    //运行标识
    private boolean queryAllowFlag = true;


    @Override
    public void showPayQrcode(OrderPayStatusBean orderPayStatusBean) {
        // Acts only for a non-null bean in QR pattern; in scan pattern the image is left
        // untouched.
        if (orderPayStatusBean != null && getPresenter().getCurPayPattern() == 1) {
            ivQrcode.setVisibility(View.VISIBLE);
            // Clears the previous bitmap so an old code is not shown while the new one is being
            // built.
            ivQrcode.setImageBitmap(null);
            if (!TextUtils.isEmpty(orderPayStatusBean.getQr_code())){
                String qrCode = orderPayStatusBean.getQr_code();
                // Posting defers generation until the view is laid out, so getWidth and getHeight
                // are not zero; a 200×200 px view gives a 300×300 bitmap.
                ivQrcode.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap qrImage = ViewUtils.createQRImage(qrCode, (int) (ivQrcode.getWidth() * 1.5), (int) (ivQrcode.getHeight() * 1.5));
                        ivQrcode.setImageBitmap(qrImage);
                    }
                });
            }else {
                // With no qr_code in the response there is nothing to scan, so the image is
                // hidden.
                ivQrcode.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    /**
     * Centers the popup, sets it 690dp wide with wrapped height, then inflates the layout and
     * looks up every view that later methods use.
     */
    @Override
    protected View getContentView() {
        setPopupGravity(Gravity.CENTER);
        setPopupWidthHeight(ViewUtils.dip2px(690.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(this, R.layout.popup_cashier_query_pay_status, null);
        mTvPayAmount = (TextView) view.findViewById(R.id.popup_cashier_query_pay_status_payamount_tv);
        mTvPayType = (TextView) view.findViewById(R.id.popup_cashier_query_pay_status_paytype_tv);
        mTvCountDownTime = (TextView) view.findViewById(R.id.popup_cashier_query_pay_status_countdown_tv);

        mTvBillName = (TextView) view.findViewById(R.id.popup_cashier_query_pay_status_bill_name_tv);
        mTvBillNo = (TextView) view.findViewById(R.id.popup_cashier_query_pay_status_bill_no_tv);
        mTvResultTv = (TextView) view.findViewById(R.id.popup_cashier_query_pay_status_result_tip_tv);
        mTvCurStatus = (TextView) view.findViewById(R.id.popup_cashier_query_pay_status_cur_result_tip_tv);
        ivQrcode = (ImageView) view.findViewById(R.id.popup_cashier_settle_qr_code_iv);
        mBtnRequery = (Button) view.findViewById(R.id.popup_cashier_settle_requery_btn);
        mBtnCancelPay = (Button) view.findViewById(R.id.popup_cashier_settle_cancel_pay_btn);
        // The cancel button starts hidden; reQuery later sets it to INVISIBLE, which still keeps
        // it off screen.
        mBtnCancelPay.setVisibility(View.GONE);

        //付款码扫码界面控件
        mScanLinearL = (LinearLayout) view.findViewById(R.id.popup_cashier_settle_scan_linearl);
        mScanEdittext = (EditText) view.findViewById(R.id.popup_cashier_settle_paycode_et);
        mPostPayCodeBt = (Button) view.findViewById(R.id.popup_cashier_settle_assure_post_paycode);
        mChangeBeScannedBtn = (Button) view.findViewById(R.id.popup_cashier_settle_change_to_bescaned_bt);
        mChangeScannBtn = (Button) view.findViewById(R.id.popup_cashier_settle_change_to_scan_button);

        //支付状态显示控件
        mPayResultLinearL = (LinearLayout) view.findViewById(R.id.popup_cashier_settle_pay_result_statue_ll);
        mTvKeyboardAction = (TextView) view.findViewById(R.id.popup_cashier_settle_paycode_keyboard_tv);

        return view;
    }

    @Override
    protected String getPopupTitle() {
        return "在线支付";
    }

    @Override
    protected Presentation initPresentation() {
        // Returns null, so no Presentation for a secondary display is supplied.
        return null;
    }


    @Override
    protected CashierPayPresenter loadPresenter() {
        return new CashierPayPresenter(this, CashierOrderModel.getInstance());
    }


    @Override
    protected int getActivityTag() {
        return R.integer.CashierPayActivity;
    }

    @Override
    protected void initEvent() {
        mBtnRequery.setOnClickListener(this);
        mBtnCancelPay.setOnClickListener(this);
        mChangeScannBtn.setOnClickListener(this);
        mChangeBeScannedBtn.setOnClickListener(this);
        mPostPayCodeBt.setOnClickListener(this);
        // Scanner guns usually end input with Enter, so releasing Enter submits the code through
        // the confirm button's click path.
        mScanEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_UP alone fires once per key press instead of once on down and
                // again on up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    mPostPayCodeBt.performClick();
                }
                // Returning false lets the EditText go on with its default key handling.
                return false;
            }
        });
        mTvKeyboardAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在此处启动用户输入层
                KeyBoardUtils.openKeybord(mScanEdittext, CashierPayActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /***
     * 刷新支付两个界面上显示的基本信息
     * @param orderPayStatusBean
     */
    @Override
    public void refreshPayInfo(OrderPayStatusBean orderPayStatusBean) {
        if (orderPayStatusBean != null) {
            // The amount is formatted to 2 decimal places.
            mTvPayAmount.setText(ErpNumberHelper.getKeepDecimalNumStr(orderPayStatusBean.getTotal_amount(), 2));
            mTvBillName.setText(orderPayStatusBean.getBill_name());//单据名称
            mTvBillNo.setText(orderPayStatusBean.getOrder_no());  //单据编号
            String payCode = orderPayStatusBean.getPay_way_code();
            ErpCommonEnum.PayType payType = ErpCommonEnum.getPayTypeForCode(payCode);
            // An unknown or missing pay-way code shows "-" instead of a name.
            mTvPayType.setText(payType != null ? payType.getName() : "-");//支付方式文字描述
        }
    }

    /****
     * 显示切换到扫码界面的按钮
     */
    @Override
    public void setChangeScanBtnVisible() {
        mChangeScannBtn.setVisibility(View.VISIBLE);
    }


    /**
     * 向服务器查询订单支付状态
     */
    @Override
    public void sendQueryPayStatusRequest(OrderPayStatusBean orderPayStatusBean) {
        curQueryNum++;
        HashMap<String, Object> params = new HashMap<>();
        // The server identifies the order by bill_id and object_key taken from the bean, so the
        // bean must not be null.
        params.put("bill_id", orderPayStatusBean.getBill_id());
        params.put("object_key", orderPayStatusBean.getObject_key());
        CashierOrderModel.getInstance().queryOrderStatus(params, new HttpResponseListener<OrderPayStatusBean>() {
            @Override
            public void onSuccess(OrderPayStatusBean orderPayStatusBean) {
                if (orderPayStatusBean != null) {
                    if (orderPayStatusBean.getStatus() == CashierConstans.PAY_STATUS_TRADE_SUCCESS) {
                        paySuccessRefreshView(orderPayStatusBean);
                    } else if (CashierPayUtils.checkPayStatusIsCancelOrClose(orderPayStatusBean.getStatus())) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_for_order_pay_status", orderPayStatusBean);
                        setResult(2, intent);
                        finish();
                    } else {
                        mTvCurStatus.setText(orderPayStatusBean.getMsg());
                        retryQueryOrder();
                    }
                } else {
                    retryQueryOrder();
                }
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                exception.printStackTrace();
                retryQueryOrder();
            }
        });
    }

    @Override
    public void paySuccessRefreshView(final OrderPayStatusBean orderPayStatusBean) {
        mTvCurStatus.setText("");
        mTvResultTv.setText(R.string.toast_pay_success_tip);
        mTvCountDownTime.setText("");
        synchronized (this) {
            currentDownNum = 0;
        }
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("intent_key_for_order_pay_status", orderPayStatusBean);
                setResult(1, intent);
                finish();
            }
        }, 1500);
    }

    /***
     * 切换到支付状态查询界面
     */
    @Override
    public void startRefreshQueryView(OrderPayStatusBean orderPayStatusBean) {
        // Drops the pending countdown task from the pool and forgets it before switching panels.
        ThreadPoolManager.getLongRunThreadPool().remove(mCountDownTask);
        mCountDownTask = null;
        int curPayPattern = getPresenter().getCurPayPattern();
        mScanLinearL.setVisibility(View.GONE);
        mPayResultLinearL.setVisibility(View.VISIBLE);
        // Switching back to scanning is offered only in QR pattern; otherwise the button is
        // INVISIBLE, so it keeps its layout space.
        mChangeScannBtn.setVisibility(curPayPattern == 1 ? View.VISIBLE : View.INVISIBLE);
        ivQrcode.setVisibility(curPayPattern == 1 ? View.VISIBLE : View.GONE);//根据支付方式显示隐藏二维码
        // In query-only mode no new payment may be made, so both the QR image and the switch
        // button are hidden, whatever the pattern.
        if (getPresenter().isOnlyQuery()) {
            ivQrcode.setVisibility(View.GONE);
            //只能查询不能再次支付 这里隐藏切换到扫码界面的按钮
            mChangeScannBtn.setVisibility(View.GONE);
        }
        mTvResultTv.setText(R.string.loading_pay_status_quer);
        mBtnRequery.setVisibility(View.GONE);
    }

    /**
     * 重新查询支付订单状态
     */
    private void retryQueryOrder() {
        if (curQueryNum < MAX_QUERY_NUM && curQueryNum > 0) {
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //倒计时未结束时继续查询
                    if (currentDownNum > 0) {
                        OrderPayStatusBean orderPayStatusBean = getPresenter().getOrderPayStatusBean();
                        sendQueryPayStatusRequest(orderPayStatusBean);
                    } else {
                        queryEndRefreshView();
                    }
                }
            }, CashierConstans.PAY_QUERY_LOOP_INTERVALS_TIME);
        } else {
            queryEndRefreshView();
        }

    }


    /***
     * 结束对支付状态的查询，之后只能重新查询支付状态
     *
     */
    @Override
    public void queryEndRefreshView() {
        queryAllowFlag = false;
        mTvResultTv.setText(R.string.text_long_time_query_no_result_tip);
        mBtnRequery.setVisibility(View.VISIBLE);
        ThreadPoolManager.getLongRunThreadPool().remove(mCountDownTask);
    }


    /**
     * Requests sent in the current round; reset to 0 by reQuery and by switching to scan mode.
     */
    private int curQueryNum;
    /**
     * Seconds left in the countdown. It is written under the activity lock from both threads and
     * read outside the lock, which volatile makes visible across threads; onDestroy sets it to -1.
     */
    private volatile int currentDownNum;
    /**
     * The last countdown task submitted, kept so it can be removed from the pool later.
     */
    private CountDownTask mCountDownTask;

    @Override
    public void startCountDownAction() {
        //先取消前面开启的线程
        ThreadPoolManager.getLongRunThreadPool().remove(mCountDownTask);
        //运行标识设为 true
        queryAllowFlag = true;
        synchronized (this) {
            currentDownNum = MAX_TIME;
        }
        mTvCountDownTime.setVisibility(View.VISIBLE);
        mCountDownTask = new CountDownTask();
        ThreadPoolManager.getLongRunThreadPool().execute(mCountDownTask);
    }

    /**
     * 倒计时任务，每秒刷新剩余时间
     */
    class CountDownTask implements Runnable {


        /**
         * Each second it decrements the counter under the same lock used by the main thread: from
         * 60 the first tick shows "(59)", and when the counter reaches 0 the loop breaks and the
         * text is cleared. If queryAllowFlag has been cleared, it hides the countdown view and
         * returns at once. View updates are posted to the main handler because this runs on a pool
         * thread.
         */
        @Override
        public void run() {
            while (true) {
                //休眠1s
                SystemClock.sleep(1000);
                synchronized (CashierPayActivity.this) {
                    currentDownNum--;
                }

                // A value already at or below zero, such as 0 after success or -1 after destroy,
                // also ends the loop here.
                if (currentDownNum <= 0) {
                    break;
                }
                if (queryAllowFlag) {
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            mTvCountDownTime.setText("(" + currentDownNum + ")");
                        }
                    });
                } else {
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            mTvCountDownTime.setText("");
                            mTvCountDownTime.setVisibility(View.GONE);
                        }
                    });
                    return;
                }
            }
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    mTvCountDownTime.setText("");
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_cashier_settle_assure_post_paycode:
                //只有主动扫的时候才需要执行
                if (StringUtils.isNotBlank(mScanEdittext.getText().toString())) {
                    getPresenter().orderPaySubmit(mScanEdittext.getText().toString());
                } else {
                    ToastUtils.showShort("请扫描或输入用户付款码");
                }
                break;
            case R.id.popup_cashier_settle_change_to_bescaned_bt:
                //将界面修改为二维码被扫界面
                getPresenter().setCurPayPattern(1);
                //在显示二维码之前需要发送请求键二维码根据请求发回的支付结果进行变化判断
                getPresenter().orderPaySubmit("");
                break;
            case R.id.popup_cashier_settle_change_to_scan_button:
                //将界面修改为手动扫码界面
                getPresenter().setCurPayPattern(0);
                ivQrcode.setVisibility(View.GONE);
                mScanLinearL.setVisibility(View.VISIBLE);
                mPayResultLinearL.setVisibility(View.GONE);
                // Posts the same event that onDestroy posts when leaving the page.
                EventBus.getDefault().post(new EventBusBean(9001010));
                // Resetting the count before ending the round means a response still in flight
                // will not schedule another query.
                curQueryNum = 0;
                queryEndRefreshView();
                break;

            case R.id.popup_cashier_settle_requery_btn:
                //状态重新查询
                reQuery();
                break;

            case R.id.popup_cashier_settle_cancel_pay_btn:
                //取消订单支付
                PromptManager.showSimpleSubmitDialog(this, getString(R.string.text_tip), getString(R.string.text_is_cancel_pay), new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Clearing the flag first stops the countdown display on its next tick;
                        // the presenter then sends the cancel request.
                        queryAllowFlag = false;
                        getPresenter().postCancelOrderRequest();
                        super.onPositive(dialog);
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the task and setting the counter to -1 makes a running countdown loop exit on
        // its next tick. A retry already posted then ends the round instead of sending another
        // query.
        ThreadPoolManager.getLongRunThreadPool().remove(mCountDownTask);
        synchronized (this) {
            currentDownNum = -1;
        }
        EventBus.getDefault().post(new EventBusBean(9001010));
    }

    /**
     * Restarts a full round: it resets the status texts, the flag and the query count, starts a
     * new 60-second countdown and sends the first query at once, which makes curQueryNum 1. The
     * requery button is hidden until the round ends again.
     */
    public void reQuery() {
        mTvResultTv.setText(R.string.loading_pay_status_quer);
        mTvCurStatus.setText("");
        mTvCurStatus.setVisibility(View.VISIBLE);
        synchronized (this) {
            currentDownNum = MAX_TIME;
        }
        queryAllowFlag = true;
        curQueryNum = 0;
        startCountDownAction();
        sendQueryPayStatusRequest(getPresenter().getOrderPayStatusBean());
        mBtnRequery.setVisibility(View.GONE);
        mBtnCancelPay.setVisibility(View.INVISIBLE);
    }
}
