/*
 * A WebView subclass with only the three standard constructors, so it can be created in code or
 * inflated from an XML layout with attributes and a default style.
 */
package com.jw.iworker.hybrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class IworkerHybridWebView extends WebView {

    public IworkerHybridWebView(Context context) {
        super(context);
    }

    public IworkerHybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IworkerHybridWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
