/*
 * Extends the library MaterialSpinner so the right-hand arrow can be replaced and so
 * item-selection callbacks hand back this subclass instead of the base spinner type. Callers
 * register the nested listener; setOnItemSelectedListener wraps it in the library's listener,
 * which forwards position, id and item unchanged.
 */
package com.jw.iworker.widget.Spinner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * MaterialSpinner：可替换右侧箭头图标，选中回调给出本类型的 View
 */
public class CustomMaterialSpinner extends MaterialSpinner {

    public interface OnItemSelectedListener {
        void onItemSelected(CustomMaterialSpinner view, int position, long id, Object item);
    }

    public CustomMaterialSpinner(Context context) {
        super(context);
    }

    public CustomMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 替换右侧箭头
     */
    public void setArrowDrawable(Drawable drawable) {
        // Puts the drawable in the right-hand compound slot and passes null for the other three,
        // so any left, top or bottom drawable set earlier is removed; a null argument leaves no
        // arrow at all.
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        // A null listener clears the base listener rather than installing a wrapper that would
        // call through to null.
        if (listener == null) {
            super.setOnItemSelectedListener(null);
            return;
        }
        super.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Object>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                listener.onItemSelected(CustomMaterialSpinner.this, position, id, item);
            }
        });
    }
}
