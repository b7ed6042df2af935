/*
 * Handles "title" requests by parsing the params into a title param and posting it on EventBus,
 * the same as `DocumentHybridAction.setTitle`. The path and callback are not used, and no
 * JavaScript callback is made.
 */
package com.jw.iworker.hybrid.action.common;

import android.webkit.WebView;

import com.jw.iworker.hybrid.param.title.BaseTitleParam;
import com.jw.iworker.hybrid.parse.TitleParamParse;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置标题类的Hybrid协议
 */
public class TitleHybridAction extends BaseHybridAction {

    @Override
    public void onAction(WebView webView, String path, String params, String jsCallbackMethod) {
//        设置顶部标题信息，通过EventBus发送通知
        BaseTitleParam hybridParam = TitleParamParse.parse(params);
        EventBus.getDefault().post(hybridParam);
    }

}
