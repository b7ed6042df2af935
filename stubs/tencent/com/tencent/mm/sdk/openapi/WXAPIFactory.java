package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the old WeChat SDK's WXAPIFactory. The handle it makes cannot reach WeChat (the
 * WeChat SDK is not here), so it behaves as the SDK does when WeChat is not installed:
 * registerApp keeps the app id and succeeds, sendReq delivers nothing and returns false.
 */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(appId);
    }

    private static class StandInApi implements IWXAPI {
        private String appId;

        StandInApi(String appId) {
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
            return false;
        }
    }
}
