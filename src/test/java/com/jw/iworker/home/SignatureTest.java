/*
 * Covers the handwritten signature flow under native graphics, so drawn strokes become real
 * pixels. signatureSettings signs in and opens the signature screen the way Settings starts it,
 * for a result. The test turns on the electronic mode, draws on the PaintView, hands the writing
 * screen's result back by hand, then reads the uploaded image from StubServer to check its pixels.
 * It ends by reopening the screen to see the saved mode and removing the signature.
 */
package com.jw.iworker.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.homepage.ui.myselfModule.SettingActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.more.ui.SignatureSetActivity;
import com.jw.iworker.module.more.ui.SignatureWriteActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.widget.PaintView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12, handwritten signature for approvals: Settings, signature, pick the signature mode, write it, save. */
@RunWith(RobolectricTestRunner.class)
public class SignatureTest extends HomeScreens {

    /**
     * The mode list arrives from the server, so the method waits for the electronic-signature
     * label before returning.
     */
    private SignatureSetActivity signatureSettings() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.signature_setting_layout).performClick();
        ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
        SignatureSetActivity signature = open(SignatureSetActivity.class, next.intent);
        waitUntil(() -> shown(signature).contains("电子签章"));
        return signature;
    }

    /**
     * Sends one down-move-up gesture whose points scale with the view; on a 400 by 200 view they
     * are (100, 100), (200, 66.7) and (300, 100), and the first point is the spot later checked
     * for ink.
     */
    private static void stroke(PaintView paper) {
        long t = SystemClock.uptimeMillis();
        float w = paper.getWidth();
        float h = paper.getHeight();
        paper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 4, h / 2, 0));
        paper.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w / 2, h / 3, 0));
        paper.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w * 3 / 4, h / 2, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHandwrittenSignatureIsUploadedAndTheSignatureModeSaved() throws Exception {
        SignatureSetActivity signature = signatureSettings();
        View pad = signature.findViewById(R.id.electronic_signature_bg);
        // The signature pad stays hidden until the electronic mode is chosen.
        assertFalse(pad.isShown());
        clickText(signature.getWindow().getDecorView(), "电子签章");
        assertTrue(pad.isShown());

        pad.performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手写签名");
        ShadowActivity.IntentForResult write = shadowOf(signature).getNextStartedActivityForResult();
        SignatureWriteActivity paper = open(SignatureWriteActivity.class, write.intent);
        // Confirming a blank paper is refused with a toast; only after a stroke does the screen
        // finish with a result.
        paper.findViewById(R.id.fragment_sure).performClick();
        idle();
        assertEquals("请输入手写签名", ShadowToast.getTextOfLatestToast());
        stroke((PaintView) paper.findViewById(R.id.signature_paint_view));
        paper.findViewById(R.id.fragment_sure).performClick();
        assertTrue(paper.isFinishing());

        shadowOf(signature).receiveResult(write.intent, Activity.RESULT_OK, shadowOf(paper).getResultIntent());
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> !signature.findViewById(R.id.signature_image_bottom).isShown());
        // the signature sent stands on a white page: white where nothing is written, dark where the stroke began
        String url = null;
        // Scans the saved modes and keeps the pic_url of the item whose id is 2; if several match,
        // the last one wins.
        for (Object mode : post("account/get_audit_agree_setting.json", new HashMap<>()).getJSONArray("item")) {
            url = ((JSONObject) mode).getIntValue("id") == 2 ? ((JSONObject) mode).getString("pic_url") : url;
        }
        // The stored file id is the path segment right after "/files/", so ".../files/57/sig.png"
        // yields 57.
        byte[] sent = StubServer.file(Long.parseLong(url.split("/files/")[1].split("/")[0]));
        Bitmap image = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        // The corner pixel must be near white (red above 240) and the stroke's start point, scaled
        // to the image size, dark (red below 64).
        assertTrue(Color.red(image.getPixel(2, 2)) > 240);
        assertTrue(Color.red(image.getPixel(image.getWidth() / 4, image.getHeight() / 2)) < 64);

        // The earlier upload already showed the same success toast, so the count taken here tells
        // a new toast from the old one.
        int toasts = ShadowToast.shownToastCount();
        signature.findViewById(R.id.right_text_tv).performClick();
        waitUntil(signature::isFinishing);
        // the page closes at once; the mode is saved once its 提交成功 shows
        waitUntil(() -> ShadowToast.shownToastCount() > toasts && "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh screen must load the saved mode from the server: pad visible, bottom image
        // hidden.
        SignatureSetActivity again = open(SignatureSetActivity.class);
        waitUntil(() -> again.findViewById(R.id.electronic_signature_bg).isShown());
        assertFalse(again.findViewById(R.id.signature_image_bottom).isShown());

        again.findViewById(R.id.electronic_signature_bg).performClick();
        // Removing the signature clears it on the server, and the bottom image comes back once the
        // success toast shows.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "移除签章");
        waitUntil(() -> "清空成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> again.findViewById(R.id.signature_image_bottom).isShown());
    }
}
