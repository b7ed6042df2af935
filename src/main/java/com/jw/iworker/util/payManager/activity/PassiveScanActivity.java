/*
 * Shows a QR code for the customer to scan and waits for the payment result. initData reads
 * payParam from the intent, shows the amount and submits it; a success stores the order number and
 * bill id, draws the returned QR string and calls checkPayResult, which starts a one-second
 * countdown and a result query every three seconds. The countdown raises isOver at zero, and the
 * next query then shows the retry and finish actions instead of querying. A status of "10000"
 * opens PayResultActivity with success, and that jump, like the back button, closes this screen
 * together with the active scan screen.
 */
package com.jw.iworker.util.payManager.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.payManager.PayManagerUtil;
import com.jw.iworker.util.payManager.bean.PayBackBean;
import com.jw.iworker.util.payManager.bean.PayParam;
import com.jw.iworker.util.payManager.payInterface.IPayCallBack;
import com.jw.iworker.widget.BottomLongButton;

public class PassiveScanActivity extends BaseActivity {
    private TextView amountTextView;
    private TextView countDownTextView;
    private BottomLongButton retryButton, finishButton;
    private ImageView jumpActiveImageView;
    private ImageView qrCodeImageView;
    private LinearLayout resultLinearL;
    /**
     * count runs from this value down to 0 and is reset to it when it gets there, so each retry
     * counts the full 60 seconds again.
     */
    private final int COUNT_DOWN_SECONDS = 60;
    private final long QUERY_PERIOD = 3000;
    private int count = COUNT_DOWN_SECONDS;
    /**
     * Written by the countdown and the retry action, read by the query loop; true stops querying.
     */
    private boolean isOver;
    private MaterialDialog mTipsDialog;
    private PayParam payParam;

    @Override
    protected int getActivityTag() {
        return R.integer.PassiveScanActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.passive_scan_layout;
    }

    @Override
    protected void initView() {
        jumpActiveImageView = (ImageView) findViewById(R.id.jump_to_active_scan_img);
        amountTextView = (TextView) findViewById(R.id.amount_tv);
        countDownTextView = (TextView) findViewById(R.id.count_down_tv);
        jumpActiveImageView.setColorFilter(Color.BLACK);
        qrCodeImageView = (ImageView) findViewById(R.id.qr_code_iv);
        resultLinearL = (LinearLayout) findViewById(R.id.result_action_rl);
        retryButton = (BottomLongButton) findViewById(R.id.retry_btn);
        finishButton = (BottomLongButton) findViewById(R.id.finish_btn);
    }

