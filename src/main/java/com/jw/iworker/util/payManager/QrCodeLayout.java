/*
 * Shows a payment's amount, and a QR code when no barcode was scanned, while polling for the
 * result. Two self-reposting runnables on the main handler share count and isOver. The countdown
 * ticks every second, and the query run asks PayManagerUtil every three seconds after each reply.
 * When the countdown ends it sets isOver, the next query run shows a retry button instead, and
 * tapping it restarts both. A success status opens PayResultActivity and finishes the host, so the
 * context must be an Activity. removeCountTimeAndQueryRun clears both pending posts.
 */
package com.jw.iworker.util.payManager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.payManager.activity.PayResultActivity;
import com.jw.iworker.util.payManager.bean.PayBackBean;
import com.jw.iworker.util.payManager.bean.PayParam;
import com.jw.iworker.util.payManager.payInterface.IPayCallBack;

public class QrCodeLayout extends LinearLayout {

    /**
     * The countdown length in seconds; checkPayResult resets count to this value and the "60s"
     * label matches it.
     */
    private final int COUNT_DOWN_SECONDS = 60;
    /**
     * The delay in milliseconds before each query. Each delay starts after the previous reply, so
     * polls are spaced at least three seconds apart.
     */
    private final long QUERY_PERIOD = 3000;
    private Context context;
    private RelativeLayout passiveAmountBottomRl;
    private LinearLayout activeAmountCenterLL;
    private TextView activeAmountTextv;
    private TextView passiveAmountTextv;
    private TextView countTimeTextv;
    private ImageView payStatusImg;
    private TextView payStautsTextv;
    private ImageView qrCodeImg;
    /**
     * Both runnables are built once and kept, so removeCallbacks can find them and reposting
     * reuses the same object.
     */
    private Runnable countTimeRun;
    private Runnable queryResultRun;
    private int count = 60;
    private PayParam payParam;
    /**
     * Set by the countdown at zero and cleared by checkPayResult. The query run and the retry
     * click both read it.
     */
    private boolean isOver ;

    public QrCodeLayout(Context context) {
        super(context);
        initView(context,null);
    }

