package org.apache.cordova.libsSource;

import org.json.JSONException;

/**
 * Stand-in for the Cordova runtime's CordovaPlugin, the base of the app's plugins. The host
 * (CordovaActivity) makes one of each plugin named in res/xml/config.xml, gives it `cordova` and
 * `webView`, routes the page's calls to execute, and tells it page events through onMessage
 * ("onPageStarted"/"onPageFinished" with the url) and its end through onDestroy.
 */
public class CordovaPlugin {

    public CordovaInterface cordova;
    public CordovaWebView webView;

    final void attach(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        this.webView = webView;
    }

    /**
     * Runs one call of the page; false means the plugin has no such action.
     */
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    public Object onMessage(String id, Object data) {
        return null;
    }

    public void onDestroy() {
    }
}
