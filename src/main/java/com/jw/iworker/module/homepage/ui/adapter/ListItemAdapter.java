/*
 * Adds nothing to the widget adapter it extends; the constructor only passes the context up, so
 * behaviour is entirely inherited.
 */
package com.jw.iworker.module.homepage.ui.adapter;

import android.content.Context;

/**
 * ListView 通用适配器，与widget.BaseWidget中的ListItemAdapter相同
 */
public abstract class ListItemAdapter<T> extends com.jw.iworker.widget.BaseWidget.ListItemAdapter<T> {

    public ListItemAdapter(Context context) {
        super(context);
    }
}
