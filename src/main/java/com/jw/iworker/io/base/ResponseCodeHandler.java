/*
 * Reads the server's JSON envelope: a code under "ret" or else "error_code", a message under "msg"
 * or else "error", a "time" value and a payload under "data". The parse methods decode a Volley
 * NetworkResponse, using the header charset, or an upload Response, then run handleCode. They
 * return the payload only when the code is 0 and null otherwise. handleCode stores the last code
 * and message in static fields shared by all callers, so getCurrentCode and getMessage reflect
 * whichever response was handled last. A code of 21315 also sends the token-expired broadcast.
 * parseCodeAndMsg reads the code and message without changing that shared state.
 */
package com.jw.iworker.io.base;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.util.Logger;
import com.jw.iworker.util.StringUtils;

import java.io.UnsupportedEncodingException;

public class ResponseCodeHandler {

    private static final int ACCOUNT_LANDED_ELSEWHERE = 21315;
    private static final int TOKEN_ACCESS_VALID = 21316;
    private static final int TOKEN_REFRESH_VALID = 21317;

    private static final int DATA_NOT_EXIST = 10010;

    /**
     * Resolved once, when the class is initialized, so the application context must already exist
     * when this class is first used.
     */
    public static final String DEFAULT_ERROR_MESSAGE = IworkerApplication.getContext().getResources().getString(R.string.iw_net_connect_failed);

    /**
     * Overwritten by handleCode on every response. When a response has neither "msg" nor
     * "error_code", the value from the previous response is kept.
     */
    public static String message = DEFAULT_ERROR_MESSAGE;
    /**
     * Holds the "time" of the last parsed envelope, and is null when that key is absent. The
     * NetworkResponse object parser sets it only after the code check passes; the other parsers
     * set it before.
     */
    public static String time = null;
    /**
     * Stays -1 until the first envelope is handled. An envelope with neither code key records 0.
     */
    private static int currentCode = -1;

    public static int getCurrentCode() {
        return currentCode;
    }

    public static String getMessage() {
    	return message;
	}


    /**
     * True only when the last envelope handled by handleCode carried code 10010.
     */
    public static boolean isStatusNotExist() {
        return currentCode == DATA_NOT_EXIST;
    }

