/*
 * Runs a camera payment screen with two modes kept in payWay. In mode 0 the camera, or a typed
 * entry in the bar code field, reads the customer's payment code; in mode 1 a QrCodeLayout is
 * shown instead of the preview. Both modes go through getQrCodeFromNet, which writes the bar code,
 * order number and bill id into the shared payParam and, on a successful submission, has
 * qrCodeLayout start querying the result. The static activeScanActivity lets the passive scan
 * screen finish this one. setActiveScanView must run before setActiveScanViewEvent, since the
 * listeners read the views it finds.
 */
package com.jw.iworker.util.payManager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.jw.iworker.R;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.payManager.OnKeyBackEditText;
import com.jw.iworker.util.payManager.PayManagerUtil;
import com.jw.iworker.util.payManager.PaymentType;
import com.jw.iworker.util.payManager.QrCodeLayout;
import com.jw.iworker.util.payManager.bean.PayBackBean;
import com.jw.iworker.util.payManager.bean.PayParam;
import com.jw.iworker.util.payManager.payInterface.IPayCallBack;
import com.jw.iworker.widget.scans.CaptureActivity;

public class ActiveScanActivity extends CaptureActivity {
    private ImageView activePayImg, passivePayImg;
    private TextView activePayText, passivePayText;
    private RelativeLayout activePayRl, passivePayRl;
    private OnKeyBackEditText barcodeEditText;
    /**
     * Set when the views are set up and cleared in onDestroy only while it still points to this
     * instance, so destroying an older instance never clears a newer one.
     */
    public static ActiveScanActivity activeScanActivity;
    private TextView title;
    private PayParam payParam;
    private MaterialDialog materialDialog;
    private InputMethodManager mInputMethodManager;
    private int payWay = 0;// 0 扫码主动正扫；1 被动扫码反扫。
    private RelativeLayout captureRelativeL;
    private QrCodeLayout qrCodeLayout;
    private View passiveBackground;//遮盖二维码的布局
    private SurfaceView surfaceView;
    private LinearLayout payBottomLinearl;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setActiveScanView();
        setActiveScanViewEvent();
    }

    protected void setActiveScanView() {
        activeScanActivity = this;
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Intent intent = getIntent();
        barcodeEditText = (OnKeyBackEditText) findViewById(R.id.barcode_edittext);
        barcodeEditText.setVisibility(View.VISIBLE);
        // scansBottomView and openLight belong to the capture screen this class extends; the
        // bottom bar is hidden and the light button gets this screen's background.
        scansBottomView.setVisibility(View.GONE);
        title = (TextView) findViewById(R.id.title);
        payBottomLinearl = (LinearLayout) findViewById(R.id.active_pay_bottom_ll);
        payBottomLinearl.setVisibility(View.VISIBLE);
        activePayImg = (ImageView) findViewById(R.id.active_pay_button_img);
        passivePayImg = (ImageView) findViewById(R.id.passive_pay_button_img);
        activePayText = (TextView) findViewById(R.id.active_pay_button_text);
        passivePayText = (TextView) findViewById(R.id.passive_pay_button_text);
        openLight = (ImageView) findViewById(R.id.open_light);
        openLight.setBackgroundResource(R.drawable.active_scans_close_light_bg);
        activePayRl = (RelativeLayout) findViewById(R.id.active_pay_Rl);
        passivePayRl = (RelativeLayout) findViewById(R.id.passive_pay_Rl);
        // The QR layout must exist before any mode switch, because showQRcodeOperate changes its
        // visibility.
        initQrCodeLayout();
        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        passiveBackground = findViewById(R.id.passive_scan_backgroung);

        // Without this extra payParam stays null, and every submit path then only shows a toast.
        if (intent.hasExtra("pay_passive_scan_param")) {
            payParam = (PayParam) intent.getSerializableExtra("pay_passive_scan_param");
            // The title follows the config name, compared without case against the payment type
            // codes; any other name leaves the layout's title as it is.
            if (PaymentType.WECHAT.getCode().equalsIgnoreCase(payParam.getPayConfig().getName())) {
                title.setText("微信");
            } else if (PaymentType.ALIPAY.getCode().equalsIgnoreCase(payParam.getPayConfig().getName())) {
                title.setText("支付宝");
            }
        }
    }

    private void initQrCodeLayout() {
        captureRelativeL = (RelativeLayout) findViewById(R.id.capture_activity_relative_layout);
        qrCodeLayout = new QrCodeLayout(this);
        RelativeLayout.LayoutParams qrLayoutP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        qrLayoutP.addRule(RelativeLayout.CENTER_IN_PARENT);
        qrCodeLayout.setLayoutParams(qrLayoutP);
        qrCodeLayout.setBackgroundResource(R.drawable.qrcode_layout_bg);
        qrCodeLayout.setVisibility(View.GONE);
        captureRelativeL.addView(qrCodeLayout);
    }


    /**
     * 扫码操作UI和二维码列表的变化
     *
     * @param activeScan
     */
    private void doScanOperate(boolean activeScan) {
        // Example: activeScan false sets payWay 1, hides the camera views, shows the QR layout,
        // and gives the passive button the blue highlight while the active one turns white.
        payWay = activeScan ? 0 : 1;
        showQRcodeOperate(activeScan);
        activePayImg.setImageResource(activeScan ? R.mipmap.active_scan_img_purple : R.mipmap.active_scan_img_white);
        activePayText.setTextColor(activeScan ? Color.parseColor("#4a90e2") : Color.WHITE);
        passivePayImg.setImageResource(activeScan ? R.mipmap.passive_scan_img_white : R.mipmap.passive_scan_img_purple);
        passivePayText.setTextColor(!activeScan ? Color.parseColor("#4a90e2") : Color.WHITE);
    }

    private void setActiveScanViewEvent() {
        barcodeEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter is handled, so one press submits once; returning false
                // lets the event go on to other handlers.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String barcode = barcodeEditText.getText().toString();
                    if (payParam == null) {
                        ToastUtils.showShort("支付参数不能为空");
                    } else if (StringUtils.isNotBlank(barcode)) {
                        payParam.setBarCode(barcode);
                        getQrCodeFromNet(payParam);
                    } else {
                        // A blank entry drops focus, hides the keyboard and restarts the camera,
                        // the same state the back key gives.
                        ToastUtils.showShort("输入付款码不能为空");
                        //清除焦点
                        barcodeEditText.clearFocus();
                        //隐藏键盘
                        if (mInputMethodManager.isActive()) {
                            mInputMethodManager.hideSoftInputFromWindow(barcodeEditText.getWindowToken(), 0);
                        }
                        startCaptureQRcode();
                    }
                }
                return false;
            }
        });

        barcodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus stops the camera so it cannot decode a code while the user types
                // one.
                if (hasFocus) {
                    stopCaptureQRcode();
                }
            }
        });

        barcodeEditText.setBackListener(new OnKeyBackEditText.BackListener() {
            @Override
            public void back(TextView tv) {
                // Back restarts capture only when the field had focus; otherwise nothing happens
                // here.
                if (barcodeEditText.isFocused()) {
                    barcodeEditText.clearFocus();
                    startCaptureQRcode();
                }
            }
        });

        activePayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when leaving mode 1: capture restarts and the QR layout's countdown
                // and queries are removed before the UI switches back.
                if (payWay == 1) {
                    startCaptureQRcode();
                    qrCodeLayout.removeCountTimeAndQueryRun();
                    doScanOperate(true);
                }
            }
        });

        passivePayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payParam == null) {
                    ToastUtils.showShort("支付参数不能为空");
                    return;
                }
                // Acts only in mode 0; the bar code is cleared so the submission carries none, and
                // the UI switches to mode 1 only after it succeeds.
                if (payWay == 0) {
                    payParam.setBarCode(null);
                    getQrCodeFromNet(payParam);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // Each resume starts with the field unfocused and in mode 0 with the default viewfinder
        // hint, whatever mode was showing before.
        barcodeEditText.clearFocus();
        super.onResume();
        //设置默认的显示状态和文字提示
        doScanOperate(true);
        viewfinderView.setMsg_default("将付款码放入框内，即可自动扫描");
    }

    @Override
    protected void handleDecodeInternally(Result rawResult, ParsedResult parsedResult) {
        // Only decoded results with display text are submitted; that text becomes the bar code.
        String displayContents = getDisplayContents(parsedResult);
        if (displayContents != null) {
            if (payParam == null) {
                ToastUtils.showShort("支付参数不能为空");
                return;
            }
            payParam.setBarCode(displayContents);
            getQrCodeFromNet(payParam);
        }
    }

    private void getQrCodeFromNet(final PayParam payParam) {
        stopCaptureQRcode();//停止扫描，避免在支付接口返回之前可以扫描到其他二维码
        // One progress dialog is created on first use and reused for every submission.
        if (materialDialog == null) {
            materialDialog = PromptManager.showIndeterminateProgressDialog(this, "正在提交...");
        }
        if (!materialDialog.isShowing()) {
            materialDialog.show();
        }
        PayManagerUtil.submitPay(payParam, new IPayCallBack<PayBackBean, String>() {
            @Override
            public void onSuccess(PayBackBean successInfo) {
                materialDialog.dismiss();
                // With a bar code only the views switch to the QR layout and payWay stays 0;
                // without one doScanOperate also sets mode 1 and moves the button highlight.
                if (successInfo != null) {
                    //提交和轮询时的二维码切换
                    if (StringUtils.isNotBlank(payParam.getBarCode()))
                        showQRcodeOperate(false);
                    else
                        doScanOperate(false);
                    // The order number and bill id from the response are stored in payParam before
                    // it is handed to startQueryResult.
                    payParam.setOrderNo(successInfo.getOrder_no());
                    payParam.setBillId(successInfo.getBill_id());
                    Log.v("pay", "提交结果S：" + successInfo.toString());
                    // Any earlier countdown and queries are removed and the old QR image cleared
                    // before the new query starts.
                    qrCodeLayout.removeCountTimeAndQueryRun();
                    qrCodeLayout.clearQRImgBitMap();
                    qrCodeLayout.startQueryResult(payParam, successInfo);
                } else {
                    ToastUtils.showLong("返回successInfo为null");
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On error only the dialog closes and the message is shown.
                materialDialog.dismiss();
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    private void showQRcodeOperate(boolean isCapturIng) {
        // true shows the preview, viewfinder, light button and bar code field; false hides them
        // and shows the cover view and the QR layout.
        surfaceView.setVisibility(isCapturIng ? View.VISIBLE : View.GONE);
        viewfinderView.setVisibility(isCapturIng ? View.VISIBLE : View.GONE);
        openLight.setVisibility(isCapturIng ? View.VISIBLE : View.GONE);
        barcodeEditText.setVisibility(isCapturIng ? View.VISIBLE : View.GONE);
        passiveBackground.setVisibility(isCapturIng ? View.GONE : View.VISIBLE);
        qrCodeLayout.setVisibility(!isCapturIng ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving the screen removes the QR layout's countdown and queries.
        qrCodeLayout.removeCountTimeAndQueryRun();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qrCodeLayout.removeCountTimeAndQueryRun();
        if (activeScanActivity == this) {
            activeScanActivity = null;
        }
    }
}
