package org.apache.cordova.libsSource;

import org.json.JSONObject;

/**
 * Stand-in for the Cordova runtime's CallbackContext: answers one plugin call of the page. The
 * answer goes to the page's success or error callback for that call (see CordovaWebView); once a
 * result without keepCallback has been sent, later answers are dropped.
 */
public class CallbackContext {
    private final String callbackId;
    private final CordovaWebView webView;
    private boolean finished;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public void sendPluginResult(PluginResult result) {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = !result.getKeepCallback();
        }
        webView.sendPluginResult(callbackId, result);
    }

    public void success(JSONObject message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void error(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }
}