    public QrCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public QrCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public QrCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.passive_scan_qrcode_layout,this);
        payStatusImg = findViewById(R.id.passive_scan_status_tips_img);
        payStautsTextv = findViewById(R.id.passive_scan_status_tips_textv);
        qrCodeImg = findViewById(R.id.passive_scan_qrcode_img);
        passiveAmountTextv = findViewById(R.id.passive_scan_pay_amount_textv);
        countTimeTextv = findViewById(R.id.passive_scan_status_count_time);
        passiveAmountBottomRl = findViewById(R.id.passive_pay_amount_bottom);
        activeAmountCenterLL = findViewById(R.id.active_pay_amount_ll);
        activeAmountTextv = findViewById(R.id.active_pay_amount_text);
        // A tap restarts only after a timeout; during the countdown it does nothing.
        countTimeTextv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOver){
                    checkPayResult();
                }
            }
        });
    }


    /**
     * A non-null barcode selects the centered amount with no QR code. Otherwise the amount goes at
     * the bottom, and a QR code is drawn only when the returned string is non-blank. Polling
     * starts in both cases.
     */
    public void  startQueryResult(PayParam payParam, final PayBackBean passiveSuccessInfo) {
        this.payParam = payParam;
        if (payParam.getBarCode() != null) {
            passiveAmountBottomRl.setVisibility(GONE);
            qrCodeImg.setVisibility(GONE);
            activeAmountCenterLL.setVisibility(VISIBLE);
            activeAmountTextv.setText("￥" + passiveSuccessInfo.getTotal_amount());
        } else {
            passiveAmountBottomRl.setVisibility(VISIBLE);
            if (StringUtils.isNotBlank(passiveSuccessInfo.getQr_code())) {
                qrCodeImg.setVisibility(VISIBLE);
                showQrCodeFromString(passiveSuccessInfo.getQr_code());
            }
            activeAmountCenterLL.setVisibility(GONE);
            passiveAmountTextv.setText("支付金额：￥" + passiveSuccessInfo.getTotal_amount());
        }
        checkPayResult();
    }

    /**
     * Builds a 400dp square bitmap off the main thread, then posts it to the main handler, because
     * views may only be changed there.
     */
    private void showQrCodeFromString(final String qrCodeString) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap =  ViewUtils.createQRImage(qrCodeString,  ViewUtils.dip2px(400),  ViewUtils.dip2px(400));
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        qrCodeImg.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    public void clearQRImgBitMap(){
        qrCodeImg.setImageBitmap(null);
    }

    /**
     * isOver and count must be reset before showCountDown and queryPayResult, since both post only
     * while isOver is false. The label is set to "60s" at once because the first tick comes one
     * second later.
     */
    private void  checkPayResult() {
        isOver = false;
        payStautsTextv.setText("正在查询支付结果...");
        count = COUNT_DOWN_SECONDS;
        countTimeTextv.setTextColor(Color.parseColor("#999999"));
        countTimeTextv.setBackgroundResource(0);
        countTimeTextv.setText("60s");
        showCountDown();
        queryPayResult();
    }

    /**
     * Each tick shows count, then decrements and reposts after 1000 ms. Starting from 60, ticks
     * show 60 down to 0, so the tick showing "0s" comes about 61 seconds in. That tick sets
     * isOver, resets count to 60 and stops reposting.
     */
    private void showCountDown() {
        if (countTimeRun == null) {
            countTimeRun = new Runnable() {
                @Override
                public void run() {
                    countTimeTextv.setText(count + "s");
                    if (count <= 0){
                        isOver = true;
                        count = COUNT_DOWN_SECONDS;
                    }else {
                        count --;
                        showCountDown();
                    }
                }
            };
        }
        if (!isOver){
            MainHandler.getInstance().postDelayed(countTimeRun,1000);
        }
    }

    /**
     * A delayed run that finds isOver set shows the retry state instead of querying. Once isOver
     * is set, the run is posted at once to show the retry state, and no further query is made.
     */
    private void queryPayResult() {
        if (queryResultRun == null) {
            queryResultRun = new Runnable() {
                @TargetApi(17)
                @Override
                public void run() {
                    // When the countdown has finished, this run shows the retry state instead of
                    // querying.
                    if (isOver){
                        Log.v("pay","查询超时，取消支付");
                        changeToReTryBtn();
                        ToastUtils.showShort("请求支付结果超时");
                    }else {
                        // Polling continues only through these callbacks. Both a non-success reply
                        // and an error call queryPayResult again, so at most one query is
                        // outstanding at a time.
                        PayManagerUtil.queryPayResult(payParam, new IPayCallBack<PayBackBean, String>() {
                            @Override
                            public void onSuccess(PayBackBean successInfo) {
                                Log.v("pay","查询结果S："+successInfo.toString());
                                // Only "10000" counts as paid. Any other status, such as waiting
                                // for a member password, polls again.
                                if (PayConst.PAT_RESULT_CODE_PAY_SUCCESS.equals(successInfo.getStatus())){
                                    jumpPayResult(true);
                                }else {
                                    queryPayResult();
                                }

                            }

                            @Override
                            public void onError(String errorMsg) {
                                Log.v("pay","查询结果E："+errorMsg.toString());
                                queryPayResult();
                            }
                        });
                    }
                }
            };
        }
        if (!isOver){
            MainHandler.getInstance().postDelayed(queryResultRun,QUERY_PERIOD);
        } else {
            MainHandler.getInstance().post(queryResultRun);
        }
    }

    /**
     * Turns the countdown label into the retry button that the click listener in initView acts on.
     */
    private void changeToReTryBtn() {
        payStautsTextv.setText("查询支付结果超时");
        countTimeTextv.setText("重试");
        countTimeTextv.setBackgroundResource(R.drawable.scan_status_count_textview_bg);
        countTimeTextv.setTextColor(Color.parseColor("#4a90e2"));
    }

    /**
     * Removes only posts still waiting in the handler queue. Both chains stop there because each
     * run reposts itself.
     */
    public void removeCountTimeAndQueryRun(){
        if (countTimeRun != null) {
            MainHandler.getInstance().removeCallbacks(countTimeRun);
        }
        if (queryResultRun != null) {
            MainHandler.getInstance().removeCallbacks(queryResultRun);
        }
    }

    /**
     * The result screen is not started from a host that is already destroyed (API 17 and up) or
     * finishing (older versions). After starting it, the host is finished so back does not return
     * to the QR screen.
     */
    private void jumpPayResult(boolean ret) {
        boolean canStart = true;
        if (Build.VERSION.SDK_INT >= 17) {
            if (((Activity) context).isDestroyed()) {
                canStart = false;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                canStart = false;
            }
        }
        if (canStart) {
            Intent intent = new Intent();
            intent.setClass(context, PayResultActivity.class);
            intent.putExtra(PayConst.PAY_RESULT, ret);
            intent.putExtra(PayConst.PAY_AMOUNT, payParam.getPayAmount());
            intent.putExtra(PayConst.PAY_ORDER_NO, payParam.getOrderNo());
            // This extra carries the whole PayConfig, not a name. putExtra accepts it only through
            // its Serializable or Parcelable overload.
            intent.putExtra(PayConst.PAYMENT_NAME, payParam.getPayConfig());
            ((Activity) context).startActivity(intent);
            ((Activity) context).finish();
        }
    }

}
