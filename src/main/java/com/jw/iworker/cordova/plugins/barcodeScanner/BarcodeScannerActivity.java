/*
 * Scanner screen that, on a decode, plays a tone, vibrates, hands the scanned text and barcode
 * format back to the caller with RESULT_OK and closes. Pressing back closes it with result code 0
 * instead.
 */
package com.jw.iworker.cordova.plugins.barcodeScanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.jw.iworker.util.SoundPlayUtils;
import com.jw.iworker.widget.scans.CaptureActivity;

public class BarcodeScannerActivity extends CaptureActivity {
    private Vibrator vibrator;

    @Override
    protected void handleDecodeInternally(Result rawResult, ParsedResult resultHandler) {
            playMusic();
            vibratorAction();

        String displayContents = getDisplayContents(resultHandler);

        Intent intent = new Intent();

        intent.putExtra("SCAN_RESULT", displayContents);

        // The format extra is an empty string when either the raw result or its format is null.
        intent.putExtra("SCAN_RESULT_FORMAT", rawResult != null && rawResult.getBarcodeFormat() != null ? rawResult.getBarcodeFormat().toString() : "");

        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * 识别结果提示音
     */
    protected void playMusic() {
        SoundPlayUtils.play(1);
    }

    private void vibratorAction() {
        if (vibrator == null) {
            // Fetched lazily on first use and reused for later scans; onDestroy clears it.
            vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Pattern {300, 400} waits 300 ms then vibrates 400 ms; repeat index -1 plays it once.
        vibrator.vibrate(new long[]{300,400},-1);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Result code 0 equals RESULT_CANCELED, so the caller receives no scan data.
                this.setResult(0);
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The sound player is initialised at creation, before any decode can call playMusic.
        SoundPlayUtils.init();
        showBottomScanTypeView(false);
    }

    protected void onDestroy() {
        super.onDestroy();
        vibrator = null;
    }
}
