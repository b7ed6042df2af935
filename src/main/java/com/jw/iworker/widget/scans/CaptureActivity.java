/*
 * Scanner screen that drives the camera through a CameraInstance and decodes frames on a
 * DecoderThread. The camera opens only once the surface exists and has a size. The camera then
 * posts its preview size to resultHandler, which starts decoding. Each successful decode stops the
 * decoder and passes the result through handleDecode to the overridable handleDecodeInternally.
 * lastResult and isCapturing together gate decoding until restartPreviewAfterDelay or
 * startCaptureQRcode clears them, and onPause closes both camera and decoder.
 */
package com.jw.iworker.widget.scans;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.DecoderThread;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.DisplayConfiguration;
import com.jw.iworker.R;

import java.util.HashMap;

/**
 * 扫码界面基类：相机预览显示在 preview_view 上，由 zxing-android-embedded 的 CameraInstance 驱动相机，
 * DecoderThread 识别取景区域中的条码/二维码。识别成功后暂停识别，交给子类的
 * {@link #handleDecodeInternally(Result, ParsedResult)} 处理；子类处理完可调用
 * {@link #restartPreviewAfterDelay(long)} 继续扫描。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    /** 最近一次识别结果，重新开始扫描后清空 */
    protected Result lastResult;
    /** 最近一次识别出的文字内容 */
    protected String displayContents;
    protected ViewfinderView viewfinderView;
    protected View scansBottomView;
    protected View scansBatch;
    protected View scansBarCode;
    protected ImageView openLight;

    private SurfaceView surfaceView;
    /**
     * Set by the surface callbacks, it tells onResume whether the camera can open now or must wait
     * for surfaceChanged.
     */
    private boolean hasSurface = false;
    /**
     * The torch state outlives the camera, and openCamera reapplies it to each new CameraInstance.
     */
    private boolean isTorchOn = false;
    /**
     * False while scanning is paused through stopCaptureQRcode; it blocks both new results and
     * decoder restarts.
     */
    private boolean isCapturing = true;
    private CameraInstance cameraInstance;
    private DecoderThread decoderThread;
    /**
     * Null until the camera reports its preview size and reset on close, so startDecoding cannot
     * run against a closed camera.
     */
    private Size previewSize;
    /**
     * Handles decode results, preview-size reports and camera errors on the thread that created
     * the activity; it also runs the delayed restart posted by restartPreviewAfterDelay.
     */
    private final Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == com.google.zxing.client.android.R.id.zxing_decode_succeeded) {
                BarcodeResult barcodeResult = (BarcodeResult) message.obj;
                // Only the first result is taken: once lastResult is set or capture is paused,
                // success messages still queued are ignored. Stopping the decoder first keeps it
                // from producing more results while this one is handled.
                if (barcodeResult != null && lastResult == null && isCapturing) {
                    stopDecoding();
                    handleDecode(barcodeResult.getResult());
                }
                return true;
            } else if (message.what == com.google.zxing.client.android.R.id.zxing_prewiew_size_ready) {
                previewSize = (Size) message.obj;
                // The preview size arrives after startPreview. Decoding starts here unless a
                // result is still held or capture is paused.
                if (lastResult == null && isCapturing) {
                    startDecoding();
                }
                return true;
            } else if (message.what == com.google.zxing.client.android.R.id.zxing_camera_error) {
                Log.e(TAG, "camera error", (Exception) message.obj);
                return true;
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.widget_scans_capture);
        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        viewfinderView = (ViewfinderView) findViewById(R.id.widget_scans_viewfinder_view);
        scansBottomView = findViewById(R.id.widget_scans_bottom_view);
        scansBatch = findViewById(R.id.widget_scans_batch);
        scansBarCode = findViewById(R.id.widget_scans_bar_code);
        scansBarCode.setSelected(true);
        openLight = (ImageView) findViewById(R.id.open_light);
        openLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips even without an open camera, so the choice is applied the next
                // time openCamera runs.
                isTorchOn = !isTorchOn;
                if (cameraInstance != null) {
                    cameraInstance.setTorch(isTorchOn);
                }
            }
        });
        findViewById(R.id.widget_scans_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface already exists, as when resuming after a pause, the camera opens at once.
        // Otherwise the callback waits for surfaceChanged.
        if (hasSurface) {
            openCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        // The callback is removed only if the surface never came up; otherwise it stays registered
        // so hasSurface keeps tracking the surface.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 尺寸确定后再打开相机，预览尺寸按 Surface 大小选择
        openCamera(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void openCamera(SurfaceHolder surfaceHolder) {
        // These guards make the call repeatable, since surfaceChanged may fire more than once, and
        // a zero-sized view would give no display size for choosing the preview.
        if (cameraInstance != null || surfaceView.getWidth() <= 0 || surfaceView.getHeight() <= 0) {
            return;
        }
        try {
            cameraInstance = new CameraInstance(this);
            // Display rotation and the view's size let the library choose a preview size and
            // orientation that match the screen.
            cameraInstance.setDisplayConfiguration(new DisplayConfiguration(getWindowManager().getDefaultDisplay().getRotation(),
                    new Size(surfaceView.getWidth(), surfaceView.getHeight())));
            cameraInstance.setReadyHandler(resultHandler);
            cameraInstance.setSurfaceHolder(surfaceHolder);
            cameraInstance.open();
            cameraInstance.configureCamera();
            cameraInstance.startPreview();
            if (isTorchOn) {
                cameraInstance.setTorch(true);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera", e);
            // Resetting the field on failure lets a later surfaceChanged or onResume try again.
            cameraInstance = null;
        }
    }

    private void closeCamera() {
        // The decoder is stopped before the camera closes because it was built on this camera
        // instance. previewSize is cleared so decoding waits for the next preview-size report.
        stopDecoding();
        if (cameraInstance != null) {
            cameraInstance.close();
            cameraInstance = null;
        }
        previewSize = null;
    }

    private void startDecoding() {
        // Needs an open camera, a known preview size and no running decoder, so repeated calls
        // start at most one thread.
        if (cameraInstance == null || previewSize == null || decoderThread != null) {
            return;
        }
        // An empty hint map gives the decoder its default settings.
        Decoder decoder = new DefaultDecoderFactory().createDecoder(new HashMap<com.google.zxing.DecodeHintType, Object>());
        decoderThread = new DecoderThread(cameraInstance, decoder, resultHandler);
        // Only the central area is decoded, trimming an eighth of the preview from each side. E.g.
        // a 1280x720 preview gives insets 160 and 90 and the crop rect (160, 90, 1120, 630), which
        // is 960x540.
        int insetX = previewSize.width / 8;
        int insetY = previewSize.height / 8;
        decoderThread.setCropRect(new Rect(insetX, insetY, previewSize.width - insetX, previewSize.height - insetY));
        decoderThread.start();
    }

    private void stopDecoding() {
        if (decoderThread != null) {
            decoderThread.stop();
            decoderThread = null;
        }
    }

    /**
     * 识别成功：记录结果并交给子类处理
     */
    public void handleDecode(Result rawResult) {
        // lastResult is set before dispatch so further decode results and restarts are blocked
        // until it is cleared.
        lastResult = rawResult;
        ParsedResult parsedResult = ResultParser.parseResult(rawResult);
        handleDecodeInternally(rawResult, parsedResult);
    }

    /**
     * 处理识别结果，默认把内容返回给调用方
     */
    protected void handleDecodeInternally(Result rawResult, ParsedResult parsedResult) {
        // By default the text goes back to the caller in the SCAN_RESULT extra and the screen
        // closes; override this method to keep the screen open.
        displayContents = getDisplayContents(parsedResult);
        android.content.Intent intent = new android.content.Intent();
        intent.putExtra("SCAN_RESULT", displayContents);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 识别结果的显示文字
     */
    protected String getDisplayContents(ParsedResult parsedResult) {
        if (parsedResult == null) {
            return null;
        }
        String contents = parsedResult.getDisplayResult();
        // Carriage returns are stripped, so CRLF line endings become plain newlines.
        return contents == null ? null : contents.replace("\r", "");
    }

    /**
     * 延时后重新开始识别
     */
    public void restartPreviewAfterDelay(long delayMS) {
        // The runnable runs on resultHandler. Clearing lastResult re-enables result handling, but
        // decoding restarts only if capture was not paused in the meantime. If the camera is
        // closed by then, startDecoding returns early and the next preview-size message starts
        // decoding instead.
        resultHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lastResult = null;
                if (isCapturing) {
                    startDecoding();
                }
            }
        }, delayMS);
    }

    /**
     * 暂停识别（相机预览保留）
     */
    protected void stopCaptureQRcode() {
        // The camera preview keeps running; only the decoder thread stops.
        isCapturing = false;
        stopDecoding();
    }

    /**
     * 恢复识别
     */
    protected void startCaptureQRcode() {
        isCapturing = true;
        // Clears any held result so the next decode is accepted. If the camera is not ready yet,
        // decoding starts when the preview size arrives.
        lastResult = null;
        startDecoding();
    }

    /**
     * 是否显示底部的 批次号/条形码 选择栏
     */
    protected void showBottomScanTypeView(boolean show) {
        scansBottomView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Drops pending restart runnables and queued decoder messages so none of them runs after
        // the activity is destroyed.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
