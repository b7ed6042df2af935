/*
 * Builds Volley GET and POST requests that expect JSON objects or arrays, queues them on the
 * shared queue with a timeout, and runs multipart file uploads. Every request method except the
 * two upload methods first checks connectivity. When the device is offline and an error listener
 * is given, that listener gets a network-unavailable VolleyError and no request is built. The
 * object- and array-returning builders then return null, so the enqueue wrappers skip queuing. The
 * GET builders add version parameters to the map, URL-encode the whole map onto the query string,
 * and also pass the map to the request. Uploads call PostFileRequest.httpPostFile on an AsyncTask
 * and parse the result with ResponseCodeHandler on the main thread.
 */
package com.jw.iworker.io.base;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.util.NetworkUtil;
import com.jw.iworker.util.VersionUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class RequestHandler {
    /**
     * Used by the overloads that take no timeout and by single-argument addRequestToQueue;
     * postJsonArrayRequest and getSocketJsonArrayRequest bypass it and call the queue's plain add.
     */
    public static final int DEFAULT_TIME_OUT = 30000;//超时、失败时间、默认30S

    /**
     * Returns null only after the error listener has been called synchronously for the offline
     * case. A null map is replaced with an empty one, so version parameters are still attached. A
     * non-null map is the caller's own map, so entries added by commitParamRequest stay in it.
     */
    public static Request getJsonObjectRequestObj(String url, Map<String, Object> mParamMap,
                                                  Listener<JSONObject> mListener, ErrorListener errorListener) {
        Request request = null;
        // Because of the &&, a null errorListener makes this test false, so the request is built
        // and queued even when offline.
        if (!NetworkUtil.isNetworkConnected(IworkerApplication.getContext()) && errorListener != null) {
            errorListener.onErrorResponse(new VolleyError(IworkerApplication.getContext().getString(R.string.is_net_not_use)));
        } else {
            if (mParamMap == null) {
                mParamMap = new HashMap<>();
            }

            VersionUtils.commitParamRequest(mParamMap);
            // The same map is appended to the URL here and also handed to the request constructor
            // below.
            String encodeUrl = getRequest(url,mParamMap);
            request = new JsonObjectRequest(Method.GET, encodeUrl, mParamMap,mListener, errorListener);
        }
        return request;
    }

    public static void getJsonObjectRequest(String url, int timeout, Map<String, Object> mParamMap,
                                            Listener<JSONObject> mListener, ErrorListener errorListener) {
        // A null result means the offline error has already been reported, so there is nothing to
        // queue.
        Request request = getJsonObjectRequestObj(url, mParamMap, mListener, errorListener);
        if (request !=null) {
            addRequestToQueue(request,timeout);
        }
    }

    public static void getJsonObjectRequest(String url, Map<String, Object> mParamMap, Listener<JSONObject> mListener,
                                            ErrorListener errorListener) {
        Request request = getJsonObjectRequestObj(url, mParamMap, mListener, errorListener);
        if (request !=null) {
            addRequestToQueue(request,DEFAULT_TIME_OUT);
        }
    }

    /**
     * Unlike the GET builders, this passes the map unchanged: no null replacement, no version
     * parameters, and the URL is left as given.
     */
    public static JsonObjectRequest postJsonObjectRequestObj(String url, Map<String, Object> mParamMap,
                                                             Listener<JSONObject> mListener, ErrorListener errorListener) {
    	JsonObjectRequest request = null;
        if (!NetworkUtil.isNetworkConnected(IworkerApplication.getContext()) && errorListener != null) {
            errorListener.onErrorResponse(new VolleyError(IworkerApplication.getContext().getString(R.string.is_net_not_use)));
        } else {
             request = new JsonObjectRequest(Method.POST, url, mParamMap,mListener, errorListener);
        }
        return request;
    }

    public static void postJsonObjectRequest(String url, Map<String, Object> mParamMap, Listener<JSONObject> mListener,
                                             ErrorListener errorListener) {
        JsonObjectRequest jsonObjectRequest = postJsonObjectRequestObj(url, mParamMap, mListener, errorListener);
        if (jsonObjectRequest !=null) {
            // Uses DEFAULT_TIME_OUT through single-argument addRequestToQueue.
            addRequestToQueue(jsonObjectRequest);
        }
    }

    public static void postJsonObjectRequest(String url, int timeout, Map<String, Object> mParamMap,
                                             Listener<JSONObject> mListener, ErrorListener errorListener) {
        JsonObjectRequest jsonObjectRequest = postJsonObjectRequestObj(url, mParamMap, mListener, errorListener);
        if (jsonObjectRequest !=null) {
            addRequestToQueue(jsonObjectRequest,timeout);
        }
    }

    /**
     * Same steps as getJsonObjectRequestObj, but the request parses the "data" field as an array.
     */
    public static JsonArrayRequest getJsonArrayRequestObj(String url, Map<String, Object> mParamMap,
                                                          Listener<JSONArray> mListener, ErrorListener errorListener) {
        JsonArrayRequest request = null;
        if (!NetworkUtil.isNetworkConnected(IworkerApplication.getContext()) && errorListener != null) {
            errorListener.onErrorResponse(new VolleyError(IworkerApplication.getContext().getString(R.string.is_net_not_use)));
        } else {
            if(mParamMap == null){
                mParamMap = new HashMap<>();
            }
            VersionUtils.commitParamRequest(mParamMap);
            String encodeUrl = getRequest(url,mParamMap);
            request = new JsonArrayRequest(Method.GET, encodeUrl, mParamMap, mListener, errorListener);
        }
        return request;
    }


    public static void getJsonArrayRequest(String url, Map<String, Object> mParamMap, Listener<JSONArray> mListener,
                                           ErrorListener errorListener) {
        JsonArrayRequest jsonArrayRequestObj = getJsonArrayRequestObj(url, mParamMap, mListener, errorListener);
        if (jsonArrayRequestObj !=null) {
            addRequestToQueue(jsonArrayRequestObj, DEFAULT_TIME_OUT);
        }
    }

    public static void getJsonArrayRequest(String url, int timeout, Map<String, Object> mParamMap,
                                           Listener<JSONArray> mListener, ErrorListener errorListener) {
        JsonArrayRequest jsonArrayRequestObj = getJsonArrayRequestObj(url, mParamMap, mListener, errorListener);
        if (jsonArrayRequestObj !=null) {
            addRequestToQueue(jsonArrayRequestObj, timeout);
        }

    }

    /**
     * Builds and queues in one step with no timeout argument and no version parameters. The
     * offline case reports to the error listener and queues nothing.
     */
    public static void postJsonArrayRequest(String url, Map<String, Object> mParamMap, Listener<JSONArray> mListener,
                                            ErrorListener errorListener) {
        if (!NetworkUtil.isNetworkConnected(IworkerApplication.getContext()) && errorListener != null) {
            errorListener.onErrorResponse(new VolleyError(IworkerApplication.getContext().getString(R.string.is_net_not_use)));
        } else {
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Method.POST, url, mParamMap, mListener, errorListener);
            MySingletonQueue.getRequestQueue(IworkerApplication.getContext()).add(jsonArrayRequest);
        }
    }

    /**
     * No null-map replacement here: getRequest returns the URL unchanged for a null map, and
     * SocketJsonArrayRequest substitutes its own empty map. No version parameters are added.
     */
    public static void getSocketJsonArrayRequest(String url, Map<String, Object> mParamMap, Listener<JSONArray> mListener,
                                                 ErrorListener errorListener) {
        if (!NetworkUtil.isNetworkConnected(IworkerApplication.getContext()) && errorListener != null) {
            errorListener.onErrorResponse(new VolleyError(IworkerApplication.getContext().getString(R.string.is_net_not_use)));
        } else {
            String encodeUrl = getRequest(url,mParamMap);
            SocketJsonArrayRequest jsonArrayRequest = new SocketJsonArrayRequest(Method.GET, encodeUrl, mParamMap, mListener, errorListener);
            MySingletonQueue.getRequestQueue(IworkerApplication.getContext()).add(jsonArrayRequest);
        }
    }

    /**
     * No connectivity check is made. doInBackground receives the URL through execute(url) and
     * posts off the main thread. onPostExecute runs on the UI thread, so both listeners are called
     * there.
     */
    public static void postJsonObjectRequestForFile(final String url, final Map<String, Object> parameters, final List<FileItem> files,
                                                    final Listener<JSONObject> successListener, final ErrorListener errorListener) {
        new AsyncTask<String, Void, Response>() {
            @Override
            protected Response doInBackground(String... params) {
                Response response = PostFileRequest.httpPostFile(params[0], parameters, files);
                return response;
            }

            @Override
            protected void onPostExecute(Response response) {
                // Drops this URL's entry from the application's GUID map once the upload has
                // returned, whether it succeeded or failed.
                if (IworkerApplication.mGuidMap.containsKey(url)) {
                    IworkerApplication.mGuidMap.remove(url);
                }
                // Null for a null response, an unparseable body, a nonzero code or a missing
                // "data" object. All of these take the error branch.
                JSONObject jsonObject = ResponseCodeHandler.parseJsonObjectResponse(response);
                if (jsonObject != null) {
                    if (successListener != null) successListener.onResponse(jsonObject);
                } else {
                    if (errorListener != null) {

                        // Default failure text, replaced by the server's "msg" when the raw body
                        // parses as JSON with that key. A null response makes asJSONObject throw;
                        // the catch keeps the default.
                        String msg = IworkerApplication.getContext().getResources().getString(R.string.is_post_file_failed);
                        try {
                            org.json.JSONObject jsonO = response.asJSONObject();
                            if (jsonO != null && jsonO.has("msg")) {
                                msg = jsonO.getString("msg");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        errorListener.onErrorResponse(new VolleyError(msg));
                    }
                }
                super.onPostExecute(response);
            }
        }.execute(url);
    }

    /**
     * Array variant of the upload. It does not touch the GUID map, and its error message is always
     * the fixed upload-failed string.
     */
    public static void postJsonArrayRequestForFile(final String url, final Map<String, Object> parameters, final List<FileItem> files,
                                                   final Listener<JSONArray> successListener, final ErrorListener errorListener) {

        new AsyncTask<String, Void, Response>() {
            @Override
            protected Response doInBackground(String... params) {
                Response response = PostFileRequest.httpPostFile(params[0], parameters, files);
                return response;
            }

            @Override
            protected void onPostExecute(Response response) {
                // parseJsonArrayResponse catches the exception a null response causes and returns
                // null, so a failed upload lands in the error branch.
                JSONArray jsonObject = ResponseCodeHandler.parseJsonArrayResponse(response);
                if (jsonObject != null) {
                    if (successListener != null) successListener.onResponse(jsonObject);
                } else {
                    if (errorListener != null)
                        errorListener.onErrorResponse(new VolleyError(IworkerApplication.getContext().getResources().getString(R.string.is_post_file_failed)));
                }
                super.onPostExecute(response);
            }
        }.execute(url);
    }

    // 将参数编码后拼接到url上
    private static String getRequest(String url, Map<String, Object> params) {
        // A null or empty map returns the URL as is. For "a/b?x=1" with {k:"v w"}, the URL already
        // has '?', so '&' is used, giving "a/b?x=1&k=v+w".
        if (params != null && params.size() > 0) {
            String urlParameter = encodeUrlParameters(params);
            if (url.indexOf("?") == -1) {
                url = url.concat("?");
            } else {
                url = url.concat("&");
            }
            url = url.concat(urlParameter);
        }
        return url;
    }

    /**
     * Joins key=value pairs in the map's iteration order, with both sides UTF-8 form-encoded.
     * Values go through String.valueOf, so a null value is sent as the text "null".
     */
    private static String encodeUrlParameters(Map<String, Object> params) {

        StringBuilder sb = new StringBuilder();
        Iterator<Entry<String, Object>> iterator = params.entrySet().iterator();
        try {
            while (iterator.hasNext()) {
                Entry<String, Object> stringObjectEntry = iterator.next();
                sb.append(URLEncoder.encode(stringObjectEntry.getKey(), "UTF-8")).append("=")
                        .append(URLEncoder.encode(String.valueOf(stringObjectEntry.getValue()), "UTF-8")).append("&");
            }
            // Every pair is followed by '&', so a non-empty builder always ends with one. Removing
            // it turns "a=1&b=2&" into "a=1&b=2".
            if (sb.length() > 0 && sb.lastIndexOf("&") == sb.length() - 1) {
                sb.delete(sb.lastIndexOf("&"), sb.length());
            }
            return sb.toString();
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException("Get方式组合,参数错误");
        }
    }

    /**
     * The timeout is forwarded to MySingletonQueue's two-argument add.
     */
    private static void addRequestToQueue(Request jsonRequest, int timeout) {
        MySingletonQueue.getRequestQueue(IworkerApplication.getContext()).add(jsonRequest, timeout);
    }

    private static void addRequestToQueue(Request jsonRequest ) {
        MySingletonQueue.getRequestQueue(IworkerApplication.getContext()).add(jsonRequest, DEFAULT_TIME_OUT);
    }
}
