/*
 * Routes a bridge call to a method of the concrete action class, found from the called name
 * through getMethodObjForSelf. That method is invoked with the WebView, the URL-decoded page
 * parameter and the callback name. An empty or unknown name answers the page's callback with code
 * 404 and a message.
 */
package com.jw.iworker.hybrid.action;

import android.text.TextUtils;
import android.webkit.WebView;

import com.jw.iworker.hybrid.action.common.BaseHybridAction;
import com.jw.iworker.hybrid.core.HybridCallbackAction;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;

public class AutoExeMethodHybridAction extends BaseHybridAction {

	@Override
	public void onAction(WebView webView, String jsBridgeHybridMethod, String pageparam, String jsCallbackMethod) {
		if (!TextUtils.isEmpty(jsBridgeHybridMethod)) {
			Method localMethod = this.getMethodObjForSelf(jsBridgeHybridMethod);
			if (localMethod != null) {
				try {
					if(!TextUtils.isEmpty(pageparam)){
						// The single-argument decode uses the platform default charset: "%7B"
						// becomes "{" and "+" becomes a space.
						pageparam = URLDecoder.decode(pageparam);
					}
					localMethod.invoke(this, webView, pageparam, jsCallbackMethod);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			} else {
				HybridCallbackAction.jsCallbackAction(webView, jsCallbackMethod, 404, "Can not find the (" + jsBridgeHybridMethod + ") method ");
			}

		} else {
			HybridCallbackAction.jsCallbackAction(webView, jsCallbackMethod, 404, "Can not find the (" + jsBridgeHybridMethod + ") method ");

		}

	}
   
}
