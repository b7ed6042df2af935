package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the old WeChat SDK's WXAPIFactory. The handle it makes cannot reach WeChat (the
 * WeChat SDK is not here), so it behaves as the SDK does when WeChat is not installed:
 * registerApp keeps the app id and succeeds, sendReq delivers nothing, returns false and tells
 * the user (a toast on the main thread) that WeChat is not installed.
 */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.w("WXAPI", "WeChat is not installed; request " + (req == null ? null : req.transaction) + " of app " + appId + " not sent");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }
}
