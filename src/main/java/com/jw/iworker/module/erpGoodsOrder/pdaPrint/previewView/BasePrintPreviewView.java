/*
 * Base for preview views that build their child views in initView, which every constructor calls,
 * and fill them from a model of type T through initData.
 */
package com.jw.iworker.module.erpGoodsOrder.pdaPrint.previewView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BasePrintPreviewView<T> extends LinearLayout {

    public BasePrintPreviewView(Context context) {
        super(context);
        initView();
    }

    public BasePrintPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BasePrintPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from the superclass constructor, before a subclass's own field initializers, so a
     * subclass field assigned here must have no initializer or it is reset afterwards.
     */
    protected abstract void initView();

    public abstract void initData(T data);
}
