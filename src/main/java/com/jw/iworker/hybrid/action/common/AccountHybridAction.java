/*
 * Exposes account data to the web page: `sign` returns the current token, company id and base
 * request URL to a JavaScript callback, and `logout` broadcasts the token-expired action. Neither
 * method is called in this class. Both are private and take `(WebView, String, String)`, the shape
 * that `BaseHybridAction`'s reflective name lookup can reach.
 */
package com.jw.iworker.hybrid.action.common;

import android.content.Intent;
import android.webkit.WebView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.hybrid.action.AutoExeMethodHybridAction;
import com.jw.iworker.hybrid.config.ReturnModel;
import com.jw.iworker.hybrid.config.WebViewOauthModel;
import com.jw.iworker.hybrid.core.HybridCallbackAction;
import com.jw.iworker.hybrid.util.WebViewUtils;

import java.io.Serializable;

public class AccountHybridAction extends AutoExeMethodHybridAction {

    /**
     * 回去签名信息， 用来发送请求用
     * @param webView
     * @param params
     */
    private void sign(WebView webView, String params, String jsCallbackMethod) {
        // Builds the signing data from the OAuth info bound to the WebView's context. The base URL
        // is the server root "/" with no API version segment.
        WebViewOauthModel oauthInfo = WebViewUtils.getOauthInfo(webView.getContext());
        SignInfo signInfo = new SignInfo();
        signInfo.token = oauthInfo.getToken();
        signInfo.company_id = oauthInfo.getCompany_id();
        signInfo.request_url = URLConstants.getUrlWithNoAPIVersion("/");

        // The `SignInfo` goes into the model's data, and the model is serialized to JSON and
        // passed to `jsCallbackMethod`. Its public fields become the JSON keys `token`,
        // `company_id` and `request_url`.
        ReturnModel returnModel = new ReturnModel();
        returnModel.setData(signInfo);
        HybridCallbackAction.jsCallbackAction(webView, jsCallbackMethod, returnModel);
    }

    /**
     * 登出
     * @param webView
     * @param params
     */
    private void logout(WebView webView, String params, String jsCallbackMethod) {
        // Sends no JavaScript callback. It only broadcasts the token-expired action, with the
        // localized offline message in the "msg" extra.
        Intent it = new Intent();
        it.setAction(Constants.RECEIVER_ACTION_TOKEN_EXPIRED);
        it.putExtra("msg", webView.getContext().getString(R.string.account_offline_tip));
        IworkerApplication.getContext().sendBroadcast(it);
    }


    class SignInfo implements Serializable {
        public String token;
        public String company_id;
        public String request_url;
    }
}
