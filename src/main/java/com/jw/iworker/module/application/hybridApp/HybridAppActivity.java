/*
 * Opens a packaged web app in a Cordova activity, taking the page address from the launching
 * Intent's HYBIRD_PATH extra; a missing or empty address shows a toast and closes the activity.
 */
package com.jw.iworker.module.application.hybridApp;

import android.os.Bundle;
import android.text.TextUtils;

import com.jw.iworker.util.ToastUtils;

import org.apache.cordova.libsSource.CordovaActivity;

public class HybridAppActivity extends CordovaActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String hybirdPath = getIntent().getStringExtra(HybridAppConstants.HYBIRD_PATH);
        if (!TextUtils.isEmpty(hybirdPath)) {
            loadUrl(hybirdPath);
        } else {
            ToastUtils.showShort("加载路径异常");
            finish();
        }
    }

    @Override
    public void loadUrl(String url) {
        // appView is created by init() on the first load only, and its cache is cleared right
        // then, so that first page is not served from cached content.
        if (appView == null) {
            init();
            appView.clearCache();
        }
        super.loadUrl(url);
    }
}
