/*
 * Posts a HybridBackParam on the default EventBus; a started HybridWebviewFragment then steps its
 * WebView back when its history allows.
 */
package com.jw.iworker.hybrid.action;

import android.webkit.WebView;

import com.jw.iworker.hybrid.action.common.BaseHybridAction;
import com.jw.iworker.hybrid.param.HybridBackParam;

import org.greenrobot.eventbus.EventBus;

public class BackHybridAction  extends BaseHybridAction{
	@Override
	public void onAction(WebView webView, String jsBridgeHybridMethod, String pageparam, String jsCallbackMethod) {
		EventBus.getDefault().post(new HybridBackParam());
	}
}