    @Override
    protected void initEvent() {
        setText("扫码");
        setLeftImageRes(R.drawable.iworker_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelActiveAndPassivePay();
            }
        });
        jumpActiveImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActiveScanActivity();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryQuerytPayResult();
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                jumpPayResult(false);
            }
        });
    }

    /**
     * 跳转到主动扫码页面，替换当前页面
     */
    private void jumpActiveScanActivity() {
        Intent intent = new Intent(this, ActiveScanActivity.class);
        // The same payParam goes to the active scan screen under the key it reads, and this screen
        // is closed rather than kept behind it.
        intent.putExtra("pay_passive_scan_param", payParam);
        startActivity(intent);
        this.overridePendingTransition(R.anim.top_in, R.anim.bottom_out);
        this.finish();
    }

    /**
     * 再试一次
     **/
    private void retryQuerytPayResult() {
        // Retry hides the actions, clears isOver and starts a fresh countdown and query loop;
        // count was already reset when it reached 0.
        resultLinearL.setVisibility(View.GONE);
        isOver = false;
        checkPayResult();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("pay_passive_scan_param")) {
            payParam = (PayParam) intent.getSerializableExtra("pay_passive_scan_param");
        }
        if (payParam != null) {
            // The amount shows with two decimals; without payParam nothing is submitted and no QR
            // code appears.
            amountTextView.setText(ErpNumberHelper.getKeepDecimalNumStr(payParam.getPayAmount(), 2));
            getQrCodeFromNet();
        }
    }

    private void getQrCodeFromNet() {
        if (mTipsDialog == null) {
            // Not cancelable, so the user cannot dismiss it while the QR code is requested.
            mTipsDialog = new MaterialDialog.Builder(this).cancelable(false).build();
            mTipsDialog.setContent("正在获取二维码...");
        }
        mTipsDialog.show();
        PayManagerUtil.submitPay(payParam, new IPayCallBack<PayBackBean, String>() {
            @Override
            public void onSuccess(PayBackBean successInfo) {
                mTipsDialog.dismiss();
                // The order number and bill id are stored before the QR check, so they are set
                // even when no QR string comes back; then nothing is drawn and no polling starts.
                payParam.setOrderNo(successInfo.getOrder_no());
                payParam.setBillId(successInfo.getBill_id());
                Log.v("pay", "提交结果S：" + successInfo.toString());
                if (successInfo.getQr_code() != null) {
                    showQrCodeFromString(successInfo.getQr_code());
                    checkPayResult();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On error, the dialog is closed and the message shown; no QR code is shown and no
                // polling starts.
                mTipsDialog.dismiss();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /**
     * 根据后台返回的内容，使用工具类ViewUtils，生成QR二维码图片
     *
     * @param qrCode
     */
    private void showQrCodeFromString(String qrCode) {
        // The QR string is drawn as a 400 by 400 dp bitmap, converted to pixels.
        Bitmap bitmap = ViewUtils.createQRImage(qrCode, ViewUtils.dip2px(400f), ViewUtils.dip2px(400f));
        qrCodeImageView.setImageBitmap(bitmap);
    }

    /**
     * 轮询查询结果
     */
    private void checkPayResult() {
        showCountDown();
        queryPayResult();
    }

    /**
     * 关闭主动扫码和被动扫码页面
     */
    private void cancelActiveAndPassivePay() {
        // Both scan screens close together, the active one through its static instance, which is
        // null once that screen is destroyed.
        if (ActiveScanActivity.activeScanActivity != null) {
            ActiveScanActivity.activeScanActivity.finish();
        }
        finish();
    }


    /**
     * 设置倒计时
     */
    private void showCountDown() {
        // Each tick reposts itself after 1000 ms. Example: from 60 the first tick shows 60 after
        // one second, and the tick that shows 0, about 61 seconds in, sets isOver and resets
        // count; the isFinishing check ends the chain once the screen closes.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                countDownTextView.setText(count + "");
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

    /**
     * 查询支付结果
     */
    private void queryPayResult() {
        // Each query is posted QUERY_PERIOD after the previous answer, so the gap is three seconds
        // plus the request time; the chain stops once the screen is finishing.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (isOver) {
                    Log.v("pay", "查询超时，取消支付");
                    // On API 17 and above a destroyed screen gets no toast or view change.
                    if (Build.VERSION.SDK_INT >= 17 && isDestroyed()) {
                        return;
                    }
                    ToastUtils.showShort("请求支付结果超时");
                    resultLinearL.setVisibility(View.VISIBLE);
                } else {
                    PayManagerUtil.queryPayResult(payParam, new IPayCallBack<PayBackBean, String>() {
                        @Override
                        public void onSuccess(PayBackBean successInfo) {
                            Log.v("pay", "查询结果S：" + successInfo.toString());
                            // Only status "10000" ends polling with success; any other status or
                            // an error schedules another query.
                            if ("10000".equals(successInfo.getStatus())) {
                                jumpPayResult(true);
                            } else {
                                queryPayResult();
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            Log.v("pay", "查询结果E：" + errorMsg.toString());
                            queryPayResult();
                        }
                    });
                }
            }
        }, QUERY_PERIOD);
    }

    /**
     * 跳转到支付结果
     */
    private void jumpPayResult(boolean ret) {
        // isDestroyed only exists from API 17, so isFinishing is the guard below that.
        if (Build.VERSION.SDK_INT >= 17 ? !isDestroyed() : !isFinishing()) {
            Intent intent = new Intent();
            intent.setClass(this, PayResultActivity.class);
            intent.putExtra("pay_result", ret);
            // The result screen gets the outcome flag, amount, order number and the pay config
            // under "payment_name", then both scan screens close.
            intent.putExtra("pay_amount", payParam.getPayAmount());
            intent.putExtra("order_no", payParam.getOrderNo());
            intent.putExtra("payment_name", payParam.getPayConfig());
            startActivity(intent);
            cancelActiveAndPassivePay();
        }
    }

}
