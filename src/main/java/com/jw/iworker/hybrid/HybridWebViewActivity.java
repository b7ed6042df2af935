/*
 * Shows a page in IworkerHybridWebView, taking its URL, title and title-bar visibility from intent
 * extras. A remote URL loads directly; a local path loads only if the file exists in assets or
 * internal storage and resolves to a full path. While resumed, the activity is registered on
 * EventBus and reacts to page messages: title-bar setup, forward navigation to web or native
 * pages, global event registration, JavaScript callbacks and closing. It unregisters in onPause,
 * so events posted while it is paused do not reach it.
 */
package com.jw.iworker.hybrid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.jw.iworker.R;
import com.jw.iworker.hybrid.core.HybridCallbackAction;
import com.jw.iworker.hybrid.core.IworkerHybridWebviewClient;
import com.jw.iworker.hybrid.param.GlobalEventModel;
import com.jw.iworker.hybrid.param.HybridBackParam;
import com.jw.iworker.hybrid.param.HybridForwardParam;
import com.jw.iworker.hybrid.param.title.BaseTitleParam;
import com.jw.iworker.hybrid.param.title.SelectTitleParam;
import com.jw.iworker.hybrid.util.WebViewUtils;
import com.jw.iworker.hybrid.view.IworkerHybridWebView;
import com.jw.iworker.hybrid.view.WebViewTitleBar;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HybridWebViewActivity extends BaseActivity {
    private IworkerHybridWebView mWebView;
    private SwipeRefreshLayout mSwipeRefresh;
    private String url;
    private String title;
    private WebViewTitleBar mWbTitlebar;
    private boolean isShowTitleBar = true;
    /**
     * Global page events, filled by WebViewUtils.registerEvent and replayed by
     * executeRegisterEvents; created in onCreate.
     */
    private Map<String, List<String>> eventMap = null;

    private void initGlobalEventMap() {
        eventMap = new HashMap<>();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGlobalEventMap();
    }

    @Override
    protected int getActivityTag() {
        return R.integer.HybridWebViewActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_hybrid_webview;
    }

    @Override
    protected void initView() {
        mWebView = (IworkerHybridWebView) findViewById(R.id.hybrid_webview);
        mWbTitlebar = (WebViewTitleBar) findViewById(R.id.hybrid_webview_title_bar);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.webview_swipe_refresh);
        // Four colours for the pull-to-refresh spinner.
        mSwipeRefresh.setColorSchemeColors(0xFF33B5E5, 0xFF99CC00, 0xFFFFBB33, 0xFFFF4444);
        // initData repeats this check after the intent extras have been read.
        if(!isShowTitleBar) {
            mWbTitlebar.setVisibility(View.GONE);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setDomStorageEnabled(true);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        // Page-loading callbacks go to IworkerHybridWebviewClient, which is given this WebView.
        mWebView.setWebViewClient(new IworkerHybridWebviewClient(mWebView));
    }

    @Override
    protected void initEvent() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden after a fixed 1.5 s whether or not the reload has
                // finished.
                mWebView.reload();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefresh.setRefreshing(false);
                    }
                }, 1500);
            }
        });
    }

    @Override
    protected void initData() {
        // Without an intent, url and title stay null and the title bar stays shown.
        initArgs();

        if(!isShowTitleBar) {
            mWbTitlebar.setVisibility(View.GONE);
        }
        mWbTitlebar.setTitle(title);
        boolean isHttpResource = WebViewUtils.checkIsHttpResource(url);
        if(isHttpResource) {
            mWebView.loadUrl(url);
        } else {
            // If the file is missing or its resolved path is blank, control falls through to the
            // log and toast, and nothing is loaded.
            boolean isLoadLocationResources = WebViewUtils.checkAssetsAndInternalStorageFileIsExists(this, url);
            if(isLoadLocationResources) {
                String validFullWebPath = WebViewUtils.getValidFullWebPath(this, url);
                if(StringUtils.isNotBlank(validFullWebPath)) {
                    mWebView.loadUrl(validFullWebPath);
                    return;
                }
            }
            Log.e("hybrid exception", url + ":The Local Resoures is not exists!");
            ToastUtils.showShort(getString(R.string.not_find_resource));
        }

    }

    private void initArgs() {
        Intent intent = getIntent();
        if(intent!=null) {
            url = intent.getStringExtra("intent_webview_url");
            title = intent.getStringExtra("intent_webview_title");
            isShowTitleBar = intent.getBooleanExtra("intent_webview_is_show_title", true);
        }
    }

    /**
     * 设置页面显示标题参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BaseTitleParam event) {
        // A title message shows the bar even if the intent hid it. Menu taps send the item's
        // object to the JS function named by event.getMethod(), and null items are ignored.
        isShowTitleBar = true;
        mWbTitlebar.setVisibility(View.VISIBLE);
        mWbTitlebar.setTitle(event, new WebViewTitleBar.OnMenuClickListener<SelectTitleParam.MenuItemInfo>() {
            @Override
            public void onMenuClick(View view, int position, SelectTitleParam.MenuItemInfo jsonObject) {
               if(jsonObject!=null) {
                   HybridCallbackAction.jsCallbackAction(mWebView, event.getMethod(), jsonObject.getObj());
               }
            }
        });

    }

    /**
     * 启动原生页面需传递的参数，参数以<key,value>方法保存在map里面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HybridForwardParam event) {
        if(event!=null) {
            boolean isSetNativeParm = false;
            String type = event.getType();
            String toPage = event.getTopage();
            // Both type and toPage must be non-empty before type is compared, which also keeps
            // type.equals from running on null.
            if(!TextUtils.isEmpty(type) && !TextUtils.isEmpty(toPage)) {
                isSetNativeParm = true;
            }
            if(isSetNativeParm && type.equals("h5")) {
                // Opens a new instance of this activity with toPage as its URL and no title extra.
                Intent intent = new Intent(this, HybridWebViewActivity.class);
                intent.putExtra("intent_webview_url", toPage);
                startActivity(intent);
            } else if(isSetNativeParm && type.equals("h5_refresh")) {
                // Loads in place and updates url to the new page.
                mWebView.loadUrl(toPage);
                url = toPage;
            } else {
                Intent intent = new Intent();
                // Every other case, including an empty type, becomes an implicit intent whose
                // action is "iworker.hybrid." plus toPage, with each map entry added as a string
                // extra.
                intent.setAction("iworker.hybrid." + toPage);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Map<String, String> mapParam = event.getMapParam();
                if(mapParam != null) {
                    Set<Map.Entry<String, String>> params = mapParam.entrySet();
                    Iterator<Map.Entry<String, String>> iterator = params.iterator();
                    while(iterator.hasNext()) {
                        Map.Entry<String, String> item = iterator.next();
                        intent.putExtra(item.getKey(), item.getValue());
                    }
                }
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("hybrid exception", toPage + ":The native page is not exists!");
                    ToastUtils.showShort(getString(R.string.not_find_resource));
                }
            }

        }
    }

    /**
     * 注册全局事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GlobalEventModel event) {
        if(event!=null) {
            // Registration and storage into eventMap happen inside WebViewUtils.
            WebViewUtils.registerEvent(mWebView, eventMap, event);
        }
    }

    /**
     * js回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HybridCallbackAction.JSCallBackInfo jsCallBackInfo){
        if(jsCallBackInfo!=null) {
            // KITKAT and later run the script with evaluateJavascript and ignore its result; older
            // versions load it as a javascript: URL.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(jsCallBackInfo.js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            } else {
                mWebView.loadUrl("javascript:" +jsCallBackInfo.js);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HybridBackParam event) {
        // Any back message closes the activity, whatever it contains.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isCallParent = false;
        // Back first steps through the WebView's history, and only when there is none does the
        // activity handle the key.
        if((keyCode ==KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            isCallParent = true;
        } else {
            isCallParent = super.onKeyDown(keyCode, event);
        }
        return isCallParent;
    }

    @Override
    protected void onStop() {
        super.onStop();
        WebViewUtils.dismissProgressWindow(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mWebView!=null) {
            // The WebView is detached from its parent before destroy, and the field is cleared
            // afterwards.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if(parent !=null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        mWebView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Replays the events registered under "onResume" on every resume, including the first.
        WebViewUtils.executeRegisterEvents(mWebView, eventMap, "onResume");

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
