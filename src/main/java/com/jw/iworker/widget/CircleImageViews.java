/*
 * A subclass of the hdodenhof CircleImageView that adds nothing and forwards the three standard
 * View constructors, so layouts can use it under this name with the library's circle and border
 * drawing.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 圆形头像，可设边框颜色和宽度
 */
public class CircleImageViews extends CircleImageView {

    public CircleImageViews(Context context) {
        super(context);
    }

    public CircleImageViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageViews(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
