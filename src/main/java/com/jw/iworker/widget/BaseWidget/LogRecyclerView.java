/*
 * A RecyclerView subclass that adds nothing and forwards the three standard View constructors, so
 * it can be named in XML layouts and also created in code.
 */
package com.jw.iworker.widget.BaseWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.RecyclerView;

/**
 * 可在布局中使用的RecyclerView
 */
public class LogRecyclerView extends RecyclerView {

    public LogRecyclerView(Context context) {
        super(context);
    }

    public LogRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
