/*
 * Handles "iworker-path" URLs. It strips the scheme and, if the remaining path exists in internal
 * storage or else in the app assets, posts an "h5" forward to that path on EventBus. It does not
 * extend `BaseHybridAction` and is created directly by `DispatchCenter`.
 */
package com.jw.iworker.hybrid.action.common;

import android.webkit.WebView;

import com.jw.iworker.hybrid.param.HybridForwardParam;
import com.jw.iworker.hybrid.util.WebViewUtils;

import org.greenrobot.eventbus.EventBus;

public class LocalPathForwardHybridAction {

    public void onAction(WebView webView, String url) {
        String path = url.replaceAll("iworker-path://", "");
        //检查路径是内部存储还是internal assets
        if (WebViewUtils.checkInternalStorageFileIsExists(path)) {
            // Internal storage is checked before assets. If neither holds the file, nothing is
            // posted and the page gets no response.
            forwardAction(path);
        } else if (WebViewUtils.checkLocalAssetsFileIsExists(webView.getContext(), path)) {
            forwardAction(path);
        }

    }

    public void forwardAction(String path, String type){
        HybridForwardParam forwardParam = new HybridForwardParam();
        forwardParam.setType(type);
        forwardParam.setTopage(path);
        EventBus.getDefault().post(forwardParam);
    }


    public void forwardAction(String path){
        forwardAction(path, "h5");
    }
}