    /**
     * Returns null when the body is not a JSON object or the code is nonzero. Only
     * UnsupportedEncodingException is caught here.
     */
    public static com.android.volley.Response<JSONArray> parseJsonArrayResponse(NetworkResponse networkResponse) {
        com.android.volley.Response<JSONArray> mResponse = null;
        try {
            // The charset comes from the Content-Type header, with Volley's default when the
            // header names none.
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            JSONObject jsonObject = JSON.parseObject(jsonString);
            if (jsonObject != null) {
                time = jsonObject.getString("time");
                if (handleCode(jsonObject)) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    mResponse = com.android.volley.Response.success(jsonArray, HttpHeaderParser.parseCacheHeaders(networkResponse));

                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return mResponse;
    }

    /**
     * 需要注意的是，有时候服务器返回的是{"data":true}
     */
    public static com.android.volley.Response<JSONObject> parseJsonObjectResponse(NetworkResponse networkResponse) {
        // The payload shape decides what is returned. A Boolean "data" returns the whole envelope.
        // A JSONObject returns that inner object. Anything else, such as an array, number, string
        // or null, is wrapped, so {"ret":0,"data":[1,2]} yields {"data":[1,2]}.
        com.android.volley.Response<JSONObject> mResponse = null;
        try {
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            JSONObject jsonObject = JSON.parseObject(jsonString);
            if (jsonObject != null) {
                if (handleCode(jsonObject)) {
                    Object requestObject=  jsonObject.get("data");
                    time = jsonObject.getString("time");
                    if (requestObject instanceof Boolean) {
                        mResponse = com.android.volley.Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(networkResponse));
                    }else if(requestObject instanceof JSONObject){
                        mResponse = com.android.volley.Response.success(jsonObject.getJSONObject("data"), HttpHeaderParser.parseCacheHeaders(networkResponse));
                    }else{
                        JSONObject booleanObject=  new JSONObject();
                        booleanObject.put("data",requestObject);
                        mResponse = com.android.volley.Response.success(booleanObject, HttpHeaderParser.parseCacheHeaders(networkResponse));
                    }

                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return mResponse;
    }

    /**
     * Used for upload results. A null response, a parse failure or a nonzero code all yield null,
     * because every exception is caught.
     */
    public static JSONObject parseJsonObjectResponse(Response response) {
        JSONObject responseJsonObject = null;
        try {
            if (response != null) {
                JSONObject jsonObject = JSON.parseObject(response.asString());
                if (jsonObject != null) {
                    time = jsonObject.getString("time");
                    if (handleCode(jsonObject)) {
                        responseJsonObject = jsonObject.getJSONObject("data");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseJsonObject;
    }

    /**
     * The response is not null-checked; the resulting exception is caught and null is returned.
     */
    public static JSONArray parseJsonArrayResponse(Response response) {
        JSONArray responseJsonArray = null;
        try {
            JSONObject jsonObject = JSON.parseObject(response.asString());
            if (jsonObject != null) {
                time = jsonObject.getString("time");
                if (handleCode(jsonObject)) {
                    responseJsonArray = jsonObject.getJSONArray("data");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseJsonArray;
    }

    /**
     * The code is read from "ret", else "error_code", else 0, so an envelope without a code counts
     * as success. Only 0 returns true. For example, {"error_code":21315,"error":"x"} sets the code
     * to 21315 and the message to "x", sends the broadcast, and returns false. Codes 21316 and
     * 21317 get no case and simply return false.
     */
    private static boolean handleCode(JSONObject jsonObject) {
    	boolean flag = false;
        if (jsonObject == null) {//服务器若返回错误，jsonObject可能为null
            Logger.v("服务器返回数据为null,请检查Url是否正确,或者请求参数是否正确");
            flag = false;
        } else {
        	
            int retCode = 0;
            if (jsonObject.containsKey("ret")) {
                retCode = jsonObject.getIntValue("ret");//表示：错误码
            } else if (jsonObject.containsKey("error_code")) {
                retCode = jsonObject.getIntValue("error_code");
            }
            currentCode = retCode;
            
            if (jsonObject.containsKey("msg")) {
            	message = jsonObject.getString("msg");//表示：错误码的含义
        	} else if (jsonObject.containsKey("error_code")) {
        		message = jsonObject.getString("error");
        	}
            
            // A null or blank message, for example a "msg" key holding null, falls back to the
            // connection-failed text.
            message = StringUtils.isBlank(message)? DEFAULT_ERROR_MESSAGE:message;

            switch (retCode) {
                case 0:
                    flag = true;
                    break;
                case ACCOUNT_LANDED_ELSEWHERE:
                	notifyWithAccountLandedElseWhere(message);
                    flag = false;
                    break;
                case DATA_NOT_EXIST:
                    flag = false;
                    break;
            }
        }
        return flag;
    }
    
    /**
     * Sent through the application context, so it does not depend on any activity; the message
     * travels as the "msg" extra.
     */
    private static void notifyWithAccountLandedElseWhere(String msg) {
        Intent it = new Intent();
        it.setAction(Constants.RECEIVER_ACTION_TOKEN_EXPIRED);
        it.putExtra("msg", msg);
        IworkerApplication.getContext().sendBroadcast(it);
    }

    /**
     * Unlike handleCode, an envelope with neither code key returns -1 here, not 0.
     */
    private static int parseResponseCode(JSONObject jsonObject) {
        int retCode = -1;
        if (jsonObject == null) {//服务器若返回错误，jsonObject可能为null
            Logger.v("服务器返回数据为null,请检查Url是否正确,或者请求参数是否正确");
        } else {
            if (jsonObject.containsKey("ret")) {
                retCode = jsonObject.getIntValue("ret");//表示：错误码
            } else if (jsonObject.containsKey("error_code")) {
                retCode = jsonObject.getIntValue("error_code");
            }
        }
        return retCode;
    }

    /**
     * Returns "" when no message key applies, with no fallback to the default text.
     */
    private static String parseResponseMsg(JSONObject jsonObject) {
        String msg = "";
        if (jsonObject == null) {//服务器若返回错误，jsonObject可能为null
            Logger.v("服务器返回数据为null,请检查Url是否正确,或者请求参数是否正确");
        } else {
            if (jsonObject.containsKey("msg")) {
                msg = jsonObject.getString("msg");//表示：错误码的含义
            } else if (jsonObject.containsKey("error_code")) {
                msg = jsonObject.getString("error");
            }
        }
        return msg;
    }


    /**
     * Never returns null. An empty or undecodable body, or one that is not a JSON object, gives
     * code 10010 with a fixed data-error message. Missing keys give code 0 and an empty message.
     * No shared fields are changed and blank messages are not replaced with the default.
     */
    public static HttpResponseCodeMsg parseCodeAndMsg(NetworkResponse networkResponse) {
        int code = 0;
        String msg = "";
        String jsonString = null;
        HttpResponseCodeMsg httpResponseCodeMsg = null;
        try {
            jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(jsonString)) {
            code = DATA_NOT_EXIST;
            msg = "数据异常";
            httpResponseCodeMsg = new HttpResponseCodeMsg(code, msg);
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = JSON.parseObject(jsonString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jsonObject == null) {
                return new HttpResponseCodeMsg(DATA_NOT_EXIST, "数据异常");
            }
            if (jsonObject.containsKey("ret")) {
                code = jsonObject.getIntValue("ret");//表示：错误码
            } else if (jsonObject.containsKey("error_code")) {
                code = jsonObject.getIntValue("error_code");
            }
            if (jsonObject.containsKey("msg")) {
                msg = jsonObject.getString("msg");//表示：错误码的含义
            } else if (jsonObject.containsKey("error_code")) {
                msg = jsonObject.getString("error");
            }
            httpResponseCodeMsg = new HttpResponseCodeMsg(code, msg);
        }


        return httpResponseCodeMsg;
    }

    /**
     * Plain holder pairing a code with its message, as returned by parseCodeAndMsg.
     */
    static class HttpResponseCodeMsg {
        public int code;
        public String msg;

        public HttpResponseCodeMsg(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }
}
