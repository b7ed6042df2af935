/*
 * Thin subclass of LoadFileAndImageView that forwards each of the three standard view constructors
 * to its parent and adds no behavior of its own.
 */
package com.jw.iworker.commonModule.form.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jw.iworker.widget.LoadFileAndImageView;

public class AttachShowView extends LoadFileAndImageView{
    public AttachShowView(Context context) {
        super(context);
    }

    public AttachShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
