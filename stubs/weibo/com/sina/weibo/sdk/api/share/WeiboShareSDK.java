package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Weibo SDK's WeiboShareSDK. The API it makes cannot reach Weibo (the Weibo SDK
 * is not here), so a share answers as when Weibo is not installed: sendRequest returns false and
 * hands the activity, when it is an IWeiboHandler.Response, a failed response (errCode 2,
 * "微博客户端未安装"). That answer travels as the intent extras handleWeiboResponse reads, the
 * way an answer from Weibo comes back through the activity's intent.
 */
public final class WeiboShareSDK {

    static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";
    static final String EXTRA_TRANSACTION = "_weibo_transaction";

    public static final int ERR_FAILED = 2;

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new StandInApi(appKey);
    }

    private static class StandInApi implements IWeiboShareAPI {
        private final String appKey;
        private boolean registered;

        StandInApi(String appKey) {
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            registered = true;
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_FAILED);
            response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
            response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResponse(response);
            return true;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            if (activity instanceof IWeiboHandler.Response) {
                Intent answer = new Intent();
                answer.putExtra(EXTRA_ERR_CODE, ERR_FAILED);
                answer.putExtra(EXTRA_ERR_MSG, "微博客户端未安装");
                answer.putExtra(EXTRA_TRANSACTION, request == null ? null : request.transaction);
                handleWeiboResponse(answer, (IWeiboHandler.Response) activity);
            }
            return false;
        }
    }
}
