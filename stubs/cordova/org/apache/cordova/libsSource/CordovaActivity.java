package org.apache.cordova.libsSource;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.xmlpull.v1.XmlPullParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Cordova runtime's CordovaActivity: an activity that shows the hybrid app's
 * page in a CordovaWebView (appView, made by init() or the first loadUrl) and hosts the plugins.
 * The plugins are the features of res/xml/config.xml:
 *   &lt;feature name="Service"&gt;&lt;param name="android-package" value="plugin class"/&gt;&lt;/feature&gt;
 * one instance each, made by init(). They hear "onPageStarted"/"onPageFinished" (with the url)
 * through onMessage, the page's calls through execute (see CordovaWebView), and onDestroy when
 * the activity ends. Back goes back in the page's history first.
 */
public class CordovaActivity extends Activity implements CordovaInterface {

    private static final String TAG = "CordovaActivity";

    protected CordovaWebView appView;

    private final Map<String, CordovaPlugin> plugins = new LinkedHashMap<String, CordovaPlugin>();

    /**
     * Only the base work is done here; the runtime's CordovaActivity already reads config.xml in
     * onCreate, while this stub reads it when init() runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    protected void init() {
        appView = new CordovaWebView(this, this, plugins);
        appView.setWebChromeClient(new WebChromeClient());
        appView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                postMessage("onPageStarted", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.evaluateJavascript(CordovaWebView.BRIDGE_JS, null);
                postMessage("onPageFinished", url);
            }
        });
        setContentView(appView);
        loadPlugins();
    }

    public void loadUrl(String url) {
        if (appView == null) {
            init();
        }
        appView.loadUrl(url);
    }

    /**
     * Tells every plugin a page event.
     */
    public void postMessage(String id, Object data) {
        for (CordovaPlugin plugin : plugins.values()) {
            plugin.onMessage(id, data);
        }
    }

    /**
     * Every listed plugin is made at once, and an onload param is not read; the runtime's plugin
     * manager makes a plugin on its first call unless its feature sets onload to true.
     */
    private void loadPlugins() {
        plugins.clear();
        int configId = getResources().getIdentifier("config", "xml", getPackageName());
        if (configId == 0) {
            Log.w(TAG, "no res/xml/config.xml: no plugins");
            return;
        }
        XmlResourceParser parser = getResources().getXml(configId);
        try {
            String feature = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "feature".equals(parser.getName())) {
                    feature = parser.getAttributeValue(null, "name");
                } else if (event == XmlPullParser.START_TAG && "param".equals(parser.getName()) && feature != null
                        && "android-package".equals(parser.getAttributeValue(null, "name"))) {
                    addPlugin(feature, parser.getAttributeValue(null, "value"));
                } else if (event == XmlPullParser.END_TAG && "feature".equals(parser.getName())) {
                    feature = null;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "config.xml could not be read", e);
        } finally {
            parser.close();
        }
    }

    private void addPlugin(String service, String className) {
        try {
            CordovaPlugin plugin = (CordovaPlugin) Class.forName(className).newInstance();
            plugin.attach(this, appView);
            plugins.put(service, plugin);
        } catch (Exception e) {
            Log.e(TAG, "plugin " + service + " (" + className + ") could not be made", e);
        }
    }

    @Override
    public void onBackPressed() {
        if (appView != null && appView.canGoBack()) {
            appView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        for (CordovaPlugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
        plugins.clear();
        if (appView != null) {
            appView.destroy();
            appView = null;
        }
        super.onDestroy();
    }
}
