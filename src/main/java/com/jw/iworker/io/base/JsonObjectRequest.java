/*
 * Wraps a Volley request that sends a parameter map and delivers the reply as a fastjson
 * JSONObject. The constructor prepares the parameters, adding a per-URL post_token for logged-in
 * POSTs and version fields through VersionUtils. It then loads the OAuth consumer and any stored
 * user token. Volley later calls getHeaders to sign the method, URL and parameters into an
 * Authorization header, getParams to turn the same map into string form fields, and
 * parseNetworkResponse to decode the reply. The per-URL GUID in IworkerApplication.mGuidMap is
 * created for a POST and dropped once a response is parsed.
 */
package com.jw.iworker.io.base;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.io.oauth.OAuth;
import com.jw.iworker.io.oauth.OAuthToken;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.VersionUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 自定义一套http请求的methods
 */
public class JsonObjectRequest extends Request<JSONObject> {

    /**
     * 请求时的的参数集
     */
    private Map<String, Object> mParamMap = new HashMap<String, Object>();

    /**
     * Http请求的methods
     */
    String methodStr = "GET";
    /**
     * 请求的url
     */
    String url = null;

    private OAuth oauth = null;

    private OAuthToken oauthToken = null;

    private Map<String, String> mHeader = new HashMap<String, String>();

    /**
     * 请求的监听
     */
    private Response.Listener<JSONObject> mListener;

    /**
     * @param method        请求方法：POST 或 GET
     * @param url           请求的URL
     * @param mParamMap     请求的参数
     * @param tListener     返回页面的监听
     * @param errorListener 错误界面的监听
     */
    public JsonObjectRequest(int method, String url, Map<String, Object> mParamMap, Response.Listener<JSONObject> tListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        // Only POST gets a post_token. The GUID is created once per URL and reused while it stays
        // in the map, so a second POST to the same URL before a reply carries the same value.
        if (method == Method.POST) {
            if (!IworkerApplication.mGuidMap.containsKey(url)) {
                IworkerApplication.mGuidMap.put(url, IworkerApplication.getMyUUID());
            }

            String mToken = (String) PreferencesUtils.getPreferenceValue("iworker.token", "");
            String mTokenSecret = (String) PreferencesUtils.getPreferenceValue("iworker.tokensecret", "");
            // The token is added only when both stored credentials are non-blank. When the caller
            // passes no map, it goes into the field's own default map.
            if (StringUtils.isNotBlank(mToken) && StringUtils.isNotBlank(mTokenSecret)) {
                (mParamMap != null ? mParamMap : this.mParamMap).put("post_token", IworkerApplication.mGuidMap.get(url));
            }
        }
        this.mListener = tListener;
        // A null map keeps the default map, which may hold post_token, in place, and VersionUtils
        // is then not applied.
        if (mParamMap != null) {
            VersionUtils.commitParamRequest(mParamMap);
            this.mParamMap = mParamMap;
        }
        this.url = url;
        // Any method code other than 0, Volley's GET, is signed as POST, so a PUT would also be
        // signed as POST.
        this.methodStr = method == 0 ? "GET" : "POST";
        // If the key or secret is null or empty, oauth stays null and getHeaders throws
        // IllegalStateException.
        setOAuthConsumer(URLConstants.getOauthKey(), URLConstants.getOauthSecret());
        resetServiceToken();
    }

    /**
     * 数据分发的函数，Volley完成解析的调用函数
     *
     * @param response
     */
    @Override
    protected void deliverResponse(JSONObject response) {
        // Skips the callback for a null result, a cancelled request or a missing listener.
        if (response != null && !isCanceled() && mListener != null) {
            mListener.onResponse(response);
        }
    }

    public void setOAuthConsumer(String key, String secret) {
        if (key != null && secret != null && key.length() != 0
                && secret.length() != 0) {
            this.oauth = new OAuth(key, secret);
        }
    }

    public OAuthToken setToken(String token, String tokenSecret) {
        oauthToken = new OAuthToken(token, tokenSecret);
        return oauthToken;
    }

    /**
     * 获取请求的头部
     *
     * @return
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The signature covers the parameter map as it stands at send time, so later changes to
        // the caller's map change the signature.
        if (oauth == null) {
            throw new IllegalStateException(
                    "Neither user ID/password combination nor OAuth consumer key/secret combination supplied");
        }
        String authorization = oauth.generateAuthorizationHeader(methodStr, url, mParamMap, oauthToken);
        // The same header map is reused, so each call overwrites the previous Authorization value.
        mHeader.put("Authorization", authorization);
        return mHeader;
    }

    /**
     * 获取请求的Body
     *
     * @return
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> postParams = new HashMap<String, String>();
        Iterator<Map.Entry<String, Object>> iterator = mParamMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            // Each value is sent as its String.valueOf text, so 5 becomes "5" and a null value
            // becomes "null".
            postParams.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return postParams;
    }

    /**
     * 完成数据的解析，回调到此函数
     * return {@link JSONObject} 失败时返回error信息
     *
     * @param response
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Removing the GUID here means the next POST to this URL gets a fresh post_token.
        if (IworkerApplication.mGuidMap.containsKey(url)) {
            IworkerApplication.mGuidMap.remove(url);
        }
        Response<JSONObject> data = ResponseCodeHandler.parseJsonObjectResponse(response);
        // When ResponseCodeHandler yields no result, the failure is reported as a VolleyError
        // carrying the message parsed from the response code.
        if (data == null) {
            data = Response.error(new VolleyError(ResponseCodeHandler.parseCodeAndMsg(response).msg));
        }
        return data;
    }

    /**
     * Rereads the stored token pair. If either part is blank, any token set earlier is kept.
     */
    public void resetServiceToken() {
        String mToken = (String) PreferencesUtils.getPreferenceValue("iworker.token", "");
        String mTokenSecret = (String) PreferencesUtils.getPreferenceValue("iworker.tokensecret", "");
        if (!StringUtils.isBlank(mToken) && !StringUtils.isBlank(mTokenSecret)) {
            setToken(mToken, mTokenSecret);
        }
    }
}
