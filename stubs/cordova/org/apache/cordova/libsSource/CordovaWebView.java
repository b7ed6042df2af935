package org.apache.cordova.libsSource;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the Cordova runtime's web view: an android WebView with the bridge between the
 * page and the plugins. The bridge is this stand-in's own:
 * - the page calls cordova.exec(success, error, service, action, args) — BRIDGE_JS, which
 *   CordovaActivity puts into each loaded page, defines it (and then fires "deviceready") — and
 *   that reaches the plugin registered under the service name in res/xml/config.xml, on the
 *   bridge's worker thread;
 * - a plugin's answer comes back through cordova.callbackFromNative(callbackId, ok, message,
 *   keepCallback), run on the main thread.
 * An unknown service, an action the plugin does not have, or bad JSON arguments answer the
 * page's error callback.
 */
@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
public class CordovaWebView extends WebView {

    static final String BRIDGE_NAME = "CordovaNativeBridge";

    static final String BRIDGE_JS = "(function(){"
            + "if(!window." + BRIDGE_NAME + "||(window.cordova&&window.cordova.__bridged))return;"
            + "var c=window.cordova||{},calls={},seq=0;"
            + "c.__bridged=true;"
            + "c.exec=function(ok,fail,service,action,args){"
            + "var id=service+(seq++);"
            + "calls[id]={ok:ok,fail:fail};"
            + BRIDGE_NAME + ".exec(service,action,id,JSON.stringify(args||[]));};"
            + "c.callbackFromNative=function(id,ok,message,keep){"
            + "var call=calls[id];if(!call)return;"
            + "if(!keep)delete calls[id];"
            + "var f=ok?call.ok:call.fail;if(f)f(message);};"
            + "window.cordova=c;"
            + "var e=document.createEvent('Events');e.initEvent('deviceready',false,false);document.dispatchEvent(e);"
            + "})();";

    private final CordovaInterface cordova;
    private final Map<String, CordovaPlugin> plugins;

    public CordovaWebView(Context context, CordovaInterface cordova, Map<String, CordovaPlugin> plugins) {
        super(context);
        this.cordova = cordova;
        this.plugins = plugins;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /**
     * Clears the web view's cache, the files on disk included.
     */
    public void clearCache() {
        clearCache(true);
    }

    void sendPluginResult(final String callbackId, final PluginResult result) {
        final String js = "window.cordova&&cordova.callbackFromNative&&cordova.callbackFromNative("
                + JSONObject.quote(callbackId) + "," + (result.getStatus() == PluginResult.Status.OK) + ","
                + result.getEncodedMessage() + "," + result.getKeepCallback() + ");";
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(js, null);
            }
        });
    }

    public final class Bridge {
        @JavascriptInterface
        public void exec(String service, String action, String callbackId, String argsJson) {
            CallbackContext callbackContext = new CallbackContext(callbackId, CordovaWebView.this);
            CordovaPlugin plugin = plugins.get(service);
            if (plugin == null) {
                callbackContext.error("no plugin " + service);
                return;
            }
            try {
                if (!plugin.execute(action, new CordovaArgs(new JSONArray(argsJson)), callbackContext)) {
                    callbackContext.error("no action " + action + " in " + service);
                }
            } catch (JSONException e) {
                callbackContext.error(e.getMessage());
            }
        }
    }
}
