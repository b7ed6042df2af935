/*
 * Shows a hybrid web page in a fragment, with a title bar and pull-to-refresh around an
 * IworkerHybridWebView. The fragment reads a URL, a title and a title-bar flag from its arguments.
 * It loads the URL directly when WebViewUtils classes it as an http resource, or otherwise as a
 * local file that WebViewUtils resolves. While started or resumed it is registered on the default
 * EventBus, and main-thread subscribers handle title, forward, global-event and back messages from
 * the bridge actions. Pages store named events in eventMap, and the "onResume" entries run on
 * every onStart and, when present, replace the reload in refreshAction.
 */
package com.jw.iworker.hybrid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class HybridWebviewFragment extends BaseAllFragment {

    /**
     * Assigned in initView from the layout, so these are null before that and mWebView is null
     * again after release.
     */
    protected IworkerHybridWebView mWebView;
    protected WebViewTitleBar mWbTitlebar;
    protected SwipeRefreshLayout mSwipeRefresh;

    private String url;
    private String title;
    /**
     * Defaults to true, so the bar stays visible unless the arguments say otherwise or until a
     * title message forces it back on.
     */
    private boolean isShowTitleBar = true;

    /**
     * Maps an event name to a list of strings held for it; it is created in onCreate so that it
     * exists before initView, onStart or any bus message reads it.
     */
    protected Map<String, List<String>> eventMap = null ;

    private void initGlobalEventMap(){
        eventMap = new HashMap<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGlobalEventMap();
    }

    @Override
    protected void initView(View rootView) {
        mWebView = rootView.findViewById(R.id.hybrid_webview);
        mWbTitlebar = rootView.findViewById(R.id.hybrid_webview_title_bar);
        mSwipeRefresh = rootView.findViewById(R.id.webview_swipe_refresh);
        // The refresh spinner cycles through these four ARGB colours.
        mSwipeRefresh.setColorSchemeColors(0xFF33B5E5, 0xFF99CC00, 0xFFFFBB33, 0xFFFF4444);

        // initArgs repeats this check, because the flag is only read from the arguments later, in
        // initData.
        if(!isShowTitleBar){
            mWbTitlebar.setVisibility(View.GONE);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE makes every load bypass the HTTP cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setDomStorageEnabled(true);
        // The app cache lives in the application's cache directory and is enabled only after this
        // path is set.
        String appCachePath = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.setWebViewClient(new IworkerHybridWebviewClient(mWebView));


    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // A pull gesture always does a full reload through refresh and never runs the page's
        // registered "onResume" events.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }
    /**
     * Keeps page state when it can: if the page registered an "onResume" event, those handlers run
     * instead of a reload; otherwise the WebView reloads. In both cases the spinner is cleared 1.5
     * s later.
     */
    public void refreshAction(){
        if(WebViewUtils.checkRegEventIsExists(eventMap,"onResume") ){
            WebViewUtils.executeRegisterEvents(mWebView, eventMap , "onResume");
        }else{
            mWebView.reload();
        }
        hideSwipeRefresh();
    }
    public void refresh() {
        // Returns early when the views are not built yet or release has already run.
        if(mSwipeRefresh == null || mWebView == null){
            return;
        }
        mSwipeRefresh.setRefreshing(true);
        mWebView.reload();
        hideSwipeRefresh();

    }

    protected void hideSwipeRefresh() {
        // The Handler binds to the calling thread's looper, and the spinner stops after a fixed
        // 1500 ms whether or not the page has finished loading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(false);//终止刷新样式
            }
        }, 1500);
    }

    @Override
    public void initData() {
        initArgs();
    }

    /**
     * With no arguments, url and title stay null and the flag stays true. An http resource is
     * loaded as is. Any other value must exist in assets or internal storage and resolve to a
     * non-blank full path; otherwise the error is logged and a toast is shown. For example, a
     * relative path such as "apps/report/index.html" takes the local branch.
     */
    private void initArgs() {
        Bundle argBundle = getArguments();
        if (argBundle != null) {
            url = argBundle.getString("intent_webview_url");
            title = argBundle.getString("intent_webview_title");
            isShowTitleBar = argBundle.getBoolean("intent_webview_is_show_title",true);
        }
        // This is the check that matters: the flag is known only now that the arguments have been
        // read.
        if(!isShowTitleBar){
            mWbTitlebar.setVisibility(View.GONE);
        }
        // 设置内置titlebar的标题文字
        mWbTitlebar.setTitle(title);
        boolean isHttpResource = WebViewUtils.checkIsHttpResource(url);
        if (isHttpResource && mWebView != null) {
            mWebView.loadUrl(url);
        } else {
            boolean checkLocalResoureIsExists = WebViewUtils.checkAssetsAndInternalStorageFileIsExists(getActivity(), url);
            if (checkLocalResoureIsExists) {
                String mLocalFullUrl = WebViewUtils.getValidFullWebPath(getActivity(), url);
                if (StringUtils.isNotBlank(mLocalFullUrl)) {
                    mWebView.loadUrl(mLocalFullUrl);

                }else{
                    Log.e("hybrid exception",url + ":The Local Resoures is not exists!");
                    ToastUtils.showShort(getString(R.string.not_find_resource));
                }
            } else {
                Log.e("hybrid exception",url + ":The Local Resoures is not exists!");
                ToastUtils.showShort(getString(R.string.not_find_resource));
            }
        }
    }

    @Override
    protected int getResourceId() {
        // The layout must contain the three ids looked up in initView.
        return R.layout.act_hybrid_webview;
    }

    /**
     * 显示标题栏，菜单点击时回调页面的 js 方法
     *
     * @param baseTitleParam
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BaseTitleParam baseTitleParam) {
        // A title message shows the bar even if the arguments hid it. A menu tap sends the item's
        // obj to the JS method named by the title param, and null items are ignored.
        isShowTitleBar = true;
        mWbTitlebar.setVisibility(View.VISIBLE);
        mWbTitlebar.setTitle(baseTitleParam, new WebViewTitleBar.OnMenuClickListener<SelectTitleParam.MenuItemInfo>() {
            @Override
            public void onMenuClick(View v, int position, SelectTitleParam.MenuItemInfo menuModel) {
                if (menuModel != null) {
                    HybridCallbackAction.jsCallbackAction(mWebView, baseTitleParam.getMethod(), menuModel.getObj());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HybridForwardParam pageparam) {
        if (pageparam != null) {
            String type = pageparam.getType();
            boolean validJumpParam = false;
            // Both type and topage must be non-empty, or the message is dropped.
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(pageparam.getTopage())) {
                validJumpParam = true;
            }
            // For example, type "h5" with topage "x.html" opens HybridWebViewActivity with
            // "x.html" as its URL, and "h5_refresh" opens nothing.
            if (validJumpParam && type.equals("h5")) {
                Intent intent = new Intent(getActivity(), HybridWebViewActivity.class);
                intent.putExtra("intent_webview_url", pageparam.getTopage());
                startActivity(intent);
            } else if (validJumpParam && type.equals("h5_refresh")) {
                // nothing to open for this type
            } else if (validJumpParam) {
                // Any other type becomes an implicit intent: topage "detail" gives the action
                // "iworker.hybrid.detail", with each mapParam entry added as a string extra.
                Intent intent = new Intent();
                intent.setAction("iworker.hybrid." + pageparam.getTopage());
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Limits resolution to activities in this app's own package.
                intent.setPackage(getActivity().getPackageName());

                Map<String, String> mapParam = pageparam.getMapParam();
                if (mapParam != null) {
                    for (Map.Entry<String,String> item: mapParam.entrySet()) {
                        intent.putExtra(item.getKey(), item.getValue());
                    }
                }
                // Catches the case where no activity declares the action, turning it into a log
                // line and a toast instead of a crash.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("hybrid exception", pageparam.getTopage() + ":The native page is not exists!");
                    ToastUtils.showShort(getString(R.string.not_find_resource));
                }
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GlobalEventModel  eventParam) {
        if(eventParam != null ){
            // Stores the page's event in eventMap so that executeRegisterEvents can run it later
            // by name.
            WebViewUtils.registerEvent(mWebView, eventMap,eventParam);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HybridBackParam backParam) {
            // Steps back in WebView history; when there is no history, the message is ignored.
            if(mWebView != null && webViewCanGoBack()){
                mWebView.goBack();
            }
    }

    /**
     * This is not an override, so the host activity must forward key presses to it. A true result
     * means the back key was consumed; false leaves it to the host.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mWebView != null && (keyCode == KeyEvent.KEYCODE_BACK) && webViewCanGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public boolean webViewCanGoBack() {
        // Returns false once release has nulled the WebView.
        return mWebView != null ? mWebView.canGoBack() : false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onResume both register, so the isRegistered guard avoids a second register,
        // which EventBus rejects with an exception. Registration happens before the "onResume"
        // events run.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        WebViewUtils.executeRegisterEvents(mWebView, eventMap, "onResume");
    }
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused the fragment is off the bus, so messages posted in that time never reach
        // these non-sticky subscribers.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void release(){
        // Child views are removed before destroy, and the null afterwards makes refresh and
        // webViewCanGoBack treat the view as gone.
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
    }
}
