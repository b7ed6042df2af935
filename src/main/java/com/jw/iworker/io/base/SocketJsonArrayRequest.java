/*
 * A Volley request that signs itself with an OAuth Authorization header, using the consumer key
 * and secret from URLConstants and the token pair stored by SocketConfig. It parses the reply by
 * taking the "data" array directly, without ResponseCodeHandler's code check. The constructor sets
 * up the consumer and token. getHeaders builds the header on each call from the method string, the
 * URL and the parameter map, and getParams exposes the same map as strings.
 */
package com.jw.iworker.io.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.io.oauth.OAuth;
import com.jw.iworker.io.oauth.OAuthToken;
import com.jw.iworker.module.globeNetwork.SocketConfig;
import com.jw.iworker.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class SocketJsonArrayRequest extends Request<JSONArray> {
    /**
     * Any method other than GET is signed as "POST", including PUT or DELETE.
     */
    String methodStr = "GET";//默认GET请求
    /**
     * Kept for signing. For GETs from RequestHandler it already contains the encoded query string,
     * and the same parameters are also signed through mParamMap.
     */
    String url = null;
    private Listener<JSONArray> mListener;

    private OAuth oauth = null;
    private OAuthToken oauthToken = null;

    private Map<String, String> mHeader = new HashMap<>();
    /**
     * The constructor only replaces this when given a non-null map, so getParams and signing never
     * see null.
     */
    private Map<String, Object> mParamMap = new HashMap<>();


    public SocketJsonArrayRequest(int method, String url, Map<String, Object> mParamMap, Listener<JSONArray> listener, ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
        if(mParamMap != null){
            this.mParamMap = mParamMap;
        }
        this.url = url;
        methodStr = method == Method.GET ? "GET" : "POST";

        // If the key or secret is null or empty, oauth stays null and getHeaders later throws
        // IllegalStateException.
        setOAuthConsumer(URLConstants.getOauthKey(), URLConstants.getOauthSecret());
        // Must run after the consumer is set. If the stored token is blank, oauthToken stays null
        // and signing proceeds without one.
        resetServiceToken();
    }

    @Override
    protected void deliverResponse(JSONArray response) {
        // Cancelled requests are not delivered. The listener must be non-null, since the
        // constructor does not check it.
        if (!isCanceled()) {
            mListener.onResponse(response);
        }
    }

    public void setOAuthConsumer(String consumerKey, String consumerSecret) {
        if (consumerKey != null && consumerSecret != null && consumerKey.length() != 0 && consumerSecret.length() != 0) {
            this.oauth = new OAuth(consumerKey, consumerSecret);
        }
    }

    public OAuthToken setToken(String mToken, String mTokenSecret) {
        OAuthToken mOauthToken = new OAuthToken(mToken, mTokenSecret);
        this.oauthToken = mOauthToken;
        return this.oauthToken;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        // Thrown as an unchecked exception rather than AuthFailureError.
        if (oauth == null)
            throw new IllegalStateException("Neither user ID/password combination nor OAuth consumer key/secret combination supplied");
        String authorization = oauth.generateAuthorizationHeader(methodStr, url, mParamMap, oauthToken);

        // The same header map is reused and its Authorization value is recomputed on every call.
        mHeader.put("Authorization", authorization);

        return mHeader;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {

        // Values are converted with String.valueOf, so null becomes "null". Volley uses this map
        // as the form body for POST and PUT.
        Map<String, String> postParams = new HashMap<>();

        for (Entry<String, Object> entry : mParamMap.entrySet()) {
            postParams.put(entry.getKey(), String.valueOf(entry.getValue()));
        }

        return postParams;
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse networkResponse) {

        Response<JSONArray> mResponse = null;
        try {
            // No ret check is done, so an error envelope still succeeds with whatever "data"
            // holds, such as null when the key is absent. Only UnsupportedEncodingException is
            // caught.
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            JSONObject jsonObject = JSON.parseObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            mResponse = Response.success(jsonArray, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return mResponse;
    }

    /**
     * Public so it can be re-run to pick up a newly stored token. If either stored value is blank,
     * the previously set token is kept.
     */
    public void resetServiceToken() {
        String mToken = SocketConfig.getToken(IworkerApplication.getContext());
        String mTokenSecret = SocketConfig.getTokenSecret(IworkerApplication.getContext());

        if (!StringUtils.isBlank(mToken) && !StringUtils.isBlank(mTokenSecret)) {
            setToken(mToken, mTokenSecret);
        }
    }
}
