/*
 * Header strip of the cashier screen. It shows shop, cashier and salesperson labels, a live clock
 * and an optional weight readout, and has four action buttons whose clicks go as action codes to
 * an OnOperatingListener. The clock is driven by TimeThread, which wakes every second and sends
 * message 1 to mHandler; the handler formats the current time into the clock label. syncTimeFlag
 * is shared between the view and that thread. Detaching clears it so the loop ends, and attaching
 * either starts a fresh thread or sets the flag again if the old thread is still running.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.bean.SalesPersonBean;

/**
 * 实现功能: 收银 .... 附带 时间和称重要素 <br>
 */

public class CashierTopLayout extends FrameLayout implements View.OnClickListener {


    private CashierColorButton mBtnSelectSales;
    private CashierColorButton mBtnOpenCashbox;
    private CashierColorButton mBtnLockScreen;
    private CashierColorButton mBtnExit;

    private TextView mTvCurTime;
    private TextView mTvShopName;
    private TextView mTvSalesName;
    private TextView mTvCashierAccountName;
    private OnOperatingListener listener;

    /**
     * TimeThread reads this after each tick, and false ends its loop.
     */
    private boolean syncTimeFlag;
    /**
     * Kept so onAttachedToWindow can tell whether a clock thread is still alive and avoid starting
     * a second one.
     */
    private TimeThread timeThread;

    /**
     * 增加显示称重信息到收银台
     */
    private TextView mTvTestShowWeight;

    public CashierTopLayout(Context context) {
        super(context);
        init();
    }

    public CashierTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CashierTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        View.inflate(getContext(), R.layout.widget_cashier_top_layout,this);
        mTvShopName = (TextView) this.findViewById(R.id.cashier_top_layout_shop_name_tv);
        mTvCashierAccountName = (TextView) this.findViewById(R.id.cashier_top_layout_account_name_tv);
        mTvSalesName = (TextView) this.findViewById(R.id.cashier_top_layout_sales_name_tv);

        mTvCurTime = (TextView) this.findViewById(R.id.act_cashier_home_cur_time_tv);

        mBtnSelectSales =  (CashierColorButton) this.findViewById(R.id.act_cashier_home_select_shop_sales_btn);
        mBtnOpenCashbox = (CashierColorButton) this.findViewById(R.id.act_cashier_home_open_cashbox_btn);
        mBtnLockScreen = (CashierColorButton) this.findViewById(R.id.act_cashier_home_lock_action_btn);
        mBtnExit = (CashierColorButton) this.findViewById(R.id.act_cashier_home_exit_btn);

        mTvTestShowWeight = (TextView) this.findViewById(R.id.cashier_top_test_weight_show_tv);

        // mHandler already exists at this point, because field initializers run before the
        // constructor body calls init.
        startSyncTime();
        initEvent();
    }

    /**
     * 初始化点击事件
     */
    private void initEvent(){
        mBtnSelectSales.setOnClickListener(this);
        mBtnOpenCashbox.setOnClickListener(this);
        mBtnLockScreen.setOnClickListener(this);
        mBtnExit.setOnClickListener(this);
    }

    private void startSyncTime(){
        syncTimeFlag = true;
        timeThread = new TimeThread();
        timeThread.start();
    }


    public void setOnOperatingListener(OnOperatingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks are dropped. Each case forwards the fixed code labelled by
        // its comment.
        if(listener != null){
            switch (v.getId()) {
                case R.id.act_cashier_home_select_shop_sales_btn://切换营业员
                    listener.onAction(10000016);
                    break;
                case R.id.act_cashier_home_open_cashbox_btn://打开现金钱柜
                    listener.onAction(10000017);
                    break;
                case R.id.act_cashier_home_lock_action_btn://屏幕锁定
                    listener.onAction(10000018);
                    break;
                case R.id.act_cashier_home_exit_btn://结束营业
                    listener.onAction(10000019);
                    break;
            }
        }
    }


    public void setSalesPerson(SalesPersonBean data){
        // A null bean leaves the previous salesperson text in place.
        if(data != null){
            mTvSalesName.setText("营业员: "+ data.getName());
        }
    }

    public void setShopName(String shopName){
        // A null or empty name leaves the previous shop name shown. The same rule holds for the
        // cashier name below.
        if(!TextUtils.isEmpty(shopName)){
            mTvShopName.setText(shopName);
        }
    }

    public void setCashierName(String cashierName){
        if(!TextUtils.isEmpty(cashierName)){
            mTvCashierAccountName.setText("收银员: "+ cashierName);
        }
    }

    public void showWeightInfo(boolean isShow){
        mTvTestShowWeight.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The running thread sees this only after its current sleep. It sends at most one more
        // tick and then exits.
        syncTimeFlag = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the view is reattached before the old thread finishes its last sleep, restoring the
        // flag lets that same thread keep running, so only one clock thread runs.
        if (timeThread == null || !timeThread.isAlive()) {
            startSyncTime();
        } else {
            syncTimeFlag = true;
        }
    }

    public void showTestWeight(String weight){
        mTvTestShowWeight.setText(weight);
    }

    /**
     * Created without a Looper argument, so handleMessage runs on the thread that built this view.
     * That lets it write to mTvCurTime on each clock tick.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    long sysTime = System.currentTimeMillis();
                    // Shows year-month-day followed by a 24-hour time down to the second.
                    CharSequence sysTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", sysTime);
                    mTvCurTime.setText(sysTimeStr);
                    break;
            }
        }
    };
    class TimeThread extends Thread {
        @Override
        public void run() {
            // The thread sleeps before its first send, so the clock label keeps its laid-out text
            // until one second after start. An interrupted sleep skips that tick's message and
            // goes straight to the flag check.
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (true && syncTimeFlag);
        }
    }


}
