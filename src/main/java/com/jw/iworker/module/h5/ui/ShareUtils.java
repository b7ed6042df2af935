/*
 * Shares a web page link with a title, summary and cover image to QQ or WeChat through their SDKs.
 * qqShare passes the cover URL straight to the QQ SDK and returns the Tencent instance, so the
 * calling activity can forward activity results to it. wechatShare first checks that the WeChat
 * package is installed. It then downloads the cover on a new thread with returnBitMap and, inside
 * the Url2BitMap callback, fills in the message and sends it either to a chat or to the timeline.
 * returnBitMap hands the app icon to the callback whenever the download or decode fails, so a
 * share still goes out without a usable cover.
 */
package com.jw.iworker.module.h5.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyPlatform;
import com.jw.iworker.util.Configuration;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ToastUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShareUtils {
    /**
     * Replaced on every qqShare call, so it always holds the instance from the most recent QQ
     * share.
     */
    private Tencent mTencent;
    private String APP_ID = "YOUR_QQ_APP_ID";

    /**
     * The listener ignores cancel, completion and error, so no result is reported to the caller.
     * The returned instance is what WebViewActivity forwards onActivityResult to.
     */
    public Tencent qqShare(final Activity activity, final MyPlatform sharePlatform, final String url) {
        mTencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
        Bundle Params = new Bundle();
        Params.putString("targetUrl", url);
        Params.putString("title", sharePlatform.getTitle());
        Params.putString("imageUrl", sharePlatform.getCover_url());
        Params.putString("summary", sharePlatform.getSumary());
        Params.putString("appName", "IWorker工作家");
        //分享回调
        IUiListener listener = new IUiListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete(Object response) {
            }

            @Override
            public void onError(UiError e) {
            }
        };
        mTencent.shareToQQ(activity, Params, listener);
        return mTencent;
    }

    /**
     * Asks FileUtils.isFoundApp, using the application context, whether the given package name is
     * installed.
     */
    public boolean checkCanShare(String pName) {
        return FileUtils.isFoundApp(
                IworkerApplication.getContext(),
                pName);
    }

    /**
     * flag 0 sends to a WeChat chat and flag 1 sends to the timeline. Any other value only shows a
     * toast and sends nothing.
     */
    public void wechatShare(final Activity activity, final int flag, final MyPlatform sharePlatform, final String url) {
        if (!checkCanShare("com.tencent.mm")) {
            ToastUtils.showLong(R.string.is_please_install_wx_app);
        } else {
            // The same configured app id is used to create the API and to register it, and
            // registration happens before any sendReq on this instance.
            final IWXAPI wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), Configuration.getWxAppId());
            wxApi.registerApp(Configuration.getWxAppId());
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            if (flag == 0) {
                // The download is a blocking HTTP call, so it runs on its own thread. The
                // callback, and therefore sendReq, also runs on that thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        returnBitMap(sharePlatform.getCover_url(), new Url2BitMap() {
                            @Override
                            public void OnFine(Bitmap bm) {
                                // In chat mode the downloaded bitmap is used as the thumbnail at
                                // full size, without scaling.
                                msg.setThumbImage(bm);
                                msg.title = sharePlatform.getTitle();
                                msg.description = sharePlatform.getSumary();
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // The current time in milliseconds serves as the transaction id
                                // that tags this request.
                                req.transaction = String.valueOf(System.currentTimeMillis());
                                req.message = msg;
                                //分享到好友
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                wxApi.sendReq(req);
                            }
                        });
                    }
                }).start();
            } else if (flag == 1) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        returnBitMap(
                                sharePlatform.getCover_url(),
                                new Url2BitMap() {
                                    @Override
                                    public void OnFine(Bitmap bm) {
                                        // Scales the cover to 150x150 and then recycles the
                                        // original, so bm must not be touched after this point.
                                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bm, 150, 150, true);
                                        bm.recycle();
                                        msg.setThumbImage(thumbBmp);
                                        // Overwrites the thumbnail bytes with the encoding of the
                                        // scaled 150x150 bitmap.
                                        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                                        msg.title = sharePlatform.getTitle();
                                        msg.description = sharePlatform.getSumary();
                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.transaction = String.valueOf(System.currentTimeMillis());
                                        req.message = msg;
                                        //分享到朋友圈
                                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                        wxApi.sendReq(req);
                                    }
                                });
                    }
                }).start();
            } else {
                ToastUtils.showShort("短信");
            }

        }

    }

    /**
     * Performs a synchronous GET on the calling thread and invokes the callback on that same
     * thread. Any exception sends the app icon to the callback. For example, an unreachable host
     * ends in the catch block, and the callback receives the bundled icon instead of a cover.
     */
    public static void returnBitMap(final String url, Url2BitMap um) {
        try {
            URL myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setRequestMethod("GET");
            // Only the read timeout (5000 ms) is set. Connecting uses the connection's default
            // timeout.
            conn.setReadTimeout(5 * 1000);
            InputStream is = conn.getInputStream();
            Bitmap bit = BitmapFactory.decodeStream(is);
            // decodeStream returns null when the body is not a decodable image, such as an HTML
            // error page; the app icon stands in for it then.
            if (bit == null) {
                bit = BitmapFactory.decodeResource(IworkerApplication.getContext().getResources(), R.mipmap.icon_jw_app_icon);
            }
            um.OnFine(bit);
            // The stream is closed only after the callback has returned.
            is.close();
        } catch (Exception e) {
            Bitmap bitmap = BitmapFactory.decodeResource(IworkerApplication.getContext().getResources(), R.mipmap.icon_jw_app_icon);
            um.OnFine(bitmap);
        }

    }

    /**
     * Receives either the downloaded cover or the fallback icon, on the thread that called
     * returnBitMap.
     */
    public interface Url2BitMap {
        void OnFine(Bitmap bitmap);
    }
}
