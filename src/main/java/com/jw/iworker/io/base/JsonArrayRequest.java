/*
 * A Volley request that sends OAuth-signed parameters and delivers a fastjson JSONArray to a
 * listener. The constructor attaches a per-URL post_token to POST parameters when a stored token
 * pair exists, sets the consumer from URLConstants, and loads the stored user token. getHeaders
 * signs the method, URL and parameter map into an Authorization header; parseNetworkResponse
 * clears the URL's post token and hands parsing to ResponseCodeHandler, turning a null result into
 * a VolleyError.
 */
package com.jw.iworker.io.base;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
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

public class JsonArrayRequest extends Request<JSONArray> {

    private com.android.volley.Response.Listener<JSONArray> mListener;
    /**
     * Only "GET" or "POST" is used in the signature; the constructor maps every method other than
     * GET to "POST".
     */
    String methodStr="GET";
    String url=null;
    private OAuth oauth = null;
    private OAuthToken oauthToken = null;
    private Map<String, String> mHeader = new HashMap<String, String>();
    /**
     * Stays an empty map when no parameters are given, so signing and getParams still work.
     */
    private Map<String, Object> mParamMap = new HashMap<String, Object>();

    /**
     * 创建一个请求
     */
    public JsonArrayRequest(int method,String mUrl,Map<String,Object> m, com.android.volley.Response.Listener<JSONArray> listener,
                            com.android.volley.Response.ErrorListener errorListener) {
        super(method, mUrl, errorListener);

        // The guid is reused for every POST to the same URL until a response for that URL is
        // parsed, where the entry is removed.
        if (method==Method.POST){
            if (!IworkerApplication.mGuidMap.containsKey(mUrl)) {
                IworkerApplication.mGuidMap.put(mUrl, IworkerApplication.getMyUUID());
            }
            String mToken = (String) PreferencesUtils.getPreferenceValue("iworker.token", "");
            String mTokenSecret = (String) PreferencesUtils.getPreferenceValue("iworker.tokensecret", "");
            // post_token is added only when there is a parameter map and both stored token values
            // are non-blank.
            if (m != null && StringUtils.isNotBlank(mToken) && StringUtils.isNotBlank(mTokenSecret)) {
                m.put("post_token", IworkerApplication.mGuidMap.get(mUrl));
            }
        }
        mListener = listener;
        if(m != null){
            // Runs before the map is stored, so whatever it adds is included in both the signature
            // and the sent parameters.
            VersionUtils.commitParamRequest(m);
            mParamMap = m;
        }
        this.url=mUrl;
        methodStr=method==Method.GET?"GET":"POST";
        setOAuthConsumer(URLConstants.getOauthKey(), URLConstants.getOauthSecret());
        resetServiceToken();
    }

    @Override
    protected void deliverResponse(JSONArray response) {
        // Cancelled requests never reach the listener.
        if (!isCanceled()) {
            mListener.onResponse(response);
        }
    }
    /**
     * Set the OAuth consumer key and consumer secret,the both value are provided by your client
     * application developer team.
     *
     * @param key    consumer key
     * @param secret consumer secret
     */
    public void setOAuthConsumer(String key, String secret) {
        if (key == null || secret == null || key.length() == 0 || secret.length() == 0) {
            return;
        }
        this.oauth = new OAuth(key, secret);
    }

    /**
     * Set token and toeken_secret, after user login ,the token and token_secret can be get from
     * the server
     *
     * @param token
     * @param tokenSecret
     * @return OAuthToken instance
     */
    public OAuthToken setToken(String token, String tokenSecret) {
        oauthToken = new OAuthToken(token, tokenSecret);
        return oauthToken;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The consumer is set only when URLConstants supplies a non-empty key and secret;
        // otherwise every header request fails here.
        if (oauth == null) {
            throw new IllegalStateException("Neither user ID/password combination nor OAuth" +
                    " consumer key/secret combination supplied");
        }

        // oauthToken may still be null when no user token is stored, and it is passed as is.
        String authorization =
                oauth.generateAuthorizationHeader(methodStr, url, mParamMap, oauthToken);
        // The same header map is reused, so each call overwrites the previous Authorization value.
        mHeader.put("Authorization", authorization);
        return mHeader;
    }


    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> mMap = new HashMap<String, String>();
        Iterator<Map.Entry<String, Object>> it = mParamMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            // Each value becomes text through String.valueOf, so a null value is sent as the
            // string "null".
            mMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return mMap;
    }



    public void resetServiceToken(){
        String mToken = (String) PreferencesUtils.getPreferenceValue("iworker.token", "");
        String mTokenSecret = (String) PreferencesUtils.getPreferenceValue("iworker.tokensecret", "");
        // A blank stored token or secret leaves any earlier oauthToken in place.
        if(!StringUtils.isBlank(mToken)&&!StringUtils.isBlank(mTokenSecret))
            setToken(mToken, mTokenSecret);
    }

    @Override
    protected com.android.volley.Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        // Clearing the entry makes the next POST to this URL get a fresh guid, whether this
        // response succeeds or fails.
        if (IworkerApplication.mGuidMap.containsKey(url)) {
            IworkerApplication.mGuidMap.remove(url);
        }
        com.android.volley.Response<JSONArray> result = ResponseCodeHandler.parseJsonArrayResponse(response);

        // A null parse result is turned into an error whose message comes from the response's code
        // and message.
        if (result == null) {
            VolleyError error = new VolleyError(ResponseCodeHandler.parseCodeAndMsg(response).msg);
            result = com.android.volley.Response.error(error);
        }
        return result;
    }

}
