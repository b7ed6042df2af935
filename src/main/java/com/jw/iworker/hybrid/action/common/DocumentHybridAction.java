/*
 * Handles "document" requests by turning the JSON params into event objects posted on the default
 * EventBus. `setTitle` posts a parsed title param, and `regEvent` posts a `GlobalEventModel`.
 * Neither answers the JavaScript callback.
 */
package com.jw.iworker.hybrid.action.common;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.jw.iworker.hybrid.action.AutoExeMethodHybridAction;
import com.jw.iworker.hybrid.param.GlobalEventModel;
import com.jw.iworker.hybrid.param.title.BaseTitleParam;
import com.jw.iworker.hybrid.parse.TitleParamParse;

import org.greenrobot.eventbus.EventBus;

public class DocumentHybridAction extends AutoExeMethodHybridAction {

    /**
     * Private, so it can only be reached by reflection.
     */
    private void setTitle(WebView webView, String params, String jsCallbackMethod) {
        BaseTitleParam hybridParam = TitleParamParse.parse(params);
        EventBus.getDefault().post(hybridParam);
    }

    /**
     * 注册事件
     * @param webView
     * @param params
     * @param jsCallbackMethod
     */
    public void regEvent(WebView webView, String params, String jsCallbackMethod){
        try{
            // Parse or post failures are caught and printed. Nothing is posted, and the page is
            // not told.
            GlobalEventModel eventModel = JSON.parseObject(params, GlobalEventModel.class);
            EventBus.getDefault().post(eventModel);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
